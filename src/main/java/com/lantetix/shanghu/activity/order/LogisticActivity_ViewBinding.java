/*
 * Binds LogisticActivity's seven layout views into its fields and wires the back button to its
 * no-argument onViewClicked, which is why the click listener discards the clicked view. unbind()
 * clears those fields and the one listener, and throws if called twice.
 */
package com.lantetix.shanghu.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

/**
 * 物流信息
 */

public class LogisticActivity_ViewBinding implements Unbinder {
  private LogisticActivity target;

  /**
   * Held only so unbind() can detach the back-button listener.
   */
  private View barLeftBackClick;

  @UiThread
  public LogisticActivity_ViewBinding(LogisticActivity target) {
    // Looks views up under the window's decor view; the content view must be set first or a
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticActivity_ViewBinding(final LogisticActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an IllegalStateException quoting this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.bar_left_back, "field 'back'", RadioButton.class);
    barLeftBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.mainPicIv = Utils.findRequiredViewAsType(source, R.id.main_pic_iv, "field 'mainPicIv'", ImageView.class);
    target.expressStatusTv = Utils.findRequiredViewAsType(source, R.id.express_status_tv, "field 'expressStatusTv'", TextView.class);
    target.expressCompanyTv = Utils.findRequiredViewAsType(source, R.id.express_company_tv, "field 'expressCompanyTv'", TextView.class);
    target.expressNumberTv = Utils.findRequiredViewAsType(source, R.id.express_number_tv, "field 'expressNumberTv'", TextView.class);
    target.traceRv = Utils.findRequiredViewAsType(source, R.id.traceRv, "field 'traceRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mainPicIv = null;
    target.expressStatusTv = null;
    target.expressCompanyTv = null;
    target.expressNumberTv = null;
    target.traceRv = null;

    barLeftBackClick.setOnClickListener(null);
    barLeftBackClick = null;
  }
}
