/*
 * Shows one order fetched from the server and lets the user act on it. The label text of the two
 * bottom buttons decides what a tap does: accept, reject, ship, confirm or reject a refund, or
 * view the review. getOrderDetail is the hub: it fills every view, sets those labels and caches
 * the order in dataBean. It runs again on resume, after re-login and after every reject or refund
 * reply. The four action requests share the isSuccess flag, so a new action tap is ignored while
 * one is in flight. After an accepted order for business type "3", a Bluetooth scan finds devices
 * whose name contains "Printer", ConnectThread asks the bound GpService about printer slot 0, and
 * printOrder sends a receipt built from dataBean.
 */
package com.lantetix.shanghu.activity.order;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gprinter.aidl.GpService;
import com.gprinter.command.EscCommand;
import com.gprinter.command.GpCom;
import com.gprinter.command.GpUtils;
import com.gprinter.command.LabelCommand;
import com.gprinter.service.GpPrintService;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.comment.LookOrderCommentActivity;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.InvoiceBean;
import com.lantetix.shanghu.bean.LogisticBean;
import com.lantetix.shanghu.bean.OrderDetailBean;
import com.lantetix.shanghu.blueutils.BluetoothBean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.view.InvoiceBottomDialog;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends SwipBaseActivity {
    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tx_consignee)
    TextView txConsignee;
    @BindView(R.id.tx_consigneephone)
    TextView txConsigneephone;
    @BindView(R.id.tx_consigneeAddress)
    TextView txConsigneeAddress;
    @BindView(R.id.tx_expredetail)
    TextView txExpredetail;
    @BindView(R.id.tx_expretime)
    TextView txExpretime;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;
    @BindView(R.id.tx_ordernum)
    TextView txOrdernum;
    @BindView(R.id.tx_time)
    TextView txTime;
    @BindView(R.id.tx_discount)
    TextView txDiscount;
    @BindView(R.id.tx_price)
    TextView txPrice;
    @BindView(R.id.tx_totalPrice)
    TextView txTotalPrice;
    @BindView(R.id.tx_buyermessage)
    TextView txBuyermessage;
    @BindView(R.id.tx_refundRemark)
    TextView txRefundRemark;
    @BindView(R.id.tx_refundType)
    TextView txRefundType;
    /**
     * Left action button; getOrderDetail sets its text, and onViewClicked compares that exact text
     * ("拒单" or "拒绝退款") to decide which reject dialog to open.
     */
    @BindView(R.id.bt_jud)
    Button btJud;
    /**
     * Right action button; its text ("发货", "确认退款", "查看评价" or anything else, which means accept)
     * selects the branch in onViewClicked, so a label change in getOrderDetail needs the matching
     * comparison changed too.
     */
    @BindView(R.id.bt_jd)
    Button btJd;
    /**
     * Shared in-flight flag for confirmOrder, rejectOrder, acceptRefund and rejectRefund: each
     * sets it false before sending and back to true in both its onSuccess and onError, and the
     * click paths only send while it is true, so repeated taps during a request send nothing
     * extra.
     */
    private boolean isSuccess = true;
    @BindView(R.id.rela_expre)
    RelativeLayout relaExpre;
    @BindView(R.id.liear_invoice)
    LinearLayout liearInvoice;
    @BindView(R.id.tx_invoice)
    TextView txInvoice;
    /**
     * Container of the two action buttons; getOrderDetail hides it whenever no action applies to
     * the current order and user.
     */
    @BindView(R.id.linear)
    LinearLayout linearLayout;
    @BindView(R.id.load)
    LoadingLayout load;
    @BindView(R.id.tx_payNo)
    TextView txPayNo;
    @BindView(R.id.tx_shipTime)
    TextView txShipTime;
    @BindView(R.id.tx_payTime)
    TextView txPayTime;
    @BindView(R.id.linear_payNo)
    LinearLayout linearPayNo;
    @BindView(R.id.linear_shipTime)
    LinearLayout linearShipTime;
    @BindView(R.id.linear_payTime)
    LinearLayout linearPayTime;
    @BindView(R.id.tx_yf)
    TextView txYf;
    @BindView(R.id.tx_yhq)
    TextView txYhq;
    @BindView(R.id.tx_bzf)
    TextView txBzf;
    @BindView(R.id.linear_bzf)
    LinearLayout linearBzf;
    /**
     * Read from the launching intent in loadData and sent with every request and passed on to
     * every activity started from here.
     */
    private String orderId;
    /**
     * Rebuilt from scratch by getDD on every successful fetch, replacing the previous adapter on
     * the list.
     */
    private RecyclerAdapter<OrderDetailBean.DataBean.GoodsInfosBean> adapter;
    /**
     * Last order returned by a successful fetch; printOrder reads every receipt field from it, so
     * it is null until getOrderDetail has succeeded once.
     */
    private OrderDetailBean.DataBean dataBean = null;


    @Override
    public int setLayout() {
        return R.layout.activity_dd;
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        // Screen title, set in code rather than in the layout.
        tvTitle.setText("订单详情");
        recy.setLayoutManager(new LinearLayoutManager(this));
        //佳博---
        startService();
        connection();
    }


    @Override
    public void loadData() {
        // Must be read before getOrderDetail below, which sends it as the request parameter.
        orderId = getIntent().getStringExtra("orderId");
        // The overlay stays in the loading state until getOrderDetail's callback switches it to
        // Success, Error or Empty.
        load.setStatus(LoadingLayout.Loading);
        getOrderDetail();
        // Single dialog instance shared by the accept and reject branches of onViewClicked; each
        // of those branches calls builder() on it before setting title, hint and buttons.
        customizeAlertDialog = new CustomizeAlertDialog(this);
        // Tapping the error or empty page retries the same fetch.
        load.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getOrderDetail();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here keeps the screen in step with the server after returning from
        // ExpressDelivery, LogisticActivity or the review screen.
        getOrderDetail();
    }

    /**
     * linear_yf is bound here but its case does nothing; the other ids either finish, open another
     * screen, load the invoice or open an action dialog chosen by button text.
     */
    @OnClick({R.id.bar_left_back, R.id.bt_jud, R.id.bt_jd, R.id.liear_invoice, R.id.rela_expre, R.id.linear_yf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.bt_jud:
                // builder() runs once before the label test; if the text is neither reject label,
                // the dialog is prepared but never shown.
                customizeAlertDialog.builder();
                if ("拒单".equals(btJud.getText().toString())) {
                    customizeAlertDialog.setTitle("拒单").setHint("请输入拒绝留言").setEtEnable(true).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The flag is checked when the dialog is confirmed, not when it opens,
                            // so a request still running at that moment makes the confirm tap do
                            // nothing.
                            if (isSuccess)
                                rejectOrder(customizeAlertDialog.getMsg());
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).show();
                } else if ("拒绝退款".equals(btJud.getText().toString())) {
                    customizeAlertDialog.setTitle("拒绝退款").setHint("请输入拒绝留言").setEtEnable(true).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isSuccess)
                                rejectRefund(customizeAlertDialog.getMsg());
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).show();
                }
                break;
            case R.id.bt_jd:
                // Texts are tested in order: ship opens ExpressDelivery, refund confirm sends at
                // once with no dialog, review opens the review screen, and every other text falls
                // through to the accept dialog.
                if ("发货".equals(btJd.getText().toString())) {
                    Intent intent1 = new Intent(this, ExpressDelivery.class);
                    intent1.putExtra("orderId", orderId);
                    startActivity(intent1);
                } else if ("确认退款".equals(btJd.getText().toString())) {
                    // Confirming a refund has no confirmation dialog; one tap sends acceptRefund
                    // directly.
                    if (isSuccess)
                        acceptRefund();
                } else if ("查看评价".equals(btJd.getText().toString())) {
                    Intent intent = new Intent(this, LookOrderCommentActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                } else {
                    // Accept path, reached for any right-button text not matched above. The remark
                    // is optional, so whatever getMsg returns, possibly empty, is sent as
                    // confirmRemark.
                    customizeAlertDialog.builder().setTitle("确认接单").setHint("请输入接单留言(选填)").
                            setEtEnable(true).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isSuccess)
                                confirmOrder(customizeAlertDialog.getMsg());
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).show();
                }
                break;
            case R.id.linear_yf:
                break;
            case R.id.rela_expre:
                // Opens the logistics screen for this order.
                Intent intent = new Intent(this, LogisticActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.liear_invoice:
                // Loads the invoice from the server on each tap and shows it read-only.
                getInvoiceDeital();
                break;
        }
    }

    /**
     * Binds the goods list of a fetched order. Each row shows name, image, "￥" plus price and "x"
     * plus quantity.
     */
    void getDD(OrderDetailBean bean) {
        adapter = new RecyclerAdapter<OrderDetailBean.DataBean.GoodsInfosBean>(this, bean.getData().getGoodsInfos(),
                R.layout.dd_activity_item) {
            @Override
            public void convert(RecycleHolder holder, OrderDetailBean.DataBean.GoodsInfosBean goodsInfosBean, int position) {
                holder.setText(R.id.tx_title, goodsInfosBean.getGoodsName()).
                        setImageNet(R.id.img, goodsInfosBean.getGoodsImage(), true).
                        setText(R.id.tx_price, "￥" + goodsInfosBean.getPrice()).
                        setText(R.id.tx_num, "x" + goodsInfosBean.getNum());
                // Sku parts are joined with "^" on the server side; e.g. "红色^XL" is shown as "红色
                // XL", and a null or empty value shows "无".
                if (!TextUtils.isEmpty(goodsInfosBean.getSkuDetail())) {
                    holder.setText(R.id.tx_skuDetail, goodsInfosBean.getSkuDetail().replace("^", " "));
                } else {
                    holder.setText(R.id.tx_skuDetail, "无");
                }
            }
        };
        recy.setAdapter(adapter);

    }

    //获取订单详情
    public void getOrderDetail() {
        // GET with the order id; GsonCallBack parses the body into OrderDetailBean, and onSuccess
        // branches on the bean's code and data.
        OkHttpUtils.get()
                .url("https://www.merchant.example/business-web/order/getDeital")
                .addParams("orderId", orderId)
                .build().execute(new GsonCallBack<OrderDetailBean>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(OrderDetailBean bean) throws JSONException {
                log(bean);
                // Only code 1 with non-null data fills the screen. Views are only ever set or made
                // visible here, never cleared or hidden again, so a value that disappears on a
                // later refresh keeps its earlier text.
                if (1 == bean.getCode() && bean.getData() != null) {
                    // Cached for printOrder, which runs later and has no bean of its own.
                    dataBean = bean.getData();
                    txConsignee.setText("收货人：" + bean.getData().getShipName());
                    txConsigneephone.setText(bean.getData().getShipPhone());
                    txConsigneeAddress.setText("地址：" + bean.getData().getProvince() + bean.getData().getCity() + bean.getData().getArea() + bean.getData().getShipAddress());
                    // Express row appears when either the code or the name is present; for status
                    // 5 or 6 getLogistic below may overwrite both texts with the latest tracking
                    // entry.
                    if (bean.getData().getExpressCode() != null || bean.getData().getExpressName() != null) {
                        relaExpre.setVisibility(View.VISIBLE);
                        txExpredetail.setText(bean.getData().getExpressName());
                        txExpretime.setText(bean.getData().getExpressCode());
                    }
                    txRefundType.setText(bean.getData().getRefundStatusName());
                    txOrdernum.setText(bean.getData().getOrderNo());
                    txTime.setText(bean.getData().getOrderTime());
                    txPrice.setText("￥" + bean.getData().getRealMoney());
                    txTotalPrice.setText("￥" + bean.getData().getTotalMoney());
                    // Shown only when not null and not the exact string "0"; e.g. "5" shows "-5元",
                    // while "0.00" is not equal to "0" and would still be shown.
                    if (!"0".equals(bean.getData().getCardJian()) && null != bean.getData().getCardJian())
                        txDiscount.setText("-" + bean.getData().getCardJian() + "元");
                    if (!"0".equals(bean.getData().getCouponJian()) && null != bean.getData().getCouponJian())
                        txYhq.setText("-" + bean.getData().getCouponJian() + "元");
                    if (!"0".equals(bean.getData().getFee()) && null != bean.getData().getFee())
                        txYf.setText("+" + bean.getData().getFee() + "元");
                    if (!TextUtils.isEmpty(bean.getData().getUserRemark())) {
                        txBuyermessage.setText(bean.getData().getUserRemark());
                    }
                    if (!TextUtils.isEmpty(bean.getData().getClosedRemark())) {
                        txRefundRemark.setText(bean.getData().getClosedRemark());
                    }
                    // Packing fee row is shown for any non-empty value, including "0".
                    if (!TextUtils.isEmpty(bean.getData().getPackPrice())) {
                        linearBzf.setVisibility(View.VISIBLE);
                        txBzf.setText("￥" + bean.getData().getPackPrice());
                    }
                    // First pass over the order status: 1, 3, 5 and 9 hide the buttons, 4 offers
                    // shipping, and 6 offers the review only when evalStatus is 1 or 3. Any other
                    // status leaves the button texts as they already were, which sends bt_jd taps
                    // to the accept dialog.
                    if (bean.getData().getOrderStatus().equals("1") || bean.getData().getOrderStatus().equals("3") ||
                            bean.getData().getOrderStatus().equals("5") || bean.getData().getOrderStatus().equals("9")) {
                        linearLayout.setVisibility(View.GONE);
                    } else if (bean.getData().getOrderStatus().equals("4")) {
                        btJud.setVisibility(View.INVISIBLE);
                        btJd.setText("发货");
                    } else if (bean.getData().getOrderStatus().equals("6")) {
                        if (1 == bean.getData().getEvalStatus() || 3 == bean.getData().getEvalStatus()) {
                            btJd.setText("查看评价");
                            btJud.setVisibility(View.INVISIBLE);
                        } else {
                            linearLayout.setVisibility(View.GONE);
                        }
                    }
                    //满足退款条件时显示确认/拒绝退款按钮
                    if ("3".equals(bean.getData().getRefundStatus()) && ("4".equals(bean.getData().getOrderStatus()) ||
                            "5".equals(bean.getData().getOrderStatus()))) {
                        btJd.setText("确认退款");
                        btJud.setText("拒绝退款");
                        btJud.setVisibility(View.VISIBLE);
                        btJd.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                    // Status 7 always ends with the bar hidden, whatever the checks above set.
                    if ("7".equals(bean.getData().getOrderStatus())) {
                        linearLayout.setVisibility(View.GONE);
                    }
                    // Only these statuses ask for tracking data; the reply arrives asynchronously
                    // and may replace the express texts set above.
                    if (bean.getData().getOrderStatus().equals("5") || bean.getData().getOrderStatus().equals("6")) {
                        getLogistic();
                    }
                    // Pay time, ship time and pay serial rows stay hidden unless the value is
                    // non-empty.
                    if (!TextUtils.isEmpty(bean.getData().getPayTime())) {
                        linearPayTime.setVisibility(View.VISIBLE);
                        txPayTime.setText(bean.getData().getPayTime());
                    }
                    if (!TextUtils.isEmpty(bean.getData().getShipTime())) {
                        linearShipTime.setVisibility(View.VISIBLE);
                        txShipTime.setText(bean.getData().getShipTime());
                    }
                    if (!TextUtils.isEmpty(bean.getData().getPaySerialNum())) {
                        linearPayNo.setVisibility(View.VISIBLE);
                        txPayNo.setText(bean.getData().getPaySerialNum());
                    }
                    // Runs after the refund override, so it wins over it: for a user whose type is
                    // not "1", an order with an empty branchId never shows the action bar.
                    // Base.userState is shared static login state.
                    if (!"1".equals(Base.userState.getData().getType())) {
                        if (TextUtils.isEmpty(bean.getData().getBranchId())) {
                            linearLayout.setVisibility(View.GONE);
                        }
                    }
                    // Invoice types "1" and "2" prefix the title; any other type leaves the text
                    // unchanged.
                    if ("1".equals(bean.getData().getInvoiceType())) {
                        txInvoice.setText("普票  " + bean.getData().getInvoiceTitle());
                    } else if ("2".equals(bean.getData().getInvoiceType())) {
                        txInvoice.setText("增值税  " + bean.getData().getInvoiceTitle());
                    }
                    // Goods list is bound last, then the loading overlay is cleared.
                    getDD(bean);
                    load.setStatus(LoadingLayout.Success);
                } else if (901 == bean.getCode()) {
                    // 901 hands over to loginBiz; a successful re-login comes back through
                    // onLoginSuccess, which repeats this fetch.
                    loginBiz();
                } else if (1 != bean.getCode()) {
                    // Any code other than 1 and 901 shows the server message and closes the screen
                    // once the dialog is confirmed.
                    load.setStatus(LoadingLayout.Error);
                    new CustomizeAlertDialog(OrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("获取订单详情失败，原因为：" + bean.getMessage()).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }).show();
                } else {
                    // Reached only for code 1 with null data: an empty page, and the screen closes
                    // once the dialog is confirmed.
                    load.setStatus(LoadingLayout.Empty);
                    new CustomizeAlertDialog(OrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("获取订单详情失败").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }).show();
                }

            }

            @Override
            public void onError(Exception e) {
                // Transport or parsing failure: error page, and the screen closes once the dialog
                // is confirmed.
                log(e.toString());
                load.setStatus(LoadingLayout.Error);
                new CustomizeAlertDialog(OrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("获取订单详情失败，原因为：" + e.toString()).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).show();
            }
        });
    }

    /**
     * Created in loadData; shared by the accept and reject dialogs opened from onViewClicked.
     */
    private CustomizeAlertDialog customizeAlertDialog;

    //点击接单
    private void confirmOrder(String confirmREmark) {
        isSuccess = false;
        OkHttpUtils.get()
                .url("https://www.merchant.example/business-web/order/confirm")
                .addParams("orderId", orderId)
                .addParams("confirmRemark", confirmREmark)
                .build().execute(new GsonCallBack<String>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(String bean) throws JSONException {
                log(bean);
                JSONObject jsonObject = new JSONObject(bean);
                if (2001 == jsonObject.getInt("code")) {
                    // Business type "3" stays here: it refreshes the detail and starts the printer
                    // search so a receipt is printed. Any other type goes straight to
                    // ExpressDelivery to ship. printOrder reads dataBean, which already holds the
                    // order from the fetch that produced the accept label.
                    if (Base.userState.getData().getBusinessType().equals("3")) {
                        getOrderDetail();
                        searchBlueToothDevice();
                    } else {
                        Intent intent1 = new Intent(OrderDetailActivity.this, ExpressDelivery.class);
                        intent1.putExtra("orderId", orderId);
                        startActivity(intent1);
                    }
                } else if (901 == jsonObject.getInt("code")) {
                    loginBiz();
                } else if (902 == jsonObject.getInt("code")) {
                    // 902 only shows a permission message; nothing is refetched.
                    new CustomizeAlertDialog(OrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("您无权限操作！！").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).show();
                } else {
                    new CustomizeAlertDialog(OrderDetailActivity.this).builder().setTitle("温馨提示").setMsg(jsonObject.getString("message")).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).setNegativeButtonVisibility().show();
                }
                // Reset on every success-path outcome so the buttons work again.
                isSuccess = true;
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                // Reset before the error dialog, so the user can retry right away.
                isSuccess = true;
                new CustomizeAlertDialog(OrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("确认失败，原因为：" + e.toString()).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).setNegativeButtonVisibility().show();
            }
        });
    }


    //拒单
    private void rejectOrder(String confirmREmark) {
        isSuccess = false;
        OkHttpUtils.get()
                .url("https://www.merchant.example/business-web/order/reject")
                .addParams("orderId", orderId)
                .addParams("confirmRemark", confirmREmark)
                .build().execute(new GsonCallBack<String>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(String bean) throws JSONException {
                log(bean);
                JSONObject jsonObject = new JSONObject(bean);
                if (901 == jsonObject.getInt("code")) {
                    loginBiz();
                } else if (2001 == jsonObject.getInt("code")) {
                    new CustomizeAlertDialog(OrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("拒绝成功").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).show();
                } else {
                    new CustomizeAlertDialog(OrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("拒绝失败，原因为：" + jsonObject.getString("message")).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).show();
                }
                // Refetched on every reply code, including failures, so the button texts follow
                // the server's current state; for 901 this runs alongside loginBiz.
                getOrderDetail();
                isSuccess = true;
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                isSuccess = true;
                new CustomizeAlertDialog(OrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("拒绝失败，原因为：" + e.toString()).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).show();
            }
        });
    }


    //确认退款
    private void acceptRefund() {
        isSuccess = false;
        OkHttpUtils.get()
                .url("https://www.merchant.example/business-web/order/acceptRefund")
                .addParams("orderId", orderId)
                .build().execute(new GsonCallBack<String>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(String bean) throws JSONException {
                log(bean);
                JSONObject jsonObject = new JSONObject(bean);
                if (901 == jsonObject.getInt("code")) {
                    loginBiz();
                } else if (2001 == jsonObject.getInt("code")) {
                    new CustomizeAlertDialog(OrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("退款成功").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).show();
                } else {
                    new CustomizeAlertDialog(OrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("退款失败，原因为：" + jsonObject.getString("message")).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).show();
                }
                // As in rejectOrder, the detail is refetched whatever the reply code.
                getOrderDetail();
                isSuccess = true;
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                isSuccess = true;
                new CustomizeAlertDialog(OrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("退款失败，原因为：" + e.toString()).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).show();
            }
        });
    }


    //拒绝退款
    private void rejectRefund(String confirmREmark) {
        isSuccess = false;
        OkHttpUtils.get()
                .url("https://www.merchant.example/business-web/order/rejectRefund")
                .addParams("orderId", orderId)
                .addParams("confirmRemark", confirmREmark)
                .build().execute(new GsonCallBack<String>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(String bean) throws JSONException {
                log(bean);
                JSONObject jsonObject = new JSONObject(bean);
                if (901 == jsonObject.getInt("code")) {
                    loginBiz();
                } else if (2001 == jsonObject.getInt("code")) {
                    new CustomizeAlertDialog(OrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("拒绝成功").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).show();
                } else {
                    new CustomizeAlertDialog(OrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("拒绝退款失败，原因为：" + jsonObject.getString("message")).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).show();
                }
                // Refetch after any reply, so the refund buttons disappear once the server no
                // longer reports a refund in progress.
                getOrderDetail();
                isSuccess = true;
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                isSuccess = true;
                new CustomizeAlertDialog(OrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("拒绝退款失败，原因为：" + e.toString()).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).setNegativeButtonVisibility().show();
            }
        });
    }


    /**
     * Loads tracking entries and shows the last element of the list; e.g. with three entries,
     * index 2 supplies both the station text and the time.
     */
    public void getLogistic() {
        OkHttpUtils.get()
                .url("https://www.merchant.example/business-web/order/logistic")
                .addParams("orderId", orderId)
                .build().execute(new GsonCallBack<LogisticBean>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(LogisticBean bean) throws JSONException {
                log(bean);
                // A failed code, a null list or an empty list leaves the express row as
                // getOrderDetail left it.
                if (1 == bean.getCode() && null != bean.getData() && bean.getData().size() > 0) {
                    relaExpre.setVisibility(View.VISIBLE);
                    txExpredetail.setText(bean.getData().get(bean.getData().size() - 1).getAcceptStation());
                    txExpretime.setText(bean.getData().get(bean.getData().size() - 1).getAcceptTime());
                }

            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                // Transport errors surface as a hint anchored to the title view, not as a dialog.
                showHint(e.toString(), tvTitle);
            }
        });
    }


    //获取发票详情
    public void getInvoiceDeital() {
        OkHttpUtils.get()
                .url("https://www.merchant.example/business-web/order/getInvoiceDeital")
                .addParams("orderId", orderId)
                .build().execute(new GsonCallBack<InvoiceBean>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(InvoiceBean bean) throws JSONException {
                log(bean);
                if (1 == bean.getCode()) {
                    // Null data or invoice type "0" opens nothing; the type string is turned into
                    // the int the dialog expects, e.g. "2" becomes 2.
                    if (null != bean.getData() && !"0".equals(bean.getData().getInvoiceType())) {
                        InvoiceBottomDialog dialog = new InvoiceBottomDialog(OrderDetailActivity.this);
                        dialog.builder();
                        dialog.setEnable(false);
                        dialog.setInvoiceType(Integer.valueOf(bean.getData().getInvoiceType())
                                , bean.getData().getInvoiceTitle(), bean.getData().getTaxId()
                                , bean.getData().getAddress(), bean.getData().getPhone(), bean.getData().getBankName(), bean.getData().getBankNo());
                        dialog.show();
                    }
                } else if (901 == bean.getCode()) {
                    // Other failure codes and transport errors only reach the log, so the tap then
                    // appears to do nothing.
                    loginBiz();
                }

            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
            }
        });
    }


    @Override
    public SharedPreferencesHelper getSP() {
        // Preferences are read from the "user" file.
        return getSPHelper("user");
    }

    @Override
    public void onLoginSuccess() {
        // After a 901 reply triggers re-login, a success reloads the order.
        getOrderDetail();
    }

    @Override
    public void onLoginError(String msg) {
        protectApp();
    }

    @Override
    public String getLogin() {
        // Login identity is the value from getPhoneimsiid.
        return getPhoneimsiid();
    }

    @Override
    public Context getC() {
        return this;
    }

    // 佳博添加
    public static final String ACTION_CONNECT_STATUS = "action.connect.status";
    private BluetoothAdapter blueAdapter;
    /**
     * Raw discovery results, recreated on each search; a device can be reported more than once
     * during one scan.
     */
    private List<BluetoothBean> mBluetoothList;
    /**
     * Discovery results after duplicate removal, rebuilt when a scan finishes.
     */
    private List<BluetoothBean> mBluetoothList2;
    /**
     * RFCOMM socket shared between connect and ConnectThread. It is created only while null, so a
     * non-null socket is reused until connect or a failure in run sets it back to null.
     */
    private BluetoothSocket socket;
    /**
     * Connect thread currently in use; connect interrupts and replaces it.
     */
    private ConnectThread mThread;
    private MyBroadcastReceiver receiver;
    private PrinterServiceConnection conn = null;
    /**
     * Remote interface of the bound print service; null before binding completes and after the
     * service disconnects.
     */
    private GpService mGpService = null;

    /**
     * Reacts to the service's connection states for a port opened by ConnectThread. Type 0 offers
     * a retry and type 3 prints; the other types are only logged. It unregisters itself only on
     * type 3.
     */
    private BroadcastReceiver printerStatusBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_CONNECT_STATUS.equals(action)) {
                // A broadcast without the extra reads as 0 and is handled like STATE_NONE.
                int type = intent.getIntExtra("connect.status", 0);
                int id = intent.getIntExtra("printer.id", 0);
                if (type == 2) {
                    log("onReceive(BlueToothActivity.java:430)--->> STATE_CONNECTING");
                } else if (type == 0) {
                    log("onReceive(BlueToothActivity.java:432)--->> STATE_NONE");
                    // Overlay is cleared before the retry dialog; retrying restarts the whole
                    // Bluetooth scan, not only the port.
                    load.setStatus(LoadingLayout.Success);
                    new CustomizeAlertDialog(OrderDetailActivity.this).builder().setTitle("温馨提示").setMsg("打印机连接失败，是否重试？").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            searchBlueToothDevice();
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).show();
                } else if (type == 5) {
                    log("onReceive(BlueToothActivity.java:436)--->> STATE_VALID_PRINTER");
                } else if (type == 4) {
                    log("onReceive(BlueToothActivity.java:438)--->> STATE_INVALID_PRINTER");
                } else if (type == 3) {
                    log("onReceive(BlueToothActivity.java:441)--->> STATE_CONNECTED");
                    // Unregistered before printing, so a later connected broadcast cannot print
                    // the same receipt twice.
                    unregisterReceiver(printerStatusBroadcastReceiver);
                    printOrder();
                } else if (type == 1) {
                    log("onReceive(BlueToothActivity.java:445)--->> STATE_LISTEN");
                }
            }
        }
    };
    /**
     * Printer slot passed on every service call: state query, openPort, closePort and
     * sendEscCommand all use slot 0.
     */
    private int mPrinterIndex = 0;


    /**
     * Starting the service, not only binding it, keeps it running after this activity unbinds in
     * onDestroy.
     */
    private void startService() {
        Intent intent = new Intent(this, GpPrintService.class);
        startService(intent);
    }

    private void connection() {

        conn = new PrinterServiceConnection();
        Intent intent = new Intent();
        // Action plus this app's package makes the intent explicit, which Android 5.0 and later
        // require for bindService; BIND_AUTO_CREATE creates the service if it is not yet running.
        intent.setAction("com.gprinter.aidl.GpPrintService");
        intent.setPackage(getPackageName());
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Only keeps mGpService in step with the binding: set on connect, null on disconnect.
     */
    private class PrinterServiceConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mGpService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mGpService = GpService.Stub.asInterface(service);
        }
    }

    /**
     * 扫描蓝牙设备
     */
    public void searchBlueToothDevice() {
        // Overlay goes to loading first; only the discovery-finished path, a printer state result
        // or printOrder can set it back to Success.
        load.setStatus(LoadingLayout.Loading);
        log("searchBlueToothDevice(BlueToothActivity.java:112)--->> searchBlueToothDevice");
        mBluetoothList = new ArrayList<>();
        blueAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without an adapter the search stops with a toast.
        if (blueAdapter == null) {
            Toast.makeText(this, "当前设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            return;
        } else if (!blueAdapter.isEnabled()) {
            // 请求打开 Bluetooth
            Intent requestBluetoothOn = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // 设置 Bluetooth 设备可见时间
            requestBluetoothOn.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
            // 请求开启 Bluetooth
            this.startActivity(requestBluetoothOn);
            // With Bluetooth off, the system enable dialog is shown and the method returns;
            // nothing here restarts the search once Bluetooth comes on.
            return;
        } else {
            //如果已经开启了蓝牙，直接搜索蓝牙设备
            if (blueAdapter.isEnabled()) {
                // Discovery runs asynchronously: each found device arrives as ACTION_FOUND and the
                // scan ends with ACTION_DISCOVERY_FINISHED, both delivered to MyBroadcastReceiver
                // registered just below.
                blueAdapter.startDiscovery();
                // 注册用以接收到已搜索到的 Bluetooth 设备的 receiver
                IntentFilter mFilter = new IntentFilter();
                mFilter.addAction(BluetoothDevice.ACTION_FOUND);                        // 用BroadcastReceiver来取得搜索结果
                mFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
                receiver = new MyBroadcastReceiver();
                this.registerReceiver(receiver, mFilter);
            }
        }
    }

    /**
     * Collects named devices during a scan; when the scan ends it removes duplicates, calls
     * connect for every name containing "Printer", then unregisters itself.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothBean mBluetooth;
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null) return;
                // Unnamed devices are dropped, because the printer filter below matches on the
                // name.
                if (device.getName() == null) return;
                mBluetooth = new BluetoothBean();
                mBluetooth.mBluetoothName = device.getName();
                mBluetooth.mBluetoothAddress = device.getAddress();
                // Device object is taken from the adapter by address rather than from the
                // broadcast.
                mBluetooth.mBluetoothDevice = blueAdapter.getRemoteDevice(mBluetooth.mBluetoothAddress);
                mBluetoothList.add(mBluetooth);
                log("onReceive(BlueToothActivity.java:184)--->> " + device.getName());
                log("onReceive(BlueToothActivity.java:185)--->> " + mBluetoothList.size());
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                log("onReceive(BlueToothActivity.java:213)--->> 搜索完成");
                // No devices found: only a toast is shown, and the receiver is still unregistered
                // below.
                if (mBluetoothList.size() == 0) {
                    Toast.makeText(context, "搜索不到蓝牙设备", Toast.LENGTH_SHORT).show();
                } else {
                    //去除重复的设备
                    HashSet seen = new HashSet();
                    mBluetoothList2 = new ArrayList<>();
                    for (BluetoothBean bluetoothBean : mBluetoothList) {
                        if (seen.add(bluetoothBean)) {
                            mBluetoothList2.add(bluetoothBean);
                        }
                    }

                    //过滤非打印机
                    for (BluetoothBean mBluetooth1 : mBluetoothList2) {
                        // Case-sensitive substring match: "Printer_01" matches, "printer01" does
                        // not. Each match calls connect in turn, and each call replaces the
                        // previous ConnectThread.
                        if (mBluetooth1.mBluetoothName.indexOf("Printer") >= 0) {
                            connect(mBluetooth1.mBluetoothAddress, mBluetooth1.mBluetoothDevice);           //连接打印机
                        }
                    }


                }
                //取消接收器
                unregisterReceiver(receiver);
            }
        }
    }

    /**
     * synchronized so that two calls cannot interleave their replacement of mThread and socket.
     * The old thread is interrupted and dropped, and an existing socket causes the service port on
     * mPrinterIndex to be closed and the socket cleared, so the new ConnectThread creates a fresh
     * socket.
     */
    public synchronized void connect(String pos, BluetoothDevice device) {
        // Cancel any thread currently running a connection
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        // Close any open printer port
        if (socket != null) {
            try {

                mGpService.closePort(mPrinterIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
            socket = null;
        }
        // Start the thread to connect with the given device
        mThread = new ConnectThread(pos, device);
        mThread.start();
    }

    /**
     * Constructed on the caller's thread, where it creates the RFCOMM socket when none exists. run
     * then asks the service for the printer's state and opens the port through GpService with the
     * device address, or prints, or only clears the overlay.
     */
    private class ConnectThread extends Thread {
        private BluetoothDevice mmDevice;
        private OutputStream mmOutStream;

        public ConnectThread(String mPOS, BluetoothDevice device) {
            mmDevice = device;
            try {
                if (socket == null) {
                    // Socket for the device with the fixed service UUID; if creation throws, the
                    // exception is printed and socket stays null.
                    socket = mmDevice.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void run() {
            // Discovery is cancelled first; Android advises this because an ongoing scan slows
            // connections.
            blueAdapter.cancelDiscovery();
            // 先查询打印机连接状态，未连接时通过蓝牙打开端口

            try {
                log("run(BlueToothActivity.java:367)--->> 连接socket");

                // If the local socket is already connected, nothing is opened and nothing is
                // printed from here.
                if (socket.isConnected()) {
                    log("run(BlueToothActivity.java:369)--->> 已经连接过了");
                    loaded();
                } else {
                    if (socket == null) return;
                    try {
                        if (mGpService != null) {
                            // The service reports its own connection state for slot mPrinterIndex,
                            // separate from the local RFCOMM socket. STATE_NONE (0) opens a port,
                            // STATE_CONNECTED (3) prints; every other state just clears the loading
                            // overlay.
                            int rel = mGpService.getPrinterConnectStatus(mPrinterIndex);
                            // 根据打印机的不同状态使用不同的连接方式
                            switch (rel) {
                                case 0: // STATE_NONE
                                    log("run(BlueToothActivity.java:385)--->> state:STATE_NONE");
                                    // Receiver is registered before openPort so the state
                                    // broadcast that follows opening the port is not missed.
                                    registerBroadcast();
                                    // 4: 蓝牙端口
                                    mGpService.openPort(mPrinterIndex, 4, mmDevice.getAddress(), 0);
                                    break;
                                case 1: // STATE_LISTEN
                                    log("run(BlueToothActivity.java:379)--->> state:STATE_LISTEN");
                                    loaded();
                                    break;
                                case 2: // STATE_CONNECTING
                                    log("run(BlueToothActivity.java:382)--->> state:STATE_CONNECTING");
                                    loaded();
                                    break;
                                case 3: // STATE_CONNECTED
                                    // Already connected: the receipt is printed at once, on the
                                    // main thread, as from the CONNECTED broadcast.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            printOrder();
                                        }
                                    });
                                    break;
                                default:
                                    log("run(BlueToothActivity.java:390)--->> state:default");
                                    loaded();
                                    break;

                            }

                        } else {
                            log("run(BlueToothActivity.java:394)--->> mGpService IS NULL");
                            loaded();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loaded();

                    }
                }
            } catch (Exception e1) {
                log("run(BlueToothActivity.java:402)--->> 连接失败");
                try {
                    if (socket != null) {

                        mGpService.closePort(mPrinterIndex);
                        socket = null;
                    }
                } catch (Exception e) {
                    log(e.toString());
                }
                loaded();
            }
        }

        /** Clears the loading overlay on the main thread; views may not be touched from this one. */
        private void loaded() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    load.setStatus(LoadingLayout.Success);
                }
            });
        }
    }

    /**
     * Registers printerStatusBroadcastReceiver for the service's state broadcast; called only on
     * the STATE_NONE path in ConnectThread.run.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_CONNECT_STATUS);
        registerReceiver(printerStatusBroadcastReceiver, filter);
    }

    /**
     * Builds the receipt with EscCommand and sends it through the print service. It touches the
     * loading view and shows toasts, so it runs on the main thread: from the state broadcast or
     * through runOnUiThread. Shop title and phone come from Base.userState, all order data from
     * dataBean.
     */
    private void printOrder() {
        log("printOrder(BlueToothActivity.java:500)--->> printOrder");
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        // Initializes the printer and feeds three blank lines before the centered, double-size
        // shop heading.
        esc.addPrintAndFeedLines((byte) 3);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中
        esc.addPrintAndLineFeed();
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON,
                EscCommand.ENABLE.ON, EscCommand.ENABLE.ON);// 设置为倍高倍宽
        esc.addText("示例外卖\n\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);// 取消倍高倍宽
        esc.addText(Base.userState.getData().getTitle() + "\n\n");
        esc.addText("电话： " + Base.userState.getData().getUsername() + "\n");
        esc.addText("订单号： " + dataBean.getOrderNo() + "\n");
        esc.addText("下单时间： " + dataBean.getOrderTime() + "\n");
        esc.addText("--------------------------------" + "\n");
        esc.addText("名称");
        // Column layout: the motion units are set, then absolute positions 6 and 10 start the
        // quantity and price columns. Each goods row below repeats the same values so its fields
        // line up under these headings.
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addSetAbsolutePrintPosition((short) 6);
        esc.addText("数量");
        esc.addSetAbsolutePrintPosition((short) 10);
        esc.addText("单价");
        esc.addPrintAndLineFeed();
        /*商品*/
        for (OrderDetailBean.DataBean.GoodsInfosBean goodsInfosBean : dataBean.getGoodsInfos()) {
            esc.addText(goodsInfosBean.getGoodsName());
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 6);
            esc.addText("x " + goodsInfosBean.getNum());
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText(goodsInfosBean.getPrice() + "元");
            esc.addPrintAndLineFeed();
        }
        esc.addText("--------------------------------" + "\n");
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        // Fees and discounts are printed for every order, unlike the screen which skips zero or
        // null amounts; string concatenation turns a null value into the text "null".
        esc.addText("餐盒费：" + dataBean.getPackPrice() + "元\n");
        esc.addText("配送费：" + dataBean.getFee() + "元\n");
        esc.addText("卡优惠：" + dataBean.getCardJian() + "元\n");
        esc.addText("券优惠：" + dataBean.getCouponJian() + "元\n");
        esc.addText("--------------------------------" + "\n");
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);// 设置打印右对齐
        esc.addText("总计：" + dataBean.getTotalMoney() + "元\n");
        //设置为倍高倍宽
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON,
                EscCommand.ENABLE.ON, EscCommand.ENABLE.ON);// 设置为倍高倍宽
        // Amount actually paid is printed in double size, then the normal size is restored.
        esc.addText("实付：" + dataBean.getRealMoney() + "元\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);// 取消倍高倍宽
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中
        esc.addText("--------------------------------" + "\n");
        //设置为倍高倍宽
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON,
                EscCommand.ENABLE.ON, EscCommand.ENABLE.ON);// 设置为倍高倍宽
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        // Remark line only when non-empty; the address, phone and name lines below follow in
        // double size, left aligned.
        if(!TextUtils.isEmpty(dataBean.getUserRemark()))
        esc.addText("留言：" + dataBean.getUserRemark() + "\n");
        esc.addText(dataBean.getProvince() + dataBean.getCity() + dataBean.getArea() + dataBean.getShipAddress() + "\n");
        esc.addText(dataBean.getShipPhone() + "\n");
        esc.addText(dataBean.getShipName() + "\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);// 取消倍高倍宽
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中
        esc.addText("--------------------------------" + "\n");

        esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);

        // Eight blank lines at the end.
        esc.addPrintAndFeedLines((byte) 8);
        // Accumulated command is converted to a byte array and Base64 encoded, because
        // sendEscCommand takes the command as a string.
        byte[] bytes = GpUtils.ByteTo_byte(esc.getCommand());
        String commandBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        int result;
        try {
            result = mGpService.sendEscCommand(mPrinterIndex, commandBase64);
            // Returned int is used as an index into GpCom.ERROR_CODE.values(); anything but
            // SUCCESS shows the library's error text in a toast, while success shows nothing.
            GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[result];
            if (r != GpCom.ERROR_CODE.SUCCESS) {
                Toast.makeText(getApplicationContext(), GpCom.getErrorText(r), Toast.LENGTH_SHORT).show();
            }
        } catch (RemoteException e) {
            log(e.toString());
        }
        // Overlay is cleared whether the send succeeded, failed or threw a RemoteException.
        load.setStatus(LoadingLayout.Success);
    }

    @Override
    public void onDestroy() {
        log("onDestroy(BlueToothActivity.java:557)--->> onDestroy");
        // Only the service binding is released here; the service started in initView keeps
        // running.
        super.onDestroy();
        /*解绑服务*/
        if (conn != null)
            unbindService(conn);

    }
}
