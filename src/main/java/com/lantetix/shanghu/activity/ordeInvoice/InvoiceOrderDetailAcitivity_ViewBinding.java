/*
 * Finds each widget of the invoice order detail screen in a view tree and stores it in the
 * matching field of InvoiceOrderDetailAcitivity. It also sends clicks on the back button and on
 * the PDF select button to the activity's onViewClicked. The one-argument constructor uses the
 * window's decor view as the root, and the two-argument one accepts any root that contains every
 * required id. Binding must finish before the activity reads its fields. unbind may run only once:
 * it nulls the fields and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.lantetix.shanghu.activity.ordeInvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class InvoiceOrderDetailAcitivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private InvoiceOrderDetailAcitivity target;

  /**
   * Back button view, kept so unbind can still remove its listener after the activity's field has
   * been cleared.
   */
  private View view2131296325;

  /**
   * PDF select button view, kept for the same reason as the back button view.
   */
  private View view2131296357;

  @UiThread
  public InvoiceOrderDetailAcitivity_ViewBinding(InvoiceOrderDetailAcitivity target) {
    // The decor view is the top of the window's hierarchy, so every id in the activity's content
    // layout can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceOrderDetailAcitivity_ViewBinding(final InvoiceOrderDetailAcitivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description string names the
    // field and handler so the error message shows what failed to bind.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    // castView checks the found view's class and throws if the layout declares something other
    // than a RadioButton under this id.
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    view2131296325 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onViewClicked
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this one handler, so the activity must tell them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; it throws if the view
    // is missing or has the wrong class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txInvoiceType = Utils.findRequiredViewAsType(source, R.id.tx_invoice_type, "field 'txInvoiceType'", TextView.class);
    target.txInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tx_invoice_title, "field 'txInvoiceTitle'", TextView.class);
    target.txInvoiceTaxId = Utils.findRequiredViewAsType(source, R.id.tx_invoice_taxId, "field 'txInvoiceTaxId'", TextView.class);
    target.relaTaxId = Utils.findRequiredViewAsType(source, R.id.rela_taxId, "field 'relaTaxId'", RelativeLayout.class);
    target.txInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.tx_invoice_address, "field 'txInvoiceAddress'", TextView.class);
    target.relaAddress = Utils.findRequiredViewAsType(source, R.id.rela_address, "field 'relaAddress'", RelativeLayout.class);
    target.txInvoicePhone = Utils.findRequiredViewAsType(source, R.id.tx_invoice_phone, "field 'txInvoicePhone'", TextView.class);
    target.relaPhone = Utils.findRequiredViewAsType(source, R.id.rela_phone, "field 'relaPhone'", RelativeLayout.class);
    target.txInvoiceBankName = Utils.findRequiredViewAsType(source, R.id.tx_invoice_bank_name, "field 'txInvoiceBankName'", TextView.class);
    target.relaBankName = Utils.findRequiredViewAsType(source, R.id.rela_bank_name, "field 'relaBankName'", RelativeLayout.class);
    target.txInvoiceBankNo = Utils.findRequiredViewAsType(source, R.id.tx_invoice_bank_no, "field 'txInvoiceBankNo'", TextView.class);
    target.relaBankNo = Utils.findRequiredViewAsType(source, R.id.rela_bank_no, "field 'relaBankNo'", RelativeLayout.class);
    // The layout must declare this id as a SwipeMenuRecyclerView or a subclass of it, otherwise
    // binding throws here.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
    target.txInvoiceFee = Utils.findRequiredViewAsType(source, R.id.tx_invoice_fee, "field 'txInvoiceFee'", TextView.class);
    target.relaFee = Utils.findRequiredViewAsType(source, R.id.rela_fee, "field 'relaFee'", RelativeLayout.class);
    target.txOrderTatolMoney = Utils.findRequiredViewAsType(source, R.id.tx_order_tatol_money, "field 'txOrderTatolMoney'", TextView.class);
    target.txOrderDicountRate = Utils.findRequiredViewAsType(source, R.id.tx_order_dicount_rate, "field 'txOrderDicountRate'", TextView.class);
    // The second clickable view is bound the same way as the back button: field, stored view, then
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_select_pdf, "field 'btSelectPdf' and method 'onViewClicked'");
    target.btSelectPdf = Utils.castView(view, R.id.bt_select_pdf, "field 'btSelectPdf'", Button.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceOrderDetailAcitivity target = this.target;
    // A cleared binding has a null target, so a second unbind fails at once instead of touching
    // views that may already be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so once unbind has started, any later call fails
    // the check above.
    this.target = null;

    target.barLeftBack = null;
    target.tvTitle = null;
    target.txInvoiceType = null;
    target.txInvoiceTitle = null;
    target.txInvoiceTaxId = null;
    target.relaTaxId = null;
    target.txInvoiceAddress = null;
    target.relaAddress = null;
    target.txInvoicePhone = null;
    target.relaPhone = null;
    target.txInvoiceBankName = null;
    target.relaBankName = null;
    target.txInvoiceBankNo = null;
    target.relaBankNo = null;
    target.recy = null;
    target.txInvoiceFee = null;
    target.relaFee = null;
    target.txOrderTatolMoney = null;
    target.txOrderDicountRate = null;
    target.btSelectPdf = null;
    target.load = null;

    // The listener is removed through the stored view, not through target.barLeftBack, because
    // that field was just nulled; afterwards the anonymous listener no longer keeps the activity
    // reachable from the view.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
