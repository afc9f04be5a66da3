/*
 * Binds an AfterSaleListActivity to its views and its back-button click. The constructor looks up
 * the back button, title, list, loading layout and refresh layout inside the given root view,
 * checks each one's type and stores it in the activity's field. It also attaches a debounced click
 * listener that calls onViewClicked. unbind() clears every one of these references and the
 * listener. The single-argument constructor uses the window's decor view as the root.
 */
package com.lantetix.shanghu.activity.afterSale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class AfterSaleListActivity_ViewBinding implements Unbinder {
  private AfterSaleListActivity target;

  private View view2131296325;

  @UiThread
  public AfterSaleListActivity_ViewBinding(AfterSaleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleListActivity_ViewBinding(final AfterSaleListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.bar_left_back, "field 'back'", RadioButton.class);
    // The back button is kept here so that unbind() can detach its click listener after the
    // activity fields are cleared.
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleListActivity target = this.target;
    // A second call to unbind() fails at this point, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recy = null;
    target.load = null;
    target.swip = null;

    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
