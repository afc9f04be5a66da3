/*
 * Connects CLocationActivity's bound fields to views. The constructor finds the back RadioButton
 * and the title TextView in the given root, by default the window's decor view, and fails if
 * either is missing. It gives back a debouncing click listener that calls onBackClicked. unbind
 * clears both fields and the listener, and calling it a second time throws IllegalStateException.
 */
package com.lantetix.shanghu.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

public class CLocationActivity_ViewBinding implements Unbinder {
  private CLocationActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131296325;

  @UiThread
  public CLocationActivity_ViewBinding(CLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CLocationActivity_ViewBinding(final CLocationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'back' and method 'f'");
    target.back = Utils.castView(view, R.id.bar_left_back, "field 'back'", RadioButton.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;

    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
