/*
 * Shows one form that, depending on the integer "type" extra, adds or edits one of two kinds of
 * account record and posts it to a remote service. loadData reads the type and, for editing, a
 * JSON-encoded SZZDbean.DataBean from the "d" extra; switchType then picks the visible input group
 * and prefills it. Submit checks the fields that type requires, asks for confirmation and calls
 * one of four request methods. Each request method stores its number in codeType before sending,
 * so after a 901 answer and a successful re-login, onLoginSuccess resends the same request.
 */
package com.lantetix.shanghu.activity.terminal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.personalSettings.SelectAdressActivity;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.SZZDbean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ZDUpOrAddActivity extends SwipBaseActivity {
    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.ed_username)
    EditText edUsername;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_fenzhuduan)
    EditText etFenzhuduan;

    @BindView(R.id.tv_allterminal)
    TextView tvAllterminal;
    @BindView(R.id.iv_allterminal)
    ImageView ivAllterminal;

    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.ll_item_duozu)
    LinearLayout llItemDuozu;

    @BindView(R.id.linear_group)
    LinearLayout linearGroup;

    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.ed_loginphone)
    EditText edLoginphone;
    @BindView(R.id.ed_mima)
    EditText edMima;

    @BindView(R.id.linear_node)
    LinearLayout linearNode;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.linear_branch)
    LinearLayout linearBranch;
    @BindView(R.id.tx_msg)
    TextView txMsg;

    private int flat_num = 0;
    /**
     * Form mode from the intent: 1 leads to addNode, 2 to addBranch, 3 to upNode and 4 to
     * upBranch. Any other value, including the default 0, matches no case in switchType or on
     * submit, so the layout keeps its defaults and the submit button does nothing.
     */
    private int type = 0;
    /**
     * Record being edited, decoded from the "d" extra; switchType, upNode and upBranch read it
     * only in types 3 and 4, so those modes need the extra.
     */
    private SZZDbean.DataBean dataBean;
    /**
     * Coordinates from the address picker. They stay 0.0 until a result with code 2 arrives.
     */
    private double lng, lat;

    @Override
    public int setLayout() {
        return R.layout.xgzd_activity;
    }

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData() {
        // Order matters here: type and dataBean must be set before switchType reads them.
        type = getIntent().getIntExtra("type", 0);
        dataBean = new Gson().fromJson(getIntent().getStringExtra("d"), SZZDbean.DataBean.class);
        switchType();

    }


    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    /**
     * Runs after the re-login started by loginBiz succeeds and replays the request whose codeType
     * was set last. codeType is type minus one. For example, submitting in type 3 calls upNode,
     * which sets codeType 2; a 901 answer and a successful login then run upNode again with the
     * fields' current values.
     */
    @Override
    public void onLoginSuccess() {
        if (codeType == 0) {
            addNode();
        } else if (1 == codeType) {
            addBranch();
        } else if (2 == codeType) {
            upNode();
        } else {
            upBranch();
        }
    }

    /**
     * A failed re-login is ignored: no message is shown and the pending request is not resent.
     */
    @Override
    public void onLoginError(String e) {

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

    @OnClick({R.id.bar_left_back, R.id.bt_submit, R.id.linear_ads})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.linear_ads:
                // The picker answers with result code 2, the address and its coordinates.
                startActivityForResult(new Intent(this, SelectAdressActivity.class), 1);
                break;
            case R.id.bt_submit:
                // Each type checks only its own required fields with TextUtils.isEmpty, so a field
                // holding only spaces passes. When they are filled, a confirm dialog runs the
                // request from its positive button; otherwise a one-button dialog asks the user to
                // complete the form.
                switch (type) {
                    case 1://添加分端
                        // Type 1 requires exactly the three values addNode sends: login phone,
                        // password and remark.
                        if (!TextUtils.isEmpty(edLoginphone.getText().toString()) && !TextUtils.isEmpty(edMima.getText().toString()) && !TextUtils.isEmpty(etRemark.getText().toString())) {
                            new CustomizeAlertDialog(this).builder().setTitle("温馨提示").setMsg("是否保存修改内容！")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            addNode();
                                        }
                                    }).setNegativeButton("取消", new View.OnClickListener() {
                                // The negative listener is empty, so no request is sent.
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                        } else {
                            new CustomizeAlertDialog(this).builder().setTitle("温馨提示").setMsg("请完善内容。")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }

                                    }).show();
                        }
                        break;
                    case 2://添加分主端
                        // Type 2 checks password, user name, phone, QQ and title but not the
                        // address field or coordinates. addBranch can therefore send an empty
                        // address with coordinates "0.0".
                        if (!TextUtils.isEmpty(edPassword.getText().toString()) && !TextUtils.isEmpty(edUsername.getText().toString())
                                && !TextUtils.isEmpty(etMobile.getText().toString()) && !TextUtils.isEmpty(etQq.getText().toString())
                                && !TextUtils.isEmpty(etTitle.getText().toString())) {
                            new CustomizeAlertDialog(this).builder().setTitle("温馨提示").setMsg("是否保存修改内容！")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            addBranch();


                                        }

                                    }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                        } else {
                            new CustomizeAlertDialog(this).builder().setTitle("温馨提示").setMsg("请完善内容。")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }

                                    }).show();
                        }
                        break;
                    case 3://修改分端
                        // Type 3 leaves the password optional; upNode sends whatever edMima holds,
                        // including an empty string.
                        if (!TextUtils.isEmpty(edLoginphone.getText().toString()) && !TextUtils.isEmpty(etRemark.getText().toString())) {
                            new CustomizeAlertDialog(this).builder().setTitle("温馨提示").setMsg("是否保存修改内容！")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            upNode();
                                        }

                                    }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                        } else {
                            new CustomizeAlertDialog(this).builder().setTitle("温馨提示").setMsg("请完善内容。")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }

                                    }).show();
                        }
                        break;
                    case 4://修改分主端
                        // Type 4 checks only user name and title. Phone, QQ, address and password
                        // are sent as they stand, even when switchType hid the linearBranch group.
                        if (!TextUtils.isEmpty(edUsername.getText().toString())
                                && !TextUtils.isEmpty(etTitle.getText().toString())) {
                            new CustomizeAlertDialog(this).builder().setTitle("温馨提示").setMsg("是否保存修改内容！")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            upBranch();
                                        }

                                    }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                        } else {
                            new CustomizeAlertDialog(this).builder().setTitle("温馨提示").setMsg("请完善内容。")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }

                                    }).show();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not compared, so any result with code 2 is taken as an address.
        // Missing coordinate extras default to 0.
        if (resultCode == 2) {
            etFenzhuduan.setVisibility(View.VISIBLE);
            etFenzhuduan.setText(data.getStringExtra("adress"));
            log(etFenzhuduan.getText().toString());
            // Only addBranch sends these coordinates; upBranch sends the address text without
            // them.
            lng = data.getDoubleExtra("lng", 0);
            lat = data.getDoubleExtra("lat", 0);
        }
    }

    /**
     * Shows linearNode for types 1 and 3 and linearGroup for types 2 and 4, and sets the title.
     * The edit types also copy the stored user name and title from dataBean into the visible
     * fields.
     */
    public void switchType() {
        switch (type) {
            case 1://添加分端
                linearNode.setVisibility(View.VISIBLE);
                linearGroup.setVisibility(View.GONE);
                tvTitle.setText("添加分端");
                txMsg.setVisibility(View.GONE);

                break;
            case 2://添加分主端
                linearNode.setVisibility(View.GONE);
                linearGroup.setVisibility(View.VISIBLE);
                tvTitle.setText("添加分主端");
                break;
            case 3://修改分端
                linearNode.setVisibility(View.VISIBLE);
                linearGroup.setVisibility(View.GONE);
                tvTitle.setText("修改分端");
                edLoginphone.setText(dataBean.getUserName());
                etRemark.setText(dataBean.getTitle());
                // Puts the cursor after the prefilled remark so typing appends to it.
                etRemark.setSelection(dataBean.getTitle().length());
                txMsg.setVisibility(View.GONE);
                break;
            case 4://修改分主端
                linearNode.setVisibility(View.GONE);
                linearGroup.setVisibility(View.VISIBLE);
                tvTitle.setText("修改分主端");
                edUsername.setText(dataBean.getUserName());
                etTitle.setText(dataBean.getTitle());
                etTitle.setSelection(dataBean.getTitle().length());
                // If any one of contact address, phone or QQ is empty, linearBranch and txMsg are
                // hidden and none of the three is prefilled. Only when all three are present are
                // they copied in and the address field shown.
                if (TextUtils.isEmpty(dataBean.getContactAddress()) || TextUtils.isEmpty(dataBean.getContactPhone()) || TextUtils.isEmpty(dataBean.getQq())) {
                    linearBranch.setVisibility(View.GONE);
                    txMsg.setVisibility(View.GONE);
                } else {
                    etQq.setText(dataBean.getQq());
                    etFenzhuduan.setVisibility(View.VISIBLE);
                    etFenzhuduan.setText(dataBean.getContactAddress());
                    etMobile.setText(dataBean.getContactPhone());
                }

                break;
        }

    }

    /**
     * 添加分端
     */
    public void addNode() {
        // Set before sending so onLoginSuccess can resend this request after a re-login.
        codeType = 0;
        OkHttpUtils
                .post()
                .url("https://www.shop-service.example/kc-business-web/ptPartnerDevice/node/add")
                .addParams("userName", edLoginphone.getText().toString())
                .addParams("passWord", edMima.getText().toString())
                .addParams("title", etRemark.getText().toString())
                .build()

                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onSuccess(String response) throws JSONException {
                        log(response);
                        JSONObject jsonObject = new JSONObject(response);
                        // Code 2001 shows the server message and closes the screen. 901 starts the
                        // inherited re-login, after which onLoginSuccess repeats the request. Any
                        // other code only shows the message and keeps the form open.
                        if (2001 == jsonObject.getInt("code")) {
                            showHint(jsonObject.getString("message"), tvTitle);
                            finish();
                        } else if (901 == jsonObject.getInt("code")) {
                            loginBiz();
                        } else {
                            showHint(jsonObject.getString("message"), tvTitle);
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString(), tvTitle);
                    }
                });
    }

    /**
     * 添加分主端
     */
    public void addBranch() {
        // codeType 1 maps back to addBranch in onLoginSuccess.
        codeType = 1;
        log(lng + ":" + lat);
        // Sends the branch fields plus the picked coordinates as decimal text. For example, lng
        // 121.5 is sent as "121.5"; with no pick both values are "0.0".
        OkHttpUtils
                .post()
                .url("https://www.shop-service.example/kc-business-web/ptPartnerDevice/branch/add")
                .addParams("userName", edUsername.getText().toString())
                .addParams("passWord", edPassword.getText().toString())
                .addParams("title", etTitle.getText().toString())
                .addParams("contactPhone", etMobile.getText().toString())
                .addParams("contactAddress", etFenzhuduan.getText().toString())
                .addParams("qq", etQq.getText().toString())
                .addParams("lng", lng + "")
                .addParams("lat", lat + "")
                .build()

                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onSuccess(String response) throws JSONException {
                        log(response);
                        JSONObject jsonObject = new JSONObject(response);
                        if (2001 == jsonObject.getInt("code")) {
                            showHint(jsonObject.getString("message"), tvTitle);
                            finish();
                        } else if (901 == jsonObject.getInt("code")) {
                            loginBiz();
                        } else {
                            showHint(jsonObject.getString("message"), tvTitle);
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString(), tvTitle);
                    }
                });
    }

    /**
     * Holds which request ran last: 0 addNode, 1 addBranch, 2 upNode, 3 upBranch. Each request
     * method sets it before sending and onLoginSuccess reads it; any value other than 0, 1 or 2
     * resends upBranch.
     */
    private int codeType = 0;

    /**
     * 修改分端
     */
    private void upNode() {
        // Update requests identify the record by dataBean's accountId and use the key "password",
        // where the add requests use "passWord".
        codeType = 2;
        OkHttpUtils
                .post()
                .url("https://www.shop-service.example/kc-business-web/ptPartnerDevice/node/update")
                .addParams("accountId", dataBean.getAccountId())
                .addParams("password", edMima.getText().toString())
                .addParams("userName", edLoginphone.getText().toString())
                .addParams("title", etRemark.getText().toString())
                .build()

                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onSuccess(String response) throws JSONException {
                        log(response);
                        JSONObject jsonObject = new JSONObject(response);
                        // Handles codes 2001, 901 and others the same way as the add requests.
                        if (2001 == jsonObject.getInt("code")) {
                            showHint(jsonObject.getString("message"), tvTitle);
                            finish();
                        } else if (901 == jsonObject.getInt("code")) {
                            loginBiz();

                        } else {
                            showHint(jsonObject.getString("message"), tvTitle);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString(), tvTitle);
                    }
                });
    }

    /**
     * 修改分主端
     */
    private void upBranch() {
        // Besides accountId, the branch update sends dataBean's partnerId. With codeType 3, a
        // re-login resends this request.
        codeType = 3;
        OkHttpUtils
                .post()
                .url("https://www.shop-service.example/kc-business-web/ptPartnerDevice/branch/update")
                .addParams("partnerId", dataBean.getPartnerId())
                .addParams("accountId", dataBean.getAccountId())
                .addParams("password", edPassword.getText().toString())
                .addParams("title", etTitle.getText().toString())
                .addParams("contactPhone", etMobile.getText().toString())
                .addParams("userName", edUsername.getText().toString())
                .addParams("contactAddress", etFenzhuduan.getText().toString())
                .addParams("qq", etQq.getText().toString())
                .build()

                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onSuccess(String response) throws JSONException {
                        log(response);
                        JSONObject jsonObject = new JSONObject(response);
                        if (2001 == jsonObject.getInt("code")) {
                            showHint(jsonObject.getString("message"), tvTitle);
                            finish();
                        } else if (901 == jsonObject.getInt("code")) {
                            loginBiz();

                        } else {
                            showHint(jsonObject.getString("message"), tvTitle);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString(), tvTitle);
                    }
                });
    }
}
