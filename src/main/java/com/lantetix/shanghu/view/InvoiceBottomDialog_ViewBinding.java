/*
 * Finds each annotated view field of the dialog by id and assigns it, then clears those fields
 * again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws an
 * exception naming the field if the view is absent or has the wrong type. The one-argument
 * constructor searches the decor view of the dialog's own window. unbind can succeed only once for
 * each binding.
 */
package com.lantetix.shanghu.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

public class InvoiceBottomDialog_ViewBinding implements Unbinder {
  private InvoiceBottomDialog target;

  @UiThread
  public InvoiceBottomDialog_ViewBinding(InvoiceBottomDialog target) {
    // This reads the outer dialog's window, not the inner dialog that builder() creates, so the
    // search covers whatever that window holds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceBottomDialog_ViewBinding(InvoiceBottomDialog target, View source) {
    this.target = target;

    // The string argument names the field in the exception message, for example "field
    // 'imgDismiss'" when img_dismiss is not found.
    target.imgDismiss = Utils.findRequiredViewAsType(source, R.id.img_dismiss, "field 'imgDismiss'", ImageButton.class);
    target.rbGeneral = Utils.findRequiredViewAsType(source, R.id.rb_general, "field 'rbGeneral'", RadioButton.class);
    target.rbVatSpecial = Utils.findRequiredViewAsType(source, R.id.rb_vat_special, "field 'rbVatSpecial'", RadioButton.class);
    target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    target.etCompanyInvoice = Utils.findRequiredViewAsType(source, R.id.et_companyInvoice, "field 'etCompanyInvoice'", EditText.class);
    target.etTaxpayerIdentifier = Utils.findRequiredViewAsType(source, R.id.et_taxpayerIdentifier, "field 'etTaxpayerIdentifier'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'etCompanyName'", EditText.class);
    target.etIdentifier = Utils.findRequiredViewAsType(source, R.id.et_identifier, "field 'etIdentifier'", EditText.class);
    target.etRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.et_registered_address, "field 'etRegisteredAddress'", EditText.class);
    target.etRegisteredTel = Utils.findRequiredViewAsType(source, R.id.et_registered_tel, "field 'etRegisteredTel'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    target.linearQualification = Utils.findRequiredViewAsType(source, R.id.linear_qualification, "field 'linearQualification'", LinearLayout.class);
    target.rbGoodDetail = Utils.findRequiredViewAsType(source, R.id.rb_goodDetail, "field 'rbGoodDetail'", RadioButton.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
    target.linearInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.linear_invoiceTitle, "field 'linearInvoiceTitle'", LinearLayout.class);
    target.btNull = Utils.findRequiredViewAsType(source, R.id.bt_null, "field 'btNull'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceBottomDialog target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws instead of
    // clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these releases the view references; any dialog method that uses them afterwards,
    // such as setEnable or setInvoiceType, meets null fields.
    target.imgDismiss = null;
    target.rbGeneral = null;
    target.rbVatSpecial = null;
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
    target.linearQualification = null;
    target.rbGoodDetail = null;
    target.btSubmit = null;
    target.linearInvoiceTitle = null;
    target.btNull = null;
  }
}
