/*
 * Shows one coupon loaded from the server by the id in the intent extra "d", lets the user edit
 * its title, amounts, dates, visibility and notes, and posts the changes back. getCouponInfo fills
 * dataBean, the date strings and the form fields; the date pickers, the notes screen and the
 * submit button then change that shared state; updateCoupon sends it. codeType records which
 * request ran last, so that when a 901 response calls loginBiz, onLoginSuccess repeats that same
 * request. When the extra "t" is 1 the form is read-only.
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
import com.lantetix.shanghu.bean.CouponInfoBean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改卡劵
 */
public class UpdateCoupon extends SwipBaseActivity {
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
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.close_time)
    TextView closeTime;
    @BindView(R.id.lin_time)
    LinearLayout linTime;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.linear_yhq)
    LinearLayout linearYhq;
    @BindView(R.id.linear_djq)
    LinearLayout linearDjq;
    @BindView(R.id.tx_rule)
    TextView rule;
    @BindView(R.id.et_teamPrice)
    EditText etTeamPrice;
    @BindView(R.id.check_visibity)
    CheckBox checkBox;
    /**
     * The progress dialog that submit opens. Validation failures overwrite its message and leave
     * it open. A successful update response dismisses it.
     */
    private CustomizeAlertDialog customizeAlertDialog;
    /**
     * Stays null until a load succeeds with code 1, and showDateDialog checks it for null.
     */
    private Calendar calendar;
    private String couponId;
    /**
     * The loaded coupon, null until a response with code 1 arrives. switchType, updateCoupon and
     * the notes click read its type, amounts and texts.
     */
    private CouponInfoBean.DataBean dataBean;
    /**
     * Holds the start date as yyyy-MM-dd, either cut from the server time or built by the picker.
     * updateCoupon adds a time of day before sending it.
     */
    private String start_time;
    private String end_Time;
    /**
     * Set to 0 by getCouponInfo and to 1 by updateCoupon, and read only by onLoginSuccess to
     * choose which request to repeat.
     */
    private int codeType = 0;
    /**
     * Starts from the loaded coupon's notes (summaryTitle, which the detail screen shows) and is
     * replaced by onActivityResult when the detail screen returns.
     */
    private String summary = "";
    /**
     * Filled from the "shuoming" result of the notes screen.
     */
    private String detail = "";

    @Override
    public void onLoginSuccess() {
        // Runs after loginBiz completes. It repeats the request that got the 901 code, so a reload
        // or a submit resumes without another tap.
        if (codeType == 0) {
            getCouponInfo();
        } else {
            updateCoupon();
        }
    }

    @Override
    public void onLoginError(String error) {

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
    public int setLayout() {
        return R.layout.up_coupon;
    }

    @Override
    public void initView() {
        // The coupon id goes into the load URL path and into the update's couponId field.
        couponId = getIntent().getStringExtra("d");
        customizeAlertDialog = new CustomizeAlertDialog(this);
        barLeftBack.setVisibility(View.VISIBLE);
        // When "t" is 1 every editable control and the submit button are disabled or hidden. The
        // notes row stays clickable and opens in view mode.
        if (1 == getIntent().getIntExtra("t", 0)) {
            etTitle.setEnabled(false);
            etTeamMoney.setEnabled(false);
            etFactMoney.setEnabled(false);
            etTeamPrice.setEnabled(false);
            startTime.setEnabled(false);
            closeTime.setEnabled(false);
            btSubmit.setVisibility(View.GONE);
            checkBox.setEnabled(false);
        }
    }

    @Override
    public void loadData() {
        getCouponInfo();
    }

    /**
     * 获取卡券信息
     */
    private void getCouponInfo() {
        // codeType is reset here so that a 901 reply to this load leads onLoginSuccess to reload
        // rather than resubmit.
        codeType = 0;
        OkHttpUtils.get().url("https://api.merchant.example/business-web/memCardCoupon/" + couponId)
                .build()
                .execute(new GsonCallBack<CouponInfoBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(CouponInfoBean response) throws JSONException {
                        log(response);
                        // Code 1 means success for this request, while the update expects 2001.
                        // Codes other than 1 and 901 are ignored with no message.
                        if (1 == response.getCode()) {
                            dataBean = response.getData();
                            // If the notes title is absent, summary keeps its current value, "" at
                            // first, so the update never sends null.
                            if (dataBean.getSummaryTitle() != null) {
                                summary = dataBean.getSummaryTitle();
                            }
                            tvTitle.setText(response.getData().getTitle());
                            // The date pickers open on today's date. If a date field is tapped
                            // before this response arrives, showDateDialog does nothing.
                            calendar = Calendar.getInstance();
                            // substring(0, 10) keeps only the date part of the server time, e.g.
                            // "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd". The time string must be
                            // at least 10 characters long.
                            startTime.setText("开始时间\n" + response.getData().getStartTime().substring(0, 10));
                            closeTime.setText("结束时间\n" + response.getData().getExpireTime().substring(0, 10));
                            etTitle.setText(response.getData().getTitle());
                            // Must come after dataBean is assigned, because switchType reads the
                            // amounts from it.
                            switchType(response.getData().getType());
                            start_time = response.getData().getStartTime().substring(0, 10);
                            end_Time = response.getData().getExpireTime().substring(0, 10);
                            // Only "0" unchecks the box. Any other value leaves the checkbox as
                            // the layout set it.
                            if ("0".equals(response.getData().getVisibleRange())) {
                                checkBox.setChecked(false);
                            }
                        } else if (901 == response.getCode()) {
                            loginBiz();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                    }
                });

    }

    /**
     * Hides the section of the other coupon type, sets the rule label and pre-fills that type's
     * amount fields. A type string matching neither case leaves both sections visible and empty.
     */
    public void switchType(String type) {
        switch (type) {
            case "优惠券":
                linearDjq.setVisibility(View.GONE);
                rule.setText("优惠券满减");
                etFactMoney.setText("" + dataBean.getFactMoney());
                // Putting the cursor at the text length places it after the number, e.g. an amount
                // of 50 gives "50" and position 2.
                etFactMoney.setSelection(String.valueOf(dataBean.getFactMoney()).length());
                etTeamMoney.setText("" + dataBean.getTeamPrice());
                etTeamMoney.setSelection(String.valueOf(dataBean.getTeamPrice()).length());
                break;
            case "代金券":
                rule.setText("代金券抵扣");
                linearYhq.setVisibility(View.GONE);
                etTeamPrice.setText("" + dataBean.getTeamPrice());
                etTeamPrice.setSelection(String.valueOf(dataBean.getTeamPrice()).length());
                break;
        }
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }


    @OnClick({R.id.bar_left_back, R.id.start_time, R.id.tela_detail, R.id.close_time, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.tela_detail:
                if (dataBean == null) {
                    break;
                }
                Intent intent = new Intent(this, AddCardIntroActivity.class);
                // Appending "" turns a null summary title into the text "null" rather than a null
                // extra. dataBean is null until the coupon loads, so tapping here before that
                // does nothing. AddCardIntroActivity reads the texts as "xuzhi" and "shuoming".
                intent.putExtra("xuzhi", dataBean.getSummaryTitle()+"");
                intent.putExtra("shuoming",dataBean.getSummary());
                // The notes screen gets mode 5 (view) or 4 (edit) to match this screen's "t"
                // value.
                if (1==getIntent().getIntExtra("t", 0))
                    intent.putExtra("t", 5);//查看
                else
                    intent.putExtra("t", 4);//修改
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent, 1);
                break;
            case R.id.start_time:
                showDateDialog(1);
                break;
            case R.id.close_time:
                showDateDialog(2);
                break;
            case R.id.bt_submit://修改卡券信息
                // The dialog is shown before validation. A failed check only swaps its message,
                // and the break skips updateCoupon.
                customizeAlertDialog.builder().setTitle("温馨提示")
                        .setMsg("提交信息中...").show();
                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                    customizeAlertDialog.setMsg("请输入券名称");
                    break;
                } else if (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_Time)) {
                    customizeAlertDialog.setMsg("请选择起止时间");
                    break;
                }
                updateCoupon();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The notes screen reports success with the custom result code 200. Any other result, such
        // as going back, keeps the previous summary and detail.
        if (requestCode == 1 && resultCode == 200) {
            Bundle bundle = data.getExtras();
            summary = bundle.getString("xuzhi", "");
            detail = bundle.getString("shuoming", "");

        }
    }

    /**
     * 修改卡券信息
     */
    public void updateCoupon() {
        // Marks the update as the pending request, so that a 901 reply makes onLoginSuccess submit
        // again after login.
        codeType = 1;
        log("startTime:" + start_time + "\nendTime:" + end_Time);
        // A "优惠券" coupon needs both the threshold and the discount amount. Any other type needs
        // only etTeamPrice. On failure the method returns with the message shown in the open
        // dialog.
        if ("优惠券".equals(dataBean.getType())) {
            if (TextUtils.isEmpty(etFactMoney.getText().toString()) || TextUtils.isEmpty(etTeamMoney.getText().toString())) {
                customizeAlertDialog.setMsg("请输入优惠金额");
                return;
            }
        } else {
            if (TextUtils.isEmpty(etTeamPrice.getText().toString())) {
                customizeAlertDialog.setMsg("请输入优惠金额");
                return;
            }
        }
        // The dates are padded to the start and end of the day, so the coupon is valid through the
        // whole expiry date.
        PostFormBuilder builder = OkHttpUtils.post().url("https://api.merchant.example/business-web/memCardCoupon/update")
                .addParams("couponId", this.couponId)
                .addParams("title", etTitle.getText().toString())
                .addParams("summary", summary)
                .addParams("startTime", start_time + " 00:00:00")
                .addParams("expireTime", end_Time + " 23:59:59");
        // "优惠券" is sent as type "2" with factMoney and teamPrice taken from etTeamMoney. Every
        // other type is sent as "1" with teamPrice taken from etTeamPrice.
        if ("优惠券".equals(dataBean.getType()))

            builder.addParams("factMoney", etFactMoney.getText().toString())
                    .addParams("type", "2")
                    .addParams("teamPrice", etTeamMoney.getText().toString());
        else
            builder.addParams("teamPrice", etTeamPrice.getText().toString())
                    .addParams("type", "1");
        // visibleRange is sent only when the box is unchecked. A checked box leaves the field out
        // of the form.
        if (!checkBox.isChecked())
            builder.addParams("visibleRange", "0");
        builder.build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onSuccess(String stringBaseBean) {
                        log(stringBaseBean);
                        // The progress dialog closes before the body is parsed, so each outcome
                        // below opens its own result dialog.
                        customizeAlertDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(stringBaseBean);
                            // 2001 means success, 901 starts a new login, 902 means the user lacks
                            // permission, and any other code shows the server's "message" text.
                            if (2001 == jsonObject.getInt("code")) {//成功
                                new CustomizeAlertDialog(UpdateCoupon.this).builder()
                                        .setTitle("温馨提示")
                                        .setMsg("券制作成功")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        })
                                        .show();
                            } else if (901 == jsonObject.getInt("code")) {
                                loginBiz();

                            } else if (902 == jsonObject.getInt("code")) {
                                new CustomizeAlertDialog(UpdateCoupon.this).builder()
                                        .setTitle("温馨提示")
                                        .setMsg("您无权限操作！！")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        })
                                        .show();
                            } else {
                                new CustomizeAlertDialog(UpdateCoupon.this).builder()
                                        .setTitle("温馨提示")
                                        .setMsg("券制作失败，原因为：" + jsonObject.getString("message"))
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        })
                                        .show();
                            }
                        } catch (JSONException e) {
                            // Reached when the body is not JSON or lacks "code", or lacks
                            // "message" in the fallback branch.
                            new CustomizeAlertDialog(UpdateCoupon.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("券制作失败，原因为：" + e.toString())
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
                        new CustomizeAlertDialog(UpdateCoupon.this).builder()
                                .setTitle("温馨提示")
                                .setMsg("券制作失败，原因为：" + e.toString())
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .show();
                    }
                });
    }

    /***
     * 选择开始、结束时间
     */
    public void showDateDialog(final int number) {
        // Used only to parse the stored date strings, which then limit the picker.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if (calendar == null) {
            return;
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, so every use adds 1 to the month.
                log(year + "-" + (month + 1) + "-" + dayOfMonth);
                switch (number) {
                    case 1://开始
                        // Pads the month and day to two digits so the result matches yyyy-MM-dd,
                        // e.g. month index 2 and day 5 become "-03-05".
                        start_time = year + "-" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1) + "") + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "");
                        startTime.setText("开始时间\n" + start_time);
                        break;
                    case 2://结束
                        end_Time = year + "-" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1) + "") + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "");
                        closeTime.setText("结束时间\n" + end_Time);
                        break;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The end picker cannot go before the start date, and the start picker cannot go past the
        // end date, which keeps start ≤ end. A date that fails to parse is logged and leaves the
        // picker unlimited.
        if (!TextUtils.isEmpty(start_time) && number == 2) {
            try {
                Date date = format.parse(start_time);
                datePickerDialog.getDatePicker().setMinDate(date.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(end_Time) && number == 1) {
            try {
                Date date = format.parse(end_Time);
                datePickerDialog.getDatePicker().setMaxDate(date.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        datePickerDialog.show();
    }
}
