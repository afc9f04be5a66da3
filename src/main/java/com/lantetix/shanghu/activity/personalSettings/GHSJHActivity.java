/*
 * Lets a merchant move their account to a new phone number or device using an SMS code. The old
 * number from the launching intent fills the phone field. The send view asks for a code for that
 * number and, on success, starts a countdown on that view. The submit button posts the number, the
 * typed code and the device's IMSI or IMEI. codeType records which of the two requests was started
 * last, so onLoginSuccess can repeat it after a 901 reply leads to a new login; results are shown
 * as toasts, and a successful change closes the screen.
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
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.util.TimeCount;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class GHSJHActivity extends SwipBaseActivity {

    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.ed_p)
    EditText edP;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.ed_rc)
    EditText edRc;
    @BindView(R.id.bt)
    Button bt;
    @BindView(R.id.activity_aqbd)
    LinearLayout activityAqbd;

    /**
     * phone holds the number last used for a code request; name holds the number passed in the
     * intent.
     */
    private String phone, name;
    /**
     * 0 when sendMessage ran last and 1 when replaceSIM did; onLoginSuccess reads it.
     */
    private int codeType = 0;


    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    /**
     * A failed login does nothing here, so neither request is retried.
     */
    @Override
    public void onLoginError(String code) {

    }

    @Override
    public void onLoginSuccess() {
        // Repeats whichever request was started last, so the user's action is not lost after a 901
        // reply.
        if (codeType == 0) {
            sendMessage();
        } else if (1 == codeType) {
            replaceSIM();
        }
    }

    @Override
    public void initView() {
        tvTitle.setText("更换手机设备或手机号");
        barLeftBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData() {
        //读取旧手机号
        name = getIntent().getStringExtra("name");
        // The cursor goes after the last character of the prefilled number, so the user edits from
        // the end.
        edP.setText(name);
        edP.setSelection(name.length());
        //自动填写旧手机号
    }

    @Override
    public int setLayout() {
        return R.layout.activity_ghsjh;
    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public Context getC() {
        return GHSJHActivity.this;
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @OnClick({R.id.bar_left_back, R.id.send, R.id.bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                // The clicked view's window token tells the input manager which window's keyboard
                // to hide before the screen closes.
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                //得到InputMethodManager的实例
                imm.hideSoftInputFromWindow(view.getWindowToken() ,0);
                //关闭软键盘
                finish();
                break;
            case R.id.send:
                sendMessage();
                break;

            case R.id.bt:
                replaceSIM();
                break;
        }
    }

    /**
     * Asks for an SMS code of type "1" for the number in the phone field. An empty field only
     * shows a toast and sends nothing.
     */
    void sendMessage() {
        // Set before the check, so even an empty-field attempt marks the code request as the one
        // to repeat after login.
        codeType = 0;
        if (TextUtils.isEmpty(edP.getText())) {
            Toast.makeText(this, "请填写手机号", Toast.LENGTH_LONG).show();
        } else {
            phone = edP.getText().toString();
            OkHttpUtils.post().url("https://api.merchant.example/kc-business-web/sendSMSCode").addParams("phone", phone).addParams("type", "1").build()
                    .execute(new GsonCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            try {
                                JSONObject jstr = new JSONObject(s);
                                if (2001 == jstr.getInt("code")) {
                                    // TimeCount is given the send view, 60000 ms in total and 1000
                                    // ms per tick.
                                    new TimeCount(send, 60000, 1000).start();
                                    Toast.makeText(GHSJHActivity.this, jstr.getString("message"), Toast.LENGTH_SHORT).show();
                                } else if (901 == jstr.getInt("code")) {
                                    loginBiz();
                                } else {
                                    Toast.makeText(GHSJHActivity.this, jstr.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(GHSJHActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            log(e.toString());
                            Toast.makeText(GHSJHActivity.this, "请连接后再试", Toast.LENGTH_SHORT).show();

                        }
                    });
        }
    }

    /**
     * Submits the change with no local checks, so empty number or code fields are sent as empty
     * strings.
     */
    void replaceSIM() {
        codeType = 1;
        PostFormBuilder builder = OkHttpUtils.post()
                .url("https://api.merchant.example/kc-business-web/ptPartnerDevice/simOrDevice/change")
                .addParams("userName", edP.getText().toString())//手机号
                .addParams("randomCode", edRc.getText().toString());
        // The IMSI from getPhoneimsiid is preferred. When it is null or empty, the IMEI is sent
        // under the same imsi key.
        if (!TextUtils.isEmpty(getPhoneimsiid()))
            builder.addParams("imsi", getPhoneimsiid());
        else
            builder.addParams("imsi", getIMEI());
        builder.build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onSuccess(String s) throws JSONException {
                        log(s);
                        JSONObject jstr = new JSONObject(s);
                        // 2001 means the change was accepted and closes the screen. Other codes
                        // show a fixed failure toast, not the server's message.
                        if (2001 == jstr.getInt("code")) {
                            Toast.makeText(GHSJHActivity.this, "修改成功!", Toast.LENGTH_LONG).show();
                            finish();
                        } else if (901 == jstr.getInt("code")) {
                            loginBiz();
                        } else {
                            Toast.makeText(GHSJHActivity.this, "修改失败!", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        Toast.makeText(GHSJHActivity.this, "请检查网络后再试!", Toast.LENGTH_LONG).show();
                    }
                });
    }

}
