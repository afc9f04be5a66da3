/*
 * Binds SendCouponListActivity's view fields from its layout and routes clicks on the back button
 * and the title-bar text to its onClick through debouncing listeners. unbind reverses every
 * binding.
 */
package com.lantetix.shanghu.activity.cardorcoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class SendCouponListActivity_ViewBinding implements Unbinder {
  private SendCouponListActivity target;

  /**
   * Holds the back button so unbind can detach its click listener.
   */
  private View view2131296325;

  private View view2131297292;

  @UiThread
  public SendCouponListActivity_ViewBinding(SendCouponListActivity target) {
    // With only the activity given, binding searches its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCouponListActivity_ViewBinding(final SendCouponListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // One lookup serves both the field cast and the click listener, so the same view is stored for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.bar_left_back, "field 'back'", RadioButton.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.tv_text, "field 'right'", TextView.class);
    view2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCouponListActivity target = this.target;
    // A second unbind fails loudly instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.right = null;
    target.swip = null;
    target.recy = null;
    target.progressBar = null;
    target.load = null;

    // Detaching listeners drops their references to the activity, so the views no longer hold it.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
  }
}
