/*
 * Connects InvoiceOrderAcitivty's annotated fields to views found by ID and routes back-button
 * clicks to onViewClicked; unbind reverses both. Lookups go through a source view, by default the
 * activity window's decor view. A view that is missing or of the wrong type fails at bind time
 * rather than on first use.
 */
package com.lantetix.shanghu.activity.ordeInvoice;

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

public class InvoiceOrderAcitivty_ViewBinding implements Unbinder {
  private InvoiceOrderAcitivty target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View barLeftBackView;

  @UiThread
  public InvoiceOrderAcitivty_ViewBinding(InvoiceOrderAcitivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceOrderAcitivty_ViewBinding(final InvoiceOrderAcitivty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    barLeftBackView = view;
    // The debouncing listener drops rapid repeat clicks, so one double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceOrderAcitivty target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeftBack = null;
    target.tvTitle = null;
    target.recy = null;
    target.load = null;
    target.swip = null;

    // Removing the listener drops its reference to the activity held by the view.
    barLeftBackView.setOnClickListener(null);
    barLeftBackView = null;
  }
}
