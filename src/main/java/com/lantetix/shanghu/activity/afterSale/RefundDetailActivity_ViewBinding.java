/*
 * Binds the after-sale detail activity's view fields to views found under a source view. It also
 * gives the back button and the two application buttons click listeners. All three pass the tapped
 * view to the same onViewClicked. Those three views are kept here so that unbind can remove their
 * listeners. unbind reverses the constructor only once: it nulls every bound field and detaches
 * the listeners, and a second call throws.
 */
package com.lantetix.shanghu.activity.afterSale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.view.MoneyView1;
import com.tubb.smrv.SwipeMenuRecyclerView;

/**
 * Binds the after-sale detail screen and routes clicks on the back button and the two action
 * buttons to onViewClicked.
 */
public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private RefundDetailActivity target;

  /**
   * Kept only so unbind can clear this view's listener; the next two fields serve the same
   * purpose.
   */
  private View backClick;
  private View btCanceledApplicationClick;
  private View btModifyApplicationClick;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Uses the window's decor view as the root, so each id is searched for in the whole window.
    // The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id; the description string names the field and
    // method in that error. castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.bar_left_back, "field 'back'", RadioButton.class);
    backClick = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds the view and checks it against the class in one call, and
    // throws if either step fails. These views get no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
    target.txRefundNo = Utils.findRequiredViewAsType(source, R.id.tx_refund_no, "field 'txRefundNo'", TextView.class);
    target.txRefundStatus = Utils.findRequiredViewAsType(source, R.id.tx_refund_status, "field 'txRefundStatus'", TextView.class);
    target.txRefundStatus2 = Utils.findRequiredViewAsType(source, R.id.tx_refund_status2, "field 'txRefundStatus2'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.txGoodName = Utils.findRequiredViewAsType(source, R.id.tx_good_name, "field 'txGoodName'", TextView.class);
    target.txGoodValue = Utils.findRequiredViewAsType(source, R.id.tx_good_value, "field 'txGoodValue'", TextView.class);
    target.txRefundReason = Utils.findRequiredViewAsType(source, R.id.tx_refund_reason, "field 'txRefundReason'", TextView.class);
    target.moneyRefund = Utils.findRequiredViewAsType(source, R.id.money_refund, "field 'moneyRefund'", MoneyView1.class);
    target.relaNegotiationHistory = Utils.findRequiredViewAsType(source, R.id.rela_negotiation_history, "field 'relaNegotiationHistory'", RelativeLayout.class);
    target.txRefundRemainingTime = Utils.findRequiredViewAsType(source, R.id.tx_refund_remaining_time, "field 'txRefundRemainingTime'", TextView.class);
    // This button and the next one share onViewClicked with the back button; the activity tells
    // them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.bt_canceled_application, "field 'btCanceledApplication' and method 'onViewClicked'");
    target.btCanceledApplication = Utils.castView(view, R.id.bt_canceled_application, "field 'btCanceledApplication'", Button.class);
    btCanceledApplicationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_modify_application, "field 'btModifyApplication' and method 'onViewClicked'");
    target.btModifyApplication = Utils.castView(view, R.id.bt_modify_application, "field 'btModifyApplication'", Button.class);
    btModifyApplicationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txRefundTime = Utils.findRequiredViewAsType(source, R.id.tx_refund_time, "field 'txRefundTime'", TextView.class);
    target.rela_caozuo = Utils.findRequiredViewAsType(source, R.id.rela_caozuo, "field 'rela_caozuo'", RelativeLayout.class);
    target.linear_img = Utils.findRequiredViewAsType(source, R.id.linear_img, "field 'linear_img'", LinearLayout.class);
    target.tx_contactAddress = Utils.findRequiredViewAsType(source, R.id.tx_contactAddress, "field 'tx_contactAddress'", TextView.class);
    target.tx_contactName = Utils.findRequiredViewAsType(source, R.id.tx_contactName, "field 'tx_contactName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the views of this window.
    target.back = null;
    target.title = null;
    target.recy = null;
    target.txRefundNo = null;
    target.txRefundStatus = null;
    target.txRefundStatus2 = null;
    target.imgGoods = null;
    target.txGoodName = null;
    target.txGoodValue = null;
    target.txRefundReason = null;
    target.moneyRefund = null;
    target.relaNegotiationHistory = null;
    target.txRefundRemainingTime = null;
    target.btCanceledApplication = null;
    target.btModifyApplication = null;
    target.txRefundTime = null;
    target.rela_caozuo = null;
    target.linear_img = null;
    target.tx_contactAddress = null;
    target.tx_contactName = null;

    // Removing the listeners breaks the path from these views back to the activity through the
    // anonymous listeners.
    backClick.setOnClickListener(null);
    backClick = null;
    btCanceledApplicationClick.setOnClickListener(null);
    btCanceledApplicationClick = null;
    btModifyApplicationClick.setOnClickListener(null);
    btModifyApplicationClick = null;
  }
}
