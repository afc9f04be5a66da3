/*
 * Finds the views that JurisdictionActivity exposes as fields and assigns them from a source view,
 * and sends clicks on the back button and the right-hand text to the activity's onClick. The
 * one-argument constructor binds against the window's decor view. unbind may be called only once;
 * it clears the fields and detaches both listeners.
 */
package com.lantetix.shanghu.activity.terminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class JurisdictionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here marks the binding as already released, so a second unbind
   * throws.
   */
  private JurisdictionActivity target;

  /**
   * Kept so unbind can detach the back button's click listener. The right-hand text view is kept
   * the same way in the next field.
   */
  private View view2131296325;

  private View view2131297292;

  @UiThread
  public JurisdictionActivity_ViewBinding(JurisdictionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JurisdictionActivity_ViewBinding(final JurisdictionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted field description goes into the message. A layout change therefore fails at bind time
    // rather than as a later null.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.bar_left_back, "field 'back'", RadioButton.class);
    view2131296325 = view;
    // The debouncing listener suppresses a repeat click that arrives before the previous one has
    // been dispatched. Both views forward to the same onClick and pass the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.tv_text, "field 'right'", TextView.class);
    view2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JurisdictionActivity target = this.target;
    // The target is read and cleared first, so a repeated call fails here before it touches any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recy = null;
    target.swip = null;
    target.back = null;
    target.right = null;
    target.load = null;

    // Each listener is removed before its view is dropped, so the views stop holding the anonymous
    // listeners that capture the activity.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
  }
}
