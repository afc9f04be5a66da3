/*
 * Connects the UpdateCoupon layout to the activity's fields by resource id, checking each view's
 * type as it does so. Five of the views get click listeners that all call onViewClicked, which
 * then branches on the view id. unbind reverses this: it nulls the fields and removes the
 * listeners, and it can run only once per binding.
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

public class UpdateCoupon_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already cleared.
   */
  private UpdateCoupon target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners even after the
   * activity's fields are nulled.
   */
  private View barLeftBackView;
  private View telaDetailView;
  private View startTimeView;
  private View closeTimeView;
  private View btSubmitView;

  @UiThread
  public UpdateCoupon_ViewBinding(UpdateCoupon target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateCoupon_ViewBinding(final UpdateCoupon target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    barLeftBackView = view;
    // The debouncing listener ignores rapid repeat taps, which keeps a double tap from, for
    // example, submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tela_detail, "field 'telaDetail' and method 'onViewClicked'");
    target.telaDetail = Utils.castView(view, R.id.tela_detail, "field 'telaDetail'", RelativeLayout.class);
    telaDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etFactMoney = Utils.findRequiredViewAsType(source, R.id.et_factMoney, "field 'etFactMoney'", EditText.class);
    target.etTeamMoney = Utils.findRequiredViewAsType(source, R.id.et_teamMoney, "field 'etTeamMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_time, "field 'closeTime' and method 'onViewClicked'");
    target.closeTime = Utils.castView(view, R.id.close_time, "field 'closeTime'", TextView.class);
    closeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linearYhq = Utils.findRequiredViewAsType(source, R.id.linear_yhq, "field 'linearYhq'", LinearLayout.class);
    target.linearDjq = Utils.findRequiredViewAsType(source, R.id.linear_djq, "field 'linearDjq'", LinearLayout.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.tx_rule, "field 'rule'", TextView.class);
    target.etTeamPrice = Utils.findRequiredViewAsType(source, R.id.et_teamPrice, "field 'etTeamPrice'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_visibity, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateCoupon target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeftBack = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.telaDetail = null;
    target.etFactMoney = null;
    target.etTeamMoney = null;
    target.startTime = null;
    target.closeTime = null;
    target.linTime = null;
    target.btSubmit = null;
    target.linearYhq = null;
    target.linearDjq = null;
    target.rule = null;
    target.etTeamPrice = null;
    target.checkBox = null;

    // Removing the listeners breaks the link from the views back to the activity, since each
    // listener holds the target.
    barLeftBackView.setOnClickListener(null);
    barLeftBackView = null;
    telaDetailView.setOnClickListener(null);
    telaDetailView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    closeTimeView.setOnClickListener(null);
    closeTimeView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
