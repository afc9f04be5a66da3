/*
 * Binds UpGoodActivity's layout to its fields and routes clicks from nineteen views to the
 * activity's single onViewClicked method. The constructor walks the ids in a fixed order, checking
 * that each view exists and has the expected type before storing it on the activity. Each
 * clickable view is also kept in a View field of this class, so that unbind can later remove its
 * listener. Unlike the takeaway screen, every clickable view here also has an activity field.
 * unbind nulls all twenty-eight activity fields and then clears the nineteen listeners, after
 * which the binding cannot be used again.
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
 * Binds UpGoodActivity's views and routes their clicks to onViewClicked.
 */
public class UpGoodActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is refused.
   */
  private UpGoodActivity target;

  /**
   * Holds the back control only for unbind's listener cleanup. The other eighteen View fields
   * below serve the same purpose for their views.
   */
  private View viewBarLeftBack;

  private View viewBtSave;

  private View viewImgBtMainImageUrl;

  private View viewRelaMainImageUrl;

  private View viewImgBtSmallImageUrl;

  private View viewRelaSmallImageUrl;

  private View viewBtFoodTypeForKc;

  private View viewBtFoodTypeForPt;

  private View viewRbYhYes;

  private View viewRbYhNo;

  private View viewRbDiscountYes;

  private View viewRbDiscountNo;

  private View viewRbPromotionYes;

  private View viewRbPromotionNo;

  private View viewRbFactYes;

  private View viewRbFactNo;

  private View viewRbFreeFreightYes;

  private View viewRbFreeFreightNo;

  private View viewImgBtAddSku;

  @UiThread
  public UpGoodActivity_ViewBinding(UpGoodActivity target) {
    // Searches from the window's decor view, so the layout must already be set as content, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpGoodActivity_ViewBinding(final UpGoodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this text when the id is missing.
    // castView then insists on a RadioButton.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    viewBarLeftBack = view;
    // The listener captures the final target parameter and forwards the clicked view unchanged.
    // Its debouncing base drops a second tap arriving before the main-thread re-enable runs, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title and text inputs that need no click handling use findRequiredViewAsType, which finds
    // and type-checks in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // The field recyImg is filled from the id grid_img, so a search for recy_img in the layout
    // will not find this view.
    target.recyImg = Utils.findRequiredViewAsType(source, R.id.grid_img, "field 'recyImg'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBt_mainImageUrl, "field 'imgBtMainImageUrl' and method 'onViewClicked'");
    target.imgBtMainImageUrl = Utils.castView(view, R.id.imgBt_mainImageUrl, "field 'imgBtMainImageUrl'", ImageButton.class);
    viewImgBtMainImageUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RelativeLayout around the main image button is clickable too. Either view reaches
    // onViewClicked, and only the view argument tells them apart.
    view = Utils.findRequiredView(source, R.id.rela_mainImageUrl, "field 'relaMainImageUrl' and method 'onViewClicked'");
    target.relaMainImageUrl = Utils.castView(view, R.id.rela_mainImageUrl, "field 'relaMainImageUrl'", RelativeLayout.class);
    viewRelaMainImageUrl = view;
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
    view = Utils.findRequiredView(source, R.id.rela_smallImageUrl, "field 'relaSmallImageUrl' and method 'onViewClicked'");
    target.relaSmallImageUrl = Utils.castView(view, R.id.rela_smallImageUrl, "field 'relaSmallImageUrl'", RelativeLayout.class);
    viewRelaSmallImageUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etDescription, etUnit, etSkuName and etWeight are plain EditText fields. This class attaches
    // no watchers, so their text is read wherever the activity chooses.
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_foodTypeForKc, "field 'btFoodTypeForKc' and method 'onViewClicked'");
    target.btFoodTypeForKc = Utils.castView(view, R.id.bt_foodTypeForKc, "field 'btFoodTypeForKc'", Button.class);
    viewBtFoodTypeForKc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_foodTypeForPt, "field 'btFoodTypeForPt' and method 'onViewClicked'");
    target.btFoodTypeForPt = Utils.castView(view, R.id.bt_foodTypeForPt, "field 'btFoodTypeForPt'", Button.class);
    viewBtFoodTypeForPt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup order follows this method, not the screen order. The order matters only in that
    // an earlier failure stops later fields from being assigned.
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    target.etSkuName = Utils.findRequiredViewAsType(source, R.id.et_skuName, "field 'etSkuName'", EditText.class);
    // Unlike the takeaway binding, the add-SKU button here has an activity field as well as its
    // listener.
    view = Utils.findRequiredView(source, R.id.imgBt_addSku, "field 'imgBtAddSku' and method 'onViewClicked'");
    target.imgBtAddSku = Utils.castView(view, R.id.imgBt_addSku, "field 'imgBtAddSku'", ImageButton.class);
    viewImgBtAddSku = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recySku and its container relaSku are bound without listeners. Adapter and swipe-menu setup
    // is left to the activity.
    target.recySku = Utils.findRequiredViewAsType(source, R.id.recy_sku, "field 'recySku'", SwipeMenuRecyclerView.class);
    target.relaSku = Utils.findRequiredViewAsType(source, R.id.rela_sku, "field 'relaSku'", RelativeLayout.class);
    // etWeight is bound after the SKU views but before the save button. Like the other inputs, it
    // gets only a field.
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    // The save button is stored on the activity as btSave, so the activity can reach it directly
    // as well as through onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The yh, discount, promotion, fact and free-freight options come as yes/no RadioButton pairs,
    // each wired on its own. The binding does not group the two buttons of a pair.
    view = Utils.findRequiredView(source, R.id.rb_yh_yes, "field 'rbYhYes' and method 'onViewClicked'");
    target.rbYhYes = Utils.castView(view, R.id.rb_yh_yes, "field 'rbYhYes'", RadioButton.class);
    viewRbYhYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_yh_no, "field 'rbYhNo' and method 'onViewClicked'");
    target.rbYhNo = Utils.castView(view, R.id.rb_yh_no, "field 'rbYhNo'", RadioButton.class);
    viewRbYhNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Each promotion button gets its own listener instance, all forwarding to the same handler.
    view = Utils.findRequiredView(source, R.id.rb_promotion_yes, "field 'rbPromotionYes' and method 'onViewClicked'");
    target.rbPromotionYes = Utils.castView(view, R.id.rb_promotion_yes, "field 'rbPromotionYes'", RadioButton.class);
    viewRbPromotionYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_promotion_no, "field 'rbPromotionNo' and method 'onViewClicked'");
    target.rbPromotionNo = Utils.castView(view, R.id.rb_promotion_no, "field 'rbPromotionNo'", RadioButton.class);
    viewRbPromotionNo = view;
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
    // The last pair bound. If any earlier lookup threw, these fields and listeners are never set.
    view = Utils.findRequiredView(source, R.id.rb_freeFreight_yes, "field 'rbFreeFreightYes' and method 'onViewClicked'");
    target.rbFreeFreightYes = Utils.castView(view, R.id.rb_freeFreight_yes, "field 'rbFreeFreightYes'", RadioButton.class);
    viewRbFreeFreightYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_freeFreight_no, "field 'rbFreeFreightNo' and method 'onViewClicked'");
    target.rbFreeFreightNo = Utils.castView(view, R.id.rb_freeFreight_no, "field 'rbFreeFreightNo'", RadioButton.class);
    viewRbFreeFreightNo = view;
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
    UpGoodActivity target = this.target;
    // A second unbind, or any call after the target was cleared, throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding is marked spent before the fields are released.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected while the activity object
    // may still be referenced elsewhere.
    target.barLeftBack = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.recyImg = null;
    target.imgBtMainImageUrl = null;
    target.relaMainImageUrl = null;
    target.imgBtSmallImageUrl = null;
    target.relaSmallImageUrl = null;
    target.etDescription = null;
    target.btFoodTypeForKc = null;
    target.btFoodTypeForPt = null;
    target.etUnit = null;
    target.etSkuName = null;
    target.imgBtAddSku = null;
    target.recySku = null;
    target.relaSku = null;
    target.etWeight = null;
    target.btSave = null;
    target.rbYhYes = null;
    target.rbYhNo = null;
    target.rbDiscountYes = null;
    target.rbDiscountNo = null;
    target.rbPromotionYes = null;
    target.rbPromotionNo = null;
    target.rbFactYes = null;
    target.rbFactNo = null;
    target.rbFreeFreightYes = null;
    target.rbFreeFreightNo = null;

    // Removing each listener breaks the view's reference to the activity held in the captured
    // target. The View field is then nulled, so this binding keeps no views either.
    viewBarLeftBack.setOnClickListener(null);
    viewBarLeftBack = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
    viewImgBtMainImageUrl.setOnClickListener(null);
    viewImgBtMainImageUrl = null;
    viewRelaMainImageUrl.setOnClickListener(null);
    viewRelaMainImageUrl = null;
    viewImgBtSmallImageUrl.setOnClickListener(null);
    viewImgBtSmallImageUrl = null;
    viewRelaSmallImageUrl.setOnClickListener(null);
    viewRelaSmallImageUrl = null;
    viewBtFoodTypeForKc.setOnClickListener(null);
    viewBtFoodTypeForKc = null;
    viewBtFoodTypeForPt.setOnClickListener(null);
    viewBtFoodTypeForPt = null;
    viewRbYhYes.setOnClickListener(null);
    viewRbYhYes = null;
    viewRbYhNo.setOnClickListener(null);
    viewRbYhNo = null;
    viewRbDiscountYes.setOnClickListener(null);
    viewRbDiscountYes = null;
    viewRbDiscountNo.setOnClickListener(null);
    viewRbDiscountNo = null;
    viewRbPromotionYes.setOnClickListener(null);
    viewRbPromotionYes = null;
    viewRbPromotionNo.setOnClickListener(null);
    viewRbPromotionNo = null;
    viewRbFactYes.setOnClickListener(null);
    viewRbFactYes = null;
    viewRbFactNo.setOnClickListener(null);
    viewRbFactNo = null;
    viewRbFreeFreightYes.setOnClickListener(null);
    viewRbFreeFreightYes = null;
    viewRbFreeFreightNo.setOnClickListener(null);
    viewRbFreeFreightNo = null;
    // The add-SKU view is cleared last here but was bound eighth. Each of the nineteen views is
    // detached exactly once regardless of order.
    viewImgBtAddSku.setOnClickListener(null);
    viewImgBtAddSku = null;
  }
}
