/*
 * Connects an ExpressDelivery screen to its layout views using ButterKnife. The constructor looks
 * up each required view by id, casts it into the matching field on the target, and attaches
 * debounced click listeners to five of them. All five forward to the target's single
 * onViewClicked(View). The clickable views are also kept in this object's own fields so unbind()
 * can later detach their listeners after nulling every target field. unbind() may run only once.
 */
package com.lantetix.shanghu.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class ExpressDelivery_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here marks the binding as already released.
   */
  private ExpressDelivery target;

  /**
   * Kept only so unbind() can remove the listener attached in the constructor; the other four
   * click fields serve the same purpose.
   */
  private View barLeftBackClick;
  private View rbWmClick;
  private View rbKdwlClick;
  private View relaWmClick;
  private View relSelfClick;

  @UiThread
  public ExpressDelivery_ViewBinding(ExpressDelivery target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressDelivery_ViewBinding(final ExpressDelivery target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this description if the id is absent from the layout,
    // so a missing view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    barLeftBackClick = view;
    // Every clickable view passes itself to the same handler, so onViewClicked must tell them
    // apart by the view's id. The debouncing listener drops a repeat click that arrives before the
    // previous one has been re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds and casts in one step, so a view of another type here throws at bind time instead of
    // failing later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_wm, "field 'rbWm' and method 'onViewClicked'");
    target.rbWm = Utils.castView(view, R.id.rb_wm, "field 'rbWm'", RadioButton.class);
    rbWmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_kdwl, "field 'rbKdwl' and method 'onViewClicked'");
    target.rbKdwl = Utils.castView(view, R.id.rb_kdwl, "field 'rbKdwl'", RadioButton.class);
    rbKdwlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rela_wm, "field 'relaWm' and method 'onViewClicked'");
    target.relaWm = Utils.castView(view, R.id.rela_wm, "field 'relaWm'", RelativeLayout.class);
    relaWmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_self, "field 'relSelf' and method 'onViewClicked'");
    target.relSelf = Utils.castView(view, R.id.rela_self, "field 'relSelf'", RelativeLayout.class);
    relSelfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txSelf = Utils.findRequiredViewAsType(source, R.id.tx_self, "field 'txSelf'", TextView.class);
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressDelivery target = this.target;
    // Makes a second unbind() fail loudly instead of touching fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeftBack = null;
    target.tvTitle = null;
    target.rbWm = null;
    target.rbKdwl = null;
    target.etSearch = null;
    target.recy = null;
    target.load = null;
    target.swipe = null;
    target.relaWm = null;
    target.relSelf = null;
    target.txSelf = null;
    target.rg_type = null;

    // Removing each listener drops the anonymous class's reference to the target, so views that
    // outlive the activity do not keep it reachable.
    barLeftBackClick.setOnClickListener(null);
    barLeftBackClick = null;
    rbWmClick.setOnClickListener(null);
    rbWmClick = null;
    rbKdwlClick.setOnClickListener(null);
    rbKdwlClick = null;
    relaWmClick.setOnClickListener(null);
    relaWmClick = null;
    relSelfClick.setOnClickListener(null);
    relSelfClick = null;
  }
}
