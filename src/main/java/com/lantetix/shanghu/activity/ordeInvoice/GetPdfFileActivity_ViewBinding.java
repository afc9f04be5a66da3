/*
 * Connects GetPdfFileActivity to its views. Each annotated view is looked up by id inside a source
 * view and stored in the activity's field. Clicks on the back button and on the search text go
 * through a debouncing listener to onViewClicked. unbind undoes all of this by clearing the fields
 * and detaching both listeners, and a second call throws because target is cleared first.
 */
package com.lantetix.shanghu.activity.ordeInvoice;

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

public class GetPdfFileActivity_ViewBinding implements Unbinder {
  private GetPdfFileActivity target;

  private View barLeftBackView;
  private View tvTextView;

  @UiThread
  public GetPdfFileActivity_ViewBinding(GetPdfFileActivity target) {
    // Searches the activity's whole window, using its decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetPdfFileActivity_ViewBinding(final GetPdfFileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    // Kept so unbind can remove this click listener later.
    barLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onViewClicked'");
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", TextView.class);
    tvTextView = view;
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
    GetPdfFileActivity target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.barLeftBack = null;
    target.tvTitle = null;
    target.recy = null;
    target.load = null;
    target.swip = null;
    target.tvText = null;

    // Removes the click listeners, so later clicks no longer reach the activity.
    barLeftBackView.setOnClickListener(null);
    barLeftBackView = null;
    tvTextView.setOnClickListener(null);
    tvTextView = null;
  }
}
