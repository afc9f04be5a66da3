/*
 * Binds SendCardListActivity's annotated fields to views found under a root view and routes clicks
 * on the back button and the right title text to target.onClick through debouncing listeners.
 * unbind reverses this: it nulls every bound field, detaches both click listeners, and works only
 * once, throwing IllegalStateException on a second call.
 */
package com.lantetix.shanghu.activity.cardorcoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class SendCardListActivity_ViewBinding implements Unbinder {
  private SendCardListActivity target;

  /**
   * Kept so unbind can remove the click listeners set on these views.
   */
  private View barLeftBackView;
  private View tvTextView;

  @UiThread
  public SendCardListActivity_ViewBinding(SendCardListActivity target) {
    // Searches the window's decor view, so the activity's content view has to be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCardListActivity_ViewBinding(final SendCardListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the message names the field and method that
    // need this view.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.bar_left_back, "field 'back'", RadioButton.class);
    barLeftBackView = view;
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession before
    // calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'right_tv' and method 'onClick'");
    target.right_tv = Utils.castView(view, R.id.tv_text, "field 'right_tv'", TextView.class);
    tvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind fail the null check above.
    this.target = null;

    target.back = null;
    target.tv_title = null;
    target.right_tv = null;
    target.swip = null;
    target.recy = null;
    target.load = null;
    target.progressBar = null;

    barLeftBackView.setOnClickListener(null);
    barLeftBackView = null;
    tvTextView.setOnClickListener(null);
    tvTextView = null;
  }
}
