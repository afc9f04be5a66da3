/*
 * Lets a merchant create one of two kinds of coupon, chosen by the int extra "t": type 1 takes a
 * single amount (teamPrice) and type 2 takes two amounts (factMoney and teamPrice). loadData sets
 * up the screen for that type. The two date pickers fill start_time and end_Time, and a notes
 * screen returns summary through onActivityResult. On submit, onViewClicked checks the title and
 * dates, then addCoupon checks the amounts, posts the form and reports the server's reply code in
 * dialogs. A 901 reply goes to loginBiz, and onLoginSuccess posts the same form again.
 */
package com.lantetix.shanghu.activity.cardorcoupon;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: 代金券及优惠券的添加
 */

public class AddCouponActivity extends SwipBaseActivity {

    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tela_detail)
    RelativeLayout telaDetail;
    @BindView(R.id.et_factMoney)
    EditText etFactMoney;
    @BindView(R.id.et_teamMoney)
    EditText etTeamMoney;
    @BindView(R.id.et_teamPrice)
    EditText etTeamPrice;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.close_time)
    TextView closeTime;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * Taken once in initView, so every date dialog opens on that day rather than on a date already
     * picked.
     */
    private Calendar calendar;
    /**
     * Both hold "yyyy-MM-dd" text set by showDateDialog and stay null until a date is picked,
     * which the submit check tests with TextUtils.isEmpty.
     */
    private String start_time, end_Time;
    /**
     * One shared dialog: it is shown as a progress note on submit, reused to show a failed check's
     * message, and dismissed when a reply arrives.
     */
    private CustomizeAlertDialog customizeAlertDialog;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    @BindView(R.id.check_visibity)
    CheckBox checkVisible;
    @BindView(R.id.tx_rule)
    TextView txRule;
    /**
     * Coupon type from the "t" extra (1 when absent). It picks the visible amount block, which
     * fields are checked and posted, and it is sent as "type".
     */
    private int up_type = 0;
    /**
     * Notes text returned by AddCardIntroActivity under "xuzhi"; it is passed back in when that
     * screen opens again, and posted as "summary".
     */
    private String summary = "";
    @BindView(R.id.lin_time)
    LinearLayout linTime;
    @BindView(R.id.linear_yhq)
    LinearLayout linearYhq;
    @BindView(R.id.linear_djq)
    LinearLayout linearDjq;

    @Override
    public int setLayout() {
        return R.layout.up_coupon;
    }

    @Override
    public void initView() {
        customizeAlertDialog = new CustomizeAlertDialog(this);
        barLeftBack.setVisibility(View.VISIBLE);
        calendar = Calendar.getInstance();
    }

    @Override
    public void loadData() {
        up_type = getIntent().getIntExtra("t", 1);
        switchType(up_type);
    }


    /**
     * Only 1 and 2 change the screen: type 1 hides linearYhq and keeps linearDjq, and type 2 does
     * the reverse. Any other value leaves both blocks and the layout's default texts as they are.
     */
    public void switchType(int type) {
        switch (type) {
            case 1:
                txRule.setText("代金券抵扣");
                tvTitle.setText("添加代金券");
                // The title field is pre-filled with the type's name, so the non-empty title check
                // on submit passes unless the user clears it.
                etTitle.setText("代金券");
                linearYhq.setVisibility(View.GONE);
                break;
            case 2:
                linearDjq.setVisibility(View.GONE);
                tvTitle.setText("添加优惠券");
                txRule.setText("优惠券满减");
                etTitle.setText("优惠券");
                break;
        }
    }


    @OnClick({R.id.bar_left_back, R.id.close_time, R.id.bt_submit, R.id.start_time, R.id.tela_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            // Opens the notes screen with the current summary so it can be edited; request code 1
            // is what onActivityResult matches.
            case R.id.tela_detail:
                Intent intent = new Intent(this, AddCardIntroActivity.class);
                intent.putExtra("t", 2);
                intent.putExtra("xuzhi", summary);
                startActivityForResult(intent, 1);
                break;
            case R.id.close_time:
                showDateDialog(2);
                break;
            case R.id.bt_submit:
                // The dialog is shown first and its message is replaced when a check fails, so the
                // same dialog reports either progress or the first missing input.
                customizeAlertDialog.builder().setTitle("温馨提示").setMsg("提交信息中...").show();
                // Checks run in order: title, then both dates, then the amounts inside addCoupon;
                // only the first failure is shown.
                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                    customizeAlertDialog.setMsg("请输入券名称");
                } else if (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_Time)) {
                    customizeAlertDialog.setMsg("请选择起止时间");
                } else {
                    addCoupon();
                }
                break;
            case R.id.start_time:
                showDateDialog(1);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 for request 1 updates summary; any other result keeps the previous
        // notes.
        if (requestCode == 1 && resultCode == 200) {
            Bundle bundle = data.getExtras();
            summary = bundle.getString("xuzhi", "");
        }

    }

    /**
     * number 1 edits the start date and 2 the end date. The picked date is stored zero-padded and
     * shown under its label, and each picker is bounded by the other chosen date so the end cannot
     * come before the start.
     */
    public void showDateDialog(final int number) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        DatePickerDialog dialog = new DatePickerDialog(AddCouponActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months run 0 to 11, so one is added. For example, month index 0 with
                // day 9 becomes "01" and "09" after padding.
                month++;
                log(year + "-" + month + "-" + day);
                switch (number) {
                    case 1:
                        String month_1 = month < 10 ? "0" + month : month + "";
                        String day_1 = day < 10 ? "0" + day : day + "";
                        start_time = year + "-" + month_1 + "-" + day_1;
                        startTime.setText("开始时间\n" + start_time);
                        break;
                    case 2:
                        String month_2 = month < 10 ? "0" + month : month + "";
                        String day_2 = day < 10 ? "0" + day : day + "";
                        end_Time = year + "-" + month_2 + "-" + day_2;
                        closeTime.setText("结束时间\n" + end_Time);
                        break;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // When picking the end date, the earliest selectable day is the chosen start day. A parse
        // failure is only printed and leaves the picker unbounded.
        if (!TextUtils.isEmpty(start_time) && number == 2) {
            try {
                Date date = sdf.parse(start_time);
                dialog.getDatePicker().setMinDate(date.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // When picking the start date, the latest selectable day is the chosen end day.
        if (!TextUtils.isEmpty(end_Time) && number == 1) {
            try {
                Date date = sdf.parse(end_Time);
                dialog.getDatePicker().setMaxDate(date.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        dialog.show();
    }

    /**
     * Validates the amounts for the current type, then posts the form. It is also called from
     * onLoginSuccess, so it reads every input from the views and fields each time it runs.
     */
    void addCoupon() {
        if (2 == up_type) {
            if (TextUtils.isEmpty(etFactMoney.getText().toString())
                    || TextUtils.isEmpty(etTeamMoney.getText().toString())) {
                customizeAlertDialog.setMsg("请输入优惠金额");
                return;
            }
        } else {
            if (TextUtils.isEmpty(etTeamPrice.getText().toString())) {
                customizeAlertDialog.setMsg("请输入优惠金额");
                return;
            }
        }
        // Dates are widened to whole days, with 00:00:00 on the start and 23:59:59 on the end, so
        // a coupon that starts and ends on the same day covers all of it.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://www.merchant-api.example/kc-business-web/memCardCoupon/add")
                .addParams("title", etTitle.getText().toString())
                .addParams("startTime", start_time + " 00:00:00")
                .addParams("expireTime", end_Time + " 23:59:59")
                .addParams("type", up_type + "")
                .addParams("summary", summary);
        // Type 2 posts etFactMoney as factMoney and etTeamMoney as teamPrice, while type 1 posts
        // etTeamPrice as teamPrice; teamPrice therefore comes from whichever field the type shows.
        if (2 == up_type) {
            postFormBuilder.addParams("factMoney", etFactMoney.getText().toString())
                    .addParams("teamPrice", etTeamMoney.getText().toString());
        } else {
            postFormBuilder.addParams("teamPrice", etTeamPrice.getText().toString());
        }
        // visibleRange is sent as "0" only when the box is unchecked; when it is checked, the
        // parameter is left out.
        if (!checkVisible.isChecked()) {
            postFormBuilder.addParams("visibleRange", "0");
        }
        postFormBuilder.build().execute(new GsonCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                log(s);
                // The progress dialog is closed before the code is read, so each reply path opens
                // its own new dialog.
                customizeAlertDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // 2001 means the coupon was created; pressing OK on that dialog closes this
                    // screen.
                    if (2001 == jsonObject.getInt("code")) {
                        new CustomizeAlertDialog(AddCouponActivity.this)
                                .builder()
                                .setTitle("温馨提示")
                                .setMsg("券制作成功")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                }).show();
                    } else if (901 == jsonObject.getInt("code")) {
                        // 901 hands off to loginBiz; onLoginSuccess below posts the same form
                        // again.
                        loginBiz();
                    } else if (902 == jsonObject.getInt("code")) {
                        new CustomizeAlertDialog(AddCouponActivity.this).builder().setTitle("温馨提示")
                                .setMsg("您无权限操作！！")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                }).show();
                    } else {
                        // Any other code shows the server's "message" text. A reply missing "code"
                        // or "message" throws and ends in the JSONException branch below.
                        new CustomizeAlertDialog(AddCouponActivity.this).builder().setTitle("温馨提示")
                                .setMsg("券制作失败，原因为：" + jsonObject.getString("message"))
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {


                                    }
                                }).show();
                    }
                } catch (JSONException e) {
                    new CustomizeAlertDialog(AddCouponActivity.this).builder().setTitle("温馨提示")
                            .setMsg("券制作失败，原因为：" + e.toString())
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {


                                }
                            }).show();
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed request shows the exception text in a new dialog.
                log(e.toString());
                new CustomizeAlertDialog(AddCouponActivity.this).builder().setTitle("温馨提示")
                        .setMsg("券制作失败，原因为：" + e.toString())
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {


                            }
                        }).show();
            }
        });
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void onLoginSuccess() {
        // Posts the coupon form again once login succeeds, reading the inputs fresh.
        addCoupon();
    }

    @Override
    public void onLoginError(String message) {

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
