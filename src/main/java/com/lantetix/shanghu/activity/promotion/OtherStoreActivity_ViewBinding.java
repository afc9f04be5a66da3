/*
 * Binds OtherStoreActivity's title, back, swip and recy fields to views in its layout and wires
 * the back and fab views to its back() and add() methods. The two clicked views are kept so unbind
 * can remove their listeners. unbind clears every field and listener and may run only once.
 */
package com.lantetix.shanghu.activity.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

public class OtherStoreActivity_ViewBinding implements Unbinder {
  private OtherStoreActivity target;

  private View view2131296325;

  private View view2131296576;

  @UiThread
  public OtherStoreActivity_ViewBinding(OtherStoreActivity target) {
    // Without an explicit source, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherStoreActivity_ViewBinding(final OtherStoreActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the layout lacks the id, naming the field or method in the
    // message.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'back' and method 'back'");
    target.back = view;
    // Kept only so unbind can detach the click listener later.
    view2131296325 = view;
    // Debouncing makes a fast double tap call back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'add'");
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherStoreActivity target = this.target;
    // A second unbind fails because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.swip = null;
    target.recy = null;

    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
  }
}
