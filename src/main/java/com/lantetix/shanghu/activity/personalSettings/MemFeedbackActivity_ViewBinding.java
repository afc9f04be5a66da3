/*
 * Finds the feedback screen's views under a root view, stores them in the MemFeedbackActivity's
 * fields, and sends clicks on the back view to its onViewClicked; unbind later clears those
 * fields. The one-argument constructor uses the window's decor view as the root. Each lookup fails
 * at once if its id is absent or the view has the wrong type. unbind may run once only.
 */
package com.lantetix.shanghu.activity.personalSettings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

public class MemFeedbackActivity_ViewBinding implements Unbinder {
  private MemFeedbackActivity target;

  /**
   * Keeps the back view after the target's fields are nulled, so unbind can still detach its click
   * listener.
   */
  private View view7f090045;

  @UiThread
  public MemFeedbackActivity_ViewBinding(MemFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemFeedbackActivity_ViewBinding(final MemFeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.bar_left_back, "field 'back'", RadioButton.class);
    view7f090045 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.yhfkEdit = Utils.findRequiredViewAsType(source, R.id.yhfk_edit, "field 'yhfkEdit'", EditText.class);
    target.yhfkButton = Utils.findRequiredViewAsType(source, R.id.yhfk_button, "field 'yhfkButton'", Button.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemFeedbackActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.yhfkEdit = null;
    target.yhfkButton = null;
    target.etContent = null;

    // Clearing the listener stops the anonymous listener, which holds the activity, from keeping
    // it reachable after unbind.
    view7f090045.setOnClickListener(null);
    view7f090045 = null;
  }
}
