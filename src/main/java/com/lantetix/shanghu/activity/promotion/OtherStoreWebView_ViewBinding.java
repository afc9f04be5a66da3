/*
 * Binds OtherStoreWebView's barLeftBack, tvTitle, webview and swipe fields to views from its
 * layout; no click handlers are set here. unbind sets the four fields to null and may run only
 * once.
 */
package com.lantetix.shanghu.activity.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

public class OtherStoreWebView_ViewBinding implements Unbinder {
  private OtherStoreWebView target;

  @UiThread
  public OtherStoreWebView_ViewBinding(OtherStoreWebView target) {
    // Without an explicit source, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherStoreWebView_ViewBinding(OtherStoreWebView target, View source) {
    this.target = target;

    // Here bar_left_back must be a RadioButton, while OtherStoreActivity binds the same id as a
    // plain View.
    target.barLeftBack = Utils.findRequiredViewAsType(source, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherStoreWebView target = this.target;
    // A second unbind fails because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeftBack = null;
    target.tvTitle = null;
    target.webview = null;
    target.swipe = null;
  }
}
