/*
 * Connects EntryMarketActivity's annotated fields and its click handler to views in its layout.
 * The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each required view by id and stores it on the target. It also attaches
 * debounced click listeners to the back button and bt_null, and both forward to onViewClicked.
 * unbind reverses this and may run only once.
 */
package com.lantetix.shanghu.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.weavey.loading.lib.LoadingLayout;

public class EntryMarketActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value marks the bindings as already cleared.
   */
  private EntryMarketActivity target;

  /**
   * Kept only so unbind can detach the back button's listener later; the next field does the same
   * for bt_null.
   */
  private View view2131296325;

  private View view2131296351;

  @UiThread
  public EntryMarketActivity_ViewBinding(EntryMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntryMarketActivity_ViewBinding(final EntryMarketActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source, and the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    view2131296325 = view;
    // The debouncing listener swallows rapid repeat clicks before forwarding to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", ListView.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_null, "method 'onViewClicked'");
    view2131296351 = view;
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
    EntryMarketActivity target = this.target;
    // A second unbind fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeftBack = null;
    target.tvTitle = null;
    target.recy = null;
    target.load = null;

    // Removing the listeners drops the anonymous classes, and with them the views' hold on the
    // activity.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
