/*
 * Shows a paged message list with pull-to-refresh, load-more while the finger moves, and a
 * mark-all-read request. getMsg fetches the page held in pageNumber, appends its rows to list and
 * builds a new RecyclerView adapter over that list. pageNumber, total and isLoading are state
 * shared by the refresh listener, the touch listener and allRead, which each set it before calling
 * getMsg. Setting pageNumber to 1 first makes getMsg clear the list, so a refresh starts over
 * instead of appending. The back button also sends the mark-all-read request before closing, and a
 * successful login repeats that request.
 */
package com.lantetix.shanghu.activity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.MsgBean;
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
import org.json.JSONObject;

public class MsgActivity extends SwipBaseActivity {

    @BindView(R.id.bar_left_back)
    RadioButton back;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.load)
    LoadingLayout load;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.bt_all)
    Button btAll;

    /**
     * Rows per request; also used with pageNumber and total to decide whether another page exists
     * and where to scroll after appending.
     */
    private int pageSize = 10;
    /**
     * 1-based page sent to the server; a value of 1 means the list is rebuilt from scratch.
     */
    private int pageNumber = 1;
    /**
     * Total row count from the last successful response; it stays 0 until then, so no load-more
     * can start before the first page arrives.
     */
    private int total = 0;
    private List<MsgBean.DataBean.RowsBean> list = new ArrayList<>();
    private List<MsgBean.DataBean.RowsBean> readList = new ArrayList<>();

    /**
     * Assigned only in the refresh listener, so it stays 0 until the first pull-to-refresh.
     */
    private int mScaledTouchSlop;
    private float mUpY;
    private float mDownY;
    /**
     * Set when a refresh or load-more starts and cleared only in getMsg's success callback;
     * canLoadMore refuses while it is true.
     */
    private boolean isLoading;

    @OnClick(R.id.bar_left_back)
    void back(View v) {
        // The mark-all-read request is sent before the activity finishes.
        allRead();
        // Hides the soft keyboard using the clicked view's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        finish();
    }

    @Override
    public void initView() {

        title.setText("消息中心");
        back.setVisibility(View.VISIBLE);

        registerMyOnTouchListener(onTouchListener);

        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes getMsg clear the list before the request, so refreshed
                // data replaces the old rows instead of being appended.
                pageNumber = 1;
                isLoading = true;
                mScaledTouchSlop = ViewConfiguration.get(MsgActivity.this).getScaledTouchSlop();
                load.setStatus(LoadingLayout.Loading);
                getMsg();
            }
        });

        recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    @Override
    public void loadData() {

        // The button and reload listeners are attached after the first request has been sent.
        getMsg();

        btAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allRead();
            }
        });


        // Retrying repeats the request for the current pageNumber.
        load.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                load.setStatus(LoadingLayout.Loading);
                getMsg();
            }
        });

    }

    /**
     * Registered in initView through registerMyOnTouchListener; any move event may request the
     * next page.
     */
    MyOnTouchListener onTouchListener = new MyOnTouchListener() {
        @Override
        public boolean onTouch(MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录mDownY的坐标
                    mDownY = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example with pageSize 10 and total 25: on page 2, 20 < 25, so page 3 is
                    // requested; on page 3, 30 < 25 fails and no further request is made.
                    if (canLoadMore()){
                        isLoading = true;
                        if (pageSize*pageNumber < total){
                            pageNumber += 1;
                            getMsg();
                        }
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    // 记录mUpY的坐标
                    mUpY = recy.getY();
                    break;
            }
            return false;
        }
    };

    void getMsg(){
        // For page 1, the list is emptied and any existing adapter is told at once, so old rows
        // disappear before the response arrives.
        if (pageNumber == 1){
            list.clear();
            if (recy.getAdapter() != null) {
                recy.getAdapter().notifyDataSetChanged();
            }
        }
        OkHttpUtils.get().url("https://www.merchant-portal.example/kc-business-web/ptNotice")
                .addParams("pageNumber",pageNumber+"")
                .addParams("pageSize",pageSize+"")
                .build()
                .execute(new GsonCallBack<MsgBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(MsgBean bean) {
                        swip.setRefreshing(false);
                        log(bean);
                        // LoadState receives the code, the rows and callbacks that switch the
                        // LoadingLayout to its success, error or empty state.
                        LoadState(bean.getCode(), bean.getData().getRows(), new StateCallBack() {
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

                        // Every successful response overwrites total, so later load-more checks
                        // use the latest count.
                        total = bean.getData().getTotal();
                        for (int i = 0; i < bean.getData().getRows().size(); i++) {
                            list.add(bean.getData().getRows().get(i));
                        }
                        for (MsgBean.DataBean.RowsBean dataBean : bean.getData().getRows()){
                            readList.add(dataBean);
                        }

                                // Each success builds a new adapter over the shared list, which
                                // resets the scroll position.
                                RecyclerAdapter adapter = new RecyclerAdapter<MsgBean.DataBean.RowsBean>(MsgActivity.this, list, R.layout.msg_item) {
                                    @Override
                                    public void convert(RecycleHolder holder, MsgBean.DataBean.RowsBean item, int position) {
                                        holder.setText(R.id.tx_title,item.getTitle())
                                                .setText(R.id.tx_detail,item.getDetail())
                                                .setText(R.id.tx_time,item.getNoticeTime().substring(0,10));


                                        // For types other than "1", "2" or "3", tx_type is not set
                                        // here.
                                        switch (item.getType()){
                                            case "1":
                                                holder.setText(R.id.tx_type,"平台通知");
                                                break;
                                            case "2":
                                                holder.setText(R.id.tx_type,"商户通知");
                                                break;
                                            case "3":
                                                holder.setText(R.id.tx_type,"订单通知");
                                                break;
                                        }
                                    }
                                };
                                recy.setAdapter(adapter);
                                // After a load-more, the list scrolls to the first new row: page 3
                                // with pageSize 10 scrolls to position 20.
                                if (1 != pageNumber) {
                                    recy.scrollToPosition((pageNumber - 1) * pageSize);
                                }
                                // Clearing these lets the next move gesture start a new load-more
                                // check.
                                isLoading = false;
                                mDownY = 0;
                                mUpY = 0;
                    }

                    @Override
                    public void onError(Exception e) {
                        swip.setRefreshing(false);
                        load.setStatus(LoadingLayout.Error);
                        // On failure the LoadingLayout shows its error state, and its reload
                        // listener retries the same page.
                        showHint("加载失败", recy);
                    }
                });
    }

    void allRead(){
        // Sends one request with no parameters; the response is parsed by hand as JSON instead of
        // into a bean.
        OkHttpUtils.get().url("https://www.merchant-portal.example/kc-business-web/memNotice/read")
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        log(s);

                        try {
                            // Any response that is not a JSON object with an integer code is
                            // treated as a failure.
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");

                            // 2001 means marked read and reloads from page 1; 901 starts a new
                            // login.
                            if (2001 == code) {
                                showHint("标为已读成功", recy);
                                pageNumber = 1;
                                getMsg();
                            } else if (901 == code) {
                                loginBiz();
                            } else {
                                showHint("标为已读失败", recy);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showHint("标为已读失败", recy);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint("标为已读失败", recy);
                    }
                });
    }

    /**
     * 判断是否可以加载更多：
     * 列表和适配器存在时，要求列表已显示到最后一项且不是正在加载状态；
     * 否则按手指上拉距离是否超过mScaledTouchSlop判断
     * @return 是否可以加载更多
     */
    public boolean canLoadMore() {
        // condition1 decides the result only when recy or its adapter is null; otherwise the
        // result depends on the last visible row and isLoading.
        boolean condition1 = (mDownY - mUpY) >= mScaledTouchSlop;
        log("mScaledTouchSlop:"+mScaledTouchSlop + "\nmDownY:" + mDownY + "\nmUpY:" + mUpY);
        boolean condition2;
        if (null != recy && null != recy.getAdapter()) {
            if (recy.getChildCount() > 0) {
                // When more children are laid out than the adapter has items, loading is refused.
                if (recy.getAdapter().getItemCount() < recy.getChildCount()) {
                    condition2 = false;
                } else {
                    // True only when the adapter's last item is visible, e.g. with 20 rows the
                    // last visible position must be 19.
                    condition2 = ((LinearLayoutManager)recy.getLayoutManager()).findLastVisibleItemPosition() == recy.getAdapter().getItemCount() - 1;
                }
            } else {
                condition2 = ((LinearLayoutManager)recy.getLayoutManager()).findLastVisibleItemPosition() == recy.getAdapter().getItemCount() - 1;
            }
            condition2 = condition2 && !isLoading;
        } else {
            condition2 = condition1;
        }
        return  condition2;
    }

    @Override
    public void onLoginError(String msg) {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_msg;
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

    @Override
    public void onLoginSuccess() {
        // After a successful login, the mark-all-read request is sent again.
        allRead();
    }


}
