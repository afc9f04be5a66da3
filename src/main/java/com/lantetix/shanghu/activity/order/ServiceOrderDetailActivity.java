/*
 * Shows one service order to a merchant and lets them accept or reject it, or accept or reject a
 * refund on it. The order id comes from the launching intent. getOrderDetail fetches the order,
 * fills the header fields and the goods list, and sets which rows and action buttons are visible
 * from the order status, refund status, user type and branch. The two action buttons keep no
 * separate mode flag: their current text, set by the detail response, selects which dialog and
 * which request a click leads to. Each action request reports its outcome in a dialog, and several
 * outcomes call getOrderDetail again so the screen follows the new state.
 */
package com.lantetix.shanghu.activity.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.OrderDetailBean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bound views below are filled only by the success path of getOrderDetail, and the click
 * handler reads the text of btJud and btJd back to pick an action.
 */
public class ServiceOrderDetailActivity extends SwipBaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;
    @BindView(R.id.activity_dd)
    RelativeLayout activityDd;
    /**
     * Its text is compared in onViewClicked. "拒单" opens the reject-order dialog and "拒绝退款" opens
     * the reject-refund dialog. With any other text a click shows nothing.
     */
    @BindView(R.id.bt_jud)
    Button btJud;
    /**
     * When its text is "确认退款", a click sends acceptRefund at once with no confirmation dialog.
     * With any other text it opens the accept-order dialog.
     */
    @BindView(R.id.bt_jd)
    Button btJd;
    @BindView(R.id.tx_time)
    TextView txTime;
    @BindView(R.id.tx_ordernum)
    TextView txOrdernum;
    @BindView(R.id.tx_invoice)
    TextView txInvoice;
    @BindView(R.id.tx_totalPrice)
    TextView txTotalPrice;
    @BindView(R.id.tx_discount)
    TextView txDiscount;
    @BindView(R.id.tx_yhq)
    TextView txYhq;
    @BindView(R.id.tx_price)
    TextView txPrice;
    @BindView(R.id.tx_buyermessage)
    TextView txBuyermessage;
    @BindView(R.id.tx_refundType)
    TextView txRefundType;
    @BindView(R.id.tx_refundRemark)
    TextView txRefundRemark;
    @BindView(R.id.load)
    LoadingLayout load;
    @BindView(R.id.liear_invoice)
    LinearLayout liearInvoice;
    /**
     * Action container whose visibility getOrderDetail sets from the order status, the refund
     * status and the user's type, in an order that matters; see the notes there.
     */
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.tx_payTime)
    TextView txPayTime;
    @BindView(R.id.tx_payNo)
    TextView txPayNo;
    @BindView(R.id.tx_consumeTime)
    TextView txConsumeTime;
    @BindView(R.id.linear_payTime)
    LinearLayout linearPayTime;
    @BindView(R.id.linear_payNo)
    LinearLayout linearPayNo;
    @BindView(R.id.linear_consumeTime)
    LinearLayout linearConsumeTime;
    @BindView(R.id.linear_realMoney)
    LinearLayout linearRealMoney;

    /**
     * Holds the last data block received with code 1. It is replaced on each successful detail
     * fetch and left as it is when a fetch fails.
     */
    private OrderDetailBean.DataBean dataBean = null;
    /**
     * Read once from the intent extra "orderId" in loadData and sent with every request. It stays
     * null if the extra is absent.
     */
    private String orderId;
    /**
     * Created in loadData and reused by the three action prompts in onViewClicked, which read the
     * typed message back through getMsg. Result dialogs use fresh instances instead.
     */
    private CustomizeAlertDialog customizeAlertDialog;
    /**
     * Rebuilt by getDD on each successful detail fetch, so the list shows the goods of the latest
     * response.
     */
    private RecyclerAdapter<OrderDetailBean.DataBean.GoodsInfosBean> adapter;

    @Override
    public int setLayout() {
        return R.layout.activity_service_order_detail;
    }

    /**
     * Dispatches by view id. For the two order buttons the action is chosen by their current
     * label, not by stored state, so changing those labels in getOrderDetail changes what a click
     * does.
     */
    @OnClick({R.id.bar_left_back, R.id.bt_jud, R.id.bt_jd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.bt_jud:
                // builder() runs before the label check, so a label that matches neither branch
                // prepares the dialog but never shows it.
                customizeAlertDialog.builder();
                if ("拒单".equals(btJud.getText().toString())) {
                    customizeAlertDialog.setTitle("拒单")
                            .setHint("请输入拒绝留言")
                            .setEtEnable(true)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // getMsg is read when the positive button is pressed, so the
                                    // text typed at that moment becomes the confirmRemark sent
                                    // with the rejection.
                                    rejectOrder(customizeAlertDialog.getMsg());
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            })
                            .show();
                } else if ("拒绝退款".equals(btJud.getText().toString())) {
                    customizeAlertDialog.setTitle("拒绝退款")
                            .setHint("请输入拒绝留言")
                            .setEtEnable(true)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The message is read at press time here as well and passed to
                                    // rejectRefund.
                                    rejectRefund(customizeAlertDialog.getMsg());
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            })
                            .show();
                }
                break;
            case R.id.bt_jd:
                // A refund confirmation is sent directly. Every other label goes through the
                // accept-order dialog below.
                if ("确认退款".equals(btJd.getText().toString())) {
                    acceptRefund();
                } else {
                    customizeAlertDialog.builder()
                            .setTitle("确认接单")
                            .setHint("请输入接单留言(选填)")
                            .setEtEnable(true)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    confirmOrder(customizeAlertDialog.getMsg());
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            })
                            .show();
                }
                break;

        }
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("订单详情");
        // The loading overlay starts in Loading. Only the callbacks of getOrderDetail switch it to
        // Success or Error.
        load.setStatus(LoadingLayout.Loading);
        recy.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the activity returns to the foreground, so changes made on another
        // screen show up here.
        getOrderDetail();
    }

    @Override
    public void loadData() {
        orderId = getIntent().getStringExtra("orderId");
        // onViewClicked uses this instance directly, so it has to exist before the buttons can be
        // clicked.
        customizeAlertDialog = new CustomizeAlertDialog(this);
        getOrderDetail();
        // The reload action on the error state retries the same fetch with the same orderId.
        load.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getOrderDetail();
            }
        });
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginError(String errString) {

    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public Context getC() {
        return this;
    }

    /**
     * Fetches the order by orderId and renders it. A response is applied only when code is 1 and
     * data is present. Code 901 calls loginBiz. Every other outcome, including onError, sets the
     * Error state and shows a dialog whose button closes the activity.
     */
    public void getOrderDetail() {
        OkHttpUtils.get()
                .url("https://merchant.example/business-web/order/getDeital")
                .addParams("orderId", orderId)
                .build()
                .execute(new GsonCallBack<OrderDetailBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(OrderDetailBean response) throws JSONException {
                        log(response);
                        if (1 == response.getCode() && response.getData() != null) {
                            dataBean = response.getData();
                            load.setStatus(LoadingLayout.Success);
                            txRefundType.setText(response.getData().getRefundStatusName());
                            txOrdernum.setText(response.getData().getOrderNo());
                            txTime.setText(response.getData().getOrderTime());
                            // Amounts are shown as received with a currency sign in front and no
                            // formatting or rounding. For example, realMoney "12.5" shows as
                            // "￥12.5".
                            txPrice.setText("￥" + response.getData().getRealMoney());
                            txTotalPrice.setText("￥" + response.getData().getTotalMoney());
                            // The card deduction is shown only when it is present and not "0". For
                            // example, "5" becomes "-5元", while "0" or null leave the view's
                            // existing text.
                            if (!"0".equals(response.getData().getCardJian())) {
                                if (response.getData().getCardJian() != null) {
                                    txDiscount.setText("-" + response.getData().getCardJian() + "元");
                                }
                            }
                            // The coupon deduction follows the same rule as the card deduction
                            // above.
                            if (!"0".equals(response.getData().getCouponJian())) {
                                if (response.getData().getCouponJian() != null) {
                                    txYhq.setText("-" + response.getData().getCouponJian() + "元");
                                }
                            }
                            // Empty or null remarks leave the existing text in place rather than
                            // clearing it.
                            if (!TextUtils.isEmpty(response.getData().getUserRemark())) {
                                txBuyermessage.setText(response.getData().getUserRemark());
                            }
                            if (!TextUtils.isEmpty(response.getData().getClosedRemark())) {
                                txRefundRemark.setText(response.getData().getClosedRemark());
                            }
                            // These six order statuses hide the action container. The refund and
                            // branch checks below run afterwards and can change that.
                            if (response.getData().getOrderStatus().equals("1")
                                    || response.getData().getOrderStatus().equals("3")
                                    || response.getData().getOrderStatus().equals("6")
                                    || response.getData().getOrderStatus().equals("9")
                                    || response.getData().getOrderStatus().equals("7")
                                    || response.getData().getOrderStatus().equals("8")) {
                                linear.setVisibility(View.GONE);
                            }
                            // Status "1" hides all three time and number rows. Status "6" fills
                            // the consume time from receiveTime. Any other status hides only the
                            // consume time row. The pay rows hidden here can be shown again below.
                            if ("1".equals(response.getData().getOrderStatus())) {
                                linearPayTime.setVisibility(View.GONE);
                                linearPayNo.setVisibility(View.GONE);
                                linearConsumeTime.setVisibility(View.GONE);
                            } else if ("6".equals(response.getData().getOrderStatus())) {
                                txConsumeTime.setText(response.getData().getReceiveTime());
                            } else {
                                linearConsumeTime.setVisibility(View.GONE);
                            }
                            // Refund status "3" relabels both buttons for refund handling and
                            // forces the container visible, even when an order status above hid
                            // it. The new labels are what onViewClicked later matches on.
                            if ("3".equals(response.getData().getRefundStatus())) {
                                btJd.setText("确认退款");
                                btJud.setText("拒绝退款");
                                btJud.setVisibility(View.VISIBLE);
                                btJd.setVisibility(View.VISIBLE);
                                linear.setVisibility(View.VISIBLE);
                            }
                            // The pay time and pay serial rows are shown whenever their value is
                            // non-empty, which overrides the hiding above. For example, status "1"
                            // with a non-empty payTime ends with the pay time row visible.
                            if (!TextUtils.isEmpty(response.getData().getPayTime())) {
                                linearPayTime.setVisibility(View.VISIBLE);
                                txPayTime.setText(response.getData().getPayTime());
                            }
                            if (!TextUtils.isEmpty(response.getData().getPaySerialNum())) {
                                linearPayNo.setVisibility(View.VISIBLE);
                                txPayNo.setText(response.getData().getPaySerialNum());
                            }
                            // Runs after the refund check, so it wins over it. When the user's
                            // type is not "1" and the order has no branchId, the actions stay
                            // hidden even with refund status "3". Base.userState and its data must
                            // already be set when this runs.
                            if (!"1".equals(Base.userState.getData().getType())) {
                                if (TextUtils.isEmpty(response.getData().getBranchId())) {
                                    linear.setVisibility(View.GONE);
                                }
                            }
                            // Invoice types other than "1" and "2" leave the invoice text
                            // unchanged.
                            if ("1".equals(response.getData().getInvoiceType())) {
                                txInvoice.setText("普票  " + response.getData().getInvoiceTitle());
                            } else if ("2".equals(response.getData().getInvoiceType())) {
                                txInvoice.setText("增值税  " + response.getData().getInvoiceTitle());
                            }
                            // The goods list is rebuilt last, from the same response.
                            getDD(response);
                        } else if (901 == response.getCode()) {
                            // For code 901 this hands off to loginBiz and leaves the loading
                            // overlay in whatever state it had.
                            loginBiz();
                        } else {
                            // Here the code is either not 1, or it is 1 with null data. Only the
                            // first case has a server message to show, and both end the activity
                            // when the dialog is confirmed.
                            if (response.getCode() != 1) {
                                load.setStatus(LoadingLayout.Error);
                                new CustomizeAlertDialog(ServiceOrderDetailActivity.this).builder()
                                        .setTitle("温馨提示").setMsg("获取订单详情失败，原因为：" + response.getMessage()).setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                }).show();
                            } else {
                                load.setStatus(LoadingLayout.Error);
                                new CustomizeAlertDialog(ServiceOrderDetailActivity.this).builder()
                                        .setTitle("温馨提示").setMsg("获取订单详情失败").setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                }).show();
                            }

                        }
                    }

                    // Failures reported to this callback end the same way as a rejected response:
                    // Error state, then a dialog that finishes the activity.
                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        load.setStatus(LoadingLayout.Error);
                        new CustomizeAlertDialog(ServiceOrderDetailActivity.this).builder()
                                .setTitle("温馨提示").setMsg("获取订单详情失败，原因为：" + e.toString()).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        }).show();
                    }
                });

    }

    /**
     * Wraps the goods list of the response in a new adapter and attaches it, replacing any earlier
     * one. Each row shows the name, the image, the price with "￥" in front and the quantity with
     * "x" in front.
     */
    void getDD(OrderDetailBean response) {
        adapter = new RecyclerAdapter<OrderDetailBean.DataBean.GoodsInfosBean>(ServiceOrderDetailActivity.this, response.getData().getGoodsInfos(), R.layout.dd_activity_item) {
            @Override
            public void convert(RecycleHolder holder, final OrderDetailBean.DataBean.GoodsInfosBean bean, int i) {
                holder.setText(R.id.tx_title, bean.getGoodsName())
                        .setImageNet(R.id.img, bean.getGoodsImage(), true)
                        .setText(R.id.tx_price, "￥" + bean.getPrice())
                        .setText(R.id.tx_num, "x" + bean.getNum());
                // Every "^" in the SKU detail is replaced with a space, so "红色^XL" becomes "红色
                // XL". An empty or null value shows "无".
                if (!TextUtils.isEmpty(bean.getSkuDetail())) {
                    holder.setText(R.id.tx_skuDetail, bean.getSkuDetail().replace("^", " "));
                } else {
                    holder.setText(R.id.tx_skuDetail, "无");
                }
            }
        };
        recy.setAdapter(adapter);
    }

    /**
     * 接单
     */
    private void confirmOrder(String confirmRemark) {
        // Sends the accept request with the remark. The response is read as raw JSON and
        // dispatched on its integer code field.
        OkHttpUtils.get().url("https://merchant.example/business-web/order/confirm")
                .addParams("orderId", orderId)
                .addParams("confirmRemark", confirmRemark)
                .build().execute(new GsonCallBack<String>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(String response) throws JSONException {
                log(response);
                // getInt and getString throw JSONException when the field is missing or cannot be
                // converted, and that exception leaves onSuccess through its throws clause.
                JSONObject json = new JSONObject(response);
                // Only code 2001 is treated as success, and only this branch refreshes the order.
                // Code 401 shows a no-permission notice, and other codes show the server's message
                // field.
                if (2001 == json.getInt("code")) {
                    new CustomizeAlertDialog(ServiceOrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("接单成功")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                    getOrderDetail();
                } else if (901 == json.getInt("code")) {
                    loginBiz();
                } else if (401 == json.getInt("code")) {
                    new CustomizeAlertDialog(ServiceOrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("您无权限操作！")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            }).show();
                } else {
                    new CustomizeAlertDialog(ServiceOrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("接单失败，原因为：" + json.getString("message"))
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            }).setNegativeButtonVisibility().show();
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                new CustomizeAlertDialog(ServiceOrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("接单失败，原因为：" + e.toString())
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).setNegativeButtonVisibility().show();
            }
        });
    }

    /**
     * 拒单
     */
    private void rejectOrder(String confirmRemark) {
        // Sends the rejection with the remark under the key confirmRemark, the same key the accept
        // request uses.
        OkHttpUtils.get().url("https://merchant.example/business-web/order/reject")
                .addParams("orderId", orderId)
                .addParams("confirmRemark", confirmRemark)
                .build().execute(new GsonCallBack<String>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(String response) throws JSONException {
                log(response);
                JSONObject bean = new JSONObject(response);
                // Unlike confirmOrder, this has no separate branch for code 401, so it falls into
                // the generic failure message.
                if (901 == bean.getInt("code")) {
                    loginBiz();
                } else if (2001 == bean.getInt("code")) {
                    new CustomizeAlertDialog(ServiceOrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("拒绝订单成功。")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).setNegativeButtonVisibility().show();
                } else {
                    new CustomizeAlertDialog(ServiceOrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("拒绝订单失败，原因为：" + bean.getString("message"))
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).setNegativeButtonVisibility().show();
                }
                // The order is refetched after every parsed response, including the 901 login
                // branch and failures.
                getOrderDetail();
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                // A failure here only shows a dialog and does not refetch the order, so the screen
                // keeps its current state.
                new CustomizeAlertDialog(ServiceOrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("拒绝订单失败，原因为：" + e.toString())
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).setNegativeButtonVisibility().show();
            }
        });
    }

    /**
     * 确定退款
     */
    private void acceptRefund() {
        // Sends only orderId, with no remark, because the click path reaches this method without a
        // dialog.
        OkHttpUtils.get().url("https://merchant.example/business-web/order/acceptRefund")
                .addParams("orderId", orderId)
                .build().execute(new GsonCallBack<String>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(String response) throws JSONException {
                log(response);
                JSONObject bean = new JSONObject(response);
                // Codes are checked in the same order as in rejectOrder. 901 comes first, then
                // 2001 as success, and everything else shows the server message.
                if (901 == bean.getInt("code")) {
                    loginBiz();
                } else if (2001 == bean.getInt("code")) {
                    new CustomizeAlertDialog(ServiceOrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("确认成功")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                } else {
                    new CustomizeAlertDialog(ServiceOrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("确认退款失败，原因为：" + bean.getString("message"))
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
                // Refetched after any parsed response, so the buttons are relabelled if the refund
                // status changed.
                getOrderDetail();
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                new CustomizeAlertDialog(ServiceOrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("确认退款失败，原因为：" + e.toString())
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).show();
            }
        });
    }

    /**
     * 拒绝退款
     */
    private void rejectRefund(String confirmRemark) {
        // Declines a refund and sends the typed remark under confirmRemark.
        OkHttpUtils.get().url("https://merchant.example/business-web/order/rejectRefund")
                .addParams("orderId", orderId)
                .addParams("confirmRemark", confirmRemark)
                .build().execute(new GsonCallBack<String>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(String response) throws JSONException {
                log(response);
                JSONObject bean = new JSONObject(response);
                if (901 == bean.getInt("code")) {
                    loginBiz();
                } else if (2001 == bean.getInt("code")) {
                    // On success the server's own message is shown instead of a fixed text.
                    new CustomizeAlertDialog(ServiceOrderDetailActivity.this).builder().setTitle("温馨提示").setMsg(bean.getString("message"))
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                } else {
                    new CustomizeAlertDialog(ServiceOrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("拒绝退款失败，原因为：" + bean.getString("message"))
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
                // Refetches after every parsed response, the same as the other reject and refund
                // requests.
                getOrderDetail();
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                // A failure here does not refetch, so the labels stay and the same button sends
                // the same request again.
                new CustomizeAlertDialog(ServiceOrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("拒绝退款失败，原因为：" + e.toString())
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).setNegativeButtonVisibility().show();
            }
        });
    }

}
