/*
 * Runs the charge screen for one customer card, which may be a member card, a count card or a
 * stored-value card. loadData parses the card from the intent's "data" extra into cardBean, lays
 * out the card by type in initCreat, builds the coupon dialog in selectYhq and recomputes the
 * discounted amount as the amount field changes. A tap on the coupon row fetches matching coupons
 * and stores the picked couponId; submit sends either a card push or a cash push. Both pushes
 * treat code 2001 as success, call loginBiz on 901, and otherwise show the server message before
 * closing.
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
import android.widget.LinearLayout;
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
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.BaseActivity;
import com.lantetix.shanghu.bean.UnUsedCouponsBean;
import com.lantetix.shanghu.bean.VerifyCardBean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.view.AmountView;
import com.lantetix.shanghu.view.CustomImageView;
import com.lantetix.shanghu.view.MoneyView1;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显卡收费页面
 */

public class XKSFActivity extends BaseActivity {
    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tx_time)
    TextView txTime;
    @BindView(R.id.tx_phone)
    TextView txPhone;
    @BindView(R.id.tx_name)
    TextView txName;
    @BindView(R.id.tx_detail)
    TextView txDetail;
    @BindView(R.id.img_logo)
    CustomImageView imgLogo;
    @BindView(R.id.tx_integral)
    TextView txIntegral;
    @BindView(R.id.tx_cardtype)
    TextView txCardtype;
    @BindView(R.id.tx_discount)
    TextView txDiscount;
    @BindView(R.id.rela)
    RelativeLayout rela;
    @BindView(R.id.money)
    MoneyView1 money;
    @BindView(R.id.tx_yhq)
    TextView txYhq;
    @BindView(R.id.tx_teamPrice)
    TextView txTeamPrice;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.et_unDiscountMoney)
    EditText etUnDiscountMoney;
    @BindView(R.id.money_discount)
    MoneyView1 moneyDiscount;
    @BindView(R.id.amoutView)
    AmountView amountView;
    @BindView(R.id.tx_msg)
    TextView txMsg;
    @BindView(R.id.tx_userName)
    TextView txUserName;
    @BindView(R.id.linear_money)
    LinearLayout linearMoney;
    @BindView(R.id.rela_totalTime)
    RelativeLayout relaTotalTime;
    @BindView(R.id.rela_unDiscount)
    RelativeLayout relaUnDiscount;
    @BindView(R.id.rela_Discount)
    RelativeLayout relaDiscount;
    @BindView(R.id.rela_yhq)
    RelativeLayout relaYhq;
    @BindView(R.id.rb_cashPay)
    CheckBox rbCashPay;
    @BindView(R.id.linear)
    LinearLayout linear;

    /**
     * Parsed once in loadData; card type, ids, discounts and balance for every later step are read
     * from it, so it must be set before initCreat, the text watcher or any request runs.
     */
    private VerifyCardBean cardBean;
    /**
     * Built once in selectYhq and reused for every coupon fetch; getCouponsList only swaps the
     * adapter on recy and shows this dialog again.
     */
    private AlertDialog dialog;
    private SwipeMenuRecyclerView recy;
    /**
     * Set only when the user picks a coupon in the dialog and null until then; pushCashMoney sends
     * userCardcouponId only when it is non-null.
     */
    private String couponId;

    @Override
    public int setLayout() {
        return R.layout.jck_layout;
    }

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData() {
        // Gson fills VerifyCardBean from the JSON string the previous screen put in the "data"
        // extra.
        cardBean = new Gson().fromJson(getIntent().getStringExtra("data"), VerifyCardBean.class);
        log(cardBean);

        // initCreat must follow the parse because it reads cardBean, and selectYhq must run before
        // any coupon-row tap, since getCouponsList uses recy and dialog.
        initCreat();
        selectYhq();
        etUnDiscountMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The empty field and a lone "." are skipped because Double.valueOf cannot parse
                // them. Member cards use getDiscount, all others getValueCardDiscount, in tenths:
                // typing 100 with a discount of 8.5 shows 100 × 8.5 / 10 = "85.00".
                if (!TextUtils.isEmpty(s.toString()) && !".".equals(s.toString())) {
                    if ("会员卡".equals(cardBean.getData().getType())) {
                        moneyDiscount.setMoneyText("" + new DecimalFormat("#0.00").format(Double.valueOf(s.toString()) * Double.valueOf(cardBean.getData().getDiscount()) / 10));
                    } else {
                        moneyDiscount.setMoneyText("" + new DecimalFormat("#0.00").format(Double.valueOf(s.toString()) * Double.valueOf(cardBean.getData().getValueCardDiscount()) / 10));

                    }
                    //输入金额不能大于储值金额
                    if ("储值卡".equals(cardBean.getData().getType())) {
                        if (Double.valueOf(s.toString()) > Double.valueOf(cardBean.getData().getMoney())) {
                            etUnDiscountMoney.setText(cardBean.getData().getMoney());
                            etUnDiscountMoney.setSelection(cardBean.getData().getMoney().length());

                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only a non-empty remaining count is passed to amountView, as Integer.valueOf throws on
        // an empty string.
        if (!TextUtils.isEmpty(cardBean.getData().getRemainNum()))
            amountView.setGoods_storage(Integer.valueOf(cardBean.getData().getRemainNum()));
    }

    @Override
    public Context getC() {
        return this;
    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    /**
     * These callbacks are empty, so after loginBiz runs on a 901 response nothing is retried from
     * this screen.
     */
    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginError(String msg) {

    }

    @OnClick({R.id.bar_left_back, R.id.rela_yhq, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.rela_yhq:
                // The coupon request is made on every tap; a hint is shown when no coupon fits.
                getCouponsList();
                break;
            case R.id.bt_submit:
                // An unchecked box sends the card push; a checked one sends the cash push with the
                // typed amount and any chosen coupon. initCreat hides this box for count and
                // stored-value cards.
                if (!rbCashPay.isChecked()) {
                    pushMoney();
                } else {
                    pushCashMoney();
                }

                break;
        }
    }

    /**
     * Fills the card header from cardBean, then shows or hides blocks by type. Member cards show
     * the amount entry, coupon row and cash box; count cards hide all of these and keep the count
     * row; stored-value cards show the balance and the amount entry but no coupons, cash box or
     * discount text. A type outside the three leaves the layout as inflated.
     */
    public void initCreat() {
        tvTitle.setText(cardBean.getData().getTitle());
        txUserName.setText(cardBean.getData().getUserName());

        //初始化logo
        Glide.with(this).load(Base.userState.getData().getLogoUrl()).asBitmap().into(imgLogo);
        //初始化背景
        Glide.with(this).load(cardBean.getData().getImageUrl()).into(new ViewTarget<View, GlideDrawable>(rela) {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                this.view.setBackground(resource.getCurrent());
            }
        });
        // The first ten characters, the date part of a longer timestamp, are shown; the string
        // must have at least ten characters or substring throws.
        txTime.setText("办理日期：" + cardBean.getData().getCreateAt().substring(0, 10));
        txPhone.setText(cardBean.getData().getCardNum());
        txName.setText(cardBean.getData().getTitle());
        txDetail.setText(cardBean.getData().getDetail());
        // A null credit is shown as 0.
        if (cardBean.getData().getCredit() != null) {
            txIntegral.setText("积分：" + cardBean.getData().getCredit());
        } else txIntegral.setText("积分：0");
        switch (cardBean.getData().getType()) {
            case "会员卡":
                txCardtype.setText("会员卡");
                txDiscount.setText("折扣：" + cardBean.getData().getDiscount() + "折");
                relaTotalTime.setVisibility(View.GONE);
                linearMoney.setVisibility(View.INVISIBLE);
                break;
            case "计次卡":
                txCardtype.setText("计次卡");
                txDiscount.setText("次数：" + cardBean.getData().getRemainNum() + "次");
                relaUnDiscount.setVisibility(View.GONE);
                relaDiscount.setVisibility(View.GONE);
                relaYhq.setVisibility(View.GONE);
                linearMoney.setVisibility(View.INVISIBLE);
                txMsg.setVisibility(View.GONE);
                rbCashPay.setVisibility(View.GONE);
                break;
            case "储值卡":
                txCardtype.setText("储值卡");
                txDiscount.setText("折扣：" + cardBean.getData().getValueCardDiscount() + "折");
                linearMoney.setVisibility(View.VISIBLE);
                money.setMoneyText(cardBean.getData().getMoney());
                relaTotalTime.setVisibility(View.GONE);
                relaYhq.setVisibility(View.GONE);
                txDiscount.setVisibility(View.GONE);
                rbCashPay.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Inflates the coupon list layout once, wraps it in a dialog through getViewDialog and gives
     * the list a vertical layout, so that getCouponsList only needs to set an adapter.
     */
    void selectYhq() {
        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_recy, null, false);
        dialog = getViewDialog(view1);
        recy = (SwipeMenuRecyclerView) view1.findViewById(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }


    /**
     * Posts the typed amount as factMoney and the card's user name as memUserId. Code 1 with data
     * gives either the picker or a short hint when the list is empty; 901 calls loginBiz; any
     * other code, and any request error, shows a no-coupon alert, labels the row and hides the
     * coupon price.
     */
    private void getCouponsList() {
        OkHttpUtils.post().url("https://merchant.example/business-web/memUserCardcoupon/userConditions/list")
                .addParams("factMoney", etUnDiscountMoney.getText().toString())
                .addParams("memUserId", cardBean.getData().getUserName())
                .build().execute(new GsonCallBack<UnUsedCouponsBean>() {
            @Override
            public void onSuccess(final UnUsedCouponsBean response) throws JSONException {
                log(response);
                // Code 1 with data means success. A successful but empty list shows a hint
                // instead of the dialog.
                if (1 == response.getCode() && response.getData() != null) {
                    if (response.getData().size() > 0) {
                        RecyclerAdapter adapter = new RecyclerAdapter<UnUsedCouponsBean.DataBean>(XKSFActivity.this, response.getData(), R.layout.item_hyk) {
                            @Override
                            public void convert(RecycleHolder holder, UnUsedCouponsBean.DataBean model, int posi) {
                                // Like the card date, the expiry needs at least ten characters for
                                // substring.
                                String date = model.getExpireTime();
                                holder.setText(R.id.tx_endTime, "到期时间：" + date.substring(0, 10))
                                        .setText(R.id.tx_type, model.getType())
                                        .setText(R.id.tx_title, model.getTitle());
                                // Coupons of type "优惠券" show both amounts on a yellow card; "代金券"
                                // shows only the price, labelled "代", with the fact-money views
                                // hidden. Other types keep only the common fields.
                                switch (model.getType()) {
                                    case "优惠券":
                                        holder.setText(R.id.tx_factMoney, "" + model.getFactMoney())
                                                .setText(R.id.tx_teamPrice, "" + model.getTeamPrice())
                                                .setBackgroup(R.id.rela, getResources().getDrawable(R.drawable.bg_yellowcard));
                                        break;
                                    case "代金券":
                                        holder.setText(R.id.tx_teamPrice, "" + model.getTeamPrice())
                                                .setText(R.id.text2, "代")
                                                .setVisibility(R.id.text, View.GONE)
                                                .setVisibility(R.id.tx_factMoney, View.GONE);
                                        break;
                                }
                            }
                        };
                        recy.setAdapter(adapter);
                        // The position indexes the same list given to the adapter, so the final
                        // response captured here gives the picked coupon. The picked title and
                        // price fill the row, its id goes to couponId and the dialog closes.
                        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View view, int position) {
                                txYhq.setText(response.getData().get(position).getTitle());
                                txTeamPrice.setText(response.getData().get(position).getTeamPrice());
                                couponId=response.getData().get(position).getUserCardcouponId();
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        showHint("无合适优惠券", tvTitle);
                    }
                } else {
                    if (901 == response.getCode()) {//用户未登录 掉登陆接口
                        loginBiz();
                    } else {
                        new CustomizeAlertDialog(XKSFActivity.this).builder()
                                .setTitle("温馨提示")
                                .setMsg("该用户暂无券")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .show();
                        txYhq.setText("暂无券");
                        txTeamPrice.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                new CustomizeAlertDialog(XKSFActivity.this).builder()
                        .setTitle("温馨提示")
                        .setMsg("该用户暂无券")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show();
                txYhq.setText("暂无券");
                txTeamPrice.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 非现金消费推送
     */
    public void pushMoney() {
        Map<String, String> map = new HashMap<>();
        map.put("userCardId", cardBean.getData().getUserCardId());
        map.put("cardId", cardBean.getData().getCardId());

        if ("会员卡".equals(cardBean.getData().getType()) || "储值卡".equals(cardBean.getData().getType())) {
            map.put("consumeMoney", etUnDiscountMoney.getText().toString());
            map.put("discountMoney", moneyDiscount.getMoneyText().toString());
        } else {
            map.put("consumeTime", amountView.amount + "");
            // The price of one use is totalPrice divided by unitPrice, times the count: total
            // "100", unit "10" and a count of 2 give 100 / 10 × 2 = "20.0".
            map.put("discountMoney", Double.valueOf(cardBean.getData().getTotalPrice()) / Double.valueOf(cardBean.getData().getUnitPrice()) * Integer.valueOf(amountView.amount) + "");
        }
        log(map);
        OkHttpUtils.post().url("https://merchant.example/business-web/memUserCards/push")
                .params(map)
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onSuccess(String response) throws JSONException {
                        log(response);
                        JSONObject jsonObject = new JSONObject(response);
                        // Code 2001 means the charge was pushed to the customer; the dialog closes
                        // the screen only when its button is pressed.
                        if (2001 == jsonObject.getInt("code")) {
                            new CustomizeAlertDialog(XKSFActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("已推送给该用户，等待用户消费。")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    })
                                    .show();
                        } else {
                            if (901 == jsonObject.getInt("code")) {//用户未登录 掉登陆接口
                                loginBiz();
                            } else {
                                new CustomizeAlertDialog(XKSFActivity.this).builder()
                                        .setTitle("温馨提示")
                                        .setMsg("交易失败，原因为：" + jsonObject.getString("message"))
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                        }
                    }

                    // A request error only shows a hint, so the screen stays open and submit can
                    // be pressed again.
                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString(), tvTitle);
                    }
                });

    }

    /**
     * 现金支付推送
     */
    public void pushCashMoney() {
        Map<String, String> map = new HashMap<>();
        map.put("userCardId", cardBean.getData().getUserCardId());
        map.put("consumeMoney", etUnDiscountMoney.getText().toString());
        if(couponId!=null)map.put("userCardcouponId",couponId);
        log(map);
        OkHttpUtils.post().url("https://merchant.example/business-web/memUserCards/pushCash")
                .params(map)
                .build().execute(new GsonCallBack<String>() {
            // Logs the final request URL before sending; super keeps the base callback's own
            // handling.
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(String response) throws JSONException {
                log(response);
                JSONObject jsonObject = new JSONObject(response);
                if (2001 == jsonObject.getInt("code")) {
                    new CustomizeAlertDialog(XKSFActivity.this).builder()
                            .setTitle("温馨提示")
                            .setMsg("交易成功")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            })
                            .show();
                } else {
                    if (901 == jsonObject.getInt("code")) {//用户未登录 掉登陆接口
                        loginBiz();
                    } else {
                        new CustomizeAlertDialog(XKSFActivity.this).builder()
                                .setTitle("温馨提示")
                                .setMsg("交易失败，原因为：" + jsonObject.getString("message"))
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                })
                                .show();
                    }
                }
            }

            // A request error here also ends with closing the screen once the alert is confirmed,
            // unlike pushMoney, which stays open.
            @Override
            public void onError(Exception e) {
                log(e.toString());
                new CustomizeAlertDialog(XKSFActivity.this).builder()
                        .setTitle("温馨提示")
                        .setMsg("交易失败，原因为：" + e.toString())
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                        .show();
            }
        });

    }

}
