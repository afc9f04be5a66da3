/*
 * Looks up the views of UpServiceGoodActivity's layout by id, stores them in the activity's
 * fields, and makes each clickable one call the activity's single onViewClicked(View). That
 * handler can tell the sources apart only by the view it is passed. The constructor binds
 * everything at once, on the UI thread, in layout order. unbind() undoes it once, clearing both
 * the activity fields and the click listeners installed here.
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
 * Binds UpServiceGoodActivity's views and routes their clicks to onViewClicked.
 */
public class UpServiceGoodActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), which is how a second unbind() call is
   * detected.
   */
  private UpServiceGoodActivity target;

  /**
   * Clickable views are kept here as well as in the activity, so unbind() can still detach their
   * listeners after it has nulled the activity's fields.
   */
  private View viewBarLeftBack;

  private View viewBtFoodTypeForPt;

  private View viewImgBtAddSku;

  private View viewImgBtMainImageUrl;

  private View viewBtSave;

  private View viewBtFoodTypeForKc;

  @UiThread
  public UpServiceGoodActivity_ViewBinding(UpServiceGoodActivity target) {
    // Binds against the window's decor view, so the whole content hierarchy is searched. The
    // activity's content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes Utils throw, and the quoted field/method text goes into the message; a
   * widget of the wrong type fails the same way in castView. Binding stops there, so fields and
   * listeners set earlier stay in place and no Unbinder is returned to clear them.
   */
  @UiThread
  public UpServiceGoodActivity_ViewBinding(final UpServiceGoodActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A clickable view is fetched untyped first, so the same View can be kept for unbind() and
    // also cast for the activity field.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    viewBarLeftBack = view;
    // Every DebouncingOnClickListener shares one enabled flag. After a click it ignores further
    // clicks until a runnable posted to the view turns the flag back on, so clicks queued together
    // collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_foodTypeForKc, "field 'btFoodTypeForKc' and method 'onViewClicked'");
    target.btFoodTypeForKc = Utils.castView(view, R.id.bt_foodTypeForKc, "field 'btFoodTypeForKc'", Button.class);
    viewBtFoodTypeForKc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_foodTypeForPt, "field 'btFoodTypeForPt' and method 'onViewClicked'");
    target.btFoodTypeForPt = Utils.castView(view, R.id.bt_foodTypeForPt, "field 'btFoodTypeForPt'", Button.class);
    viewBtFoodTypeForPt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.recySku = Utils.findRequiredViewAsType(source, R.id.recy_sku, "field 'recySku'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBt_addSku, "field 'imgBtAddSku' and method 'onViewClicked'");
    target.imgBtAddSku = Utils.castView(view, R.id.imgBt_addSku, "field 'imgBtAddSku'", ImageButton.class);
    viewImgBtAddSku = view;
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
    target.gridImg = Utils.findRequiredViewAsType(source, R.id.grid_img, "field 'gridImg'", SwipeMenuRecyclerView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_Price, "field 'etPrice'", EditText.class);
    target.etOldPrice = Utils.findRequiredViewAsType(source, R.id.et_oldPrice, "field 'etOldPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relaMainImageUrl = Utils.findRequiredViewAsType(source, R.id.rela_mainImageUrl, "field 'relaMainImageUrl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpServiceGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the activity holds no references into its view tree, and later use of
    // them fails with NullPointerException rather than reaching a detached view.
    target.tvTitle = null;
    target.barLeftBack = null;
    target.btFoodTypeForKc = null;
    target.etTitle = null;
    target.btFoodTypeForPt = null;
    target.etDescription = null;
    target.recySku = null;
    target.imgBtAddSku = null;
    target.imgBtMainImageUrl = null;
    target.gridImg = null;
    target.etPrice = null;
    target.etOldPrice = null;
    target.btSave = null;
    target.relaMainImageUrl = null;

    // Each anonymous listener captured target, so removing the listeners also cuts the links from
    // the views back to the activity.
    viewBarLeftBack.setOnClickListener(null);
    viewBarLeftBack = null;
    viewBtFoodTypeForPt.setOnClickListener(null);
    viewBtFoodTypeForPt = null;
    viewImgBtAddSku.setOnClickListener(null);
    viewImgBtAddSku = null;
    viewImgBtMainImageUrl.setOnClickListener(null);
    viewImgBtMainImageUrl = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
    viewBtFoodTypeForKc.setOnClickListener(null);
    viewBtFoodTypeForKc = null;
  }
}
