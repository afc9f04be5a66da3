/*
 * Resolves the shipping form's views by id beneath a root view, writes thirteen of them into the
 * activity's fields, and gives three debounced click listeners that pass the clicked view to
 * onViewClicked. Every lookup is required, so the layout must hold all fourteen ids or
 * construction throws. unbind reverses both steps and works once.
 */
package com.lantetix.shanghu.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

/**
 * Binds the shipping form's views and routes clicks on the back button, the submit button and the
 * add-template text to onViewClicked.
 */
public class DeliverGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as spent.
   */
  private DeliverGoodsActivity target;

  /**
   * The three clickable views, held only so unbind can remove their listeners; bt_submit has no
   * activity field, so btSubmitClick is its only reference.
   */
  private View barLeftBackClick;
  private View btSubmitClick;
  private View tvAddFreightClick;

  @UiThread
  public DeliverGoodsActivity_ViewBinding(DeliverGoodsActivity target) {
    // The single-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverGoodsActivity_ViewBinding(final DeliverGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if bar_left_back is absent, and castView then throws if it is not a RadioButton,
    // naming barLeftBack in the message.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    barLeftBackClick = view;
    // One onViewClicked serves all three listeners, so it has to tell them apart from the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txOrderId = Utils.findRequiredViewAsType(source, R.id.tx_orderId, "field 'txOrderId'", TextView.class);
    target.txExpressName = Utils.findRequiredViewAsType(source, R.id.tx_expressName, "field 'txExpressName'", TextView.class);
    // etExpressCode is the only editable view bound here; the freight values are all TextViews.
    target.etExpressCode = Utils.findRequiredViewAsType(source, R.id.et_expressCode, "field 'etExpressCode'", EditText.class);
    target.txBaseValue = Utils.findRequiredViewAsType(source, R.id.tx_baseValue, "field 'txBaseValue'", TextView.class);
    target.txBasrFreight = Utils.findRequiredViewAsType(source, R.id.tx_basrFreight, "field 'txBasrFreight'", TextView.class);
    target.txPerPlusFreight = Utils.findRequiredViewAsType(source, R.id.tx_perPlusFreight, "field 'txPerPlusFreight'", TextView.class);
    target.txPerPlusValue = Utils.findRequiredViewAsType(source, R.id.tx_perPlusValue, "field 'txPerPlusValue'", TextView.class);
    target.txCalculateType = Utils.findRequiredViewAsType(source, R.id.tx_calculateType, "field 'txCalculateType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addFreight, "field 'tvAddFreight' and method 'onViewClicked'");
    target.tvAddFreight = Utils.castView(view, R.id.tv_addFreight, "field 'tvAddFreight'", TextView.class);
    tvAddFreightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relaFreight = Utils.findRequiredViewAsType(source, R.id.rela_freight, "field 'relaFreight'", RelativeLayout.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    // Bound for its click alone, so the activity cannot reach this button through a field.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    btSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverGoodsActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeftBack = null;
    target.tvTitle = null;
    target.txOrderId = null;
    target.txExpressName = null;
    target.etExpressCode = null;
    target.txBaseValue = null;
    target.txBasrFreight = null;
    target.txPerPlusFreight = null;
    target.txPerPlusValue = null;
    target.txCalculateType = null;
    target.tvAddFreight = null;
    target.relaFreight = null;
    target.linear2 = null;

    // Clearing the listeners stops these views from calling back into the released activity.
    barLeftBackClick.setOnClickListener(null);
    barLeftBackClick = null;
    tvAddFreightClick.setOnClickListener(null);
    tvAddFreightClick = null;
    btSubmitClick.setOnClickListener(null);
    btSubmitClick = null;
  }
}
