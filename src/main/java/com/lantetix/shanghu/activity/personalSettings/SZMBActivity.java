/*
 * Drives a security-question form whose mode lives in the field type (0 add, 1 already set, 2
 * answering, 3 editing). On start, getsecurity asks the server for the partner's stored questions;
 * if any is non-empty it switches to mode 1 and locks the form, and tapping tvText then moves to
 * mode 2. The bt button routes by mode: mode 2 posts the answers via securityvalidation, and on
 * success moves to mode 3. Modes 0 and 3 first check the SMS code via validation, whose reply then
 * calls tijiao or securityupdate. The sendMessage request and the picker dialog from dialogList
 * feed the phone, code and question fields these requests read.
 */
package com.lantetix.shanghu.activity.personalSettings;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.MbBean;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.util.TimeCount;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置密保
 */
public class SZMBActivity extends SwipBaseActivity {

    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_add)
    RadioButton rbAdd;
    @BindView(R.id.tv_text)
    TextView tvText;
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
    @BindView(R.id.tv_p)
    TextView tvP;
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
    //0新增，1已设置密保，2验证密保，3修改
    private int type = 0;
    /**
     * phone is only assigned in sendMessage, with spaces removed; validation reads edP directly.
     */
    private String randomCode, phone;
    /**
     * dialog, adapter and listView are rebuilt on every dialogList call, so each holds only the
     * most recently opened picker.
     */
    private AlertDialog dialog;
    /**
     * Filled with five preset questions in loadData; dialogList reads it, so loadData must have
     * run before a question view is tapped.
     */
    private List<String> list;
    private RecyclerAdapter<String> adapter;
    private SwipeMenuRecyclerView listView;
    /**
     * Hidden in mode 1 and shown again once securityvalidation accepts the answers.
     */
    @BindView(R.id.linear_sj)
    LinearLayout linearSj;


    @Override
    public void initView() {
        tvTitle.setText("设置密保");
        barLeftBack.setVisibility(View.VISIBLE);
        // The lookup is asynchronous, so until its reply arrives type is still 0 and a bt tap
        // follows the add path.
        getsecurity();
    }

    @Override
    public void loadData() {
        list = new ArrayList<>();
        list.add("你喜欢的颜色？");
        list.add("你喜欢的运动？");
        list.add("你喜欢的明星？");
        list.add("你父亲的名字？");
        list.add("你母亲的名字？");

    }

    @Override
    public int setLayout() {
        return R.layout.activity_szmb;
    }

    @OnClick({R.id.bar_left_back, R.id.send, R.id.bt, R.id.tv_1, R.id.tv_2, R.id.tv_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                // Hides the soft keyboard through the tapped view's window token before finish, so
                // it does not stay open after the screen closes.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                break;
            case R.id.send:
                sendMessage();
                break;
            // Mode 1 has no branch here; bt is hidden in that mode anyway. Modes 0 and 3 share
            // validation, which picks the next request from type when the reply comes back.
            case R.id.bt:
                if (0 == type) {
                    validation();
                } else if (2 == type) {
                    securityvalidation();
                } else if (3 == type) {
                    validation();
                }
                break;
            // Each question view opens the same picker, and the chosen text is written back into
            // the view that was tapped.
            case R.id.tv_1:
                dialogList(tv1);
                break;
            case R.id.tv_2:
                dialogList(tv2);
                break;
            case R.id.tv_3:
                dialogList(tv3);
                break;
        }
    }

    void sendMessage() {
        if (TextUtils.isEmpty(edP.getText())) {
            showHint("请填写手机号", send);
        } else {
            // All spaces are removed before sending, e.g. "123 456 789" becomes "123456789".
            phone = edP.getText().toString().replace(" ", "");
            // The countdown on the send view (60000 ms span, 1000 ms step, so 60 steps) is started
            // before the request, so it is running whatever the request's outcome.
            new TimeCount(send, 60000L, 1000L).start();
            OkHttpUtils.post().url("https://www.merchant-portal.example/business-web/sendSMSCode")
                    .addParams("phone", phone)
                    .addParams("type", "0")
                    .build().execute(new GsonCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    log(s);
                    try {
                        JSONObject object = new JSONObject(s);
                        String message = object.getString("message");
                        // This endpoint reports success with code 2001, while the other endpoints
                        // in this screen use 1.
                        if (2001 == object.getInt("code")) {
                            showHint("验证码发送成功", send);
                        } else {
                            showHint("验证码发送失败", send);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showHint("验证码发送失败", send);
                    }
                }

                @Override
                public void onError(Exception e) {
                    log(e.toString());
                    showHint("验证码发送失败", send);
                }
            });
        }


    }

    /**
     * 提交
     */
    public void tijiao() {
        // Requires all three answers and the SMS code field to be non-empty. The questions sent
        // are whatever text tv1 to tv3 currently hold, either preset defaults from the layout or
        // picks from dialogList.
        if (!TextUtils.isEmpty(ed1.getText().toString()) && !TextUtils.isEmpty(ed2.getText().toString()) && !TextUtils.isEmpty(ed3.getText().toString()) && !TextUtils.isEmpty(edRc.getText().toString())) {
            OkHttpUtils.post().url("https://www.merchant-portal.example/business-web/usercontroller/securitySetting")
                    .addParams("id", Base.userState.getData().getPartnerID())
                    .addParams("askone", tv1.getText().toString())
                    .addParams("asktwo", tv2.getText().toString())
                    .addParams("askthree", tv3.getText().toString())
                    .addParams("answerone", ed1.getText().toString())
                    .addParams("answertwo", ed2.getText().toString())
                    .addParams("answerthree", ed3.getText().toString())
                    .addParams("type", "2").build().execute(new GsonCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    log(s);
                    try {
                        JSONObject object = new JSONObject(s);
                        if (1 == object.getInt("code")) {
                            // Only the success dialog carries a listener, and it closes the
                            // screen. Failure dialogs pass null, so they only dismiss and leave
                            // the form for another try.
                            showDialog("信息", "提交成功", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                        } else {
                            showDialog("信息", "提交失败", null);
                        }
                    } catch (JSONException e) {
                        // A reply that cannot be parsed only prints the stack trace; no dialog is
                        // shown.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Exception e) {
                    showDialog("信息", "提交失败", null);
                }
            });
        } else {
            showDialog("信息", "请完善信息", null);
        }

    }

    /**
     * 修改密保
     */
    public void securityupdate() {
        // Same parameters as tijiao but a different endpoint. It does not look at the code field
        // itself because it is only reached after validation accepted the SMS code in mode 3.
        if (!TextUtils.isEmpty(ed1.getText().toString()) && !TextUtils.isEmpty(ed2.getText().toString()) && !TextUtils.isEmpty(ed3.getText().toString())) {
            OkHttpUtils.post().url("https://www.merchant-portal.example/business-web/usercontroller/securityupdate")
                    .addParams("id", Base.userState.getData().getPartnerID())
                    .addParams("askone", tv1.getText().toString())
                    .addParams("asktwo", tv2.getText().toString())
                    .addParams("askthree", tv3.getText().toString())
                    .addParams("answerone", ed1.getText().toString())
                    .addParams("answertwo", ed2.getText().toString())
                    .addParams("answerthree", ed3.getText().toString())
                    .addParams("type", "2").build().execute(new GsonCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    Log.d("TAG", "SZMB:" + s);
                    try {
                        JSONObject object = new JSONObject(s);
                        if (1 == object.getInt("code")) {
                            showDialog("信息", "提交成功", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                        } else {
                            showDialog("信息", "提交失败，数据异常", null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Exception e) {
                    showDialog("信息", "提交失败", null);
                }
            });
        } else {
            showDialog("信息", "请完善信息", null);
        }

    }

    /**
     * 验证密保
     */
    public void securityvalidation() {
        if (TextUtils.isEmpty(ed1.getText().toString()) && TextUtils.isEmpty(ed2.getText().toString()) && TextUtils.isEmpty(ed3.getText().toString())) {
            showDialog("信息", "请完善信息", null);
        } else {
            // Sends only the three answers with the partner id; the questions are not sent, so the
            // server compares against what it stored.
            OkHttpUtils.post().url("https://www.merchant-portal.example/business-web/usercontroller/securityvalidation")
                    .addParams("id", Base.userState.getData().getPartnerID())
                    .addParams("answerone", ed1.getText().toString())
                    .addParams("answertwo", ed2.getText().toString())
                    .addParams("answerthree", ed3.getText().toString())
                    .addParams("type", "2").build().execute(new GsonCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    Log.d("TAG", "SZMB:" + s);
                    try {
                        JSONObject object = new JSONObject(s);
                        if (1 == object.getInt("code")) {
                            showHint("修改成功", tvText);
                            // Switches to edit mode, so the next bt tap goes through validation
                            // and then securityupdate. Re-enabling tv1 to tv3 lets them deliver
                            // clicks again and open the picker, since they were disabled in mode
                            // 1.
                            type = 3;
                            bt.setText("修改");
                            linearSj.setVisibility(View.VISIBLE);
                            tv1.setEnabled(true);
                            tv2.setEnabled(true);
                            tv3.setEnabled(true);
                        } else {
                            showHint("修改失败", tvText);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Exception e) {
                    showDialog("信息", "提交失败", null);
                }
            });
        }

    }

    void getsecurity() {
        // The id is concatenated onto "" so the parameter is passed as a String.
        OkHttpUtils.get().url("https://www.merchant-portal.example/business-web/usercontroller/getQuestion")
                .addParams("id", "" + Base.userState.getData().getPartnerID())
                .build().execute(new GsonCallBack<MbBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // onBefore only logs the full request URL before the call is sent.
                log(request.url().toString());
            }

            @Override
            public void onSuccess(MbBean bean) {
                log(bean);
                if (1 == bean.getCode()) {
                    // Any single non-empty question is enough to treat security questions as
                    // already set.
                    if (!TextUtils.isEmpty(bean.getData().getQuestion1()) || !TextUtils.isEmpty(bean.getData().getQuestion2()) || !TextUtils.isEmpty(bean.getData().getQuestion3())) {
                        type = 1;
                    }
                    // 已设置密保: shown once the answer says so; "修改" leads to answering them (type 2)
                    if (1 == type) {
                        tvText.setVisibility(View.VISIBLE);
                        tvText.setText("修改");
                        bt.setVisibility(View.GONE);
                        ed1.setVisibility(View.GONE);
                        ed2.setVisibility(View.GONE);
                        ed3.setVisibility(View.GONE);
                        tv1.setEnabled(false);
                        tv2.setEnabled(false);
                        tv3.setEnabled(false);
                        linearSj.setVisibility(View.GONE);
                        tvText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Moves to answering mode and shows the answer fields and bt. The
                                // question views stay disabled, so the user answers the stored
                                // questions rather than picking new ones.
                                type = 2;
                                bt.setVisibility(View.VISIBLE);
                                ed1.setVisibility(View.VISIBLE);
                                ed2.setVisibility(View.VISIBLE);
                                ed3.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                    // Only non-empty questions replace the text of tv1 to tv3; an empty one leaves
                    // that view's default text.
                    if (!TextUtils.isEmpty(bean.getData().getQuestion1()))
                        tv1.setText(bean.getData().getQuestion1());
                    if (!TextUtils.isEmpty(bean.getData().getQuestion2()))
                        tv2.setText(bean.getData().getQuestion2());
                    if (!TextUtils.isEmpty(bean.getData().getQuestion3()))
                        tv3.setText(bean.getData().getQuestion3());

                }
            }

            // Network errors are ignored, so the form stays in add mode (type 0).
            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * The return value is false on both paths. The result of the check is handled in the callback,
     * which submits (mode 0) or updates (mode 3) only when the server answers code 1.
     */
    boolean validation() {
        if (TextUtils.isEmpty(edP.getText().toString()) && TextUtils.isEmpty(edRc.getText().toString())) {
            showHint("请完善信息", tvText);
            return false;
        } else {
            OkHttpUtils.get().url("https://www.merchant-portal.example/business-web/checkSMSCode")
                    .addParams("mobilePhone", edP.getText().toString())
                    .addParams("randomCode", edRc.getText().toString()).build()
                    .execute(new GsonCallBack<String>() {
                        @Override
                        public void onSuccess(String s) throws JSONException {
                            log(s);
                            JSONObject object = new JSONObject(s);
                            if (1 == object.getInt("code")) {
                                showHint("验证码验证成功", tvText);
                                // type is read when the reply arrives, not when bt was tapped.
                                if (0 == type) {
                                    tijiao();
                                } else if (3 == type) {
                                    securityupdate();
                                }
                            } else {
                                showHint("验证码验证失败", tvText);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            showHint("请检查网络后再试", tvText);
                        }
                    });
            return false;
        }

    }

    void dialogList(final TextView textView) {
        // Inflates a fresh dialog layout on every call, so each tap creates a new dialog and
        // adapter over the shared list.
        View view = LayoutInflater.from(this).inflate(R.layout.list_dialog, null, false);
        // Stored in the field so the item listener below dismisses this dialog, which is the
        // latest one created.
        dialog = getViewDialog(view);
        listView = (SwipeMenuRecyclerView) view.findViewById(R.id.recy);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RecyclerAdapter<String>(this, list, R.layout.list_dialog_item) {
            @Override
            public void convert(RecycleHolder holder, String s, int position) {
                // list.get(position) is the same item as s, which the adapter passes for that
                // position.
                holder.setText(R.id.text, list.get(position));
            }
        };
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                // textView is the tapped question view captured by the final parameter, so one
                // listener type serves tv1 to tv3.
                textView.setText(list.get(position));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public SharedPreferencesHelper getSP() {
        // Preferences are read from the store named "user".
        return getSPHelper("user");
    }

    @Override
    public String getLogin() {
        // The login identity is taken from getPhoneimsiid.
        return getPhoneimsiid();
    }

    @Override
    public Context getC() {
        return this;
    }

    @Override
    public boolean isSave() {
        // Returns false for the isSave flag the base class asks for.
        return false;
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginError(String error) {

    }
}
