/*
 * Feedback form with two required text fields, sent by a manually wired button. submit posts the
 * fields and acts on the reply's numeric "code". On 901 it calls loginBiz, and onLoginSuccess then
 * calls submit again. On 2001 it shows a success dialog whose button hides the keyboard and closes
 * the screen. On any other code, a malformed reply or a network error it shows a failure dialog.
 * The back button hides the keyboard and finishes.
 */
package com.lantetix.shanghu.activity.personalSettings;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MemFeedbackActivity extends SwipBaseActivity{
    @BindView(R.id.bar_left_back)
    RadioButton back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.yhfk_edit)
    EditText yhfkEdit;
    @BindView(R.id.yhfk_button)
    Button yhfkButton;
    /**
     * Inflated in initView with a null parent, apart from the bound views; only its window token
     * is used, by the keyboard-hiding calls.
     */
    private View view;
    @Override
    public int setLayout() {
        return R.layout.activity_yhfk;
    }

    @Override
    public void initView() {
        view = LayoutInflater.from(this).inflate(R.layout.activity_yhfk, null);
        title.setText("用户反馈");
        back.setVisibility(View.VISIBLE);
        // Both fields must be non-empty. TextUtils.isEmpty checks only length, so a field holding
        // just spaces passes.
        yhfkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etContent.getText().toString()) || TextUtils.isEmpty(yhfkEdit.getText
                        ().toString())) {
                    showHint("请完善信息", title);
                } else {
                    submit();
                }
            }
        });
    }

    @OnClick(R.id.bar_left_back)
    public void onViewClicked() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        finish();
    }

    public void submit() {
        OkHttpUtils.post().url("https://merchant-api.example/kc-business-web/suggest/add")
                .addParams("content", yhfkEdit.getText().toString())
                .addParams("contact", etContent.getText().toString())
                .build().execute(new GsonCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                log(response);
                JSONObject j = null;
                try {
                    j = new JSONObject(response);
                    // getInt throws JSONException when "code" is missing or not numeric, and that
                    // lands in the catch below as a failure dialog.
                    if (901 == j.getInt("code")) {
                        // The field values are read again when submit reruns from onLoginSuccess,
                        // so any edits made meanwhile are what gets sent.
                        loginBiz();
                    } else if (2001 == j.getInt("code")) {
                        // Only this success path closes the screen, and only after the user taps
                        // the dialog button.
                        showDialog("信息", "用户反馈成功，请等待系统处理结果。", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context
                                        .INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                finish();
                            }
                        });
                    } else {
                        // Passes no listener, so nothing here finishes the activity; the form
                        // stays filled for another try.
                        showDialog("信息", "用户反馈失败，请检查网络后再试。", null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showDialog("信息", "用户反馈失败，请检查网络后再试。", null);
                }

            }

            @Override
            public void onError(Exception e) {
                showDialog("信息", "用户反馈失败，请检查网络后再试。", null);
            }
        });
    }


    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void onLoginSuccess() {
        // Retries the post after the base class reports a successful login, completing the 901
        // path in submit.
        submit();
    }

    @Override
    public void onLoginError(String msg) {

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

    @Override
    public void loadData() {

    }


}
