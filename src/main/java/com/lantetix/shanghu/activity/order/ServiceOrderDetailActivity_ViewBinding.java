/*
 * Binds the views of the service order detail screen to fields of a ServiceOrderDetailActivity and
 * later clears them. The constructor finds each view by resource id under a root view, casts it to
 * the field's type and assigns it. The back button and the two action buttons also receive
 * debounced click listeners, and all of them forward to the activity's onViewClicked(View). Those
 * three views are remembered here so unbind() can strip their listeners after it nulls every
 * activity field. Construction must follow layout inflation, and unbind() succeeds only once.
 */
package com.lantetix.shanghu.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class ServiceOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). A null value marks the binding as already released.
   */
  private ServiceOrderDetailActivity target;

  /**
   * Held only to detach the click listener in unbind(). The two button fields below serve the same
   * purpose.
   */
  private View barLeftBackClickedView;

  private View btJudClickedView;

  private View btJdClickedView;

  @UiThread
  public ServiceOrderDetailActivity_ViewBinding(ServiceOrderDetailActivity target) {
    // Searches from the decor view so all of the window's content is in scope. The layout must
    // already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderDetailActivity_ViewBinding(final ServiceOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The library's exception reports this description if the id is missing or if castView finds a
    // different widget type.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    barLeftBackClickedView = view;
    // The debounced listener ignores repeat taps until a posted re-enable runs on the main thread.
    // That gate is shared with every other debounced listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One handler serves all three clickable views, so it must tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
    target.txOrdernum = Utils.findRequiredViewAsType(source, R.id.tx_ordernum, "field 'txOrdernum'", TextView.class);
    target.txTime = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'txTime'", TextView.class);
    target.txTotalPrice = Utils.findRequiredViewAsType(source, R.id.tx_totalPrice, "field 'txTotalPrice'", TextView.class);
    target.txPayTime = Utils.findRequiredViewAsType(source, R.id.tx_payTime, "field 'txPayTime'", TextView.class);
    target.linearPayTime = Utils.findRequiredViewAsType(source, R.id.linear_payTime, "field 'linearPayTime'", LinearLayout.class);
    target.txPayNo = Utils.findRequiredViewAsType(source, R.id.tx_payNo, "field 'txPayNo'", TextView.class);
    target.linearPayNo = Utils.findRequiredViewAsType(source, R.id.linear_payNo, "field 'linearPayNo'", LinearLayout.class);
    target.txDiscount = Utils.findRequiredViewAsType(source, R.id.tx_discount, "field 'txDiscount'", TextView.class);
    target.txYhq = Utils.findRequiredViewAsType(source, R.id.tx_yhq, "field 'txYhq'", TextView.class);
    target.txInvoice = Utils.findRequiredViewAsType(source, R.id.tx_invoice, "field 'txInvoice'", TextView.class);
    // On this screen the invoice row is bound as a plain typed field with no click listener. For
    // that reason it has no saved view and no listener cleanup in unbind().
    target.liearInvoice = Utils.findRequiredViewAsType(source, R.id.liear_invoice, "field 'liearInvoice'", LinearLayout.class);
    target.txBuyermessage = Utils.findRequiredViewAsType(source, R.id.tx_buyermessage, "field 'txBuyermessage'", TextView.class);
    target.txRefundType = Utils.findRequiredViewAsType(source, R.id.tx_refundType, "field 'txRefundType'", TextView.class);
    target.txRefundRemark = Utils.findRequiredViewAsType(source, R.id.tx_refundRemark, "field 'txRefundRemark'", TextView.class);
    target.txPrice = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'txPrice'", TextView.class);
    target.linearRealMoney = Utils.findRequiredViewAsType(source, R.id.linear_realMoney, "field 'linearRealMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_jud, "field 'btJud' and method 'onViewClicked'");
    target.btJud = Utils.castView(view, R.id.bt_jud, "field 'btJud'", Button.class);
    btJudClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_jd, "field 'btJd' and method 'onViewClicked'");
    target.btJd = Utils.castView(view, R.id.bt_jd, "field 'btJd'", Button.class);
    btJdClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field linear holds R.id.linear. The order detail binding stores the same id in a field
    // named linearLayout.
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.activityDd = Utils.findRequiredViewAsType(source, R.id.activity_dd, "field 'activityDd'", RelativeLayout.class);
    target.linearConsumeTime = Utils.findRequiredViewAsType(source, R.id.linear_consumeTime, "field 'linearConsumeTime'", LinearLayout.class);
    target.txConsumeTime = Utils.findRequiredViewAsType(source, R.id.tx_consumeTime, "field 'txConsumeTime'", TextView.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing this.target before anything else makes a second call fail at the null
    // check.
    ServiceOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity no longer holds its
    // view tree after unbinding.
    target.barLeftBack = null;
    target.tvTitle = null;
    target.recy = null;
    target.txOrdernum = null;
    target.txTime = null;
    target.txTotalPrice = null;
    target.txPayTime = null;
    target.linearPayTime = null;
    target.txPayNo = null;
    target.linearPayNo = null;
    target.txDiscount = null;
    target.txYhq = null;
    target.txInvoice = null;
    target.liearInvoice = null;
    target.txBuyermessage = null;
    target.txRefundType = null;
    target.txRefundRemark = null;
    target.txPrice = null;
    target.linearRealMoney = null;
    target.btJud = null;
    target.btJd = null;
    target.linear = null;
    target.activityDd = null;
    target.linearConsumeTime = null;
    target.txConsumeTime = null;
    target.load = null;

    // Clearing the listeners breaks the reference from each view to its anonymous listener, which
    // captures the activity.
    barLeftBackClickedView.setOnClickListener(null);
    barLeftBackClickedView = null;
    btJudClickedView.setOnClickListener(null);
    btJudClickedView = null;
    btJdClickedView.setOnClickListener(null);
    btJdClickedView = null;
  }
}
