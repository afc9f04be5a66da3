/*
 * Wires the views of the order detail screen into fields of an OrderDetailActivity and releases
 * them again. The constructor looks up each view by resource id under a root view, casts it to the
 * field's widget type and stores it on the activity. Six of those views (the back button, phone
 * text, two buttons, the courier row and the invoice row) also get a debounced click listener that
 * forwards to the activity's single onViewClicked(View). Those six views are kept in this object's
 * own fields so that unbind() can detach their listeners after nulling every activity field. The
 * constructor must run after the layout is inflated, and unbind() may run only once.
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets this to null and uses that null to detect a
   * repeated call.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind() can remove the back button's listener; the activity's copy of the view
   * is nulled before the listeners are removed and cannot be used for this. The same holds for the
   * five saved views below.
   */
  private View barLeftBackClickedView;

  private View txConsigneephoneClickedView;

  private View btJudClickedView;

  private View btJdClickedView;

  private View relaExpreClickedView;

  private View liearInvoiceClickedView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content is
    // reachable. If called before the content layout is set, the ids are absent and the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The first id that is missing or of the wrong widget type throws. Any fields assigned before
   * that point stay set on the activity.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not found, the library's exception message includes this description, so the
    // text names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    // The lookup and the type check are separate steps because the same untyped view is reused
    // below for the listener and the saved reference.
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    barLeftBackClickedView = view;
    // DebouncingOnClickListener drops taps until a re-enable posted on the main thread runs. Its
    // gate is shared by all such listeners, so a quick second tap, even on another bound view, is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view on this screen calls the same handler, so onViewClicked has to
        // branch on v's id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txConsignee = Utils.findRequiredViewAsType(source, R.id.tx_consignee, "field 'txConsignee'", TextView.class);
    target.txConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tx_consigneeAddress, "field 'txConsigneeAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_consigneephone, "field 'txConsigneephone' and method 'onViewClicked'");
    target.txConsigneephone = Utils.castView(view, R.id.tx_consigneephone, "field 'txConsigneephone'", TextView.class);
    txConsigneephoneClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
    target.txTime = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'txTime'", TextView.class);
    target.txDiscount = Utils.findRequiredViewAsType(source, R.id.tx_discount, "field 'txDiscount'", TextView.class);
    target.txYhq = Utils.findRequiredViewAsType(source, R.id.tx_yhq, "field 'txYhq'", TextView.class);
    target.txBuyermessage = Utils.findRequiredViewAsType(source, R.id.tx_buyermessage, "field 'txBuyermessage'", TextView.class);
    target.txPrice = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'txPrice'", TextView.class);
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
    target.txExpredetail = Utils.findRequiredViewAsType(source, R.id.tx_expredetail, "field 'txExpredetail'", TextView.class);
    target.txExpretime = Utils.findRequiredViewAsType(source, R.id.tx_expretime, "field 'txExpretime'", TextView.class);
    target.txOrdernum = Utils.findRequiredViewAsType(source, R.id.tx_ordernum, "field 'txOrdernum'", TextView.class);
    target.txYf = Utils.findRequiredViewAsType(source, R.id.tx_yf, "field 'txYf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_expre, "field 'relaExpre' and method 'onViewClicked'");
    target.relaExpre = Utils.castView(view, R.id.rela_expre, "field 'relaExpre'", RelativeLayout.class);
    relaExpreClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name differs from the id here: the field linearLayout holds R.id.linear.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
    target.txTotalPrice = Utils.findRequiredViewAsType(source, R.id.tx_totalPrice, "field 'txTotalPrice'", TextView.class);
    target.txPayTime = Utils.findRequiredViewAsType(source, R.id.tx_payTime, "field 'txPayTime'", TextView.class);
    target.linearPayTime = Utils.findRequiredViewAsType(source, R.id.linear_payTime, "field 'linearPayTime'", LinearLayout.class);
    target.txPayNo = Utils.findRequiredViewAsType(source, R.id.tx_payNo, "field 'txPayNo'", TextView.class);
    target.linearPayNo = Utils.findRequiredViewAsType(source, R.id.linear_payNo, "field 'linearPayNo'", LinearLayout.class);
    target.txShipTime = Utils.findRequiredViewAsType(source, R.id.tx_shipTime, "field 'txShipTime'", TextView.class);
    target.linearShipTime = Utils.findRequiredViewAsType(source, R.id.linear_shipTime, "field 'linearShipTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.liear_invoice, "field 'liearInvoice' and method 'onViewClicked'");
    // The invoice row is clickable on this screen. The service order binding binds the same id
    // without a listener.
    target.liearInvoice = Utils.castView(view, R.id.liear_invoice, "field 'liearInvoice'", LinearLayout.class);
    liearInvoiceClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txInvoice = Utils.findRequiredViewAsType(source, R.id.tx_invoice, "field 'txInvoice'", TextView.class);
    target.txRefundType = Utils.findRequiredViewAsType(source, R.id.tx_refundType, "field 'txRefundType'", TextView.class);
    target.txRefundRemark = Utils.findRequiredViewAsType(source, R.id.tx_refundRemark, "field 'txRefundRemark'", TextView.class);
    target.linearBzf = Utils.findRequiredViewAsType(source, R.id.linear_bzf, "field 'linearBzf'", LinearLayout.class);
    target.txBzf = Utils.findRequiredViewAsType(source, R.id.tx_bzf, "field 'txBzf'", TextView.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and then clearing this.target before any other step makes a second unbind() hit the
    // null check and throw, instead of nulling everything twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references detaches the activity from its view tree. Any later access through
    // these fields yields null.
    target.barLeftBack = null;
    target.tvTitle = null;
    target.txConsignee = null;
    target.txConsigneeAddress = null;
    target.txConsigneephone = null;
    target.recy = null;
    target.txTime = null;
    target.txDiscount = null;
    target.txYhq = null;
    target.txBuyermessage = null;
    target.txPrice = null;
    target.btJud = null;
    target.btJd = null;
    target.txExpredetail = null;
    target.txExpretime = null;
    target.txOrdernum = null;
    target.txYf = null;
    target.relaExpre = null;
    target.linearLayout = null;
    target.txTotalPrice = null;
    target.txPayTime = null;
    target.linearPayTime = null;
    target.txPayNo = null;
    target.linearPayNo = null;
    target.txShipTime = null;
    target.linearShipTime = null;
    target.liearInvoice = null;
    target.txInvoice = null;
    target.txRefundType = null;
    target.txRefundRemark = null;
    target.linearBzf = null;
    target.txBzf = null;
    target.load = null;

    // Removing each listener stops the view from holding the anonymous listener, which captures
    // the activity. The saved view reference is then cleared as well.
    barLeftBackClickedView.setOnClickListener(null);
    barLeftBackClickedView = null;
    txConsigneephoneClickedView.setOnClickListener(null);
    txConsigneephoneClickedView = null;
    btJudClickedView.setOnClickListener(null);
    btJudClickedView = null;
    btJdClickedView.setOnClickListener(null);
    btJdClickedView = null;
    relaExpreClickedView.setOnClickListener(null);
    relaExpreClickedView = null;
    liearInvoiceClickedView.setOnClickListener(null);
    liearInvoiceClickedView = null;
  }
}
