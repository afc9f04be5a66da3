/*
 * Connects a KeFuActivity to its layout: the constructor looks up each annotated view by id,
 * assigns it to the matching field in the activity, and sends clicks from five views to the
 * activity's click method. unbind reverses all of this. The view2131296325-style fields keep the
 * clickable views so their listeners can still be removed after the activity's fields are cleared.
 * Construction must come before any use of the activity's views, and unbind may run only once.
 */
package com.lantetix.shanghu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

public class KeFuActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as released.
   */
  private KeFuActivity target;

  private View view2131296325;

  private View view2131296758;

  private View view2131296352;

  private View view2131296364;

  private View view2131296342;

  @UiThread
  public KeFuActivity_ViewBinding(KeFuActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeFuActivity_ViewBinding(final KeFuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the description string, if the id is
    // not found under source.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'back' and method 'click'");
    // One lookup serves both roles: the same view is stored as the RadioButton field and gets the
    // click listener.
    target.back = Utils.castView(view, R.id.bar_left_back, "field 'back'", RadioButton.class);
    view2131296325 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing the click on to
    // click().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    target.kefu_tv_weibo = Utils.findRequiredViewAsType(source, R.id.kefu_tv_weibo, "field 'kefu_tv_weibo'", TextView.class);
    target.kefu_tv_weixin = Utils.findRequiredViewAsType(source, R.id.kefu_tv_weixin, "field 'kefu_tv_weixin'", TextView.class);
    target.kefu_tv_email = Utils.findRequiredViewAsType(source, R.id.kefu_tv_email, "field 'kefu_tv_email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kefu_tv_phone, "field 'kefu_tv_phone' and method 'click'");
    target.kefu_tv_phone = Utils.castView(view, R.id.kefu_tv_phone, "field 'kefu_tv_phone'", TextView.class);
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.kefu_tv_qq = Utils.findRequiredViewAsType(source, R.id.kefu_tv_QQ, "field 'kefu_tv_qq'", TextView.class);
    // The copy buttons have no field in the activity, so they are looked up only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_qq, "method 'click'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_weixin, "method 'click'");
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_email, "method 'click'");
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeFuActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after unbinding.
    target.back = null;
    target.tv_title = null;
    target.kefu_tv_weibo = null;
    target.kefu_tv_weixin = null;
    target.kefu_tv_email = null;
    target.kefu_tv_phone = null;
    target.kefu_tv_qq = null;

    // Removing each listener breaks the link from the view back to the activity through target.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
