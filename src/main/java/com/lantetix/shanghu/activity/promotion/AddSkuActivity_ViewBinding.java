/*
 * Connects AddSkuActivity's annotated fields and its click handler to the views of its layout, and
 * removes that wiring on unbind. The constructor finds each view under the source view, assigns it
 * to the matching field, and sends clicks on the back, add and save views to onViewClicked through
 * debouncing listeners. The three clickable views are kept in fields so unbind can detach their
 * listeners. unbind clears the activity's fields and may run only once.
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

public class AddSkuActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as already cleared.
   */
  private AddSkuActivity target;

  private View view2131296325;

  private View view2131296680;

  private View view2131296354;

  @UiThread
  public AddSkuActivity_ViewBinding(AddSkuActivity target) {
    // Searches from the window's decor view. findRequiredView throws IllegalStateException when a
    // view is missing, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSkuActivity_ViewBinding(final AddSkuActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no click listener, so no extra reference to them is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSkuName = Utils.findRequiredViewAsType(source, R.id.et_skuName, "field 'etSkuName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgBt_add, "field 'imgBtAdd' and method 'onViewClicked'");
    target.imgBtAdd = Utils.castView(view, R.id.imgBt_add, "field 'imgBtAdd'", ImageButton.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
    // The save view is only given a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view2131296354 = view;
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
    AddSkuActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeftBack = null;
    target.tvTitle = null;
    target.etSkuName = null;
    target.imgBtAdd = null;
    target.recy = null;

    // Removing the listeners drops their references to the activity along with the views.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
