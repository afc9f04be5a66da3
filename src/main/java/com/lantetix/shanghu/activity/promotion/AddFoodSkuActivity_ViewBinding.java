/*
 * Wires the views of AddFoodSkuActivity's layout to its fields and routes their clicks to
 * onViewClicked. The constructor looks up each required view by id under the given root, which
 * defaults to the window's decor view, and casts it to the field's type. For the back, add and
 * save buttons it installs a debouncing click listener and keeps the view so that unbind can
 * remove it. unbind clears the fields and listeners and may run only once.
 */
package com.lantetix.shanghu.activity.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.tubb.smrv.SwipeMenuRecyclerView;

public class AddFoodSkuActivity_ViewBinding implements Unbinder {
  private AddFoodSkuActivity target;

  private View barLeftBackView;

  private View imgBtAddView;

  /**
   * The save button has no field on the activity, so this is the only reference through which
   * unbind can detach its listener.
   */
  private View btSaveView;

  @UiThread
  public AddFoodSkuActivity_ViewBinding(AddFoodSkuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFoodSkuActivity_ViewBinding(final AddFoodSkuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, so a
    // layout change surfaces here rather than as a later null.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    barLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSkuName = Utils.findRequiredViewAsType(source, R.id.et_skuName, "field 'etSkuName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgBt_add, "field 'imgBtAdd' and method 'onViewClicked'");
    target.imgBtAdd = Utils.castView(view, R.id.imgBt_add, "field 'imgBtAdd'", ImageButton.class);
    imgBtAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    btSaveView = view;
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
    AddFoodSkuActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeftBack = null;
    target.tvTitle = null;
    target.etSkuName = null;
    target.imgBtAdd = null;
    target.recy = null;

    barLeftBackView.setOnClickListener(null);
    barLeftBackView = null;
    imgBtAddView.setOnClickListener(null);
    imgBtAddView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
