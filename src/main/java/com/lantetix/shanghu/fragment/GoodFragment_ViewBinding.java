/*
 * Binds GoodFragment's two list views and two swipe-refresh containers from the inflated layout by
 * resource id and later clears them. The constructor fails fast if a required view is missing or
 * has the wrong type, and unbind may succeed only once per binding.
 */
package com.lantetix.shanghu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

public class GoodFragment_ViewBinding implements Unbinder {
  private GoodFragment target;

  @UiThread
  public GoodFragment_ViewBinding(GoodFragment target, View source) {
    this.target = target;

    target.listLeft = Utils.findRequiredViewAsType(source, R.id.list_left, "field 'listLeft'", ListView.class);
    target.swipLeft = Utils.findRequiredViewAsType(source, R.id.swip_left, "field 'swipLeft'", SwipeRefreshLayout.class);
    target.listRight = Utils.findRequiredViewAsType(source, R.id.list_right, "field 'listRight'", ListView.class);
    target.swipRight = Utils.findRequiredViewAsType(source, R.id.swip_right, "field 'swipRight'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws here instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listLeft = null;
    target.swipLeft = null;
    target.listRight = null;
    target.swipRight = null;
  }
}
