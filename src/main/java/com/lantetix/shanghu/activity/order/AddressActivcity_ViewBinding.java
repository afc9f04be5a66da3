/*
 * Binds the address list screen's title bar, list, refresh layout and loading layout to the fields
 * of AddressActivcity. Clicks on the back button and the title text button go to its
 * onViewClicked. unbind must run only once; it nulls every field, detaches both listeners, and
 * throws IllegalStateException on a repeated call.
 */
package com.lantetix.shanghu.activity.order;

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

public class AddressActivcity_ViewBinding implements Unbinder {
  /**
   * The bound activity; nulling it in unbind is what makes a second unbind detectable.
   */
  private AddressActivcity target;

  private View view2131296325;

  /**
   * The title text button view, kept so unbind can detach its listener.
   */
  private View view2131297292;

  @UiThread
  public AddressActivcity_ViewBinding(AddressActivcity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivcity_ViewBinding(final AddressActivcity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
    // The layout must declare swipe as a SwipeRefreshLayout, or the type check throws.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
    // tv_text is bound after the other fields, and like the back button it gets a debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onViewClicked'");
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", TextView.class);
    view2131297292 = view;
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
    AddressActivcity target = this.target;
    // After a first unbind, target is null and this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeftBack = null;
    target.tvTitle = null;
    target.recy = null;
    target.swipe = null;
    target.load = null;
    target.tvText = null;

    // Listeners are detached through the saved views, because the activity's fields are already
    // null at this point.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
  }
}
