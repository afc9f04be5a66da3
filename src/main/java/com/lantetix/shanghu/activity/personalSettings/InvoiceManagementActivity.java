/*
 * Screen for the user's invoice settings. loadData fetches the saved settings and sets the radio
 * buttons, field visibility and text from them, and the submit button sends the current choice
 * back. Clicks on the radio buttons show or hide the invoice form and switch between the
 * general-invoice title fields and the special-invoice company block, while keeping invoiceType
 * and invoiceTitle in step with what is shown. upInvoiceInfo reads those two values to decide
 * which inputs go into the request. A reply code of 901 from either request calls loginBiz, and
 * onLoginSuccess then reloads the settings rather than resubmitting them.
 */
package com.lantetix.shanghu.activity.personalSettings;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.InvoiceInfoBean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发票管理
 */

public class InvoiceManagementActivity extends SwipBaseActivity {


    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_no_apply)
    RadioButton rbNoApply;
    @BindView(R.id.rb_apply)
    RadioButton rbApply;
    @BindView(R.id.rb_general)
    RadioButton rbGeneral;
    @BindView(R.id.rb_vat_special)
    RadioButton rbVatSpecial;
    @BindView(R.id.rela_invoice)
    RelativeLayout relaInvoice;
    @BindView(R.id.linear_company_info)
    LinearLayout linearCompanyInfo;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_identifier)
    EditText etIdentifier;
    @BindView(R.id.et_registered_address)
    EditText etRegisteredAddress;
    @BindView(R.id.et_registered_tel)
    EditText etRegisteredTel;
    @BindView(R.id.scroll)
    ScrollView scrollView;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_collector_name)
    EditText etCollectorName;
    @BindView(R.id.et_collector_tel)
    EditText etCollectorTel;
    @BindView(R.id.et_collector_address)
    EditText etCollectorAddress;
    @BindView(R.id.et_collector_zip)
    EditText etCollectorZip;
    @BindView(R.id.rb_month_1)
    RadioButton rbMonth1;
    @BindView(R.id.rb_month_2)
    RadioButton rbMonth2;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.et_taxpayerIdentifier)
    EditText etTaxpayerIdentifier;
    @BindView(R.id.et_companyInvoice)
    EditText etCompanyInvoice;
    @BindView(R.id.tx_Invoice)
    TextView txInvoice;
    /**
     * Set to 1 or 2 by the two month radio buttons.
     */
    private int invoice_rate = 1;
    /**
     * 1 for a general invoice and 2 for a special one; upInvoiceInfo sends this value and also
     * uses it to choose which fields go into the request.
     */
    private int invoiceType = 1;
    /**
     * The personal or company radio buttons change this, and so does a loaded company title.
     */
    private String invoiceTitle = "个人";

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("发票管理");
    }

    @Override
    public void loadData() {
        getInvoiceInfo();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_invoice_management;
    }

    @Override
    public boolean isSave() {
        return false;
    }

    /**
     * Some ids are listed as raw numbers; the switch below matches the clicked id against R.id
     * names, and a click whose id matches no case does nothing.
     */
    @OnClick({2131296971, 2131297013, 2131296999, 2131296949, 2131296360, R.id.bar_left_back, 2131296941, 2131296995})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.rb_apply:
                // rb_apply and rb_no_apply only show or hide the whole scroll view; the values
                // inside it are kept either way.
                scrollView.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_no_apply:
                scrollView.setVisibility(View.GONE);
                break;
            case R.id.rb_company:           //单位
                // From this point upInvoiceInfo sends the typed company name and tax id instead of
                // this string.
                invoiceTitle = "单位";
                etCompanyInvoice.setVisibility(View.VISIBLE);
                etTaxpayerIdentifier.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_general:           //增值税普通
                // Switching back to general hides the company block and shows the title choice
                // again; the company title fields reappear only if the company radio is still
                // checked.
                linearCompanyInfo.setVisibility(View.GONE);
                relaInvoice.setVisibility(View.VISIBLE);
                invoiceType = 1;
                if (rbCompany.isChecked()) {
                    etCompanyInvoice.setVisibility(View.VISIBLE);
                    etTaxpayerIdentifier.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rb_month_1:
                invoice_rate = 1;
                break;
            case R.id.rb_month_2:
                invoice_rate = 2;
                break;
            case R.id.rb_personal:          //个人
                invoiceTitle = "个人";
                etCompanyInvoice.setVisibility(View.GONE);
                etTaxpayerIdentifier.setVisibility(View.GONE);
                break;
            case R.id.rb_vat_special:       //增值税专用
                // The special type uses the company block, so the general-invoice title fields are
                // hidden whichever title radio is checked.
                invoiceType = 2;
                linearCompanyInfo.setVisibility(View.VISIBLE);
                relaInvoice.setVisibility(View.GONE);
                etCompanyInvoice.setVisibility(View.GONE);
                etTaxpayerIdentifier.setVisibility(View.GONE);
                break;
            case R.id.bt_submit:
                upInvoiceInfo();
                break;
        }
    }

    /**
     * 拉取发票信息
     */
    private void getInvoiceInfo() {
        // The request carries no parameters, only the URL.
        OkHttpUtils
                .get()
                .url("https://www.merchant-portal.example/business-web/invoice/info")
                .build()
                .execute(new GsonCallBack<InvoiceInfoBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(InvoiceInfoBean response) throws JSONException {
                        log(response);
                        // 901 hands off to loginBiz, and onLoginSuccess in this class calls this
                        // method again.
                        if (901 == response.getCode()) {          //业务处理
                            loginBiz();
                        } else if (response.getCode() == 1) {
                            // Any other code, or code 1 with no data, leaves the screen at its
                            // layout defaults.
                            if (response.getData() != null) {
                                // setChecked here does not run the click handler, so the loaded
                                // type and title are copied into invoiceType and invoiceTitle here.
                                switch (response.getData().getInvoiceType()) {
                                    // For type "1" invoiceType is not assigned and stays at 1
                                    // unless a click changed it first; a title equal to the
                                    // personal string only checks the personal radio, and any
                                    // other title is treated as a company name.
                                    case "1":           //增值税普通发票
                                        rbGeneral.setChecked(true);
                                        if ("个人".equals(response.getData().getInvoiceTitle())) {
                                            rbPersonal.setChecked(true);
                                        } else {
                                            rbCompany.setChecked(true);
                                            invoiceTitle = "单位";
                                            etTaxpayerIdentifier.setText(response.getData().getTaxId());
                                            etTaxpayerIdentifier.setVisibility(View.VISIBLE);
                                            etCompanyInvoice.setText(response.getData().getInvoiceTitle());
                                            etCompanyInvoice.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    // Type "2" fills the company block from the loaded data and
                                    // records invoiceType 2, so resubmitting without changes sends
                                    // these same fields.
                                    case "2":           //增值税专用
                                        rbVatSpecial.setChecked(true);
                                        invoiceType = 2;
                                        relaInvoice.setVisibility(View.GONE);
                                        linearCompanyInfo.setVisibility(View.VISIBLE);
                                        etCompanyName.setText(response.getData().getInvoiceTitle());
                                        etIdentifier.setText(response.getData().getTaxId());
                                        etBankAccount.setText(response.getData().getBankNo());
                                        etBankName.setText(response.getData().getBankName());
                                        etRegisteredAddress.setText(response.getData().getAddress());
                                        etRegisteredTel.setText(response.getData().getPhone());
                                        break;
                                    // An unknown type only checks the general and personal radios;
                                    // visibility, text fields and both state values are left
                                    // unchanged.
                                    default:
                                        rbGeneral.setChecked(true);
                                        rbPersonal.setChecked(true);
                                        break;
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                    }
                });
    }

    /**
     * 提交或修改发票信息
     */
    public void upInvoiceInfo() {
        // Example: with invoiceType 1 and the personal title the map holds only invoiceType "1"
        // and invoiceTitle "个人"; with a company title it holds invoiceType "1", the typed company
        // name as invoiceTitle and the typed tax id; with invoiceType 2 it holds the type plus six
        // company-block values.
        Map<String, String> map = new HashMap<>();
        map.put("invoiceType", invoiceType + "");
        if (1 == invoiceType) {
            // Any title other than the personal string counts as a company here.
            if (!"个人".equals(invoiceTitle)) {
                map.put("invoiceTitle", etCompanyInvoice.getText().toString());
                map.put("taxId", etTaxpayerIdentifier.getText().toString());
            } else {
                map.put("invoiceTitle", invoiceTitle);
            }
        } else {
            // Every invoiceType other than 1 takes this branch, so all six company-block values
            // are sent even when they are empty.
            map.put("invoiceTitle", etCompanyName.getText().toString());
            map.put("taxId", etIdentifier.getText().toString());
            map.put("address", etRegisteredAddress.getText().toString());
            map.put("phone", etRegisteredTel.getText().toString());
            map.put("bankName", etBankName.getText().toString());
            map.put("bankNo", etBankAccount.getText().toString());
        }
        // The map is sent as query parameters on a GET request, so the URL logged in onBefore
        // includes them.
        OkHttpUtils.get()
                .url("https://www.merchant-portal.example/business-web/invoice/save")
                .params(map)
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(String s) throws JSONException {
                        log(s);
                        JSONObject object = new JSONObject(s);
                        // Code 2001 and every code except 901 both show the server's message in a
                        // dialog whose button adds no action of its own; a reply without a message
                        // key throws JSONException.
                        if (2001 == object.getInt("code")) {
                            new CustomizeAlertDialog(InvoiceManagementActivity.this)
                                    .builder()
                                    .setTitle("温馨提示")
                                    .setMsg(object.getString("message"))
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).show();
                        } else if (901 == object.getInt("code")) {          //业务处理
                            loginBiz();
                        } else {
                            new CustomizeAlertDialog(InvoiceManagementActivity.this)
                                    .builder()
                                    .setTitle("温馨提示")
                                    .setMsg(object.getString("message"))
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).show();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        // The raw exception text is passed to showHint together with the title
                        // view.
                        showHint(e.toString(), tvTitle);
                    }
                });
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void onLoginSuccess() {
        // Reloads the settings and does not resubmit them, whichever request received the 901.
        getInvoiceInfo();
    }

    @Override
    public void onLoginError(String errorMessage) {
        protectApp();
    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public Context getC() {
        return this;
    }
}
