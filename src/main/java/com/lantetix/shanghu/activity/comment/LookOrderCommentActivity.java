/*
 * Shows one order's review and lets the merchant reply to it. It reads the order id from the
 * launching intent, requests the review details with it, and fills three overall star ratings plus
 * a list of reviewed goods. Each goods row nests a list of its comment entries, and each entry
 * nests a four-column grid of its photos. When no entry of a goods item has type "2", the row
 * shows a text box and a button that send a reply through replyEval. A success response calls
 * getCommentInfo again, which clears goodsList and builds a fresh adapter.
 */
package com.lantetix.shanghu.activity.comment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cb.ratingbar.CBRatingBar;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.comment.OrderCommentInfoBean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看订单评价详情并回复
 */
public class LookOrderCommentActivity extends SwipBaseActivity {

    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;
    @BindView(R.id.rb_logistics_services)
    CBRatingBar rbLogisticsServices;
    @BindView(R.id.linear_logistics_services)
    LinearLayout linearLogisticsServices;
    @BindView(R.id.rb_deliver_speed)
    CBRatingBar rbDeliverSpeed;
    @BindView(R.id.linear_deliver_speed)
    LinearLayout linearDeliverSpeed;
    @BindView(R.id.rb_service_attitude)
    CBRatingBar rbServiceAttitude;
    /**
     * Created anew by initDate on each successful load, over goodsList, which getCommentInfo
     * clears and refills just before.
     */
    private RecyclerAdapter<OrderCommentInfoBean.DataBean.GoodsItemsBean> goodsAdapter;
    private List<OrderCommentInfoBean.DataBean.GoodsItemsBean> goodsList = new ArrayList<>();
    /**
     * Set from the intent extra "orderId" in loadData and sent by getCommentInfo, so it must be
     * assigned before the first request.
     */
    private String orderId;

    @Override
    public int setLayout() {
        return R.layout.activity_loog_user_comment;
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("查看评论");
        // Only the layout manager is set here; the adapter is attached later by initDate once the
        // details have arrived.
        recy.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void loadData() {
        orderId = getIntent().getStringExtra("orderId");
        // The order id is read first because getCommentInfo takes it from the field rather than
        // from a parameter.
        getCommentInfo();
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginError(String result) {

    }

    @Override
    public SharedPreferencesHelper getSP() {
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

    @OnClick({R.id.bar_left_back})
    public void onViewClicked() {
        finish();
    }

    //根据orderId获取评价详情
    private void getCommentInfo() {
        // GET request keyed by the order id; GsonCallBack parses the body into
        // OrderCommentInfoBean and hands it to onSuccess.
        OkHttpUtils
                .get()
                .url("https://merchant.example/business-web/order/getEvalDetail")
                .addParams("orderId", orderId)
                .build()
                .execute(new GsonCallBack<OrderCommentInfoBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(OrderCommentInfoBean bean) throws JSONException {
                        log(bean);
                        // Cleared before the null check, so a reload after a reply never appends
                        // to old rows, and an empty response leaves the list empty.
                        goodsList.clear();
                        if (bean.getData() != null) {
                            //各项评分
                            rbDeliverSpeed.setStarProgress(bean.getData().getDeliverSpeed() * 20F);
                            rbLogisticsServices.setStarProgress(bean.getData().getDeliverService() * 20F);
                            rbServiceAttitude.setStarProgress(bean.getData().getBusinessService() * 20F);
                            // Goods are copied into the shared list, then initDate builds a new
                            // adapter over it instead of notifying the previous one.
                            goodsList.addAll(bean.getData().getGoodsItems());
                            initDate();
                        } else {
                            // Without data the only action left is the dialog button, which
                            // finishes the activity.
                            new CustomizeAlertDialog(LookOrderCommentActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("未获取到评价详情，请稍后再试。")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Load failures are only logged, so the screen keeps whatever ratings and
                        // rows it already showed.
                        log(e.toString());
                    }
                });
    }

    //绑定评论商品数据
    private void initDate() {
        // Each goods row uses layout reply_review_item; its inner adapters are created inside
        // convert, so every bind of a row rebuilds them.
        goodsAdapter = new RecyclerAdapter<OrderCommentInfoBean.DataBean.GoodsItemsBean>(this, goodsList, R.layout.reply_review_item) {
            @Override
            public void convert(final RecycleHolder holder, final OrderCommentInfoBean.DataBean.GoodsItemsBean data, int position) {
                holder.setImageNet(R.id.img_good, data.getGoodsImage(), false);
                holder.setText(R.id.tx_good_name, data.getGoodsName());
                CBRatingBar cbEvalGrade = holder.findView(R.id.cb_eval_grade);
                // Same scaling by 20 as the overall ratings: a grade of 3 is shown as 60F.
                cbEvalGrade.setStarProgress(data.getEvalGrade() * 20F);
                // 已有商家回复（类型 "2"）时不再显示回复入口
                boolean isMerchant = false;
                // The loop checks every comment entry and does not stop early; one entry of type
                // "2" is enough to hide the reply controls.
                for (OrderCommentInfoBean.DataBean.GoodsItemsBean.CommentItemsBean commentBean : data.getCommentItems()) {
                    if (commentBean.getCommentType().equals("2")) {
                        isMerchant = true;
                    }
                }
                if (isMerchant) {
                    holder.setVisibility(R.id.bt_reply, View.GONE).setVisibility(R.id.et_reply_content, View.GONE);
                } else {
                    // Visibility is set in both branches because a reused row view may still carry
                    // the hidden state from another item.
                    holder.setVisibility(R.id.bt_reply, View.VISIBLE).setVisibility(R.id.et_reply_content, View.VISIBLE);
                    // The listener captures this row's EditText and bound item, so the reply uses
                    // that item's commentId and the text typed in that row.
                    final EditText editText = holder.findView(R.id.et_reply_content);
                    holder.setSlideClickListener(R.id.bt_reply, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Blank input only shows a prompt whose button handler is empty; no
                            // request is sent.
                            if (TextUtils.isEmpty(editText.getText().toString())) {
                                new CustomizeAlertDialog(LookOrderCommentActivity.this).builder()
                                        .setTitle("温馨提示")
                                        .setMsg("请输入回复内容")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        })
                                        .show();
                            } else {
                                replyEval(data.getCommentId(), editText.getText().toString());
                            }
                        }
                    });
                }
                // A nested list inside the goods row holds that item's comment entries, each drawn
                // with layout eval_item.
                SwipeMenuRecyclerView recyclerView = holder.findView(R.id.recy);
                recyclerView.setLayoutManager(new LinearLayoutManager(LookOrderCommentActivity.this));
                recyclerView.setAdapter(new RecyclerAdapter<OrderCommentInfoBean.DataBean.GoodsItemsBean.CommentItemsBean>(LookOrderCommentActivity.this, data.getCommentItems(), R.layout.eval_item) {
                    @Override
                    public void convert(RecycleHolder holder, OrderCommentInfoBean.DataBean.GoodsItemsBean.CommentItemsBean data, int position) {
                        // Type "1" is labelled as a user review, "3" as a follow-up review, and
                        // any other value, including "2", as a merchant reply.
                        if ("1".equals(data.getCommentType())) {
                            holder.setText(R.id.tx_comment_type, "用户评价");
                        } else if ("3".equals(data.getCommentType())) {
                            holder.setText(R.id.tx_comment_type, "用户追评");
                        } else {
                            holder.setText(R.id.tx_comment_type, "商家回复");
                        }
                        // Empty comment text is replaced by a fixed placeholder line.
                        if (!TextUtils.isEmpty(data.getCommentContent())) {
                            holder.setText(R.id.et_comment_content, data.getCommentContent());
                        } else {
                            holder.setText(R.id.et_comment_content, "此用户没有填写评价。");
                        }

                        holder.setText(R.id.tx_comment_time, data.getCommentTime());
                        // smallPic holds one path or a comma-separated list: "a.jpg,b.jpg" gives
                        // two entries, "a.jpg" gives one, and an empty value leaves the grid
                        // empty.
                        List<String> photoList = new ArrayList<>();
                        if (!TextUtils.isEmpty(data.getSmallPic())) {
                            if (data.getSmallPic().indexOf(",") > 0) {
                                String[] photo = data.getSmallPic().split(",");
                                for (String pic : photo) {
                                    photoList.add(pic);
                                }
                            } else {
                                photoList.add(data.getSmallPic());
                            }
                        }
                        SwipeMenuRecyclerView recyPhoto = holder.findView(R.id.recy_photo);
                        // The photo grid shows four images per row.
                        recyPhoto.setLayoutManager(new GridLayoutManager(LookOrderCommentActivity.this, 4));
                        recyPhoto.setAdapter(new RecyclerAdapter<String>(LookOrderCommentActivity.this, photoList, R.layout.comment_photo_item) {
                            @Override
                            public void convert(RecycleHolder holder, String data, int position) {
                                holder.setImageNet(R.id.img_good, data, false);
                            }
                        });
                    }
                });
            }
        };
        recy.setAdapter(goodsAdapter);
    }

    //回复评价
    private void replyEval(String commentId, String commentContent) {
        // Sends the comment id and reply text as GET query parameters; this callback receives the
        // raw body as a String, which is parsed as JSON.
        OkHttpUtils
                .get()
                .url("https://merchant.example/business-web/order/replyEval")
                .addParams("commentId", commentId)
                .addParams("commentContent", commentContent)
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(String response) throws JSONException {
                        log(response);
                        JSONObject object = new JSONObject(response);
                        // Code 2001 shows a success dialog and reloads the details through
                        // getCommentInfo, which rebuilds every row from the server's response.
                        if (2001 == object.getInt("code")) {
                            new CustomizeAlertDialog(LookOrderCommentActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("回复成功。")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    })
                                    .show();
                            getCommentInfo();
                        } else if (901 == object.getInt("code")) {
                            // Code 901 calls loginBiz; the reply is not resent from this class,
                            // and onLoginSuccess here does nothing.
                            loginBiz();
                        } else {
                            // Any other code shows the response's "message" field in the failure
                            // dialog.
                            new CustomizeAlertDialog(LookOrderCommentActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("回复失败，原因为：" + object.getString("message"))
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
                        // Network or parsing failures are logged and also shown to the user with
                        // the exception text.
                        new CustomizeAlertDialog(LookOrderCommentActivity.this).builder()
                                .setTitle("温馨提示")
                                .setMsg("回复失败，原因为：" + e.toString())
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .show();
                    }
                });
    }
}
