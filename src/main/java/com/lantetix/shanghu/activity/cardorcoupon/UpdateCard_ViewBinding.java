/*
 * Connects an UpdateCard screen to the views in its layout and routes their clicks back to it. The
 * constructor looks up each view by its resource id and stores it in a field of the target. It
 * also gives nine of those views a debouncing click listener, and every one of these calls the
 * target's single onViewClicked handler. unbind reverses that work: it nulls each field and
 * detaches every listener. It must be called at most once, after construction and before the
 * screen is discarded.
 */
package com.lantetix.shanghu.activity.cardorcoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the only link from the bound screen to its click listeners, so the screen's views are
 * released only when unbind runs.
 */
public class UpdateCard_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, so a null value marks that the bindings were
   * already cleared.
   */
  private UpdateCard target;

  /**
   * Only views that got a listener are kept here, because unbind nulls the target's fields first
   * and still needs these references to detach the listeners.
   */
  private View barLeftBackView;
  private View tvTextView;
  private View relaDetailView;
  private View swIsAuditView;
  private View rbMbView;
  private View rbYtView;
  private View imgView;
  private View logoView;
  private View fmView;

  @UiThread
  public UpdateCard_ViewBinding(UpdateCard target) {
    // For an activity, the window's decor view is the root under which every id below is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateCard_ViewBinding(final UpdateCard target, View source) {
    // Stored so unbind can later clear the same object's fields.
    this.target = target;

    View view;
    // If the id is absent under source, the lookup throws an IllegalStateException whose message
    // includes this description. One missing view therefore fails the whole binding rather than
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    // The cast is checked against RadioButton, so a layout change to another widget type fails
    // here at binding time instead of at first use.
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    barLeftBackView = view;
    // The debouncing listener drops a click that comes before clicks are re-enabled on the main
    // thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the nine listeners passes the clicked view to one shared method, so the handler
        // must tell its sources apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and type-checked in one call and are not kept in this
    // class, since unbind has no listener to remove from them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onViewClicked'");
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", TextView.class);
    tvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rela_detail, "field 'relaDetail' and method 'onViewClicked'");
    target.relaDetail = Utils.castView(view, R.id.rela_detail, "field 'relaDetail'", RelativeLayout.class);
    relaDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Android toggles a Switch before it calls the click listener, so onViewClicked already sees
    // the new checked state.
    view = Utils.findRequiredView(source, R.id.sw_isAudit, "field 'swIsAudit' and method 'onViewClicked'");
    target.swIsAudit = Utils.castView(view, R.id.sw_isAudit, "field 'swIsAudit'", Switch.class);
    swIsAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txDiscount = Utils.findRequiredViewAsType(source, R.id.tx_discount, "field 'txDiscount'", TextView.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
    target.txDiscountLines = Utils.findRequiredViewAsType(source, R.id.tx_discountLines, "field 'txDiscountLines'", TextView.class);
    target.etDiscountLines = Utils.findRequiredViewAsType(source, R.id.et_discountLines, "field 'etDiscountLines'", EditText.class);
    target.etDiscountMinus = Utils.findRequiredViewAsType(source, R.id.et_discountMinus, "field 'etDiscountMinus'", EditText.class);
    target.etCredit = Utils.findRequiredViewAsType(source, R.id.et_credit, "field 'etCredit'", EditText.class);
    // Each radio button gets its own listener, so the handler is called on every tap on one of
    // them, even when that button was already checked.
    view = Utils.findRequiredView(source, R.id.rb_mb, "field 'rbMb' and method 'onViewClicked'");
    target.rbMb = Utils.castView(view, R.id.rb_mb, "field 'rbMb'", RadioButton.class);
    rbMbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_yt, "field 'rbYt' and method 'onViewClicked'");
    target.rbYt = Utils.castView(view, R.id.rb_yt, "field 'rbYt'", RadioButton.class);
    rbYtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The group itself has no listener; only its buttons report clicks.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.cardImg = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'cardImg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onViewClicked'");
    target.logo = Utils.castView(view, R.id.logo, "field 'logo'", CircleImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    // A FrameLayout takes clicks here, so taps anywhere inside it reach the handler unless a child
    // consumes them first.
    view = Utils.findRequiredView(source, R.id.fm, "field 'fm' and method 'onViewClicked'");
    target.fm = Utils.castView(view, R.id.fm, "field 'fm'", FrameLayout.class);
    fmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txMoney = Utils.findRequiredViewAsType(source, R.id.tx_money, "field 'txMoney'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.relaMoney = Utils.findRequiredViewAsType(source, R.id.rela_money, "field 'relaMoney'", RelativeLayout.class);
    target.relaDiscount = Utils.findRequiredViewAsType(source, R.id.rela_discount, "field 'relaDiscount'", RelativeLayout.class);
    target.relaDiscountRule = Utils.findRequiredViewAsType(source, R.id.rela_discount_rule, "field 'relaDiscountRule'", RelativeLayout.class);
    target.linearRule = Utils.findRequiredViewAsType(source, R.id.linear_rule, "field 'linearRule'", LinearLayout.class);
    target.linearDiscountRule = Utils.findRequiredViewAsType(source, R.id.linear_discount_rule, "field 'linearDiscountRule'", LinearLayout.class);
    target.txMoneyType = Utils.findRequiredViewAsType(source, R.id.tx_money_type, "field 'txMoneyType'", TextView.class);
    target.txDiscountType = Utils.findRequiredViewAsType(source, R.id.tx_discount_type, "field 'txDiscountType'", TextView.class);
    target.relaRealite = Utils.findRequiredViewAsType(source, R.id.rela_reality, "field 'relaRealite'", RelativeLayout.class);
    target.etReality = Utils.findRequiredViewAsType(source, R.id.et_reality, "field 'etReality'", EditText.class);
    target.relaAudit = Utils.findRequiredViewAsType(source, R.id.rela_audit, "field 'relaAudit'", RelativeLayout.class);
    target.tx_4 = Utils.findRequiredViewAsType(source, R.id.tx_4, "field 'tx_4'", TextView.class);
    target.tx_3 = Utils.findRequiredViewAsType(source, R.id.tx_3, "field 'tx_3'", TextView.class);
  }

  /**
   * Callers must invoke this once, for example when the screen is destroyed; a subclass that
   * overrides it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateCard target = this.target;
    // A second call finds the target already null and throws, rather than failing silently on
    // fields that were cleared before.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a later unbind is rejected even if clearing
    // below were interrupted.
    this.target = null;

    // After this point any code in the screen that reads these fields gets null, so view access
    // after unbind must be guarded.
    target.barLeftBack = null;
    target.tvTitle = null;
    target.tvText = null;
    target.edTitle = null;
    target.relaDetail = null;
    target.swIsAudit = null;
    target.txDiscount = null;
    target.etDiscount = null;
    target.txDiscountLines = null;
    target.etDiscountLines = null;
    target.etDiscountMinus = null;
    target.etCredit = null;
    target.rbMb = null;
    target.rbYt = null;
    target.group = null;
    target.cardImg = null;
    target.img = null;
    target.logo = null;
    target.name = null;
    target.storeName = null;
    target.fm = null;
    target.txMoney = null;
    target.etMoney = null;
    target.relaMoney = null;
    target.relaDiscount = null;
    target.relaDiscountRule = null;
    target.linearRule = null;
    target.linearDiscountRule = null;
    target.txMoneyType = null;
    target.txDiscountType = null;
    target.relaRealite = null;
    target.etReality = null;
    target.relaAudit = null;
    target.tx_4 = null;
    target.tx_3 = null;

    // Removing each listener drops its reference to the target, so a view that outlives the screen
    // no longer keeps the screen reachable.
    barLeftBackView.setOnClickListener(null);
    barLeftBackView = null;
    tvTextView.setOnClickListener(null);
    tvTextView = null;
    relaDetailView.setOnClickListener(null);
    relaDetailView = null;
    swIsAuditView.setOnClickListener(null);
    swIsAuditView = null;
    rbMbView.setOnClickListener(null);
    rbMbView = null;
    rbYtView.setOnClickListener(null);
    rbYtView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    fmView.setOnClickListener(null);
    // With every view reference nulled, this binder holds nothing from the layout, and a repeated
    // unbind is stopped by the target check above.
    fmView = null;
  }
}
