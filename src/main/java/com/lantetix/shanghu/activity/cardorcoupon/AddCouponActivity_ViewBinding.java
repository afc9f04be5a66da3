/*
 * Connects AddCouponActivity's annotated fields to the views in its layout and routes clicks on
 * five of them to onViewClicked. The constructor looks up each view by id and casts it to the
 * field's type. For each clickable view, it also keeps the view in its own field so unbind can
 * remove the listener. unbind clears every field and listener and may be called only once.
 */
package com.lantetix.shanghu.activity.cardorcoupon;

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

public class AddCouponActivity_ViewBinding implements Unbinder {
  private AddCouponActivity target;

  /**
   * Each of these fields holds one clickable view for unbind: in declaration order, bar_left_back,
   * tela_detail, bt_submit, start_time and close_time.
   */
  private View view2131296325;

  private View view2131297195;

  private View view2131296360;

  private View view2131297173;

  private View view2131296410;

  @UiThread
  public AddCouponActivity_ViewBinding(AddCouponActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCouponActivity_ViewBinding(final AddCouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout missing
    // any of these views stops the binding here.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    view2131296325 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable has run on the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tela_detail, "field 'telaDetail' and method 'onViewClicked'");
    target.telaDetail = Utils.castView(view, R.id.tela_detail, "field 'telaDetail'", RelativeLayout.class);
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txRule = Utils.findRequiredViewAsType(source, R.id.tx_rule, "field 'txRule'", TextView.class);
    target.etFactMoney = Utils.findRequiredViewAsType(source, R.id.et_factMoney, "field 'etFactMoney'", EditText.class);
    target.etTeamMoney = Utils.findRequiredViewAsType(source, R.id.et_teamMoney, "field 'etTeamMoney'", EditText.class);
    target.linearYhq = Utils.findRequiredViewAsType(source, R.id.linear_yhq, "field 'linearYhq'", LinearLayout.class);
    target.etTeamPrice = Utils.findRequiredViewAsType(source, R.id.et_teamPrice, "field 'etTeamPrice'", EditText.class);
    target.linearDjq = Utils.findRequiredViewAsType(source, R.id.linear_djq, "field 'linearDjq'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_time, "field 'closeTime' and method 'onViewClicked'");
    target.closeTime = Utils.castView(view, R.id.close_time, "field 'closeTime'", TextView.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linTime is bound for the activity but gets no click listener.
    target.linTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkVisible = Utils.findRequiredViewAsType(source, R.id.check_visibity, "field 'checkVisible'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCouponActivity target = this.target;
    // A second call finds target already null and throws, so unbinding happens once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.barLeftBack = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.telaDetail = null;
    target.txRule = null;
    target.etFactMoney = null;
    target.etTeamMoney = null;
    target.linearYhq = null;
    target.etTeamPrice = null;
    target.linearDjq = null;
    target.startTime = null;
    target.closeTime = null;
    target.linTime = null;
    target.btSubmit = null;
    target.checkVisible = null;

    // Listeners are removed before the views are released, so the views no longer call back into
    // the activity after unbinding.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
