/*
 * Binds InvoiceManagementActivity's view fields to the views in its layout and sends clicks on
 * eight views to the activity's single onViewClicked handler: back, the two invoice-type and two
 * title-type radio buttons, the apply/no-apply pair and the submit button. The constructor looks
 * up every view by id, casts it to the field's type and stores it on the activity. For clickable
 * views it also keeps the View here, because unbind must later detach those listeners. The binding
 * must be built after the activity's layout is in place, and unbind may run only once; a second
 * call throws.
 */
package com.lantetix.shanghu.activity.personalSettings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

public class InvoiceManagementActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private InvoiceManagementActivity target;
  /**
   * Each View kept below exists only so unbind can remove its click listener; plain field bindings
   * keep no reference here.
   */
  private View barLeftBackView;
  private View rbGeneralView;
  private View rbVatSpecialView;
  private View rbPersonalView;
  private View rbCompanyView;
  private View rbApplyView;
  private View rbNoApplyView;
  private View btSubmitView;

  @UiThread
  public InvoiceManagementActivity_ViewBinding(InvoiceManagementActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be set or findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceManagementActivity_ViewBinding(final InvoiceManagementActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into ButterKnife's error message if the id is not found, which
    // makes a missing view fail right away rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    // castView checks the view's class, so a layout that changes this view to something other than
    // a RadioButton fails here during binding.
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    barLeftBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled on the main thread, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, so onViewClicked must branch on the id of
        // p0 to tell them apart.
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no listener, so unbind has nothing to detach for it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_general, "field 'rbGeneral' and method 'onViewClicked'");
    target.rbGeneral = Utils.castView(view, R.id.rb_general, "field 'rbGeneral'", RadioButton.class);
    rbGeneralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_vat_special, "field 'rbVatSpecial' and method 'onViewClicked'");
    target.rbVatSpecial = Utils.castView(view, R.id.rb_vat_special, "field 'rbVatSpecial'", RadioButton.class);
    rbVatSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txInvoice = Utils.findRequiredViewAsType(source, R.id.tx_Invoice, "field 'txInvoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_personal, "field 'rbPersonal' and method 'onViewClicked'");
    target.rbPersonal = Utils.castView(view, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
    rbPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_company, "field 'rbCompany' and method 'onViewClicked'");
    target.rbCompany = Utils.castView(view, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    rbCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The company and collector input fields and their containers are bound as fields only; the
    // activity reads and shows them itself.
    target.etCompanyInvoice = Utils.findRequiredViewAsType(source, R.id.et_companyInvoice, "field 'etCompanyInvoice'", EditText.class);
    target.etTaxpayerIdentifier = Utils.findRequiredViewAsType(source, R.id.et_taxpayerIdentifier, "field 'etTaxpayerIdentifier'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etIdentifier = Utils.findRequiredViewAsType(source, R.id.et_identifier, "field 'etIdentifier'", EditText.class);
    target.etRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.et_registered_address, "field 'etRegisteredAddress'", EditText.class);
    target.etRegisteredTel = Utils.findRequiredViewAsType(source, R.id.et_registered_tel, "field 'etRegisteredTel'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    target.linearCompanyInfo = Utils.findRequiredViewAsType(source, R.id.linear_company_info, "field 'linearCompanyInfo'", LinearLayout.class);
    target.etCollectorName = Utils.findRequiredViewAsType(source, R.id.et_collector_name, "field 'etCollectorName'", EditText.class);
    target.etCollectorTel = Utils.findRequiredViewAsType(source, R.id.et_collector_tel, "field 'etCollectorTel'", EditText.class);
    target.etCollectorAddress = Utils.findRequiredViewAsType(source, R.id.et_collector_address, "field 'etCollectorAddress'", EditText.class);
    target.etCollectorZip = Utils.findRequiredViewAsType(source, R.id.et_collector_zip, "field 'etCollectorZip'", EditText.class);
    target.relaInvoice = Utils.findRequiredViewAsType(source, R.id.rela_invoice, "field 'relaInvoice'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.rb_apply, "field 'rbApply' and method 'onViewClicked'");
    target.rbApply = Utils.castView(view, R.id.rb_apply, "field 'rbApply'", RadioButton.class);
    rbApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no_apply, "field 'rbNoApply' and method 'onViewClicked'");
    target.rbNoApply = Utils.castView(view, R.id.rb_no_apply, "field 'rbNoApply'", RadioButton.class);
    rbNoApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two month buttons get no listener here, so clicking them never reaches onViewClicked.
    target.rbMonth1 = Utils.findRequiredViewAsType(source, R.id.rb_month_1, "field 'rbMonth1'", RadioButton.class);
    target.rbMonth2 = Utils.findRequiredViewAsType(source, R.id.rb_month_2, "field 'rbMonth2'", RadioButton.class);
    // The submit button has no field on the activity, only a click handler, so its View is kept
    // solely in btSubmitView.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceManagementActivity target = this.target;
    // Guards against a second unbind; the check reads a local copy because the field is cleared on
    // the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity stops holding views after unbind; any use of them
    // after this point sees null.
    target.barLeftBack = null;
    target.tvTitle = null;
    target.rbGeneral = null;
    target.rbVatSpecial = null;
    target.txInvoice = null;
    target.rbPersonal = null;
    target.rbCompany = null;
    target.etCompanyInvoice = null;
    target.etTaxpayerIdentifier = null;
    target.etCompanyName = null;
    target.etIdentifier = null;
    target.etRegisteredAddress = null;
    target.etRegisteredTel = null;
    target.etBankName = null;
    target.etBankAccount = null;
    target.linearCompanyInfo = null;
    target.etCollectorName = null;
    target.etCollectorTel = null;
    target.etCollectorAddress = null;
    target.etCollectorZip = null;
    target.relaInvoice = null;
    target.scrollView = null;
    target.rbApply = null;
    target.rbNoApply = null;
    target.rbMonth1 = null;
    target.rbMonth2 = null;

    // Removes each listener, since every anonymous listener keeps a reference to the activity,
    // then drops the View reference as well.
    barLeftBackView.setOnClickListener(null);
    barLeftBackView = null;
    rbGeneralView.setOnClickListener(null);
    rbGeneralView = null;
    rbVatSpecialView.setOnClickListener(null);
    rbVatSpecialView = null;
    rbPersonalView.setOnClickListener(null);
    rbPersonalView = null;
    rbCompanyView.setOnClickListener(null);
    rbCompanyView = null;
    rbApplyView.setOnClickListener(null);
    rbApplyView = null;
    rbNoApplyView.setOnClickListener(null);
    rbNoApplyView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
