/*
 * Binds the views of an XKSFActivity layout into the activity's fields and wires up click
 * handling, then releases all of it in unbind. The two-argument constructor looks up every view
 * under a given root by id. It fails at once if a required id is absent or its view is not of the
 * expected class. The views with ids bar_left_back, bt_submit and rela_yhq get click listeners
 * that all forward to the activity's single onViewClicked(View). unbind nulls every field it set,
 * detaches those listeners, and may run only once per binding.
 */
package com.lantetix.shanghu.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.view.AmountView;
import com.lantetix.shanghu.view.CustomImageView;
import com.lantetix.shanghu.view.MoneyView1;

public class XKSFActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is also the marker
   * that the binding has been cleared.
   */
  private XKSFActivity target;

  /**
   * These three view references are kept only so unbind can remove their click listeners after the
   * activity's own fields have been nulled.
   */
  private View viewBarLeftBack;

  private View viewBtSubmit;

  private View viewRelaYhq;

  @UiThread
  public XKSFActivity_ViewBinding(XKSFActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched through the whole
    // window. The content must already be set when this runs, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XKSFActivity_ViewBinding(final XKSFActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up untyped first because it is needed both as the typed field and as the
    // click source. The description string only appears in the exception message when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    viewBarLeftBack = view;
    // The debouncing listener ignores clicks that arrive before the current one has been handled,
    // so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines lookup and cast and throws if the view is missing or of
    // another class. This also applies to the custom MoneyView1, CustomImageView and AmountView
    // fields, and none of these fields gets a listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txUserName = Utils.findRequiredViewAsType(source, R.id.tx_userName, "field 'txUserName'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CustomImageView.class);
    target.txName = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'txName'", TextView.class);
    target.txPhone = Utils.findRequiredViewAsType(source, R.id.tx_phone, "field 'txPhone'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", MoneyView1.class);
    target.linearMoney = Utils.findRequiredViewAsType(source, R.id.linear_money, "field 'linearMoney'", LinearLayout.class);
    target.txDiscount = Utils.findRequiredViewAsType(source, R.id.tx_discount, "field 'txDiscount'", TextView.class);
    target.txIntegral = Utils.findRequiredViewAsType(source, R.id.tx_integral, "field 'txIntegral'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.txCardtype = Utils.findRequiredViewAsType(source, R.id.tx_cardtype, "field 'txCardtype'", TextView.class);
    target.txTime = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'txTime'", TextView.class);
    target.txDetail = Utils.findRequiredViewAsType(source, R.id.tx_detail, "field 'txDetail'", TextView.class);
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
    target.etUnDiscountMoney = Utils.findRequiredViewAsType(source, R.id.et_unDiscountMoney, "field 'etUnDiscountMoney'", EditText.class);
    target.moneyDiscount = Utils.findRequiredViewAsType(source, R.id.money_discount, "field 'moneyDiscount'", MoneyView1.class);
    // Follows the same pattern as bar_left_back. onViewClicked receives this view as its argument,
    // which is how it can tell the clicks apart.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txYhq = Utils.findRequiredViewAsType(source, R.id.tx_yhq, "field 'txYhq'", TextView.class);
    target.txTeamPrice = Utils.findRequiredViewAsType(source, R.id.tx_teamPrice, "field 'txTeamPrice'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amoutView, "field 'amountView'", AmountView.class);
    target.relaTotalTime = Utils.findRequiredViewAsType(source, R.id.rela_totalTime, "field 'relaTotalTime'", RelativeLayout.class);
    target.relaUnDiscount = Utils.findRequiredViewAsType(source, R.id.rela_unDiscount, "field 'relaUnDiscount'", RelativeLayout.class);
    target.relaDiscount = Utils.findRequiredViewAsType(source, R.id.rela_Discount, "field 'relaDiscount'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rela_yhq, "field 'relaYhq' and method 'onViewClicked'");
    target.relaYhq = Utils.castView(view, R.id.rela_yhq, "field 'relaYhq'", RelativeLayout.class);
    viewRelaYhq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txMsg = Utils.findRequiredViewAsType(source, R.id.tx_msg, "field 'txMsg'", TextView.class);
    target.rbCashPay = Utils.findRequiredViewAsType(source, R.id.rb_cashPay, "field 'rbCashPay'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the rest of the method can still
    // reach the activity.
    XKSFActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any activity code that reads these fields after unbind sees null.
    target.barLeftBack = null;
    target.tvTitle = null;
    target.txUserName = null;
    target.imgLogo = null;
    target.txName = null;
    target.txPhone = null;
    target.money = null;
    target.linearMoney = null;
    target.txDiscount = null;
    target.txIntegral = null;
    target.linear = null;
    target.txCardtype = null;
    target.txTime = null;
    target.txDetail = null;
    target.rela = null;
    target.etUnDiscountMoney = null;
    target.moneyDiscount = null;
    target.btSubmit = null;
    target.txYhq = null;
    target.txTeamPrice = null;
    target.amountView = null;
    target.relaTotalTime = null;
    target.relaUnDiscount = null;
    target.relaDiscount = null;
    target.relaYhq = null;
    target.txMsg = null;
    target.rbCashPay = null;

    // Listeners are removed through the saved references, because the activity's fields for these
    // views are already null by this point.
    viewBarLeftBack.setOnClickListener(null);
    viewBarLeftBack = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
    viewRelaYhq.setOnClickListener(null);
    viewRelaYhq = null;
  }
}
