/*
 * Connects the fields of LookSubbranch to views found in a root view and sends back-button clicks,
 * debounced, to the no-argument onViewClicked. unbind clears the fields and detaches the listener,
 * and it can succeed only once per instance.
 */
package com.lantetix.shanghu.activity.inventory;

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

public class LookSubbranch_ViewBinding implements Unbinder {
  private LookSubbranch target;

  private View view2131296325;

  @UiThread
  public LookSubbranch_ViewBinding(LookSubbranch target) {
    // Uses the window's decor view as the root, so the ids must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookSubbranch_ViewBinding(final LookSubbranch target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout lacks the back button.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    // Kept so that unbind can remove this view's click listener.
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookSubbranch target = this.target;
    // Throws when called again after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeftBack = null;
    target.tvTitle = null;
    target.recy = null;
    target.load = null;
    target.swipe = null;

    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
