/*
 * Connects a CardImgActivity to its views. The constructor finds each required view by id, casts
 * it into the activity's fields, and gives the back button a debounced click listener that calls
 * the activity's back method. unbind later clears those fields and that listener, and only one
 * unbind per binding is allowed.
 */
package com.lantetix.shanghu.activity.cardorcoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.weavey.loading.lib.LoadingLayout;

public class CardImgActivity_ViewBinding implements Unbinder {
  private CardImgActivity target;

  private View view7f0900e7;

  @UiThread
  public CardImgActivity_ViewBinding(CardImgActivity target) {
    // This form searches from the window's decor view, so the activity must have set its content
    // view already. A required id that is missing from it makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardImgActivity_ViewBinding(final CardImgActivity target, View source) {
    this.target = target;

    View view;
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    // The back view is fetched once and then serves as both the typed field and the click source.
    // It is kept in view7f0900e7 so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.bar_left_back, "field 'back'", RadioButton.class);
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardImgActivity target = this.target;
    // target is nulled before anything else, so a second unbind call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.load = null;
    target.swipe = null;
    target.recy = null;
    target.back = null;
    target.title = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps it reachable.
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
  }
}
