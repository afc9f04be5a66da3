/*
 * Wires the views of MemberConsumeActivity: it looks up five views by id in a source view, by
 * default the activity's window decor view, and assigns them to the activity's fields. unbind
 * nulls those fields, and a second unbind fails.
 */
package com.lantetix.shanghu.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.weavey.loading.lib.LoadingLayout;

public class MemberConsumeActivity_ViewBinding implements Unbinder {
  private MemberConsumeActivity target;

  @UiThread
  public MemberConsumeActivity_ViewBinding(MemberConsumeActivity target) {
    // The window decor view covers the whole content layout, so every id is found from there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberConsumeActivity_ViewBinding(MemberConsumeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, with the
    // quoted field name in the error.
    target.barLeftBack = Utils.findRequiredViewAsType(source, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberConsumeActivity target = this.target;
    // target is cleared first, so calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeftBack = null;
    target.tvTitle = null;
    target.recy = null;
    target.load = null;
    target.swipe = null;
  }
}
