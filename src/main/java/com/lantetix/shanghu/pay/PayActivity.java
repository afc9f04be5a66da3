/*
 * Cashier screen for one member card. loadData turns the JSON in the intent's "data" extra into
 * cardBean, fills the card header, builds the coupon dialog and at once asks the server for usable
 * coupons. Two amount fields are kept in step by text watchers, using the card's discount divided
 * by ten as the multiplier; the bargain flag decides which field is editable. Submitting posts
 * either a push request or a cash request, depending on the cash checkbox. In every server reply,
 * code 2001 counts as success and 901 leads to loginBiz. Every method reads cardBean, so loadData
 * has to run first.
 */
package com.lantetix.shanghu.pay;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.gson.Gson;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.UnUsedCouponsBean;
import com.lantetix.shanghu.bean.VerifyCardBean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.view.MoneyView1;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收银台
 */
public class PayActivity extends SwipBaseActivity {

    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;//返回键
    @BindView(R.id.tv_title)
    TextView tvTitle;//title
    @BindView(R.id.tx_user_name)
    TextView txUserName;//用户名
    @BindView(R.id.tx_card_title)
    TextView txCardTitle;//卡片名
    @BindView(R.id.tx_card_num)
    TextView txCardNum;//卡号
    @BindView(R.id.discount)
    MoneyView1 discount;
    @BindView(R.id.integral)
    MoneyView1 integral;
    @BindView(R.id.tx_apply_time)
    TextView txApplyTime;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.et_unDiscountMoney)
    EditText etUnDiscountMoney;//未优惠金额 消费金额/未优惠金额(如果商家输入)
    @BindView(R.id.rela_unDiscount)
    RelativeLayout relaUnDiscount;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.et_DiscountMoney)
    EditText etDiscountMoney;//优惠金额 消费后金额(如果商家没有输入未优惠金额则输入此时)
    @BindView(R.id.rela_Discount)
    RelativeLayout relaDiscount;
    @BindView(R.id.bt_bargain)
    Button btBargain;//切换优惠按钮
    @BindView(R.id.tx_yhq)
    TextView txYhq;//优惠券名
    @BindView(R.id.tx_teamPrice)
    TextView txTeamPrice;//可用优惠券优惠
    @BindView(R.id.rela_yhq)
    RelativeLayout relaYhq;//选择优惠券
    @BindView(R.id.rb_cashPay)
    CheckBox rbCashPay;//现金支付
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.rela)
    RelativeLayout rela;//会员卡背景
    /**
     * Starts false and flips after each bargain-button click. If it is true before the click, the
     * undiscounted field is enabled and the discounted one disabled; if false, the reverse.
     */
    private boolean bargain = false;//优惠是否可用true可用；false不可用
    /**
     * Built once in selectYhq and reused for every coupon fetch: getCouponsList shows it and an
     * item click dismisses it.
     */
    private AlertDialog dialog;
    private VerifyCardBean cardBean;
    /**
     * Holds the data from the last successful coupon reply. Its size decides whether a tap on the
     * coupon row fetches again or only shows a hint.
     */
    private List<UnUsedCouponsBean.DataBean> list = new ArrayList<>();//可用优惠券的list
    /**
     * Lives inside dialog; each successful fetch gives it a new adapter.
     */
    private SwipeMenuRecyclerView recy;//可用优惠券列表
    /**
     * Stays null until the user picks a coupon. Only pushCashMoney sends it, and only when it is
     * non-null. A later failed fetch does not reset it.
     */
    private String couponId;//优惠券id

    @Override
    public void loadData() {
        //获取传值
        cardBean = new Gson().fromJson(getIntent().getStringExtra("data"), VerifyCardBean.class);
        initCreat();//初始化数据
        // Must come before getCouponsList, because the fetch callback uses recy and dialog, which
        // this step creates.
        selectYhq();//优惠券初始化

        // Sends whatever the consumption field holds right now as factMoney.
        getCouponsList();//可用优惠券列表

        //转化计算优惠金额
        etUnDiscountMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 只在用户输入此框时换算，避免两个输入框互相触发
                if (!TextUtils.isEmpty(s.toString()) && !".".equals(s.toString()) && etUnDiscountMoney.hasFocus()) {
                    // "#0.00" always prints two decimals and at least one integer digit, so 0.5
                    // prints as "0.50". DecimalFormat rounds HALF_EVEN by default.
                    DecimalFormat df = new DecimalFormat("#0.00");//保留两位小数
                    // The discount is a string parsed as a number out of ten. With discount "8.5"
                    // and input 100: 100 * 8.5 / 10 = 85.0, shown as "85.00".
                    double i = Double.valueOf(s.toString()).doubleValue() * Double.valueOf(cardBean.getData().getDiscount()).doubleValue() / 10;
                    etDiscountMoney.setText(df.format(i) + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //转化计算不优惠金额
        etDiscountMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 只在用户输入此框时换算，避免两个输入框互相触发
                if (!TextUtils.isEmpty(s.toString()) && !".".equals(s.toString()) && etDiscountMoney.hasFocus()) {
                    DecimalFormat df = new DecimalFormat("#0.00");//保留两位小数
                    // Reverse of the other watcher. With discount "8.5" and input 85: 85 / 8.5 *
                    // 10 = 100.0, shown as "100.00" in the undiscounted field.
                    double i = Double.valueOf(s.toString()).doubleValue() / Double.valueOf(cardBean.getData().getDiscount()).doubleValue() * 10;
                    etUnDiscountMoney.setText(df.format(i) + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The view binder routes clicks from these four views here.
     */
    @OnClick({R.id.bar_left_back, R.id.bt_bargain, R.id.rela_yhq, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.bt_bargain:
                //当前时不优惠折扣设置

                if (bargain) {
                    etUnDiscountMoney.setEnabled(true);
                    etDiscountMoney.setEnabled(false);
                } else {
                    etUnDiscountMoney.setEnabled(false);
                    etDiscountMoney.setEnabled(true);
                }
                bargain = !bargain;

                break;
            case R.id.rela_yhq:

                // A new fetch, using the current consumption amount, happens only when the last
                // fetch returned coupons. Otherwise a hint is shown next to the title.
                if (list.size() != 0) {
                    getCouponsList();//可用优惠券列表

                } else {
                    showHint("\u65e0\u5408\u9002\u4f18\u60e0\u5238", tvTitle);
                }
                break;
            case R.id.bt_submit:
                // Unchecked means the push flow, which also sends discountMoney. Checked means the
                // cash flow, which may send couponId.
                if (!rbCashPay.isChecked()) {
                    pushMoney();//自然人支付
                } else {
                    pushCashMoney();//现金支付
                }
                break;
        }
    }

    /**
     * 初始化数据
     */
    public void initCreat() {
        // Fills the card header from cardBean.getData(). The title goes both to the screen title
        // and to the card title view.
        tvTitle.setText(cardBean.getData().getTitle());
        txUserName.setText(cardBean.getData().getUserName());//设置用户名
        //获取图片并设置为卡片背景
        Glide.with(this).load(cardBean.getData().getImageUrl()).into(new ViewTarget<View, GlideDrawable>(rela) {

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                this.view.setBackground(resource.getCurrent());
            }
        });
        // Shows only the first ten characters of createAt. A shorter string throws
        // StringIndexOutOfBoundsException.
        txApplyTime.setText("\u529e\u7406\u65e5\u671f\uff1a" + cardBean.getData().getCreateAt().substring(0, 10));
        txCardNum.setText(cardBean.getData().getCardNum());
        txCardTitle.setText(cardBean.getData().getTitle());
        // When credit is null, a fixed fallback text appears in the integral view.
        if (cardBean.getData().getCredit() != null) {
            integral.setMoneyText(cardBean.getData().getCredit());//用户积分
        } else {
            integral.setMoneyText("\u79ef\u5206\uff1a0");//用户积分
        }
        // getType() must not be null, because a switch on a null String throws
        // NullPointerException. Only the one listed type sets the discount view; other types leave
        // it as the layout has it.
        switch (cardBean.getData().getType()) {
            case "\u4f1a\u5458\u5361":
                discount.setMoneyText(cardBean.getData().getDiscount());//优惠折扣
                break;
        }
    }

    /**
     * 选择优惠券
     */
    void selectYhq() {
        // Inflated with no parent. The view is handed to getViewDialog, and the returned dialog is
        // kept in the field for later showing.
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_recy, null, false);
        /**
         * 弹层
         */
        dialog = getViewDialog(v);
        recy = (SwipeMenuRecyclerView) v.findViewById(R.id.recy);
        /**
         * LinearLayoutManager线性布局 item没有间隔
         * GridLayoutManager  item有间隔
         */
        recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 可用列表
     */
    private void getCouponsList() {
        // Posts the current consumption text as factMoney and the card's user name as memUserId.
        // The reply is parsed into UnUsedCouponsBean.
        OkHttpUtils.post().url("https://api.shop.example/business-web/memUserCardcoupon/userConditions/list")
                .addParams("factMoney", etUnDiscountMoney.getText().toString())//消费金额
                .addParams("memUserId", cardBean.getData().getUserName())
                .build().execute(new GsonCallBack<UnUsedCouponsBean>() {
            @Override
            public void onSuccess(final UnUsedCouponsBean response) throws JSONException {
                log(response);
                // Success needs code 1 and non-null data. The shared list is replaced in either
                // case, but with an empty data list no dialog or alert appears, and later
                // coupon-row taps only show the hint.
                if (1 == response.getCode() && response.getData() != null) {
                    list.clear();
                    list.addAll(response.getData());
                    if (response.getData().size() > 0) {
                        // A new adapter is built on every successful fetch, over the same reply
                        // data that was copied into list.
                        RecyclerAdapter adapterHyk = new RecyclerAdapter<UnUsedCouponsBean.DataBean>
                                (PayActivity.this, response.getData(), R.layout.item_hyk) {

                            @Override
                            public void convert(RecycleHolder holder, UnUsedCouponsBean.DataBean item, int position) {
                                // Same ten-character cut as the apply date. A null or short
                                // expireTime throws here during binding.
                                String endTime = item.getExpireTime();
                                holder.setText(R.id.tx_endTime, "\u5230\u671f\u65f6\u95f4\uff1a" + endTime.substring(0, 10))
                                        .setText(R.id.tx_type, item.getType())
                                        .setText(R.id.tx_title, item.getTitle());
                                // Two coupon type strings are handled. The first shows teamPrice
                                // with a fixed label and hides the text and factMoney views. The
                                // second fills factMoney and teamPrice and sets a yellow card
                                // background. Other types keep the layout defaults.
                                switch (item.getType()) {
                                    case "\u4ee3\u91d1\u5238":
                                        holder.setText(R.id.tx_teamPrice, item.getTeamPrice() + "")
                                                .setText(R.id.text2, "\u4ee3")
                                                .setVisibility(R.id.text, View.GONE)
                                                .setVisibility(R.id.tx_factMoney, View.GONE);
                                        break;
                                    case "\u4f18\u60e0\u5238":

                                        holder.setText(R.id.tx_factMoney, item.getFactMoney() + "")
                                                .setText(R.id.tx_teamPrice, item.getTeamPrice() + "")
                                                .setBackgroup(R.id.rela, getResources().getDrawable(R.drawable.bg_yellowcard));

                                        break;
                                }

                            }

                        };
                        recy.setAdapter(adapterHyk);

                        adapterHyk.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View v, int position) {
                                // Indexes the reply captured by this callback, so the position
                                // maps to the same item the adapter bound. The picked coupon's
                                // title, teamPrice and id become the screen's current choice.
                                txYhq.setText(response.getData().get(position).getTitle());
                                txTeamPrice.setText(response.getData().get(position).getTeamPrice());
                                couponId = response.getData().get(position).getUserCardcouponId();
                                dialog.dismiss();
                            }
                        });
                        // The dialog opens only when at least one coupon came back.
                        dialog.show();
                    }
                } else if (901 == response.getCode()) {
                    loginBiz();//用户登录超时，重新登录
                } else {
                    // Covers any code other than 1 or 901, and code 1 with null data. It shows an
                    // alert, sets a placeholder coupon label and hides the price view.
                    new CustomizeAlertDialog(PayActivity.this).builder().setTitle("\u6e29\u99a8\u63d0\u793a").setMsg("\u8be5\u7528\u6237\u6682\u65e0\u5238")
                            .setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                    txYhq.setText("\u6682\u65e0\u5238");
                    txTeamPrice.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Exception e) {
                // A network or parse failure gives the same alert and placeholder as a rejected
                // reply.
                log(e.toString());
                new CustomizeAlertDialog(PayActivity.this).builder().setTitle("\u6e29\u99a8\u63d0\u793a").setMsg("\u8be5\u7528\u6237\u6682\u65e0\u5238")
                        .setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                txYhq.setText("\u6682\u65e0\u5238");
                txTeamPrice.setVisibility(View.GONE);
            }
        });

    }


    /**
     * 消费推送
     */
    public void pushMoney() {
        // Both amounts are sent exactly as typed, with no check, so either can be an empty string.
        // This flow never sends couponId.
        final Map<String, String> map = new HashMap<>();
        map.put("userCardId", cardBean.getData().getUserCardId());
        map.put("cardId", cardBean.getData().getCardId());
        map.put("consumeMoney", etUnDiscountMoney.getText().toString());
        map.put("discountMoney", etDiscountMoney.getText().toString());

        log(map);
        OkHttpUtils.post().url("https://api.shop.example/business-web/memUserCards/push")
                .params(map)
                .build().execute(new GsonCallBack<String>() {
            @Override
            public void onSuccess(final String response) throws JSONException {
                log(response);
                JSONObject jsonObject = new JSONObject(response);
                // getInt throws JSONException if "code" is missing; onSuccess declares it, so the
                // exception leaves this callback.
                if (2001 == jsonObject.getInt("code")) {
                    new CustomizeAlertDialog(PayActivity.this).builder().setTitle("\u6e29\u99a8\u63d0\u793a").setMsg("\u5df2\u63a8\u9001\u7ed9\u8be5\u7528\u6237\uff0c\u7b49\u5f85\u7528\u6237\u6d88\u8d39\u3002")
                            .setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }).show();
                } else if (901 == jsonObject.getInt("code")) {
                    loginBiz();//用户登录超时，重新登录
                } else {
                    // The failure dialog appends the server's "message" field. Its OK button also
                    // finishes the screen, so the user leaves whether the push worked or not.
                    new CustomizeAlertDialog(PayActivity.this).builder().setTitle("\u6e29\u99a8\u63d0\u793a").setMsg("\u4ea4\u6613\u5931\u8d25\uff0c\u539f\u56e0\u4e3a\uff1a" + jsonObject.getString("message"))
                            .setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }).show();
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                // A transport error only shows a hint and keeps the screen open, unlike the cash
                // flow.
                showHint(e.toString(), tvTitle);
            }
        });
    }

    /**
     * 现金消费
     */
    public void pushCashMoney() {
        // The cash request sends only the card id, the consumption amount and an optional coupon.
        // It sends no cardId and no discounted amount.
        Map<String, String> map = new HashMap<>();
        map.put("userCardId", cardBean.getData().getUserCardId());
        map.put("consumeMoney", etUnDiscountMoney.getText().toString());//消费金额
        if (couponId != null) {
            map.put("userCardcouponId", couponId);//优惠券id
        }
        log(map);
        OkHttpUtils.post().url("https://api.shop.example/business-web/memUserCards/pushCash")
                .params(map)
                .build().execute(new GsonCallBack<String>() {
            @Override
            public void onBefore(Request request, int id) {
                // super runs first, then the final request URL is logged.
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(final String response) throws JSONException {
                log(response);
                JSONObject jsonObject = new JSONObject(response);
                // Same code handling as pushMoney, but this success dialog confirms the payment
                // itself instead of a pending push.
                if (2001 == jsonObject.getInt("code")) {
                    new CustomizeAlertDialog(PayActivity.this).builder().setTitle("\u6e29\u99a8\u63d0\u793a").setMsg("\u4ea4\u6613\u6210\u529f")
                            .setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }).show();
                } else if (901 == jsonObject.getInt("code")) {
                    loginBiz();//用户登录超时，重新登录
                } else {
                    new CustomizeAlertDialog(PayActivity.this).builder().setTitle("\u6e29\u99a8\u63d0\u793a").setMsg("\u4ea4\u6613\u5931\u8d25\uff0c\u539f\u56e0\u4e3a\uff1a" + jsonObject.getString("message"))
                            .setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }).show();
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                // Unlike pushMoney, a transport error here shows a dialog whose OK button finishes
                // the screen.
                new CustomizeAlertDialog(PayActivity.this).builder().setTitle("\u6e29\u99a8\u63d0\u793a").setMsg("\u4ea4\u6613\u5931\u8d25\uff0c\u539f\u56e0\u4e3a\uff1a" + e.toString())
                        .setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
            }
        });
    }

    @Override
    public int setLayout() {
        // Layout resource for this screen, returned through the base-class hook.
        return R.layout.activity_pay;
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public void initView() {

    }

    @Override
    public SharedPreferencesHelper getSP() {
        // Preferences come from the store named "user".
        return getSPHelper("user");
    }

    @Override
    public String getLogin() {
        // Returns getPhoneimsiid() as the login value.
        return getPhoneimsiid();
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginError(String error) {

    }

    @Override
    public Context getC() {
        // Gives the base class this activity as its Context.
        return this;
    }
}
