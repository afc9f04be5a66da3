/*
 * Screen for changing the phone device bound to the user: the phone field is prefilled from the
 * "user" preferences, the send view asks the server to text a code to that number, and the bt
 * button posts the number with the typed code to the replace-mobile endpoint. Each request first
 * records itself in codeType, and onLoginSuccess reads that value to repeat the same request.
 * Results reach the user only as toasts, and only a replace reply with code 1 closes the screen.
 */
package com.lantetix.shanghu.activity.personalSettings;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.BaseActivity;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.util.TimeCount;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GHSJSBActivity extends BaseActivity {

    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.rb_add)
    RadioButton rbAdd;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.title_bar)
    CardView titleBar;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ed_1)
    EditText ed1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ed_2)
    EditText ed2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.ed_3)
    EditText ed3;
    @BindView(R.id.send)
    TextView send;

    @BindView(R.id.ed_rc)
    EditText edRc;
    @BindView(R.id.bt)
    Button bt;
    @BindView(R.id.activity_aqbd)
    LinearLayout activityAqbd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_p)
    EditText edP;

    /**
     * Number the last SMS code was requested for; it is set only after the empty check passes.
     */
    private String phone;
    /**
     * 0 while sending an SMS code and 1 while replacing the number; onLoginSuccess reads it to
     * pick which request to repeat.
     */
    private int codeType = 0;

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("更换手机设备");
        barLeftBack.setVisibility(View.VISIBLE);
        // Prefilled with the stored name value of the "user" preferences; both requests then read
        // the number from this field.
        edP.setText(getSPHelper("user").getStringValue("name"));
    }

    @Override
    public int setLayout() {
        return R.layout.activity_ghsjsb;
    }


    @OnClick({R.id.bar_left_back, R.id.send, R.id.bt,})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.bar_left_back:
                // 隐藏软键盘
                InputMethodManager imm1 = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the keyboard with the clicked view's window token before finish, so the
                // keyboard is gone when the screen closes.
                imm1.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                break;
            case R.id.send:
                sendMessage();
                break;
            case R.id.bt:
                replaceMobile();
                break;
        }
    }

    /**
     * 获取验证码
     */
    void sendMessage() {
        // Recorded before the empty check, so after a rejected tap a later onLoginSuccess still
        // resends the code rather than replacing the number.
        codeType = 0;
        // TextUtils.isEmpty is true only for null or zero-length text; a field holding only spaces
        // passes and is sent as it is.
        if (TextUtils.isEmpty(edP.getText())) {
            Toast.makeText(this, "请填写手机号", Toast.LENGTH_LONG).show();
            return;
        }
        phone = edP.getText().toString();
        // Started with 60000 and 1000 before the request goes out, so it runs whether or not the
        // send succeeds.
        new TimeCount(send, 60000, 1000).start();

        // Posts the number with type "0"; the reply must be JSON with an integer code.
        OkHttpUtils.post()
                .url("https://www.merchant-portal.example/business-web/sendSMSCode")
                .addParams("phone", phone)
                .addParams("type", "0")
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        log(s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Only code 2001 counts as sent; any other code, an unparsable body
                            // and a network error all show the same failure toast.
                            if (2001 == object.getInt("code")) {
                                Toast.makeText(GHSJSBActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(GHSJSBActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(GHSJSBActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        Toast.makeText(GHSJSBActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 重设手机号
     */
    void replaceMobile() {
        // Set before posting, so onLoginSuccess repeats this replace instead of the SMS send.
        codeType = 1;
        // Posts edP as username and edRc as randomCode with no local check, so empty fields are
        // sent too.
        OkHttpUtils.post()
                .url("https://www.merchant-portal.example/business-web/memRandomCodeListController/replaceMobile")
                .addParams("username", edP.getText().toString())
                .addParams("randomCode", edRc.getText().toString())
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onSuccess(String s) throws JSONException {
                        log(s);
                        // Unlike sendMessage there is no catch here, so a non-JSON body or a
                        // missing integer code leaves this method as a JSONException.
                        JSONObject object = new JSONObject(s);
                        // Success here is code 1, not the 2001 used by the SMS reply, and only a
                        // success closes the screen.
                        if (1 == object.getInt("code")) {
                            Toast.makeText(GHSJSBActivity.this, "修改成功!", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(GHSJSBActivity.this, "修改失败!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        Toast.makeText(GHSJSBActivity.this, "请检查网络后再试!", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void onLoginSuccess() {
        // Any codeType other than 0 repeats replaceMobile; each repeated call sets codeType again
        // itself.
        if (codeType == 0) {
            sendMessage();
        } else {
            replaceMobile();
        }

    }

    @Override
    public void onLoginError(String errorMessage) {

    }

    @Override
    public String getLogin() {
        return getIMSI();
    }

    @Override
    public Context getC() {
        return this;
    }


}
