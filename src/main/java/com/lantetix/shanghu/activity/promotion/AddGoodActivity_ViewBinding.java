/*
 * Wires the views of AddGoodActivity's layout to its fields and routes clicks on eight of them to
 * the activity's onViewClicked. The constructor searches under a root view, which defaults to the
 * activity window's decor view. It fails on any id missing from the layout and casts each view to
 * its field's type. The views that receive a click listener are also kept in this object so that
 * unbind can later detach those listeners. unbind nulls every field it set, drops the listeners
 * and refuses to run twice.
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

public class AddGoodActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null state to reject a second call.
   */
  private AddGoodActivity target;

  /**
   * Each of these eight views is kept only so unbind can detach its click listener; the two
   * free-freight radio views have no field on the activity and are referenced only here.
   */
  private View barLeftBackView;

  private View btFoodTypeForKcView;

  private View btFoodTypeForPtView;

  private View imgBtMainImageUrlView;

  private View btSaveView;

  private View imgBtAddSkuView;

  private View rbFreeFreightYesView;

  private View rbFreeFreightNoView;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's content
   * can be found.
   */
  @UiThread
  public AddGoodActivity_ViewBinding(AddGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodActivity_ViewBinding(final AddGoodActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows one pattern: find it, cast it to the field type with a
    // descriptive error, remember it, and attach a DebouncingOnClickListener that forwards to
    // onViewClicked and ignores repeat taps arriving in quick succession.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    barLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display and input views are found and cast in one step and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // Both food-type buttons share onViewClicked, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.bt_foodTypeForKc, "field 'btFoodTypeForKc' and method 'onViewClicked'");
    target.btFoodTypeForKc = Utils.castView(view, R.id.bt_foodTypeForKc, "field 'btFoodTypeForKc'", Button.class);
    btFoodTypeForKcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_foodTypeForPt, "field 'btFoodTypeForPt' and method 'onViewClicked'");
    target.btFoodTypeForPt = Utils.castView(view, R.id.bt_foodTypeForPt, "field 'btFoodTypeForPt'", Button.class);
    btFoodTypeForPtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    target.relaSku = Utils.findRequiredViewAsType(source, R.id.rela_sku, "field 'relaSku'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgBt_mainImageUrl, "field 'imgBtMainImageUrl' and method 'onViewClicked'");
    target.imgBtMainImageUrl = Utils.castView(view, R.id.imgBt_mainImageUrl, "field 'imgBtMainImageUrl'", ImageButton.class);
    imgBtMainImageUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relaMainImageUrl = Utils.findRequiredViewAsType(source, R.id.rela_mainImageUrl, "field 'relaMainImageUrl'", RelativeLayout.class);
    // The small-image button is only bound as a field; unlike the main-image button it gets no
    // click listener here.
    target.imgBtSmallImageUrl = Utils.findRequiredViewAsType(source, R.id.imgBt_smallImageUrl, "field 'imgBtSmallImageUrl'", ImageButton.class);
    target.relaSmallImageUrl = Utils.findRequiredViewAsType(source, R.id.rela_smallImageUrl, "field 'relaSmallImageUrl'", RelativeLayout.class);
    // These yes/no radio pairs are only held as fields and get no click listener here.
    target.rbYhYes = Utils.findRequiredViewAsType(source, R.id.rb_yh_yes, "field 'rbYhYes'", RadioButton.class);
    target.rbYhNo = Utils.findRequiredViewAsType(source, R.id.rb_yh_no, "field 'rbYhNo'", RadioButton.class);
    target.rbFactYes = Utils.findRequiredViewAsType(source, R.id.rb_fact_yes, "field 'rbFactYes'", RadioButton.class);
    target.rbFactNo = Utils.findRequiredViewAsType(source, R.id.rb_fact_no, "field 'rbFactNo'", RadioButton.class);
    target.rbPromotionYes = Utils.findRequiredViewAsType(source, R.id.rb_promotion_yes, "field 'rbPromotionYes'", RadioButton.class);
    target.rbPromotionNo = Utils.findRequiredViewAsType(source, R.id.rb_promotion_no, "field 'rbPromotionNo'", RadioButton.class);
    target.rbDiscountYes = Utils.findRequiredViewAsType(source, R.id.rb_discount_yes, "field 'rbDiscountYes'", RadioButton.class);
    target.rbDiscountNo = Utils.findRequiredViewAsType(source, R.id.rb_discount_no, "field 'rbDiscountNo'", RadioButton.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBt_addSku, "field 'imgBtAddSku' and method 'onViewClicked'");
    target.imgBtAddSku = Utils.castView(view, R.id.imgBt_addSku, "field 'imgBtAddSku'", ImageButton.class);
    imgBtAddSkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recySku = Utils.findRequiredViewAsType(source, R.id.recy_sku, "field 'recySku'", SwipeMenuRecyclerView.class);
    target.etSkuName = Utils.findRequiredViewAsType(source, R.id.et_skuName, "field 'etSkuName'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    // The field recyImg is filled from the view with id grid_img; the field name and the id
    // differ, so renaming either must keep this lookup in step.
    target.recyImg = Utils.findRequiredViewAsType(source, R.id.grid_img, "field 'recyImg'", SwipeMenuRecyclerView.class);
    // The free-freight radios have no activity field: the lookup only checks that they exist and
    // routes their clicks, so the activity learns of them only through the clicked view's id.
    view = Utils.findRequiredView(source, R.id.rb_freeFreight_yes, "method 'onViewClicked'");
    rbFreeFreightYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_freeFreight_no, "method 'onViewClicked'");
    rbFreeFreightNoView = view;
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
    // Reads and clears target before touching anything else, so a second unbind fails fast with
    // IllegalStateException instead of clearing again.
    AddGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no view references after unbinding.
    target.barLeftBack = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.btFoodTypeForKc = null;
    target.btFoodTypeForPt = null;
    target.etUnit = null;
    target.relaSku = null;
    target.imgBtMainImageUrl = null;
    target.relaMainImageUrl = null;
    target.imgBtSmallImageUrl = null;
    target.relaSmallImageUrl = null;
    target.rbYhYes = null;
    target.rbYhNo = null;
    target.rbFactYes = null;
    target.rbFactNo = null;
    target.rbPromotionYes = null;
    target.rbPromotionNo = null;
    target.rbDiscountYes = null;
    target.rbDiscountNo = null;
    target.etDescription = null;
    target.btSave = null;
    target.imgBtAddSku = null;
    target.recySku = null;
    target.etSkuName = null;
    target.etWeight = null;
    target.recyImg = null;

    // Detaching the listeners stops later clicks from calling onViewClicked on an activity whose
    // fields are now null.
    barLeftBackView.setOnClickListener(null);
    barLeftBackView = null;
    btFoodTypeForKcView.setOnClickListener(null);
    btFoodTypeForKcView = null;
    btFoodTypeForPtView.setOnClickListener(null);
    btFoodTypeForPtView = null;
    imgBtMainImageUrlView.setOnClickListener(null);
    imgBtMainImageUrlView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    imgBtAddSkuView.setOnClickListener(null);
    imgBtAddSkuView = null;
    rbFreeFreightYesView.setOnClickListener(null);
    rbFreeFreightYesView = null;
    rbFreeFreightNoView.setOnClickListener(null);
    rbFreeFreightNoView = null;
  }
}
