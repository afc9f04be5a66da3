/*
 * Screen that checks a partner's security questions. loadData fetches the three questions for the
 * partner id taken from the intent extra "id" and shows them in tv_1 to tv_3. The user then types
 * three answers and a phone number, and the bt button sends them for validation. On a "200" status
 * the screen returns RESULT_OK to the activity that started it and closes; any other outcome shows
 * a hint and keeps the screen open. The other overrides are hooks for SwipBaseActivity.
 */
package com.lantetix.shanghu.activity.personalSettings;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.YZQuestion;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MBYZActivity extends SwipBaseActivity {
    @BindView(R.id.bar_left_back)
    RadioButton back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.ed_1)
    EditText ed_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.ed_2)
    EditText ed_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.ed_3)
    EditText ed_3;
    /**
     * Phone number field; it must pass isMobileNO before the request is sent.
     */
    @BindView(R.id.ed_p)
    EditText ed_p;
    /**
     * Both login callbacks are left empty, so nothing here reacts to the base class's login flow.
     */
    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginError(String msg) {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_mbyz;
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setText("验证密保");
    }

    @Override
    public void loadData() {
        getQ();
    }

    @Override
    public SharedPreferencesHelper getSP() {
        // Preferences are read from the "user" store.
        return getSPHelper("user");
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

    @OnClick({R.id.bar_left_back,R.id.bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_left_back:
                // Hides the soft keyboard using the back button's window token before closing, so
                // the keyboard does not linger over the previous screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                finish();
                break;
            case R.id.bt:
                compareQ();
                break;
        }
    }

    private void getQ() {
        // Sends the same partner id from the intent extra as compareQ does, so both requests refer
        // to the same partner.
        OkHttpUtils.get().url("https://merchant-api.example/kc-business-web/usercontroller/getQuestion")
                .addParams("partnerId",getIntent().getStringExtra("id"))
                .build().execute(new GsonCallBack<YZQuestion>() {
            @Override
            public void onSuccess(YZQuestion response) {
                log(response.toString());
                // Question 1 to 3 fill tv_1 to tv_3, matching ed_1 to ed_3, whose text is sent
                // later as answerone to answerthree.
                tv_1.setText(response.getQuestion1());
                tv_2.setText(response.getQuestion2());
                tv_3.setText(response.getQuestion3());
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                // On failure the labels keep their layout text, and the hint is anchored on tv_1.
                showHint("问题加载失败",tv_1);
            }
        });
    }

    private void compareQ() {
        // The request goes out only when all four fields are filled and the phone is valid.
        // Otherwise the else-if chain reports the first problem: with an empty answer and a bad
        // phone, only the empty-field hint shows. With all fields filled and a phone of "123", the
        // third branch runs.
        if (!isEempt(ed_1,ed_2,ed_3,ed_p)&&isMobileNO(ed_p.getText().toString())){
            OkHttpUtils.get().url("https://merchant-api.example/kc-business-web/usercontroller/securityvalidation")
                    .addParams("partnerId",getIntent().getStringExtra("id"))
                    .addParams("answerone",ed_1.getText().toString())
                    .addParams("answertwo",ed_2.getText().toString())
                    .addParams("answerthree",ed_3.getText().toString())
                    .addParams("mobile",ed_p.getText().toString())
                    .build().execute(new GsonCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    log("密保验证:"+response);
                    try {
                        JSONObject j =new JSONObject(response);
                        // Status is compared as the string "200"; any other value, or a missing
                        // key, counts as failure. Success tells the starter with RESULT_OK.
                        if (!"200".equals(j.getString("status"))){
                            showHint("验证失败",ed_1);
                        } else {
                            showHint("验证成功",ed_1);
                            setResult(RESULT_OK);
                            finish();
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON, or that has no "status" key, gets the
                        // same hint as a wrong answer.
                        showHint("答案错误",ed_1);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e) {
                    log(e.toString());
                    // Network or callback errors also show the wrong-answer hint, so the user
                    // cannot tell them apart from a failed check.
                    showHint("答案错误",ed_1);
                }
            });
        }else if(isEempt(ed_1,ed_2,ed_3,ed_p)){
            showHint("请补全答案",tv_1);
        }else if(!isMobileNO(ed_p.getText().toString())){
            showHint("请输入正确手机号码",tv_1);
        }
    }

}
