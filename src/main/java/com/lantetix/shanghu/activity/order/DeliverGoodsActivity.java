/*
 * Lets a merchant enter the waybill number for an order and submit the shipment. loadData reads
 * the order and express company from the starting Intent. For business type "2" it also fetches
 * the freight template and shows its base and extra weight and prices; other types hide that
 * section. Submit checks the express company and waybill number, then ship sends them. Response
 * 2001 shows a success dialog that closes the screen on confirm. Code 901 starts a login whose
 * success repeats ship, and any other code shows the server message.
 */
package com.lantetix.shanghu.activity.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.personalSettings.FreightTmplateActivity;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.FreightTmplateBean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliverGoodsActivity extends SwipBaseActivity {

    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tx_orderId)
    TextView txOrderId;
    @BindView(R.id.tx_expressName)
    TextView txExpressName;
    @BindView(R.id.et_expressCode)
    EditText etExpressCode;
    @BindView(R.id.tx_baseValue)
    TextView txBaseValue;
    @BindView(R.id.tx_basrFreight)
    TextView txBasrFreight;
    @BindView(R.id.tx_perPlusFreight)
    TextView txPerPlusFreight;
    @BindView(R.id.tx_perPlusValue)
    TextView txPerPlusValue;
    @BindView(R.id.tx_calculateType)
    TextView txCalculateType;
    @BindView(R.id.tv_addFreight)
    TextView tvAddFreight;
    @BindView(R.id.rela_freight)
    RelativeLayout relaFreight;
    @BindView(R.id.linear2)
    LinearLayout linear2;


    /**
     * Extras from the starting Intent. expressValue is sent as expressCompany, while expressName
     * is only displayed.
     */
    private String orderId,expressName,expressValue;


    @Override
    public int setLayout() {
        return R.layout.deliver_goods_activity;
    }

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("填写发货信息");

    }

    @Override
    public void loadData() {
        orderId = getIntent().getStringExtra("orderId");
        expressName = getIntent().getStringExtra("expressName");
        expressValue = getIntent().getStringExtra("expressValue");
        txExpressName.setText("快递公司：" + expressName);
        txOrderId.setText("订单号：" + orderId);
        // Only business type "2" shows the freight template section. Any other type hides linear2
        // without a request.
        if ("2".equals(Base.userState.getData().getBusinessType())){
            getFreightTmplate();
        }else {
            linear2.setVisibility(View.GONE);
        }
    }
    private void getFreightTmplate() {
        OkHttpUtils.get()
                .url("https://api.merchant.example/business-web/logistic/getFreightTmplate")
                .build()
                .execute(new GsonCallBack<FreightTmplateBean>() {
                    @Override
                    public void onSuccess(FreightTmplateBean response) throws JSONException {
                        log(response);
                        if (1 == response.getCode()){
                            // Without a template, the details block is hidden and relaFreight is
                            // shown instead.
                            if (response.getData() == null){
                                linear2.setVisibility(View.GONE);
                                relaFreight.setVisibility(View.VISIBLE);
                            }else {
                                // The weight is divided by 1000 and labelled kg, so 1500 shows as
                                // "1.5 kg". The same applies to the per-plus weight below.
                                txBaseValue.setText(Double.valueOf(response.getData().getBaseValue())/1000+" kg");
                                txBasrFreight.setText(response.getData().getBaseFreight()+"");
                                txPerPlusFreight.setText(response.getData().getPerPlusFreight()+"");
                                txPerPlusValue.setText(Double.valueOf(response.getData().getPerPlusValue())/1000+" kg");
                                txCalculateType.setText("重量");
                            }
                        }else {
                            // A response code other than 1 is handled like a missing template.
                            linear2.setVisibility(View.GONE);
                            relaFreight.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString(), tvTitle);
                    }
                });

    }
    @OnClick({R.id.bar_left_back,R.id.bt_submit,R.id.tv_addFreight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.bt_submit:
                // expressValue is set only from the Intent, so an empty value means the caller
                // passed no company.
                if (TextUtils.isEmpty(expressValue)){
                    showHint("快递公司必须选择",tvAddFreight);
                    return;
                }

                if (TextUtils.isEmpty(etExpressCode.getText().toString())){
                    showHint("请输入运单号",tvAddFreight);
                    return;
                }

                ship();

                break;
            case R.id.tv_addFreight:
                // Opens the freight template screen.
                start(FreightTmplateActivity.class);
                break;
        }
    }

    /**
     * Sends the shipment as GET parameters. The body is read as a raw String and parsed with
     * JSONObject, so a missing "code" key throws JSONException.
     */
    private void ship() {
        OkHttpUtils.get()
                .url("https://api.merchant.example/business-web/order/ship")
                .addParams("orderId",orderId)
                .addParams("expressCompany",expressValue)
                .addParams("expressCode",etExpressCode.getText().toString())
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(String response) throws JSONException {
                        log(response);
                        JSONObject jsonObject = new JSONObject(response);
                        // Code 2001 means shipped. The screen closes only when the user confirms
                        // the dialog.
                        if (2001==jsonObject.getInt("code")){
                            new CustomizeAlertDialog(DeliverGoodsActivity.this)
                                    .builder()
                                    .setTitle("温馨提示")
                                    .setMsg("发货成功，点击确定返回订单详情页。")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    })
                                    .show();

                        }else if (901 == jsonObject.getInt("code")){
                            // Code 901 starts loginBiz. onLoginSuccess then calls ship again,
                            // reading the current waybill text.
                            loginBiz();
                        }else {
                            // Any other code shows the server's "message" field, and the dialog's
                            // button only closes the dialog.
                            new CustomizeAlertDialog(DeliverGoodsActivity.this)
                                    .builder()
                                    .setTitle("温馨提示")
                                    .setMsg("发货失败，原因为："+jsonObject.getString("message"))
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        // Network or callback exceptions show their text in the same kind of
                        // dialog and leave the screen open.
                        new CustomizeAlertDialog(DeliverGoodsActivity.this)
                                .builder()
                                .setTitle("温馨提示")
                                .setMsg("发货失败，原因为："+e.toString())
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .show();
                    }
                });
    }


    @Override
    public SharedPreferencesHelper getSP() {
        // Login helpers read the "user" preferences file.
        return getSPHelper("user");
    }

    /**
     * Called after a login that loginBiz started. The shipment request is repeated.
     */
    @Override
    public void onLoginSuccess() {
        ship();
    }

    @Override
    public void onLoginError(String errorMsg) {
        // A failed re-login after code 901 goes to protectApp.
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

    @Override
    public boolean isSave() {
        return false;
    }
}
