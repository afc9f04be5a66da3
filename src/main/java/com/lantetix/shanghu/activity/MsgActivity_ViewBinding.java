/*
 * Connects a MsgActivity to its layout: it looks up each bound view by id, stores it in the
 * activity's field, and sends clicks on the back button to back(). unbind clears those fields and
 * removes that listener. The back button is the only view that gets a listener here; the activity
 * sets its other listeners itself. Calling unbind a second time throws.
 */
package com.lantetix.shanghu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.weavey.loading.lib.LoadingLayout;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  private View view2131296325;

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target) {
    // Starts the lookup at the window's decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, quoting the description, if bar_left_back is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.bar_left_back, "field 'back'", RadioButton.class);
    // Kept so unbind can remove the listener after target.back has been set to null.
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
    target.btAll = Utils.findRequiredViewAsType(source, R.id.bt_all, "field 'btAll'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.swip = null;
    target.recy = null;
    target.load = null;
    target.btAll = null;

    // Removes the back listener so the view no longer refers to the activity.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
