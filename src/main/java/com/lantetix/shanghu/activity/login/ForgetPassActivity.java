/*
 * Drives a password-reset screen: the user enters a phone number, asks for an SMS code, then
 * submits that code with a new password typed twice. Clicks reach onViewClicked, which checks the
 * fields and calls sendMsg or forgetPass. Each of these posts form parameters through OkHttpUtils
 * and reacts to the numeric code in the JSON reply, where 2001 means success and 901 hands off to
 * loginBiz. Both request methods record themselves in codeType before posting, so onLoginSuccess
 * can rerun whichever request was started last.
 */
package com.lantetix.shanghu.activity.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.tools.MD5Util;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.util.TimeCount;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPassActivity extends SwipBaseActivity {
    @BindView(R.id.bar_left_back)
    RadioButton back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tx_random)
    TextView txRandom;
    @BindView(R.id.et_random)
    EditText etRandom;
    @BindView(R.id.et_newpass)
    EditText etNewpass;
    @BindView(R.id.et_newpasstwo)
    EditText etNewpasstwo;

    /**
     * Records which request ran last: 0 for sendMsg, 1 for forgetPass. onLoginSuccess reads it to
     * replay that request, which is why each request method sets it before posting.
     */
    private int codeType = 0;
    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setText("忘记密码");

    }

    @Override
    public void loadData() {

    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void onLoginError(String msg) {

    }

    /**
     * Reruns the request recorded in codeType; before any request has been made, the default 0
     * selects sendMsg.
     */
    @Override
    public void onLoginSuccess() {
        if(codeType==0){
            sendMsg();
        }else{
            forgetPass();
        }
    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_wjmm;
    }

    @Override
    public Context getC() {
        return this;
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @OnClick({R.id.bar_left_back, R.id.bt_submit,R.id.tx_random})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.tx_random:
                // Only the phone field is checked before asking for a code; if it is empty, a hint
                // is shown and nothing is sent.
                if(!TextUtils.isEmpty(etPhone.getText().toString())){
                    sendMsg();
                }else{
                    showHint("请输入手机号",title);
                }
                break;
            case R.id.bt_submit:
                // The reset goes out only when phone, code and new password are all non-empty and
                // both password fields match; otherwise a mismatch is reported first. For example,
                // two empty password fields pass the match test, so the user sees the
                // complete-the-form hint instead.
                if(!TextUtils.isEmpty(etPhone.getText().toString())&&!TextUtils.isEmpty(etRandom.getText().toString())&&!TextUtils.isEmpty(etNewpass.getText().toString())&&etNewpass.getText().toString().equals(etNewpasstwo.getText().toString())){
                    forgetPass();
                }else if(!etNewpass.getText().toString().equals(etNewpasstwo.getText().toString())){
                    showHint("两次密码不一致",title);
                }else{
                    showHint("请完善信息",title);
                }
                break;
        }
    }


    /**
     * Posts the phone, the SMS code and the new password after MD5Util.encrypt, so the text of
     * etNewpass is not sent as typed; the confirmation field is used only by the check in
     * onViewClicked.
     */
    void forgetPass() {
        codeType = 1;
        OkHttpUtils.post().url("https://www.merchant-service.example/kc-business-web/ptAccount/passWord/forget")
                .addParams("mobile", etPhone.getText().toString())
                .addParams("randomCode",etRandom.getText().toString())
                .addParams("newPassWord", MD5Util.encrypt(etNewpass.getText().toString()))
                .build().execute(new GsonCallBack<String>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(String json) {
                log(json);
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    // Code 2001 shows a dialog whose confirm button closes the screen; 901 calls
                    // loginBiz; any other code shows the server's message and leaves the form
                    // filled so the user can try again.
                    if(2001==jsonObject.getInt("code")){
                        new CustomizeAlertDialog(ForgetPassActivity.this).builder().setTitle("温馨提示").setMsg("修改成功").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
                    }else if(901==jsonObject.getInt("code")){
                        loginBiz();
                    }else{
                        new CustomizeAlertDialog(ForgetPassActivity.this).builder().setTitle("温馨提示").setMsg("修改失败，原因为:"+jsonObject.getString("message")).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, or that lacks code or message, ends here, and the
                    // exception text itself is shown as the hint.
                    e.printStackTrace();
                    showHint(e.toString(),title);
                }

            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                showHint(e.toString(),title);
            }
        });
    }

    /**
     * Posts the phone number with type "1"; only a reply with code 2001 starts the countdown on
     * txRandom.
     */
    void sendMsg() {
        codeType = 0;
        OkHttpUtils.post().url("https://www.merchant-service.example/kc-business-web/sendSMSCode")
                .addParams("phone",etPhone.getText().toString())
                .addParams("type","1")
                .build().execute(new GsonCallBack<String>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(String json) {
                log(json);
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    if(2001== jsonObject.getInt("code")){
                        showHint("发送成功",title);
                        // The timer is built with 1000*60 = 60000 ms in total and 1000 ms steps,
                        // so it runs for one minute ticking once per second; each successful send
                        // creates a new timer.
                        TimeCount timer=new TimeCount(txRandom,1000*60,1000);
                        timer.start();
                    }else if(901==jsonObject.getInt("code")){
                        loginBiz();
                    }else{
                        showHint("发送失败",title);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showHint("发送失败",title);
                }

            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                // Transport failures show a network hint, while unreadable replies above show the
                // send-failed hint.
                showHint("请检查网络后再试",title);
            }
        });
    }


}
