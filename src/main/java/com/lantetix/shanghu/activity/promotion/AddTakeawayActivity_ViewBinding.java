/*
 * Connects AddTakeawayActivity's layout to its fields. The constructor resolves each view by id
 * under a root, checks its type, assigns it to the activity, and gives seventeen views a
 * debouncing listener that forwards to the activity's one click handler. The seventeen View fields
 * keep those clicked views so unbind can detach them later. A missing id or wrong type throws from
 * the constructor, with the field name in the message. unbind nulls the activity's twenty-four
 * fields, then clears every listener and View field.
 */
package com.lantetix.shanghu.activity.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.tubb.smrv.SwipeMenuRecyclerView;

/**
 * Binds AddTakeawayActivity's views and routes their clicks to onViewClicked.
 */
public class AddTakeawayActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field. A null value means this binding has already been released.
   */
  private AddTakeawayActivity target;

  /**
   * Kept so unbind can detach the listener. bt_save and imgBt_addSku have only such a field here
   * and no activity field.
   */
  private View viewBarLeftBack;

  private View viewImgBtMainImageUrl;

  private View viewImgBtSmallImageUrl;

  private View viewRbYes;

  private View viewRbNo;

  private View viewRbDiscountYes;

  private View viewRbDiscountNo;

  private View viewRbCardYes;

  private View viewRbCardNo;

  private View viewRbFactYes;

  private View viewRbFactNo;

  private View viewBtSave;

  private View viewRelaSmallImageUrl;

  private View viewRelaMainImageUrl;

  private View viewBtFoodTypeForPt;

  private View viewBtFoodTypeForKc;

  private View viewImgBtAddSku;

  @UiThread
  public AddTakeawayActivity_ViewBinding(AddTakeawayActivity target) {
    // The decor view is the root of the whole window tree, so these lookups succeed only after the
    // layout has been set as content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTakeawayActivity_ViewBinding(final AddTakeawayActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this text when bar_left_back is missing. castView
    // throws likewise if the view is not a RadioButton.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    viewBarLeftBack = view;
    // Each listener holds target and keeps the activity reachable until unbind removes it. The
    // debouncing base ignores a second tap that arrives before its main-thread re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and type-checks in one call and
    // installs no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_foodTypeForPt, "field 'btFoodTypeForPt' and method 'onViewClicked'");
    target.btFoodTypeForPt = Utils.castView(view, R.id.bt_foodTypeForPt, "field 'btFoodTypeForPt'", Button.class);
    viewBtFoodTypeForPt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBt_mainImageUrl, "field 'imgBtMainImageUrl' and method 'onViewClicked'");
    target.imgBtMainImageUrl = Utils.castView(view, R.id.imgBt_mainImageUrl, "field 'imgBtMainImageUrl'", ImageButton.class);
    viewImgBtMainImageUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rbYes and rbNo, like the discount, card and fact pairs below, are wired one by one. The
    // binding does not link the two buttons of a pair; it only forwards each click.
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
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_foodTypeForKc, "field 'btFoodTypeForKc' and method 'onViewClicked'");
    target.btFoodTypeForKc = Utils.castView(view, R.id.bt_foodTypeForKc, "field 'btFoodTypeForKc'", Button.class);
    viewBtFoodTypeForKc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description, price and unit inputs are EditTexts bound without listeners. Nothing here
    // parses or checks their text, so any reading of their values happens in the activity.
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.etOldPrice = Utils.findRequiredViewAsType(source, R.id.et_oldPrice, "field 'etOldPrice'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_discount_yes, "field 'rbDiscountYes' and method 'onViewClicked'");
    target.rbDiscountYes = Utils.castView(view, R.id.rb_discount_yes, "field 'rbDiscountYes'", RadioButton.class);
    viewRbDiscountYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_discount_no, "field 'rbDiscountNo' and method 'onViewClicked'");
    target.rbDiscountNo = Utils.castView(view, R.id.rb_discount_no, "field 'rbDiscountNo'", RadioButton.class);
    viewRbDiscountNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etPackPrice sits between the discount and card pairs but, like the other inputs, gets only a
    // field and no click handling.
    target.etPackPrice = Utils.findRequiredViewAsType(source, R.id.et_packPrice, "field 'etPackPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_card_yes, "field 'rbCardYes' and method 'onViewClicked'");
    target.rbCardYes = Utils.castView(view, R.id.rb_card_yes, "field 'rbCardYes'", RadioButton.class);
    viewRbCardYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_card_no, "field 'rbCardNo' and method 'onViewClicked'");
    target.rbCardNo = Utils.castView(view, R.id.rb_card_no, "field 'rbCardNo'", RadioButton.class);
    viewRbCardNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_fact_yes, "field 'rbFactYes' and method 'onViewClicked'");
    target.rbFactYes = Utils.castView(view, R.id.rb_fact_yes, "field 'rbFactYes'", RadioButton.class);
    viewRbFactYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_fact_no, "field 'rbFactNo' and method 'onViewClicked'");
    target.rbFactNo = Utils.castView(view, R.id.rb_fact_no, "field 'rbFactNo'", RadioButton.class);
    viewRbFactNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBt_smallImageUrl, "field 'imgBtSmallImageUrl' and method 'onViewClicked'");
    target.imgBtSmallImageUrl = Utils.castView(view, R.id.imgBt_smallImageUrl, "field 'imgBtSmallImageUrl'", ImageButton.class);
    viewImgBtSmallImageUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the ImageButton and its surrounding RelativeLayout route to onViewClicked. A tap on
    // either area reaches the same handler, each with a different view argument.
    view = Utils.findRequiredView(source, R.id.rela_mainImageUrl, "field 'relaMainImageUrl' and method 'onViewClicked'");
    target.relaMainImageUrl = Utils.castView(view, R.id.rela_mainImageUrl, "field 'relaMainImageUrl'", RelativeLayout.class);
    viewRelaMainImageUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_smallImageUrl, "field 'relaSmallImageUrl' and method 'onViewClicked'");
    target.relaSmallImageUrl = Utils.castView(view, R.id.rela_smallImageUrl, "field 'relaSmallImageUrl'", RelativeLayout.class);
    viewRelaSmallImageUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recySku is only looked up. Its adapter and swipe menu are not set here.
    target.etSkuName = Utils.findRequiredViewAsType(source, R.id.et_skuName, "field 'etSkuName'", EditText.class);
    target.recySku = Utils.findRequiredViewAsType(source, R.id.recy_sku, "field 'recySku'", SwipeMenuRecyclerView.class);
    // bt_save is bound for clicks only, so the activity has no field for it and the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Likewise, imgBt_addSku is reachable only through viewImgBtAddSku and the View handed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.imgBt_addSku, "method 'onViewClicked'");
    viewImgBtAddSku = view;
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
    AddTakeawayActivity target = this.target;
    // Guards against a double unbind. Because unbind returns nothing, this exception is the only
    // signal of misuse.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so the binding already counts as spent while the remaining steps
    // run.
    this.target = null;

    // Releases the activity's hold on each view, so the view tree can be collected while the
    // activity object lives on. Any code reading these fields afterwards sees null.
    target.barLeftBack = null;
    target.tvTitle = null;
    target.btFoodTypeForPt = null;
    target.imgBtMainImageUrl = null;
    target.rbYes = null;
    target.rbNo = null;
    target.etTitle = null;
    target.btFoodTypeForKc = null;
    target.etDescription = null;
    target.etOldPrice = null;
    target.etPrice = null;
    target.etUnit = null;
    target.rbDiscountYes = null;
    target.rbDiscountNo = null;
    target.etPackPrice = null;
    target.rbCardYes = null;
    target.rbCardNo = null;
    target.rbFactYes = null;
    target.rbFactNo = null;
    target.imgBtSmallImageUrl = null;
    target.relaMainImageUrl = null;
    target.relaSmallImageUrl = null;
    target.etSkuName = null;
    target.recySku = null;

    // Detaching listeners removes each view's path back to the activity through the captured
    // target. The order differs from binding order, but each of the seventeen views is cleared
    // exactly once.
    viewBarLeftBack.setOnClickListener(null);
    viewBarLeftBack = null;
    viewImgBtMainImageUrl.setOnClickListener(null);
    viewImgBtMainImageUrl = null;
    viewImgBtSmallImageUrl.setOnClickListener(null);
    viewImgBtSmallImageUrl = null;
    viewRbYes.setOnClickListener(null);
    viewRbYes = null;
    viewRbNo.setOnClickListener(null);
    viewRbNo = null;
    viewRbDiscountYes.setOnClickListener(null);
    viewRbDiscountYes = null;
    viewRbDiscountNo.setOnClickListener(null);
    viewRbDiscountNo = null;
    viewRbCardYes.setOnClickListener(null);
    viewRbCardYes = null;
    viewRbCardNo.setOnClickListener(null);
    viewRbCardNo = null;
    viewRbFactYes.setOnClickListener(null);
    viewRbFactYes = null;
    viewRbFactNo.setOnClickListener(null);
    viewRbFactNo = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
    viewRelaSmallImageUrl.setOnClickListener(null);
    viewRelaSmallImageUrl = null;
    viewRelaMainImageUrl.setOnClickListener(null);
    viewRelaMainImageUrl = null;
    viewBtFoodTypeForPt.setOnClickListener(null);
    viewBtFoodTypeForPt = null;
    viewBtFoodTypeForKc.setOnClickListener(null);
    viewBtFoodTypeForKc = null;
    viewImgBtAddSku.setOnClickListener(null);
    viewImgBtAddSku = null;
  }
}
