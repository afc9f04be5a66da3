/*
 * Builds a bottom-anchored invoice form inside a separate inner Dialog. The user picks a general
 * or VAT special invoice and a personal or company title, and the result goes back through the
 * InvoiceDialog callback. builder() must run first: it inflates the layout, sizes and places the
 * inner dialog, looks up every view and wires the click handlers, and show(), setEnable and
 * setInvoiceType all use the views it assigns. Submit copies the visible inputs into the string
 * fields and passes them to saveInvoice, while the other button calls noInvoice, and both then
 * dismiss. setInvoiceType fills the form and hides both buttons, and setEnable(false) locks the
 * inputs.
 */
package com.lantetix.shanghu.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;

import com.lantetix.shanghu.R;

public class InvoiceBottomDialog extends Dialog {
    private Context context;
    /**
     * The dialog that is actually shown; this outer Dialog only forwards show() to it.
     */
    private Dialog dialog;
    /**
     * Receives the submit and no-invoice results; it must be set before either button is pressed,
     * because both handlers call it without a null check.
     */
    private InvoiceDialog invoiceDialog;
    private View view;
    @BindView(R.id.img_dismiss)
    public ImageButton imgDismiss;
    @BindView(R.id.rb_general)
    public RadioButton rbGeneral;
    @BindView(R.id.rb_vat_special)
    public RadioButton rbVatSpecial;
    @BindView(R.id.rb_personal)
    public RadioButton rbPersonal;
    @BindView(R.id.rb_company)
    public RadioButton rbCompany;
    @BindView(R.id.et_companyInvoice)
    public EditText etCompanyInvoice;
    @BindView(R.id.et_taxpayerIdentifier)
    public EditText etTaxpayerIdentifier;
    @BindView(R.id.et_companyName)
    public EditText etCompanyName;
    @BindView(R.id.et_identifier)
    public EditText etIdentifier;
    @BindView(R.id.et_registered_address)
    public EditText etRegisteredAddress;
    @BindView(R.id.et_registered_tel)
    public EditText etRegisteredTel;
    @BindView(R.id.et_bank_name)
    public EditText etBankName;
    @BindView(R.id.et_bank_account)
    public EditText etBankAccount;
    @BindView(R.id.linear_qualification)
    public LinearLayout linearQualification;
    @BindView(R.id.rb_goodDetail)
    public RadioButton rbGoodDetail;
    @BindView(R.id.bt_submit)
    public Button btSubmit;
    @BindView(R.id.linear_invoiceTitle)
    public LinearLayout linearInvoiceTitle;
    @BindView(R.id.bt_null)
    public Button btNull;

    /**
     * Set again on each submit from the checked option: 1 when general is checked, otherwise 2.
     */
    private int invoiceType = 1;    //规定如果为1是普票   2是专票
    /**
     * These fields keep their values between submits, so a path that does not assign one passes on
     * what an earlier submit left, or null if none did.
     */
    private String invoiceTitle;    //发票抬头
    private String taxId;           //纳税人号码
    private String address;         //注册地址
    private String phone;           //注册电话
    private String bankName;        //开户银行
    private String bankNo;          //开户账号

    public InvoiceBottomDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns this so calls can chain, for example builder() and then setInvoiceDialog and show.
     * Calling it again builds a fresh inner dialog and views and replaces the old references.
     */
    public InvoiceBottomDialog builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(R.layout.invoice_item, null);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        //设置窗口宽度为屏幕宽度，高度为屏幕高度0.8
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        // Width is the full screen and height is 80% of it, cut toward zero by the int cast: a
        // 1080x1920 screen gives a 1080x1536 window.
        dialog.getWindow().setLayout(w, (int) (h * 0.8));

        // 调整dialog背景大小
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The view was inflated with a null parent, so it has layout params only because
        // setContentView above attached them; this must stay after that call.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);

        // 设置show的时候从下部弹出
        Window dialogWindow = dialog.getWindow();
        // Gravity.BOTTOM pins the window to the bottom edge of the screen, and the animation style
        // plays when the window shows and hides.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.timepopwindow_anim_style);

        // These lookups fill the annotated fields from the inflated view, which is where the inner
        // dialog's content lives.
        imgDismiss = view.findViewById(R.id.img_dismiss);
        rbGeneral = view.findViewById(R.id.rb_general);
        rbVatSpecial = view.findViewById(R.id.rb_vat_special);
        rbPersonal = view.findViewById(R.id.rb_personal);
        rbCompany = view.findViewById(R.id.rb_company);
        etCompanyInvoice = view.findViewById(R.id.et_companyInvoice);
        etTaxpayerIdentifier = view.findViewById(R.id.et_taxpayerIdentifier);
        etCompanyName = view.findViewById(R.id.et_companyName);
        etIdentifier = view.findViewById(R.id.et_identifier);
        etRegisteredAddress = view.findViewById(R.id.et_registered_address);
        etRegisteredTel = view.findViewById(R.id.et_registered_tel);
        etBankName = view.findViewById(R.id.et_bank_name);
        etBankAccount = view.findViewById(R.id.et_bank_account);
        linearQualification = view.findViewById(R.id.linear_qualification);
        rbGoodDetail = view.findViewById(R.id.rb_goodDetail);
        btSubmit = view.findViewById(R.id.bt_submit);
        linearInvoiceTitle = view.findViewById(R.id.linear_invoiceTitle);
        btNull = view.findViewById(R.id.bt_null);

        imgDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Switching to general resets the title to personal and hides the company title, taxpayer
        // and VAT special inputs, so the form matches that state.
        rbGeneral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCompanyInvoice.setVisibility(View.GONE);
                etTaxpayerIdentifier.setVisibility(View.GONE);
                linearQualification.setVisibility(View.GONE);
                linearInvoiceTitle.setVisibility(View.VISIBLE);
                rbPersonal.setChecked(true);
            }
        });

        rbVatSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VAT special only swaps which block is shown; the title radios keep their state,
                // and submit ignores them for this type.
                linearInvoiceTitle.setVisibility(View.GONE);
                linearQualification.setVisibility(View.VISIBLE);
            }
        });

        rbPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCompanyInvoice.setVisibility(View.GONE);
                etTaxpayerIdentifier.setVisibility(View.GONE);
            }
        });

        rbCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCompanyInvoice.setVisibility(View.VISIBLE);
                etTaxpayerIdentifier.setVisibility(View.VISIBLE);
            }
        });

        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type depends on rbGeneral alone: any state where it is unchecked, including
                // neither option checked, is sent as 2.
                if (!rbGeneral.isChecked()) {
                    invoiceType = 2;
                } else {
                    invoiceType = 1;
                }
                if (1 == invoiceType) {
                    // A personal title stores the fixed text and reads no inputs, so taxId keeps
                    // its earlier value.
                    if (rbPersonal.isChecked()) {
                        invoiceTitle = "个人";
                    } else {
                        invoiceTitle = etCompanyInvoice.getText().toString();
                        taxId = etTaxpayerIdentifier.getText().toString();
                    }
                } else {
                    // getText().toString() gives an empty string for an empty box, so blank inputs
                    // are passed as "" rather than null.
                    invoiceTitle = etCompanyName.getText().toString();
                    taxId = etIdentifier.getText().toString();
                    address = etRegisteredAddress.getText().toString();
                    phone = etRegisteredTel.getText().toString();
                    bankName = etBankName.getText().toString();
                    bankNo = etBankAccount.getText().toString();
                }
                // saveInvoice runs before dismiss, so the callback sees the dialog still open.
                invoiceDialog.saveInvoice(invoiceType, invoiceTitle, taxId, address, phone, bankName, bankNo);
                dialog.dismiss();
            }
        });

        btNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invoiceDialog.noInvoice();
                dialog.dismiss();
            }
        });

        return this;
    }

    @Override
    public void show() {
        dialog.show();
    }

    public void setInvoiceDialog(InvoiceDialog invoiceDialog) {
        this.invoiceDialog = invoiceDialog;
    }

    /**
     * Toggles every bound view except imgDismiss, so the dialog can still be closed while its
     * inputs are disabled.
     */
    public void setEnable(boolean eanble) {
        rbGeneral.setEnabled(eanble);
        rbVatSpecial.setEnabled(eanble);
        rbPersonal.setEnabled(eanble);
        rbCompany.setEnabled(eanble);
        etCompanyInvoice.setEnabled(eanble);
        etTaxpayerIdentifier.setEnabled(eanble);
        etCompanyName.setEnabled(eanble);
        etIdentifier.setEnabled(eanble);
        etRegisteredAddress.setEnabled(eanble);
        etRegisteredTel.setEnabled(eanble);
        etBankName.setEnabled(eanble);
        etBankAccount.setEnabled(eanble);
        linearQualification.setEnabled(eanble);
        rbGoodDetail.setEnabled(eanble);
        btSubmit.setEnabled(eanble);
        linearInvoiceTitle.setEnabled(eanble);
        btNull.setEnabled(eanble);
    }

    /**
     * Fills the form from stored values and hides both action buttons. Any type other than 1 shows
     * the VAT special block. Type 1 never checks rbGeneral itself: a title equal to "个人", the text
     * submit stores for a personal title, leaves the radios and inputs as they are, and any other
     * title checks rbCompany and shows its two inputs.
     */
    public void setInvoiceType(int invoiceType, String invoiceTitles, String taxId, String address, String phone, String bankName, String bankNo) {
        btNull.setVisibility(View.GONE);
        btSubmit.setVisibility(View.GONE);
        if (1 == invoiceType) {
            if (!"个人".equals(invoiceTitles)) {
                rbCompany.setChecked(true);
                etCompanyInvoice.setText(invoiceTitles);
                etCompanyInvoice.setVisibility(View.VISIBLE);
                etTaxpayerIdentifier.setText(taxId);
                etTaxpayerIdentifier.setVisibility(View.VISIBLE);
            }
        } else {
            rbVatSpecial.setChecked(true);
            linearInvoiceTitle.setVisibility(View.GONE);
            linearQualification.setVisibility(View.VISIBLE);
            etCompanyName.setText(invoiceTitles);
            etIdentifier.setText(taxId);
            etBankAccount.setText(bankNo);
            etBankName.setText(bankName);
            etRegisteredAddress.setText(address);
            etRegisteredTel.setText(phone);
        }
    }

    /**
     * Callback for the form's two outcomes; one method is called per button press, just before the
     * inner dialog is dismissed.
     */
    public interface InvoiceDialog {
        void saveInvoice(int invoiceType, String invoiceTitle, String taxId, String address, String phone, String bankName, String bankNo);

        void noInvoice();
    }
}
