/*
 * Shows statistics for one date range as card-issue lists, coupon-issue lists or transaction
 * totals, chosen by four tab buttons. loadData sets both dates to today and loads the first tab.
 * Tab taps, and date changes posted through the handler, re-run the requests for the current
 * `type`. Each list request is a GET whose dates are widened to whole-day bounds; a successful
 * reply builds a new adapter for one of two lists, and its rows open CheckDetailActivity with the
 * same range. `codeType` records the last request started so onLoginSuccess can repeat it after a
 * re-login.
 */
package com.lantetix.shanghu.activity.inventory;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.member.MemberConsumeActivity;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.FKbean;
import com.lantetix.shanghu.bean.KcCpnsumeBean;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Request;

import org.json.JSONException;

//盘点
public class CheckActivity extends SwipBaseActivity {

    /**
     * ButterKnife fills these fields by view id during binding, so they are null before it runs
     * and every method here depends on binding having happened first.
     */
    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_startime)
    RadioButton rbStartime;
    @BindView(R.id.rb_endtime)
    RadioButton rbEndtime;
    /**
     * The four tab buttons; onViewClicked unchecks the other three by hand whenever one of them is
     * tapped, so exactly one stays checked after a tap.
     */
    @BindView(R.id.rb_fk)
    RadioButton rbFk;
    @BindView(R.id.rb_fq)
    RadioButton rbFq;
    @BindView(R.id.rb_lhyfk)
    RadioButton rbLhyfk;
    @BindView(R.id.rb_jye)
    RadioButton rbJye;
    /**
     * Tapping it opens LookSubbranch; it is also the anchor view for the "连接失败" hint that every
     * request's onError shows.
     */
    @BindView(R.id.tv_text)
    TextView tv_text;
    /**
     * Made visible by the two card tabs (type 0 and 2) and hidden by the coupon tab (type 1); the
     * transaction tab leaves them as they were.
     */
    @BindView(R.id.tx_1)
    TextView tx1;
    @BindView(R.id.tx_2)
    TextView tx2;
    @BindView(R.id.tx_3)
    TextView tx3;
    @BindView(R.id.tx_4)
    TextView tx4;

    /**
     * recy1 shows the first list of the current tab (choice a0, a1 or coupon choice 0) and recy2
     * the second (b0, b1 or coupon choice 1); load1 and load2 are their matching status layouts.
     */
    @BindView(R.id.recy1)
    SwipeMenuRecyclerView recy1;
    @BindView(R.id.recy2)
    SwipeMenuRecyclerView recy2;
    @BindView(R.id.load1)
    LoadingLayout load1;
    @BindView(R.id.load2)
    LoadingLayout load2;
    /**
     * Status layout for the transaction-amount section, driven only by getJYETJ.
     */
    @BindView(R.id.load3)
    LoadingLayout load3;
    /**
     * Created in loadData and read only for the date dialog's starting year, month and day, so
     * showDateDialog needs loadData to have run first; it stays at load time and does not follow
     * the picked dates.
     */
    private Calendar calendar;
    /**
     * Produces the same yyyy-MM-dd form that onDateSet builds by hand, which is what
     * showDateDialog parses back when it bounds the picker.
     */
    private SimpleDateFormat sdf;

    /**
     * Filled by getJYETJ by matching each row's payType label; a label missing from a reply leaves
     * that view's previous text in place.
     */
    @BindView(R.id.tx_kcxj)
    TextView txKcxj;
    @BindView(R.id.tx_kckn)
    TextView txKckn;
    @BindView(R.id.tx_zfb)
    TextView txZfb;
    @BindView(R.id.tx_wx)
    TextView txWx;
    @BindView(R.id.tx_yl)
    TextView txYl;
    /**
     * linear1 and linear2 hold the two lists and linear3 the transaction totals; linear2 is hidden
     * in initView for user type "3", but a tap on any of the first three tabs sets it visible
     * again.
     */
    @BindView(R.id.linear_1)
    LinearLayout linear1;
    @BindView(R.id.linear_2)
    LinearLayout linear2;
    @BindView(R.id.linear_3)
    LinearLayout linear3;
    //发卡
    private RecyclerAdapter<FKbean.DataBean.RowsBean> fkadapter;
    //其他发卡
    private RecyclerAdapter<FKbean.DataBean.RowsBean> qtfkadapter;
    //发券
    private RecyclerAdapter<FKbean.DataBean.RowsBean> fqadapter;
    //其他发券
    private RecyclerAdapter<FKbean.DataBean.RowsBean> qtfqadapter;
    /**
     * Like the four adapters above, each of these only holds the latest adapter; every successful
     * reply replaces it with a new instance instead of updating the old one.
     */
    private RecyclerAdapter<FKbean.DataBean.RowsBean> lhyfkadapter;
    private RecyclerAdapter<FKbean.DataBean.RowsBean> qtlhyfkadapter;

    /**
     * Set to 0 to 5 by the six list methods and to 6 by getJYETJ as each starts. Tabs call two
     * methods back to back, so after tapping rb_fk the value is 1, not 0, and onLoginSuccess
     * repeats only that second request.
     */
    private int codeType = 0;

    /**
     * Layout managers are set before any adapter arrives, because a RecyclerView without one lays
     * out no items.
     */
    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("盘点");

        recy1.setLayoutManager(new LinearLayoutManager(this));
        recy2.setLayoutManager(new LinearLayoutManager(this));

        // For users whose type is "3" the second list section is hidden.
        if (Base.userState.getData().getType().equals("3")) {
            linear2.setVisibility(View.GONE);
        }
    }

    /**
     * Taken once in loadData and used only to build the two default date strings.
     */
    Date nowDate;

    @Override
    public void loadData() {
        // Both ends default to today's yyyy-MM-dd string, so the first load covers one full day,
        // from "00:00:00" to "23:59:59". The card-issue pair is loaded because `type` starts at 0.
        nowDate = new Date();
        calendar = Calendar.getInstance();
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        start_time = sdf.format(nowDate);
        end_time = sdf.format(nowDate);
        rbStartime.setText(start_time + " 起");
        rbEndtime.setText(end_time + " 止");
        getFKTJ();
        getQTFKTJ();
    }

    /**
     * Replaced by a new Message on every date pick rather than reused.
     */
    private Message message;

    /**
     * Created with the no-argument constructor while the activity is built, so it runs on the main
     * thread's looper; date picks post here and the re-query runs once the dialog callback has
     * returned.
     */
    private Handler handler = new Handler() {

        // Repeats the requests of the tab in `type`. For example, with the coupon tab active (type
        // 1), picking an end date reruns getFQTJ and getQTFQTJ with the new range.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 0 is the only `what` value the date dialog sends.
            if (msg.what == 0) {
                switch (type) {
                    case 0:
                        getFKTJ();
                        getQTFKTJ();
                        break;
                    case 1:
                        getFQTJ();
                        getQTFQTJ();
                        break;
                    case 2:
                        getLHYFKTJ();
                        getQTLHYFKTJ();
                        break;
                    case 3:
                        getJYETJ();
                        break;
                }
            }
        }
    };

    /**
     * 0 is the card tab, 1 coupons, 2 the a1/b1 card tab and 3 transaction totals; only
     * onViewClicked changes it.
     */
    private int type = 0; //标记类型
    /**
     * Plain yyyy-MM-dd strings, empty until loadData runs; each request appends its own time of
     * day, while the MemberConsumeActivity launches pass them bare.
     */
    private String start_time = "", end_time = "";

    /**
     * One handler for the back button, both date buttons, the four tabs, the branch link and the
     * four payment rows.
     */
    @OnClick({R.id.bar_left_back, R.id.rb_startime, R.id.rb_endtime, R.id.rb_fk,
            R.id.rb_fq, R.id.rb_lhyfk, R.id.rb_jye, R.id.tv_text, R.id.rela_xjPay,
            R.id.rela_cardPay, R.id.rela_wxPay, R.id.rela_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.rb_startime:
                showDateDialog(1);
                break;
            case R.id.rb_endtime:
                showDateDialog(2);
                break;
            case R.id.rb_fk:
                // Each tab unchecks the others, records its `type`, starts its two requests and
                // then sets section visibility; the replies arrive later, so the visibility change
                // is seen before the new rows.
                rbFq.setChecked(false);
                rbLhyfk.setChecked(false);
                rbJye.setChecked(false);
                type = 0;
                getFKTJ();
                getQTFKTJ();
                linear1.setVisibility(View.VISIBLE);
                linear2.setVisibility(View.VISIBLE);
                linear3.setVisibility(View.GONE);
                tx1.setVisibility(View.VISIBLE);
                tx2.setVisibility(View.VISIBLE);
                tx3.setVisibility(View.VISIBLE);
                tx4.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_fq:
                rbFk.setChecked(false);
                rbLhyfk.setChecked(false);
                rbJye.setChecked(false);
                type = 1;
                getFQTJ();
                getQTFQTJ();
                linear1.setVisibility(View.VISIBLE);
                linear2.setVisibility(View.VISIBLE);
                linear3.setVisibility(View.GONE);
                tx1.setVisibility(View.GONE);
                tx2.setVisibility(View.GONE);
                tx3.setVisibility(View.GONE);
                tx4.setVisibility(View.GONE);
                break;
            case R.id.rb_lhyfk:
                rbFq.setChecked(false);
                rbFk.setChecked(false);
                rbJye.setChecked(false);
                type = 2;
                getLHYFKTJ();
                getQTLHYFKTJ();
                linear1.setVisibility(View.VISIBLE);
                linear2.setVisibility(View.VISIBLE);
                linear3.setVisibility(View.GONE);
                tx1.setVisibility(View.VISIBLE);
                tx2.setVisibility(View.VISIBLE);
                tx3.setVisibility(View.VISIBLE);
                tx4.setVisibility(View.VISIBLE);
                break;
            // Unlike the other tabs, this one swaps sections before setting `type`, and it sends
            // one request that fills linear3 instead of the two lists.
            case R.id.rb_jye:
                rbFq.setChecked(false);
                rbLhyfk.setChecked(false);
                rbFk.setChecked(false);
                linear1.setVisibility(View.GONE);
                linear2.setVisibility(View.GONE);
                linear3.setVisibility(View.VISIBLE);
                type = 3;
                getJYETJ();
                break;
            case R.id.tv_text:
                // Opens LookSubbranch with request code 1.
                startActivityForResult(new Intent(this, LookSubbranch.class), 1);
                break;
            //现金
            case R.id.rela_xjPay:
                // The four payment rows differ only in payType: "0" for cash, "1" for card
                // balance, "2" for WeChat and "3" for Alipay; each passes the current range
                // without times.
                Intent intent1 = new Intent(this, MemberConsumeActivity.class);
                intent1.putExtra("payType", "0");
                intent1.putExtra("startTime", start_time);
                intent1.putExtra("endTime", end_time);
                startActivity(intent1);
                break;
            //卡内交易
            case R.id.rela_cardPay:
                Intent intent2 = new Intent(this, MemberConsumeActivity.class);
                intent2.putExtra("payType", "1");
                intent2.putExtra("startTime", start_time);
                intent2.putExtra("endTime", end_time);
                startActivity(intent2);
                break;
            //微信
            case R.id.rela_wxPay:
                Intent intent3 = new Intent(this, MemberConsumeActivity.class);
                intent3.putExtra("payType", "2");
                intent3.putExtra("startTime", start_time);
                intent3.putExtra("endTime", end_time);
                startActivity(intent3);
                break;
            //支付宝
            case R.id.rela_zfb:
                Intent intent4 = new Intent(this, MemberConsumeActivity.class);
                intent4.putExtra("payType", "3");
                intent4.putExtra("startTime", start_time);
                intent4.putExtra("endTime", end_time);
                startActivity(intent4);
                break;
        }
    }

    /**
     * int number 1代表起始日期 2代表结束日期
     */
    public void showDateDialog(final int number) {
        // A fresh formatter matching the stored strings, used only to parse them into picker
        // bounds below.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        DatePickerDialog datePickerDialog = new DatePickerDialog(CheckActivity.this, new DatePickerDialog.
                OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // i is the year, i1 the zero-based month and i2 the day; the month is shifted by
                // one and both values are zero-padded to two digits, so i1 = 2 and i2 = 5 give
                // "03" and "05", and i1 = 10 gives "11".
                log(i + "-" + (i1 + 1) + "-" + i2);
                switch (number) {
                    case 1:
                        String MM = "", dd = "";
                        if (i1 + 1 < 10) {
                            MM = "0" + (i1 + 1);
                        } else {
                            MM = "" + (i1 + 1);
                        }
                        if (i2 < 10) {
                            dd = "0" + i2;
                        } else {
                            dd = "" + i2;
                        }
                        start_time = "" + i + "-" + MM + "-" + dd;
                        rbStartime.setText(start_time + " 起");
                        // The reload is posted to the handler instead of called here, so it runs
                        // after the callback returns and uses whichever tab is current then.
                        message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                        break;
                    case 2:
                        String MM2 = "", dd2 = "";
                        if (i1 + 1 < 10) {
                            MM2 = "0" + (i1 + 1);
                        } else {
                            MM2 = "" + (i1 + 1);
                        }
                        if (i2 < 10) {
                            dd2 = "0" + i2;
                        } else {
                            dd2 = "" + i2;
                        }
                        end_time = "" + i + "-" + MM2 + "-" + dd2;
                        rbEndtime.setText(end_time + " 止");
                        message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);

                        break;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        // When the end date is being chosen, it is limited from the start date up to today. When
        // the start date is being chosen (next block), its only upper limit is the end date. This
        // keeps start not after end.
        if (!TextUtils.isEmpty(start_time)) { //指定开始日期
            if (number == 2) {//说明是设置结束日期按钮
                try {
                    // Both strings come from the yyyy-MM-dd builders in this class, so parsing
                    // fails only if one format changes; the trace is printed and the dialog opens
                    // without that bound.
                    Date d = simpleDateFormat.parse(start_time);
                    datePickerDialog.getDatePicker().setMinDate(d.getTime());
                    datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        if (!TextUtils.isEmpty(end_time)) { //指定结束日期
            if (number == 1) {//说明是设置开始日期按钮
                try {
                    Date d = simpleDateFormat.parse(end_time);
                    datePickerDialog.getDatePicker().setMaxDate(d.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // The dialog opens on the date stored in `calendar` at load time, not on the date last
        // picked.
        datePickerDialog.show();
    }

    /**
     * 获取发卡统计
     */
    void getFKTJ() {
        // Sends the range with whole-day times added, for example "yyyy-MM-dd 00:00:00" to
        // "yyyy-MM-dd 23:59:59", and choice "a0"; the reply fills recy1 and load1.
        codeType = 0;
        OkHttpUtils.get().url("https://api.merchant.example/kc-business-web/statistic/grantCards")
                .addParams("startTime", start_time + " 00:00:00")
                .addParams("endTime", end_time + " 23:59:59")
                .addParams("choice", "a0")
                .build()
                .execute(new GsonCallBack<FKbean>() {
                    // Logs the full URL with its query parameters before the request goes out.
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(final FKbean response) throws JSONException {
                        log(response);

                        // Hands the reply code and rows to the inherited LoadState, which picks
                        // one of the three callbacks; each one only sets load1's status.
                        LoadState(response.getCode(), response.getData().getRows(), new StateCallBack() {
                            @Override
                            public void LoadSuccess() {
                                load1.setStatus(LoadingLayout.Success);
                            }

                            @Override
                            public void LoadError() {
                                load1.setStatus(LoadingLayout.Error);
                            }

                            @Override
                            public void EmptData() {
                                load1.setStatus(LoadingLayout.Empty);
                            }
                        });
                        // A new adapter is built over this reply's rows every time. The reply
                        // itself is final so the click listener below can index into the same
                        // list.
                        fkadapter = new RecyclerAdapter<FKbean.DataBean.RowsBean>(CheckActivity.this
                                , response.getData().getRows(), R.layout.check_item) {
                            @Override
                            public void convert(RecycleHolder holder, FKbean.DataBean.RowsBean rowsBean, int position) {
                                // Sum and price are reset to visible first because holders are
                                // reused, and a "会员卡" row hides them with INVISIBLE, which keeps
                                // their space. Rows of any other type string leave tx_type as it
                                // was.
                                holder.setText(R.id.tx_title, rowsBean.getTitle() + "")
                                        .setVisibility(R.id.tx_sumoney, View.VISIBLE)
                                        .setVisibility(R.id.tx_price, View.VISIBLE)
                                        .setText(R.id.tx_num, rowsBean.getCount() + "张");
                                switch (rowsBean.getType()) {
                                    case "会员卡": //只显示条数
                                        holder.setText(R.id.tx_type, "会员卡")
                                                .setVisibility(R.id.tx_sumoney, View.INVISIBLE)
                                                .setVisibility(R.id.tx_price, View.INVISIBLE);
                                        break;
                                    case "计次卡":
                                        holder.setText(R.id.tx_type, "计次卡")
                                                .setText(R.id.tx_sumoney, rowsBean.getSum())
                                                .setText(R.id.tx_price, rowsBean.getMoney());
                                        break;
                                    case "储值卡":
                                        holder.setText(R.id.tx_type, "储值卡")
                                                .setText(R.id.tx_sumoney, rowsBean.getSum())
                                                .setText(R.id.tx_price, rowsBean.getMoney());
                                        break;
                                }
                            }
                        };
                        recy1.setAdapter(fkadapter);
                        // pos indexes the same rows the adapter shows. The receiving activity
                        // looks extras up by exact key, so the "statTime" and "cardId" keys here
                        // must stay as they are unless the reader changes too.
                        fkadapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View v, int pos) {
                                Intent intent = new Intent(CheckActivity.this, CheckDetailActivity.class);
                                intent.putExtra("choice", "a0");
                                intent.putExtra("cardId", response.getData().getRows().get(pos).getCardId());
                                intent.putExtra("statTime", start_time);
                                intent.putExtra("name", response.getData().getRows().get(pos).getTitle());
                                intent.putExtra("endTime", end_time);
                                startActivity(intent);
                            }
                        });
                    }

                    // Only logs and shows the hint; load1 keeps whatever status it had before the
                    // request.
                    @Override
                    public void onError(Exception data) {
                        log(data.toString());
                        showHint("连接失败", tv_text);
                    }
                });
    }

    /**
     * 获取其他发卡统计
     */
    void getQTFKTJ() {
        // Same request and row layout as getFKTJ but with choice "b0", filling recy2 and load2 and
        // passing "b0" on row clicks.
        codeType = 1;
        OkHttpUtils.get().url("https://api.merchant.example/kc-business-web/statistic/grantCards")
                .addParams("startTime", start_time + " 00:00:00")
                .addParams("endTime", end_time + " 23:59:59")
                .addParams("choice", "b0")
                .build()
                .execute(new GsonCallBack<FKbean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(final FKbean response) throws JSONException {
                        log(response);

                        // Same three-way status handling as getFKTJ, applied to the second list's
                        // status layout.
                        LoadState(response.getCode(), response.getData().getRows(), new StateCallBack() {
                            @Override
                            public void LoadSuccess() {
                                load2.setStatus(LoadingLayout.Success);
                            }

                            @Override
                            public void LoadError() {
                                load2.setStatus(LoadingLayout.Error);
                            }

                            @Override
                            public void EmptData() {
                                load2.setStatus(LoadingLayout.Empty);
                            }
                        });
                        // Row binding is the same as getFKTJ: sum and price are reset to visible
                        // and hidden again for "会员卡" rows.
                        qtfkadapter = new RecyclerAdapter<FKbean.DataBean.RowsBean>(CheckActivity.this, response.getData()
                                .getRows(), R.layout.check_item) {
                            @Override
                            public void convert(RecycleHolder holder, FKbean.DataBean.RowsBean rowsBean, int position) {
                                holder.setText(R.id.tx_title, rowsBean.getTitle() + "")
                                        .setVisibility(R.id.tx_sumoney, View.VISIBLE)
                                        .setVisibility(R.id.tx_price, View.VISIBLE)
                                        .setText(R.id.tx_num, rowsBean.getCount() + "张");
                                switch (rowsBean.getType()) {
                                    case "会员卡": //只显示条数
                                        holder.setText(R.id.tx_type, "会员卡")
                                                .setVisibility(R.id.tx_sumoney, View.INVISIBLE)
                                                .setVisibility(R.id.tx_price, View.INVISIBLE);
                                        break;
                                    case "计次卡":
                                        holder.setText(R.id.tx_type, "计次卡")
                                                .setText(R.id.tx_sumoney, rowsBean.getSum())
                                                .setText(R.id.tx_price, rowsBean.getMoney());
                                        break;
                                    case "储值卡":
                                        holder.setText(R.id.tx_type, "储值卡")
                                                .setText(R.id.tx_sumoney, rowsBean.getSum())
                                                .setText(R.id.tx_price, rowsBean.getMoney());
                                        break;
                                }
                            }
                        };
                        recy2.setAdapter(qtfkadapter);
                        // Row clicks pass choice "b0" with the card id and title of the clicked
                        // row and the current range.
                        qtfkadapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View v, int pos) {
                                Intent intent = new Intent(CheckActivity.this, CheckDetailActivity.class);
                                intent.putExtra("choice", "b0");
                                intent.putExtra("cardId", response.getData().getRows().get(pos).getCardId());
                                intent.putExtra("statTime", start_time);
                                intent.putExtra("name", response.getData().getRows().get(pos).getTitle());
                                intent.putExtra("endTime", end_time);
                                startActivity(intent);
                            }
                        });
                    }

                    // The failure hint is the same as in the first list; load2 is not changed.
                    @Override
                    public void onError(Exception data) {
                        log(data.toString());
                        showHint("连接失败", tv_text);
                    }
                });
    }

    /**
     * 获取发券统计
     */
    void getFQTJ() {
        // Queries the coupon endpoint with choice "0" into recy1 and load1; rows show only title,
        // count and coupon kind.
        codeType = 2;
        OkHttpUtils.get().url("https://api.merchant.example/kc-business-web/statistic/grantCoupons")
                .addParams("startTime", start_time + " 00:00:00")
                .addParams("endTime", end_time + " 23:59:59")
                .addParams("choice", "0")
                .build()
                .execute(new GsonCallBack<FKbean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(final FKbean response) throws JSONException {
                        log(response);

                        // Sets only load1's status, the same as the card-issue list.
                        LoadState(response.getCode(), response.getData().getRows(), new StateCallBack() {
                            @Override
                            public void LoadSuccess() {
                                load1.setStatus(LoadingLayout.Success);
                            }

                            @Override
                            public void LoadError() {
                                load1.setStatus(LoadingLayout.Error);
                            }

                            @Override
                            public void EmptData() {
                                load1.setStatus(LoadingLayout.Empty);
                            }
                        });
                        // Each reply gets its own adapter, which replaces whichever card adapter
                        // recy1 held before.
                        fqadapter = new RecyclerAdapter<FKbean.DataBean.RowsBean>(CheckActivity.this, response.getData().getRows(), R
                                .layout.check_item) {
                            @Override
                            public void convert(RecycleHolder holder, FKbean.DataBean.RowsBean rowsBean, int position) {
                                // Sum and price are set to GONE on every row, so unlike the
                                // INVISIBLE used for cards they take no space; only "优惠券" and
                                // "代金券" set tx_type.
                                holder.setText(R.id.tx_title, rowsBean.getTitle() + "")
                                        .setVisibility(R.id.tx_sumoney, View.GONE)
                                        .setVisibility(R.id.tx_price, View.GONE)
                                        .setText(R.id.tx_num, rowsBean.getCount() + "张");
                                switch (rowsBean.getType()) {
                                    case "优惠券": //只显示条数
                                        holder.setText(R.id.tx_type, "优惠券");
                                        break;
                                    case "代金券":
                                        holder.setText(R.id.tx_type, "代金券");
                                        break;
                                }
                            }
                        };
                        recy1.setAdapter(fqadapter);
                        // The coupon id travels under the "cardId" key, so the detail screen gets
                        // both kinds of id through one key, told apart by choice.
                        fqadapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View v, int pos) {
                                Intent intent = new Intent(CheckActivity.this, CheckDetailActivity.class);
                                intent.putExtra("choice", "0");
                                intent.putExtra("cardId", response.getData().getRows().get(pos).getCouponId());
                                intent.putExtra("statTime", start_time);
                                intent.putExtra("name", response.getData().getRows().get(pos).getTitle());
                                intent.putExtra("endTime", end_time);
                                startActivity(intent);
                            }
                        });
                    }

                    // Logs and shows the hint only; the list and load1 stay as they were.
                    @Override
                    public void onError(Exception data) {
                        log(data.toString());
                        showHint("连接失败", tv_text);
                    }
                });
    }

    /**
     * 获取其他发券统计
     */
    void getQTFQTJ() {
        // Coupon query with choice "1" into recy2 and load2; otherwise the same as getFQTJ.
        codeType = 3;
        OkHttpUtils.get().url("https://api.merchant.example/kc-business-web/statistic/grantCoupons")
                .addParams("startTime", start_time + " 00:00:00")
                .addParams("endTime", end_time + " 23:59:59")
                .addParams("choice", "1")
                .build()
                .execute(new GsonCallBack<FKbean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(final FKbean response) throws JSONException {
                        log(response);

                        // Status handling the same as in getFQTJ, applied to load2.
                        LoadState(response.getCode(), response.getData().getRows(), new StateCallBack() {
                            @Override
                            public void LoadSuccess() {
                                load2.setStatus(LoadingLayout.Success);
                            }

                            @Override
                            public void LoadError() {
                                load2.setStatus(LoadingLayout.Error);
                            }

                            @Override
                            public void EmptData() {
                                load2.setStatus(LoadingLayout.Empty);
                            }
                        });
                        // The adapter is rebuilt per reply over this reply's rows and set on
                        // recy2.
                        qtfqadapter = new RecyclerAdapter<FKbean.DataBean.RowsBean>(CheckActivity.this, response.getData()
                                .getRows(), R.layout.check_item) {
                            @Override
                            public void convert(RecycleHolder holder, FKbean.DataBean.RowsBean rowsBean, int position) {
                                // Sum and price get "元" text but are then set to GONE in the same
                                // chain, so the amounts are never visible.
                                holder.setText(R.id.tx_title, rowsBean.getTitle() + "")
                                        .setText(R.id.tx_sumoney, rowsBean.getSum() + "元")
                                        .setText(R.id.tx_price, rowsBean.getMoney() + "元")
                                        .setVisibility(R.id.tx_sumoney, View.GONE)
                                        .setVisibility(R.id.tx_price, View.GONE)
                                        .setText(R.id.tx_num, rowsBean.getCount() + "张");
                                switch (rowsBean.getType()) {
                                    case "优惠券": //只显示条数
                                        holder.setText(R.id.tx_type, "优惠券");
                                        break;
                                    case "代金券":
                                        holder.setText(R.id.tx_type, "代金券");
                                        break;
                                }
                            }
                        };
                        recy2.setAdapter(qtfqadapter);
                        // Passes choice "1" and the coupon id under "cardId", as getFQTJ does with
                        // choice "0".
                        qtfqadapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View v, int pos) {
                                Intent intent = new Intent(CheckActivity.this, CheckDetailActivity.class);
                                intent.putExtra("choice", "1");
                                intent.putExtra("cardId", response.getData().getRows().get(pos).getCouponId());
                                intent.putExtra("statTime", start_time);
                                intent.putExtra("name", response.getData().getRows().get(pos).getTitle());
                                intent.putExtra("endTime", end_time);
                                startActivity(intent);
                            }
                        });
                    }

                    // Failure only logs and shows the hint anchored on tv_text.
                    @Override
                    public void onError(Exception data) {
                        log(data.toString());
                        showHint("连接失败", tv_text);
                    }
                });
    }

    /**
     * 获取发卡统计（choice a1）
     */
    void getLHYFKTJ() {
        // Same as getFKTJ except choice "a1", both in the query and in the extra passed on row
        // clicks.
        codeType = 4;
        OkHttpUtils.get().url("https://api.merchant.example/kc-business-web/statistic/grantCards")
                .addParams("startTime", start_time + " 00:00:00")
                .addParams("endTime", end_time + " 23:59:59")
                .addParams("choice", "a1")
                .build()
                .execute(new GsonCallBack<FKbean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(final FKbean response) throws JSONException {
                        log(response);

                        // Status goes to load1, the same as getFKTJ.
                        LoadState(response.getCode(), response.getData().getRows(), new StateCallBack() {
                            @Override
                            public void LoadSuccess() {
                                load1.setStatus(LoadingLayout.Success);
                            }

                            @Override
                            public void LoadError() {
                                load1.setStatus(LoadingLayout.Error);
                            }

                            @Override
                            public void EmptData() {
                                load1.setStatus(LoadingLayout.Empty);
                            }
                        });
                        // Row binding repeats getFKTJ's: visible sum and price, hidden again for
                        // "会员卡".
                        lhyfkadapter = new RecyclerAdapter<FKbean.DataBean.RowsBean>(CheckActivity.this
                                , response.getData().getRows(), R.layout.check_item) {
                            @Override
                            public void convert(RecycleHolder holder, FKbean.DataBean.RowsBean rowsBean, int position) {
                                holder.setText(R.id.tx_title, rowsBean.getTitle() + "")
                                        .setVisibility(R.id.tx_sumoney, View.VISIBLE)
                                        .setVisibility(R.id.tx_price, View.VISIBLE)
                                        .setText(R.id.tx_num, rowsBean.getCount() + "张");
                                switch (rowsBean.getType()) {
                                    case "会员卡": //只显示条数
                                        holder.setText(R.id.tx_type, "会员卡")
                                                .setVisibility(R.id.tx_sumoney, View.INVISIBLE)
                                                .setVisibility(R.id.tx_price, View.INVISIBLE);
                                        break;
                                    case "计次卡":
                                        holder.setText(R.id.tx_type, "计次卡")
                                                .setText(R.id.tx_sumoney, rowsBean.getSum())
                                                .setText(R.id.tx_price, rowsBean.getMoney());
                                        break;
                                    case "储值卡":
                                        holder.setText(R.id.tx_type, "储值卡")
                                                .setText(R.id.tx_sumoney, rowsBean.getSum())
                                                .setText(R.id.tx_price, rowsBean.getMoney());
                                        break;
                                }
                            }
                        };
                        recy1.setAdapter(lhyfkadapter);
                        // Row clicks pass choice "a1" with the clicked row's card id and title.
                        lhyfkadapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View v, int pos) {
                                Intent intent = new Intent(CheckActivity.this, CheckDetailActivity.class);
                                intent.putExtra("choice", "a1");
                                intent.putExtra("cardId", response.getData().getRows().get(pos).getCardId());
                                intent.putExtra("statTime", start_time);
                                intent.putExtra("name", response.getData().getRows().get(pos).getTitle());
                                intent.putExtra("endTime", end_time);
                                startActivity(intent);
                            }
                        });
                    }

                    // Failure only logs and shows the hint.
                    @Override
                    public void onError(Exception data) {
                        log(data.toString());
                        showHint("连接失败", tv_text);
                    }
                });
    }

    /**
     * 获取其他发卡统计（choice b1）
     */
    void getQTLHYFKTJ() {
        // Same as getQTFKTJ except choice "b1", filling recy2 and load2.
        codeType = 5;
        OkHttpUtils.get().url("https://api.merchant.example/kc-business-web/statistic/grantCards")
                .addParams("startTime", start_time + " 00:00:00")
                .addParams("endTime", end_time + " 23:59:59")
                .addParams("choice", "b1")
                .build()
                .execute(new GsonCallBack<FKbean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(final FKbean response) throws JSONException {
                        log(response);

                        // Status goes to load2.
                        LoadState(response.getCode(), response.getData().getRows(), new StateCallBack() {
                            @Override
                            public void LoadSuccess() {
                                load2.setStatus(LoadingLayout.Success);
                            }

                            @Override
                            public void LoadError() {
                                load2.setStatus(LoadingLayout.Error);
                            }

                            @Override
                            public void EmptData() {
                                load2.setStatus(LoadingLayout.Empty);
                            }
                        });
                        // Same row binding as the other card lists.
                        qtlhyfkadapter = new RecyclerAdapter<FKbean.DataBean.RowsBean>(CheckActivity.this, response.getData()
                                .getRows(), R.layout.check_item) {
                            @Override
                            public void convert(RecycleHolder holder, FKbean.DataBean.RowsBean rowsBean, int position) {
                                holder.setText(R.id.tx_title, rowsBean.getTitle() + "")
                                        .setVisibility(R.id.tx_sumoney, View.VISIBLE)
                                        .setVisibility(R.id.tx_price, View.VISIBLE)
                                        .setText(R.id.tx_num, rowsBean.getCount() + "张");
                                switch (rowsBean.getType()) {
                                    case "会员卡": //只显示条数
                                        holder.setText(R.id.tx_type, "会员卡")
                                                .setVisibility(R.id.tx_sumoney, View.INVISIBLE)
                                                .setVisibility(R.id.tx_price, View.INVISIBLE);
                                        break;
                                    case "计次卡":
                                        holder.setText(R.id.tx_type, "计次卡")
                                                .setText(R.id.tx_sumoney, rowsBean.getSum())
                                                .setText(R.id.tx_price, rowsBean.getMoney());
                                        break;
                                    case "储值卡":
                                        holder.setText(R.id.tx_type, "储值卡")
                                                .setText(R.id.tx_sumoney, rowsBean.getSum())
                                                .setText(R.id.tx_price, rowsBean.getMoney());
                                        break;
                                }
                            }
                        };
                        recy2.setAdapter(qtlhyfkadapter);
                        // Row clicks pass choice "b1" and the clicked row's card id.
                        qtlhyfkadapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View v, int pos) {
                                Intent intent = new Intent(CheckActivity.this, CheckDetailActivity.class);
                                intent.putExtra("choice", "b1");
                                intent.putExtra("cardId", response.getData().getRows().get(pos).getCardId());
                                intent.putExtra("statTime", start_time);
                                intent.putExtra("name", response.getData().getRows().get(pos).getTitle());
                                intent.putExtra("endTime", end_time);
                                startActivity(intent);
                            }
                        });
                    }

                    // Failure only logs and shows the hint.
                    @Override
                    public void onError(Exception data) {
                        log(data.toString());
                        showHint("连接失败", tv_text);
                    }
                });
    }

    /**
     * Layout whose ids the bound fields above are looked up in.
     */
    @Override
    public int setLayout() {
        return R.layout.activity_check;
    }

    /**
     * 获取交易额统计
     */
    void getJYETJ() {
        // Sends only the date range to the consume-statistics endpoint; the reply is a list of
        // pay-type totals, not rows for a list.
        codeType = 6;
        OkHttpUtils.get().url("https://api.merchant.example/kc-business-web/statistic/KCConsume")
                .addParams("startTime", start_time + " 00:00:00")
                .addParams("endTime", end_time + " 23:59:59")
                .build()
                .execute(new GsonCallBack<KcCpnsumeBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(final KcCpnsumeBean response) throws JSONException {
                        log(response);
                        // Code 901 starts the inherited loginBiz instead of showing data; because
                        // codeType is 6 at this point, onLoginSuccess falls to its last branch and
                        // repeats this request.
                        if (901 == response.getCode()) {
                            loginBiz();
                        } else {
                            LoadState(response.getCode(), response.getData(), new StateCallBack() {
                                @Override
                                public void LoadSuccess() {
                                    load3.setStatus(LoadingLayout.Success);
                                }

                                @Override
                                public void LoadError() {
                                    load3.setStatus(LoadingLayout.Error);
                                }

                                @Override
                                public void EmptData() {
                                    load3.setStatus(LoadingLayout.Empty);
                                }
                            });
                            // Each row with a non-empty payType is matched against five fixed
                            // labels, and its sum is shown with "元" in the matching view; for
                            // example, a sum of 12.5 on the cash label shows "12.5元". Rows whose
                            // label matches none of these are skipped.
                            for (int i = 0; i < response.getData().size(); i++) {
                                if (!TextUtils.isEmpty(response.getData().get(i).getPayType())) {
                                    switch (response.getData().get(i).getPayType()) {
                                        case "卡巢现金交易额":
                                            txKcxj.setText(response.getData().get(i)
                                                    .getSum() + "元");
                                            break;
                                        case "卡巢卡内交易额":
                                            txKckn.setText(response.getData().get(i)
                                                    .getSum() + "元");
                                            break;
                                        case "卡巢微信支付额":
                                            txWx.setText(response.getData().get(i)
                                                    .getSum() + "元");
                                            break;
                                        case "卡巢支付宝支付额":
                                            txZfb.setText(response.getData().get(i)
                                                    .getSum() + "元");
                                            break;
                                        case "卡巢银联支付额":
                                            txYl.setText(response.getData().get(i)
                                                    .getSum() + "元");
                                            break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Exception data) {
                        log(data.toString());
                        showHint("连接失败", tv_text);
                    }
                });
    }

    /**
     * Preferences are read from the store named "user".
     */
    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    /**
     * Returns getPhoneimsiid() as the value the base class uses for login.
     */
    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    /**
     * Values 0 to 5 each map to one list request and anything else to getJYETJ. For example, after
     * the coupon tab codeType is 3, so only getQTFQTJ runs again and the first coupon list is not
     * refreshed.
     */
    @Override
    public void onLoginSuccess() {
        //登录成功后重新请求一下接口
        if (codeType == 0) {
            getFKTJ();
        } else if (1 == codeType) {
            getQTFKTJ();
        } else if (2 == codeType) {
            getFQTJ();
        } else if (3 == codeType) {
            getQTFQTJ();
        } else if (4 == codeType) {
            getLHYFKTJ();
        } else if (5 == codeType) {
            getQTLHYFKTJ();
        } else {
            getJYETJ();
        }
    }

    /**
     * A failed re-login does nothing here, so the screen keeps its previous data and statuses.
     */
    @Override
    public void onLoginError(String errorMsg) {

    }

    /**
     * The activity itself is the context handed to the base class.
     */
    @Override
    public Context getC() {
        return this;
    }

    /**
     * Returns false for the base class's isSave check.
     */
    @Override
    public boolean isSave() {
        return false;
    }
}
