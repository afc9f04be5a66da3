/*
 * Connects HYKGuanliActivity's fields to views found under a source view: back button, title,
 * right text, swipe layout, swipe-menu recycler, loading layout, two radio buttons and a progress
 * bar. Four of them (back, right text, rbCard and rbCoupon) each get a debounced listener that
 * forwards to the activity's single onClick(View), so that method must tell them apart by view id.
 * Each clickable view is also kept in a private field so that unbind can remove its listener.
 * unbind nulls all bound fields and throws if it is called a second time.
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

public class HYKGuanliActivity_ViewBinding implements Unbinder {
  private HYKGuanliActivity target;

  private View view7f0900e7;

  private View view7f000059;

  private View view7f0901a2;

  private View view7f0901a1;

  @UiThread
  public HYKGuanliActivity_ViewBinding(HYKGuanliActivity target) {
    // The lookups start at the decor view, so this must run after the activity has set its content
    // view. Any required id that is absent makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HYKGuanliActivity_ViewBinding(final HYKGuanliActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.bar_left_back, "field 'back'", RadioButton.class);
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Unlike tv_title, right_tv takes clicks, so it is fetched as a raw View and cast afterwards.
    // The same object is then stored for the listener cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'right_tv' and method 'onClick'");
    target.right_tv = Utils.castView(view, R.id.tv_text, "field 'right_tv'", TextView.class);
    view7f000059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
    // rbCard and rbCoupon both feed the same onClick. What choosing either one does is decided in
    // the activity's handler, not in this binding.
    view = Utils.findRequiredView(source, R.id.rb_card, "field 'rbCard' and method 'onClick'");
    target.rbCard = Utils.castView(view, R.id.rb_card, "field 'rbCard'", RadioButton.class);
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_coupon, "field 'rbCoupon' and method 'onClick'");
    target.rbCoupon = Utils.castView(view, R.id.rb_coupon, "field 'rbCoupon'", RadioButton.class);
    view7f0901a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // progressBar is only looked up and cast; it gets no listener and so has no entry among the
    // stored click views.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HYKGuanliActivity target = this.target;
    // Clearing target first means a repeated unbind fails here instead of running the cleanup a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tv_title = null;
    target.right_tv = null;
    target.swip = null;
    target.recy = null;
    target.load = null;
    target.rbCard = null;
    target.rbCoupon = null;
    target.progressBar = null;

    // Each of the four listeners is removed because the anonymous listeners hold the activity.
    // Leaving them set would keep the activity reachable through its views after unbinding.
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f000059.setOnClickListener(null);
    view7f000059 = null;
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f0901a1.setOnClickListener(null);
    view7f0901a1 = null;
  }
}
