/*
 * Looks up the settings screen's views under a root view, assigns them to the activity's fields,
 * and attaches debounced click listeners that call one of two handlers with the clicked view:
 * onClicked for the start-time and end-time rows, and onViewClicked for the back button, the
 * rb_yes/rb_no and rb_price_yes/rb_price_no radio buttons, the type button and the save button.
 * Twenty-three fields are bound and nine views get listeners. Every lookup is required, so a
 * missing id or wrong view type throws during construction. unbind clears fields and listeners and
 * may be called once.
 */
package com.lantetix.shanghu.activity.personalSettings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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
 * Binds PartentSettingsActivity's views and routes their clicks to onClicked, onViewClicked.
 */
public class PartentSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding has already been released.
   */
  private PartentSettingsActivity target;

  /**
   * One slot per listened view, nine in all, so unbind can detach each listener; every one of
   * these views is also stored in an activity field.
   */
  private View viewBarLeftBack;

  private View viewBtSave;

  private View viewBtType;

  private View viewRbNo;

  private View viewRbYes;

  private View viewRbPriceNo;

  private View viewRbPriceYes;

  private View viewLiearStartime;

  private View viewLinearEndtime;

  @UiThread
  public PartentSettingsActivity_ViewBinding(PartentSettingsActivity target) {
    // Binds against the activity window's decor view, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartentSettingsActivity_ViewBinding(final PartentSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and castView throws when the view is not a
    // RadioButton; the quoted description names the field and handler in that message.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    viewBarLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txStartime = Utils.findRequiredViewAsType(source, R.id.tx_startime, "field 'txStartime'", TextView.class);
    // The two time rows go to onClicked rather than onViewClicked, so time picking is handled
    // apart from the other buttons.
    view = Utils.findRequiredView(source, R.id.liear_startime, "field 'liearStartime' and method 'onClicked'");
    target.liearStartime = Utils.castView(view, R.id.liear_startime, "field 'liearStartime'", LinearLayout.class);
    viewLiearStartime = view;
    // The debouncing listener passes only the first of two clicks that come before the main thread
    // re-enables it, so a quick double tap makes one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.txEndtime = Utils.findRequiredViewAsType(source, R.id.tx_endtime, "field 'txEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_endtime, "field 'linearEndtime' and method 'onClicked'");
    target.linearEndtime = Utils.castView(view, R.id.linear_endtime, "field 'linearEndtime'", LinearLayout.class);
    viewLinearEndtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.linearTime = Utils.findRequiredViewAsType(source, R.id.linear_time, "field 'linearTime'", LinearLayout.class);
    // rbYes and rbNo share onViewClicked with the other buttons; the handler receives the clicked
    // view to decide which was pressed.
    view = Utils.findRequiredView(source, R.id.rb_yes, "field 'rbYes' and method 'onViewClicked'");
    target.rbYes = Utils.castView(view, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    viewRbYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no, "field 'rbNo' and method 'onViewClicked'");
    target.rbNo = Utils.castView(view, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    viewRbNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_type, "field 'btType' and method 'onViewClicked'");
    target.btType = Utils.castView(view, R.id.bt_type, "field 'btType'", Button.class);
    viewBtType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price and money inputs are bound as fields only; reading their text is left to the
    // activity.
    target.relaFirstFace = Utils.findRequiredViewAsType(source, R.id.rela_firstFace, "field 'relaFirstFace'", RelativeLayout.class);
    target.etFirstPrice = Utils.findRequiredViewAsType(source, R.id.et_firstPrice, "field 'etFirstPrice'", EditText.class);
    target.etUpPrice = Utils.findRequiredViewAsType(source, R.id.et_upPrice, "field 'etUpPrice'", EditText.class);
    target.etFreight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'etFreight'", EditText.class);
    target.etFactMoney = Utils.findRequiredViewAsType(source, R.id.et_factMoney, "field 'etFactMoney'", EditText.class);
    target.etTeamMoney = Utils.findRequiredViewAsType(source, R.id.et_teamMoney, "field 'etTeamMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_price_yes, "field 'rbPriceYes' and method 'onViewClicked'");
    target.rbPriceYes = Utils.castView(view, R.id.rb_price_yes, "field 'rbPriceYes'", RadioButton.class);
    viewRbPriceYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price_no, "field 'rbPriceNo' and method 'onViewClicked'");
    target.rbPriceNo = Utils.castView(view, R.id.rb_price_no, "field 'rbPriceNo'", RadioButton.class);
    viewRbPriceNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relaFreight = Utils.findRequiredViewAsType(source, R.id.rela_freight, "field 'relaFreight'", RelativeLayout.class);
    target.linearYhq = Utils.findRequiredViewAsType(source, R.id.linear_yhq, "field 'linearYhq'", LinearLayout.class);
    // The rb_isOpen pair is bound without listeners, so tapping them never reaches either handler.
    target.rbIsOpenYes = Utils.findRequiredViewAsType(source, R.id.rb_isOpen_yes, "field 'rbIsOpenYes'", RadioButton.class);
    target.rbIsOpenNo = Utils.findRequiredViewAsType(source, R.id.rb_isOpen_no, "field 'rbIsOpenNo'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartentSettingsActivity target = this.target;
    // target is read and nulled before anything is cleared, so a second unbind throws
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views.
    target.barLeftBack = null;
    target.tvTitle = null;
    target.txStartime = null;
    target.liearStartime = null;
    target.txEndtime = null;
    target.linearEndtime = null;
    target.linearTime = null;
    target.rbYes = null;
    target.rbNo = null;
    target.btType = null;
    target.relaFirstFace = null;
    target.etFirstPrice = null;
    target.etUpPrice = null;
    target.etFreight = null;
    target.etFactMoney = null;
    target.etTeamMoney = null;
    target.rbPriceYes = null;
    target.rbPriceNo = null;
    target.btSave = null;
    target.relaFreight = null;
    target.linearYhq = null;
    target.rbIsOpenYes = null;
    target.rbIsOpenNo = null;

    // Detaches the nine listeners; each one holds the activity, so a view still alive after unbind
    // would otherwise keep calling its handlers.
    viewBarLeftBack.setOnClickListener(null);
    viewBarLeftBack = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
    viewBtType.setOnClickListener(null);
    viewBtType = null;
    viewRbNo.setOnClickListener(null);
    viewRbNo = null;
    viewRbYes.setOnClickListener(null);
    viewRbYes = null;
    viewRbPriceNo.setOnClickListener(null);
    viewRbPriceNo = null;
    viewRbPriceYes.setOnClickListener(null);
    viewRbPriceYes = null;
    viewLiearStartime.setOnClickListener(null);
    viewLiearStartime = null;
    viewLinearEndtime.setOnClickListener(null);
    viewLinearEndtime = null;
  }
}
