/*
 * Shows an order's shipment. loadData reads the order id from the launching intent and fires two
 * independent requests with it: one fetches tracking events and one fetches order details. The
 * tracking response is reversed into Trace rows and handed to an inner RecyclerView adapter that
 * draws a timeline, highlighting the first row and hiding the last row's connector lines. The
 * details response fills the carrier name, tracking number and goods image. Both responses share
 * the same status-code handling, and after a successful login both requests run again.
 */
package com.lantetix.shanghu.activity.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.LogisticBean;
import com.lantetix.shanghu.bean.OrderDetailBean;
import com.lantetix.shanghu.tools.Trace;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;

/**
 * 物流信息
 */

public class LogisticActivity extends SwipBaseActivity {
    @BindView(R.id.bar_left_back)
    RadioButton back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.main_pic_iv)
    ImageView mainPicIv;
    @BindView(R.id.express_status_tv)
    TextView expressStatusTv;
    @BindView(R.id.express_company_tv)
    TextView expressCompanyTv;
    @BindView(R.id.express_number_tv)
    TextView expressNumberTv;
    @BindView(R.id.traceRv)
    RecyclerView traceRv;

    /**
     * Set from the intent in loadData and reused by both requests, including when onLoginSuccess
     * repeats them.
     */
    private String orderId;

    /**
     * Replaced, together with mTraceList, by new instances on every successful tracking response.
     */
    private TraceAdapter mAdapter;

    private List<Trace> mTraceList;


    @Override
    public int setLayout() {
        return R.layout.activity_logistic;
    }

    @Override
    public void initView() {
        // The shared title bar's back button is shown here; its click finishes the activity
        // through onViewClicked.
        back.setVisibility(View.VISIBLE);
        title.setText("物流信息");
    }

    @Override
    public void loadData() {
        orderId = getIntent().getStringExtra("orderId");
        // The two requests have no ordering between their responses. Each writes only its own
        // views, so either may finish first.
        getCourier();
        getOrderDetail();
    }

    @OnClick(R.id.bar_left_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Fetches tracking events with a GET carrying orderId; the request URL is logged before
     * sending.
     */
    void getCourier() {
        OkHttpUtils.get().url("https://merchant.example/business-web/order/logistic")
                .addParams("orderId", orderId)
                .build().execute(new GsonCallBack<LogisticBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }
            @Override
            public void onSuccess(LogisticBean bean) {
                log(bean);
                // Only code 1 builds the timeline. Code 901 calls loginBiz, and any other code
                // shows the server message anchored to the title view.
                if (1 == bean.getCode()) {
                    mTraceList = new ArrayList<>();
                    // newest entry comes last in the response; list it first and mark it current
                    for (int i = bean.getData().size() - 1; i >= 0; i--) {
                        Trace trace = new Trace();
                        trace.setAcceptTime(bean.getData().get(i).getAcceptTime());
                        trace.setAcceptStation(bean.getData().get(i).getAcceptStation());
                        // The condition i + 1 == size holds only on the first pass, when i is the
                        // last index. With three entries, indices 2, 1, 0 become rows 0, 1, 2, and
                        // only row 0 gets TYPE_CURR. An empty list skips the loop and yields an
                        // empty timeline.
                        if (i + 1 == bean.getData().size()) {
                            trace.setType(TraceAdapter.TYPE_CURR);
                        } else {
                            trace.setType(TraceAdapter.TYPE_NORMAL);
                        }
                        mTraceList.add(trace);
                    }

                    // A fresh vertical, non-reversed layout manager and adapter replace any
                    // previous ones, so a repeated call rebuilds the list instead of appending to
                    // it.
                    LinearLayoutManager manager = new LinearLayoutManager(LogisticActivity.this, LinearLayoutManager.VERTICAL, false);
                    mAdapter = new com.lantetix.shanghu.activity.order.LogisticActivity.TraceAdapter(LogisticActivity.this, mTraceList);
                    traceRv.setLayoutManager(manager);
                    traceRv.setAdapter(mAdapter);
                } else if (901 == bean.getCode()) {
                    loginBiz();
                } else {
                    showHint(bean.getMessage(), title);
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                // Network and parse failures show the exception text and leave the timeline as it
                // was.
                showHint(e.toString(), title);
            }
        });
    }

    /**
     * Sends orderId to the details endpoint; unlike the tracking call, this one uses POST.
     */
    public void getOrderDetail() {
        OkHttpUtils.post().url("https://merchant.example/business-web/order/getDeital")
                .addParams("orderId", orderId)
                .build().execute(new GsonCallBack<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean bean) throws JSONException {
                log(bean);
                // Order details are checked against a status code the way the logistics call
                // is; the goods image is loaded only when at least one goods entry is present.
                if (1 == bean.getCode()) {
                    expressCompanyTv.setText(bean.getData().getExpressName());
                    if (bean.getData().getGoodsInfos() != null && !bean.getData().getGoodsInfos().isEmpty()) {
                        // Only the first goods entry's image is shown. Glide bound to the
                        // application context ties the load to the application's lifecycle rather
                        // than this activity's.
                        Glide.with(getApplicationContext()).load(bean.getData().getGoodsInfos().get(0).getGoodsImage()).into(mainPicIv);
                    }
                    expressNumberTv.setText(bean.getData().getExpressCode());
                } else if (901 == bean.getCode()) {
                    loginBiz();
                } else {
                    showHint(bean.getMessage(), title);
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                showHint(e.toString(), title);
            }
        });
    }

    /**
     *
     * 物流适配器
     */
    class TraceAdapter extends RecyclerView.Adapter<TraceAdapter.TraceViewHolder> {

        /**
         * Row styles are chosen per Trace in onBindViewHolder. Every row inflates the same item
         * layout because getItemViewType is not overridden.
         */
        private static final int TYPE_CURR = 0;
        private static final int TYPE_NORMAL = 1;
        private LayoutInflater inflater;
        private List<Trace> mList;
        private Context mContext;

        public TraceAdapter(Context context, List<Trace> list) {
            mContext = context;
            mList = list;
            // The context is also kept for colour lookups while binding rows.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public com.lantetix.shanghu.activity.order.LogisticActivity.TraceAdapter.TraceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TraceViewHolder(inflater.inflate(R.layout.item_trance, parent, false));
        }

        @Override
        public void onBindViewHolder(com.lantetix.shanghu.activity.order.LogisticActivity.TraceAdapter.TraceViewHolder holder, int position) {
            Trace trace = mList.get(position);
            // Both branches set colour and dot explicitly because recycled holders keep the
            // styling of whatever row they showed before.
            switch (trace.getType()) {
                case TYPE_CURR:
                    holder.acceptStationTv.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder.dotIv.setImageResource(R.mipmap.dot_red);
                    break;
                case TYPE_NORMAL:
                    holder.acceptStationTv.setTextColor(mContext.getResources().getColor(R.color.text_11));
                    holder.dotIv.setImageResource(R.mipmap.dot_black);
                    break;
            }
            holder.acceptTimeTv.setText(trace.getAcceptTime());
            holder.acceptStationTv.setText(trace.getAcceptStation());
            // The final row hides its timeline and divider so the line stops there. The else
            // branch restores them on a holder recycled from the final position.
            if (position == mList.size() - 1) {
                holder.timeLineView.setVisibility(View.INVISIBLE);
                holder.dividerLineView.setVisibility(View.INVISIBLE);
            } else {
                holder.timeLineView.setVisibility(View.VISIBLE);
                holder.dividerLineView.setVisibility(View.VISIBLE);
            }
        }


        public class TraceViewHolder extends RecyclerView.ViewHolder {

            private TextView acceptTimeTv, acceptStationTv;
            private ImageView dotIv;
            private View dividerLineView, timeLineView;

            /**
             * Row views are looked up once per holder, so binding does not repeat findViewById.
             */
            public TraceViewHolder(View view) {
                super(view);
                acceptTimeTv = (TextView) view.findViewById(R.id.accept_time_tv);
                acceptStationTv = (TextView) view.findViewById(R.id.accept_station_tv);
                dotIv = (ImageView) view.findViewById(R.id.dot_iv);
                dividerLineView = view.findViewById(R.id.divider_line_view);
                timeLineView = view.findViewById(R.id.time_line_view);

            }
        }
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void onLoginSuccess() {
        // Runs both requests again with the stored orderId, refreshing the timeline and the
        // details together.
        getCourier();
        getOrderDetail();
    }

    @Override
    public void onLoginError(String msg) {
        // A failed login goes to protectApp instead of retrying the requests.
        protectApp();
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
}
