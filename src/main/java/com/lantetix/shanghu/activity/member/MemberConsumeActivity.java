/*
 * Shows one of two transaction lists on one screen, chosen by intent extras: a member's
 * consumption records when "memUserId" is given, or a paged list of transactions filtered by pay
 * type and date range when "payType" is given. Each list is fetched over HTTP. The loading layout
 * switches to success, error or empty from the response, and the RecyclerView gets a newly built
 * adapter. Refresh and reload fetch the list again, and memUserId takes priority. For the paged
 * list, a touch listener spots a drag at the bottom and asks for the next page, using pageNumber,
 * total and isLoading, which it shares with the response callback.
 */
package com.lantetix.shanghu.activity.member;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.ChcekConsumeListBean;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;

public class MemberConsumeActivity extends SwipBaseActivity{
    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.load)
    LoadingLayout load;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Adapter for the member list, built again on every member response.
     */
    RecyclerAdapter<MemUserConsumeBean.DataBean> adapter;
    /**
     * Adapter for the paged list, built again over the shared list on every page.
     */
    RecyclerAdapter<ChcekConsumeListBean.DataBean.RowsBean> CheckAdapter;
    private String memUserId;
    /**
     * 1-based page index sent to the server; reset to 1 by refresh.
     */
    private int pageNumber=1;
    private int pageSize=10;
    /**
     * Row count the server reports for the whole query, compared with pageSize * pageNumber to
     * stop paging.
     */
    private int total=0;
    /**
     * Holds the rows of every loaded page; cleared only when a request starts at page 1.
     */
    private List<ChcekConsumeListBean.DataBean.RowsBean> list=new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.activity_card_img;
    }

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        barLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Registering the listener is what lets drags reach the paging logic in onTouchListener.
        registerMyOnTouchListener(onTouchListener);
        recy.setLayoutManager(new LinearLayoutManager(this));
        load.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                load.setStatus(LoadingLayout.Loading);
                // memUserId decides which list is reloaded, as in the refresh handler.
                if (!TextUtils.isEmpty(memUserId)){
                    getMemberConsumeList();
                }else {
                    getCheckConsumeList();
                }
            }
        });
    }

    @Override
    public void loadData() {
        memUserId=getIntent().getStringExtra("memUserId");
        // Each extra is checked on its own; with neither set nothing is fetched and the title
        // stays as the layout sets it.
        if (!TextUtils.isEmpty(memUserId)){
            tvTitle.setText("会员消费记录");
            getMemberConsumeList();
        }
        payType=getIntent().getStringExtra("payType");
        startTime=getIntent().getStringExtra("startTime");
        endTime=getIntent().getStringExtra("endTime");
        if (!TextUtils.isEmpty(payType)){
            tvTitle.setText("盘点交易额记录");
            getCheckConsumeList();
        }
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load.setStatus(LoadingLayout.Loading);
                if (!TextUtils.isEmpty(memUserId)){
                    getMemberConsumeList();
                }else {
                    // Going back to page 1 makes getCheckConsumeList clear the rows gathered so
                    // far; the member list has no paging, so it needs no reset.
                    pageNumber = 1;
                    getCheckConsumeList();
                }
            }
        });

    }

    /**
     * Fetches all records for memUserId in a single request with no paging. On success it sets the
     * loading state and puts a new adapter over the response data; on failure it shows the error
     * state. Both paths stop the refresh spinner.
     */
    private void getMemberConsumeList(){
        OkHttpUtils.get().url("https://api.merchant-service.example/business-web/userConsume/user")
                .addParams("memUserId",memUserId).build()
                .execute(new GsonCallBack<MemUserConsumeBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(MemUserConsumeBean response) throws JSONException {
                        log(response);
                        swipe.setRefreshing(false);
                        // LoadState gets the response code and the data list and calls back
                        // exactly one of the three states below.
                        LoadState(response.getCode(), response.getData(), new StateCallBack() {
                            @Override
                            public void LoadSuccess() {
                                load.setStatus(LoadingLayout.Success);
                            }

                            @Override
                            public void LoadError() {
                                load.setStatus(LoadingLayout.Error);
                            }

                            @Override
                            public void EmptData() {
                                load.setStatus(LoadingLayout.Empty);
                            }
                        });
                        adapter = new RecyclerAdapter<MemUserConsumeBean.DataBean>(MemberConsumeActivity.this, response.getData(), R.layout.member_consume_item) {
                            @Override
                            public void convert(RecycleHolder holder, MemUserConsumeBean.DataBean dataBean, int position) {
                                // Shows the consume time without its last two characters, so the
                                // string must have at least two.
                                holder.setMoney(R.id.money, dataBean.getMoney()).
                                        setText(R.id.tx_consumeTime, "交易时间：" + dataBean.getConsumeTime().substring(0, dataBean.getConsumeTime().length() - 2)).
                                        setText(R.id.tx_payType, "交易类型：" + dataBean.getPayType()).
                                        setText(R.id.tx_consumeType, "消费类型：" + dataBean.getConsumeType());
                            }
                        };
                        recy.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        load.setStatus(LoadingLayout.Error);
                        swipe.setRefreshing(false);
                    }
                });
    }

    private String payType;
    private String startTime;
    private String endTime;
    /**
     * Requests page pageNumber of pageSize rows for payType. startTime and endTime are widened to
     * a whole day by adding 00:00:00 and 23:59:59. Rows from each successful page are added to
     * list, and the adapter is built again over the whole list.
     */
    private void getCheckConsumeList(){
        // Page 1 means a fresh query, so old rows are cleared and the view told at once, before
        // the request returns.
        if (pageNumber==1){
            list.clear();
            if (recy.getAdapter() != null) {
                recy.getAdapter().notifyDataSetChanged();
            }
        }
        OkHttpUtils.get().url("https://api.merchant-service.example/business-web/statistic/Consume/detail")
                .addParams("payTypeCode",payType)
                .addParams("startTime",startTime+" 00:00:00")
                .addParams("endTime",endTime+" 23:59:59")
                .addParams("pageNumber",""+pageNumber)
                .addParams("pageSize",""+pageSize)
                .build().execute(new GsonCallBack<ChcekConsumeListBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(ChcekConsumeListBean response) throws JSONException {
                log(response);
                swipe.setRefreshing(false);
                LoadState(response.getCode(), response.getData().getRows(), new StateCallBack() {
                    @Override
                    public void LoadSuccess() {
                        load.setStatus(LoadingLayout.Success);
                    }

                    @Override
                    public void LoadError() {
                        load.setStatus(LoadingLayout.Error);
                    }

                    @Override
                    public void EmptData() {
                        load.setStatus(LoadingLayout.Empty);
                    }
                });
                // total is read again on each page; the touch handler uses it to decide whether
                // another page exists.
                total = response.getData().getTotal();
                for (ChcekConsumeListBean.DataBean.RowsBean rowsBean : response.getData().getRows()) {
                    list.add(rowsBean);
                }
                // A new adapter over the whole list resets the scroll position, which is why the
                // jump below is needed.
                CheckAdapter=new RecyclerAdapter<ChcekConsumeListBean.DataBean.RowsBean>(MemberConsumeActivity.this,list,R.layout.member_consume_item) {
                    @Override
                    public void convert(RecycleHolder holder, ChcekConsumeListBean.DataBean.RowsBean rowsBean, int position) {
                        holder.setMoney(R.id.money, ""+rowsBean.getMoney()).
                                setText(R.id.tx_consumeTime, "交易时间：" + rowsBean.getConsumeTime()).
                                setText(R.id.tx_payType, "交易类型：" + rowsBean.getPayType()).
                                setText(R.id.tx_consumeType, "消费者：" + rowsBean.getUserName());
                    }
                };
                recy.setAdapter(CheckAdapter);
                // Jumps to the first row of the page just loaded: page 3 with size 10 gives
                // position (3-1)*10 = 20.
                if (1!=pageNumber){
                    recy.scrollToPosition((pageNumber-1)*pageSize);
                }
                // Clearing the busy flag and drag coordinates lets the next drag ask for another
                // page; this happens only on a successful response.
                isLoading=false;
                mDownY=0;
                mUpY=0;
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                load.setStatus(LoadingLayout.Error);
                swipe.setRefreshing(false);
            }
        });
    }

    /**
     * Y of the last ACTION_DOWN touch.
     */
    private float mDownY;
    /**
     * Set on ACTION_UP from the recycler view's own Y position.
     */
    private float mUpY;
    /**
     * True from the moment a page load is triggered until its response succeeds, so further move
     * events do not start duplicate requests.
     */
    private boolean isLoading;

    MyOnTouchListener onTouchListener = new MyOnTouchListener() {
        @Override
        public boolean onTouch(MotionEvent ev) {
            switch (ev.getAction()){
                case MotionEvent.ACTION_DOWN:
                    mDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    mUpY = recy.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Called on every move event, so isLoading is what limits a single gesture to
                    // one request.
                    if (canLoadMore()) {
                        isLoading = true;
                        // With total 25 and size 10: page 1 gives 10 < 25 and page 2 is loaded,
                        // page 2 gives 20 < 25 and page 3 is loaded, page 3 gives 30, not below
                        // 25, so no request is made and isLoading stays true.
                        if (pageSize * pageNumber < total) {
                            pageNumber+=1 ;
                            getCheckConsumeList();
                        }

                    }
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the list still scrolls normally.
            return false;
        }
    };

    /**
     * Threshold compared with mDownY - mUpY in canLoadMore.
     */
    private int mScaledTouchSlop;

    /**
     * Decides whether the next page may be requested. Without a recycler view or adapter, only the
     * drag distance counts. Otherwise the drag result is replaced: the last item must be visible
     * and no request may be in flight.
     */
    public boolean canLoadMore() {
        boolean canLoad = (mDownY - mUpY) >= mScaledTouchSlop;
        boolean b=true;
        log("mScaledTouchSlop:"+mScaledTouchSlop+"\n"+"mDownY:"+mDownY+"\n"+"mUpY:"+mUpY);
        // With a list present, only the scroll position and the loading state decide
        if (recy != null && recy.getAdapter() != null) {
            if (recy.getChildCount() > 0) {
                // Fewer items than child views means the list cannot be scrolled further, so no
                // load is triggered.
                if (recy.getAdapter().getItemCount() < recy.getChildCount()) {
                    b = false;
                } else if (((LinearLayoutManager) recy.getLayoutManager())
                        .findLastVisibleItemPosition() != recy.getAdapter().getItemCount()-1) {
                    b = false;
                }
            } else {
                // With no children, LinearLayoutManager reports -1 (NO_POSITION); an empty adapter
                // also gives 0-1 = -1, so b stays true.
                if (((LinearLayoutManager) recy.getLayoutManager())
                        .findLastVisibleItemPosition() != recy.getAdapter().getItemCount()-1) {
                    b = false;
                }
            }
            canLoad = b && !isLoading;
        }
        return canLoad;
    }


    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginError(String msg) {

    }

    @Override
    public SharedPreferencesHelper getSP() {
        // Preferences are read from the store named "user".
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

    @Override
    public boolean isSave() {
        return false;
    }

    /*
     * 用户消费记录
     */
    public class MemUserConsumeBean {

        private int code;
        private String message;
        /**
         * Used directly as the adapter's list, so a null here would reach the adapter as is.
         */
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One consumption record. Every field is a string: money goes straight to setMoney, and
         * title and state are not shown in the item.
         */
        public class DataBean {

            private String consumeTime;
            private String title;
            private String consumeType;
            private String payType;
            private String money;
            private String state;


            public String getConsumeTime() {
                return consumeTime;
            }

            public void setConsumeTime(String consumeTime) {
                this.consumeTime = consumeTime;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getConsumeType() {
                return consumeType;
            }

            public void setConsumeType(String consumeType) {
                this.consumeType = consumeType;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }
    }


}
