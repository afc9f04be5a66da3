/*
 * Connects PayActivity's bound fields and its onViewClicked handler to the views found under a
 * root view, then undoes all of it in unbind. Four clickable views each get a debouncing listener
 * that passes the click to onViewClicked. Those views are also kept in fields so unbind can remove
 * their listeners. The other views are only looked up, cast and assigned. unbind can run once per
 * binder.
 */
package com.lantetix.shanghu.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.view.MoneyView1;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here marks the bindings as already cleared.
   */
  private PayActivity target;

  /**
   * The back button, kept so unbind can remove its click listener.
   */
  private View view2131296325;

  /**
   * The bargain toggle button, kept for listener removal.
   */
  private View view2131296335;

  /**
   * The coupon row, kept for listener removal.
   */
  private View view2131297074;

  /**
   * The submit button, kept for listener removal.
   */
  private View view2131296360;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source; the description string names the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    // Checks that the found view is a RadioButton and throws with the field name if it is not.
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    view2131296325 = view;
    // ButterKnife's debouncer ignores clicks that come before the previous click's re-enable runs,
    // so rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use a lookup that finds and casts in one step, with the same
    // exception on a missing view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txUserName = Utils.findRequiredViewAsType(source, R.id.tx_user_name, "field 'txUserName'", TextView.class);
    target.txCardTitle = Utils.findRequiredViewAsType(source, R.id.tx_card_title, "field 'txCardTitle'", TextView.class);
    target.txCardNum = Utils.findRequiredViewAsType(source, R.id.tx_card_num, "field 'txCardNum'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", MoneyView1.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", MoneyView1.class);
    target.txApplyTime = Utils.findRequiredViewAsType(source, R.id.tx_apply_time, "field 'txApplyTime'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.etUnDiscountMoney = Utils.findRequiredViewAsType(source, R.id.et_unDiscountMoney, "field 'etUnDiscountMoney'", EditText.class);
    target.relaUnDiscount = Utils.findRequiredViewAsType(source, R.id.rela_unDiscount, "field 'relaUnDiscount'", RelativeLayout.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.etDiscountMoney = Utils.findRequiredViewAsType(source, R.id.et_DiscountMoney, "field 'etDiscountMoney'", EditText.class);
    target.relaDiscount = Utils.findRequiredViewAsType(source, R.id.rela_Discount, "field 'relaDiscount'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_bargain, "field 'btBargain' and method 'onViewClicked'");
    target.btBargain = Utils.castView(view, R.id.bt_bargain, "field 'btBargain'", Button.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txYhq = Utils.findRequiredViewAsType(source, R.id.tx_yhq, "field 'txYhq'", TextView.class);
    target.txTeamPrice = Utils.findRequiredViewAsType(source, R.id.tx_teamPrice, "field 'txTeamPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_yhq, "field 'relaYhq' and method 'onViewClicked'");
    target.relaYhq = Utils.castView(view, R.id.rela_yhq, "field 'relaYhq'", RelativeLayout.class);
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached; onViewClicked reads its checked state when submit is pressed.
    target.rbCashPay = Utils.findRequiredViewAsType(source, R.id.rb_cashPay, "field 'rbCashPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second call throws instead of clearing fields on an activity that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeftBack = null;
    target.tvTitle = null;
    target.txUserName = null;
    target.txCardTitle = null;
    target.txCardNum = null;
    target.discount = null;
    target.integral = null;
    target.txApplyTime = null;
    target.text = null;
    target.etUnDiscountMoney = null;
    target.relaUnDiscount = null;
    target.text2 = null;
    target.etDiscountMoney = null;
    target.relaDiscount = null;
    target.btBargain = null;
    target.txYhq = null;
    target.txTeamPrice = null;
    target.relaYhq = null;
    target.rbCashPay = null;
    target.btSubmit = null;
    target.rela = null;

    // Removing the listeners drops their reference to the target, so the views stop forwarding
    // clicks to a released activity.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
