/*
 * Shows one order's invoice details, goods lines and totals for the orderId passed by the list
 * screen, and can open a PDF screen for that order. loadData reads the id and fetches. A response
 * code of 1 fills the views; 901 starts the inherited login flow, whose success callback fetches
 * again; any other code or a network error shows the error view with a retry. Optional fields that
 * come back empty hide their whole row. detailLoaded lets onResume restore the success view only
 * after a good load.
 */
package com.lantetix.shanghu.activity.ordeInvoice;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.InvoiceOrderDetailBean;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Request;

import org.json.JSONException;

public class InvoiceOrderDetailAcitivity extends SwipBaseActivity {

    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tx_invoice_type)
    TextView txInvoiceType;
    @BindView(R.id.tx_invoice_title)
    TextView txInvoiceTitle;
    @BindView(R.id.tx_invoice_bank_name)
    TextView txInvoiceBankName;
    @BindView(R.id.tx_invoice_bank_no)
    TextView txInvoiceBankNo;
    @BindView(R.id.tx_invoice_taxId)
    TextView txInvoiceTaxId;
    @BindView(R.id.tx_invoice_address)
    TextView txInvoiceAddress;
    @BindView(R.id.tx_invoice_phone)
    TextView txInvoicePhone;
    @BindView(R.id.tx_invoice_fee)
    TextView txInvoiceFee;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;
    @BindView(R.id.load)
    LoadingLayout load;
    @BindView(R.id.bt_select_pdf)
    Button btSelectPdf;
    @BindView(R.id.rela_bank_name)
    RelativeLayout relaBankName;
    @BindView(R.id.rela_bank_no)
    RelativeLayout relaBankNo;
    @BindView(R.id.rela_taxId)
    RelativeLayout relaTaxId;
    @BindView(R.id.rela_address)
    RelativeLayout relaAddress;
    @BindView(R.id.rela_phone)
    RelativeLayout relaPhone;
    @BindView(R.id.rela_fee)
    RelativeLayout relaFee;
    @BindView(R.id.tx_order_tatol_money)
    TextView txOrderTatolMoney;
    @BindView(R.id.tx_order_dicount_rate)
    TextView txOrderDicountRate;

    /**
     * Order id from the starting intent's "orderId" extra; sent as the request parameter and
     * passed on to the PDF screen.
     */
    private String orderId;

    /**
     * Set on a code-1 response and not reset anywhere here; read by onResume.
     */
    private boolean detailLoaded;

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("发票详情");
        recy.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void loadData() {
        // Read before the fetch below, which sends it.
        orderId = getIntent().getStringExtra("orderId");
        load.setStatus(LoadingLayout.Loading);
        getOrderInvoiceDetail();
        load.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retry re-sends the same orderId.
                getOrderInvoiceDetail();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume and only restores the success state once the details have
        // loaded, so a loading or error state is kept.
        if (detailLoaded) {
            load.setStatus(LoadingLayout.Success);
        }
    }

    @OnClick({R.id.bar_left_back, R.id.bt_select_pdf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.bt_select_pdf:
                // The PDF screen receives the same order id this screen was opened with.
                Intent intent = new Intent(this, GetPdfFileActivity.class);
                intent.putExtra("orderId", orderId);
                log(intent);
                startActivity(intent);
                break;
        }
    }

    private void getOrderInvoiceDetail() {
        // Set again here because retries and the post-login fetch call this method directly,
        // without going through loadData.
        load.setStatus(LoadingLayout.Loading);
        OkHttpUtils.get().url("https://merchant-api.example/business-web/invoiceorder/invoicedetail")
                .addParams("orderId", orderId).build()
                .execute(new GsonCallBack<InvoiceOrderDetailBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(InvoiceOrderDetailBean result) throws JSONException {
                        log(result);
                        // Three cases: code 1 fills the screen, code 901 triggers login, and any
                        // other code shows the error view.
                        if (1 == result.getCode()) {
                            // Marked before the views are filled; onResume depends on this flag.
                            detailLoaded = true;
                            load.setStatus(LoadingLayout.Success);
                            txInvoiceType.setText(result.getData().getInvoiceType());
                            txInvoiceTitle.setText(result.getData().getInvoiceTitle());
                            // Each optional field shows its value or hides its row;
                            // TextUtils.isEmpty treats both null and "" as empty.
                            if (!TextUtils.isEmpty(result.getData().getBankName())) {
                                txInvoiceBankName.setText(result.getData().getBankName());
                            } else {
                                relaBankName.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(result.getData().getBankNo())) {
                                txInvoiceBankNo.setText(result.getData().getBankNo());
                            } else {
                                relaBankNo.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(result.getData().getTaxId())) {
                                txInvoiceTaxId.setText(result.getData().getTaxId());
                            } else {
                                relaTaxId.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(result.getData().getAddress())) {
                                txInvoiceAddress.setText(result.getData().getAddress());
                            } else {
                                relaAddress.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(result.getData().getPhone())) {
                                txInvoicePhone.setText(result.getData().getPhone());
                            } else {
                                relaPhone.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(result.getData().getFee())) {
                                // The fee is shown with 元 appended, so a fee of 12.5 displays as
                                // 12.5元.
                                txInvoiceFee.setText(result.getData().getFee() + "元");
                            } else {
                                relaFee.setVisibility(View.GONE);
                            }
                            // A non-empty invoice path hides the select-PDF button; otherwise the
                            // button keeps its layout visibility.
                            if (!TextUtils.isEmpty(result.getData().getInvoicePath())) {
                                btSelectPdf.setVisibility(View.GONE);
                            }
                            // Goods lines come straight from the response list; each row shows
                            // name, price with 元 appended and quantity.
                            RecyclerAdapter adapter = new RecyclerAdapter<InvoiceOrderDetailBean.DataBean.GoodsDetailsBean>(InvoiceOrderDetailAcitivity.this, result.getData().getGoodsDetails(), R.layout.order_invoice_good_item) {
                                @Override
                                public void convert(RecycleHolder holder, InvoiceOrderDetailBean.DataBean.GoodsDetailsBean item, int position) {
                                    holder.setText(R.id.tx_name, item.getGoodsName())
                                            .setText(R.id.tx_price, item.getPrice() + "元")
                                            .setText(R.id.tx_num, item.getNum());
                                }
                            };
                            recy.setAdapter(adapter);
                            // Order total and discount rate are shown as the server sends them,
                            // without unit or formatting.
                            txOrderTatolMoney.setText(result.getData().getRealMomey());
                            txOrderDicountRate.setText(result.getData().getDiscountRate());
                        } else if (901 == result.getCode()) {
                            // After a successful login, onLoginSuccess repeats this fetch.
                            loginBiz();
                        } else {
                            load.setStatus(LoadingLayout.Error);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        // A network or parse failure shows the error view, whose reload listener
                        // calls this method again.
                        load.setStatus(LoadingLayout.Error);
                    }
                });
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void onLoginSuccess() {
        // Re-fetches the details after the login started by a 901 response.
        getOrderInvoiceDetail();
    }

    @Override
    public void onLoginError(String error) {

    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_invoice_order_detail_acitivity;
    }

    @Override
    public Context getC() {
        return this;
    }

    @Override
    public boolean isSave() {
        return false;
    }
}
