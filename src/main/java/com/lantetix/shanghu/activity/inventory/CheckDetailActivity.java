/*
 * Shows a paged list of people who received a card or a coupon within a date range, fetched from
 * one of two statistic endpoints. The "choice" intent extra picks the endpoint: "0" or "1" goes to
 * getCouponsDetail, and anything else goes to getCardsDetail. loadData reads the extras and asks
 * for the current page. Pull-to-refresh resets to page 1, the error view's reload retries, and
 * onTouchListener asks for the next page when a drag ends at the last visible row. Both request
 * methods share pageNumber, pagerSize, total, isLoading and the touch positions. A 901 response
 * code starts the base class login flow, after which onLoginSuccess repeats the request recorded
 * in codeType.
 */
package com.lantetix.shanghu.activity.inventory;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.CheckCardsDetailBean;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;

public class CheckDetailActivity extends SwipBaseActivity {
    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;
    @BindView(R.id.load)
    LoadingLayout load;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Replaced in loadData by the "choice" extra. If that extra is absent the field becomes null,
     * which, like this default, matches neither "0" nor "1" and so routes every request to
     * getCardsDetail.
     */
    private String choice = "a0";
    private String id;
    /**
     * Holds only a date part. Both requests append " 00:00:00" to it and " 23:59:59" to endTime,
     * so the query covers whole days.
     */
    private String startTime;
    private String endTime;

    @Override
    public int setLayout() {
        return R.layout.check_detail;
    }

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("详情");
        // Gives onTouchListener to the base activity so that its MOVE handling can start next-page
        // requests.
        registerMyOnTouchListener(onTouchListener);
        recy.setLayoutManager(new LinearLayoutManager(this));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the request method clear its list before fetching. Setting
                // isLoading to true keeps canLoadMore false until the response resets it.
                pageNumber = 1;
                isLoading = true;
                // mScaledTouchSlop is assigned only here. Until the first pull-to-refresh it stays
                // 0, so the drag-distance test in canLoadMore only needs mDownY >= mUpY.
                mScaledTouchSlop = ViewConfiguration.get(CheckDetailActivity.this).getScaledTouchSlop();
                load.setStatus(LoadingLayout.Loading);
                if ("0".equals(choice) || "1".equals(choice)) {
                    getCouponsDetail();
                } else {
                    getCardsDetail();
                }
            }
        });
    }
    @Override
    public void loadData() {
        tvTitle.setText(getIntent().getStringExtra("name"));
        choice = getIntent().getStringExtra("choice");
        id = getIntent().getStringExtra("cardId");
        // The start date is read from the "statTime" extra key, spelled this way, while the end
        // date uses "endTime".
        startTime = getIntent().getStringExtra("statTime");
        endTime = getIntent().getStringExtra("endTime");
        if ("0".equals(choice) || "1".equals(choice)) {
            getCouponsDetail();
        } else {
            getCardsDetail();
        }
        // Retries with the current pageNumber instead of resetting it. After a failed later page
        // this asks again for that same page.
        load.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                load.setStatus(LoadingLayout.Loading);
                if ("0".equals(choice) || "1".equals(choice)) {
                    getCouponsDetail();
                } else {
                    getCardsDetail();
                }
            }
        });
    }

    /**
     * Only the back button has a case here, and it closes the activity.
     */
    @OnClick({R.id.bar_left_back, R.id.bt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
        }
    }
    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }
    /**
     * Repeats the request that received code 901: codeType 0 means cards and 1 means coupons.
     * pageNumber is unchanged, so the same page is fetched again.
     */
    @Override
    public void onLoginSuccess() {
        if (codeType == 0) {
            getCardsDetail();
        } else if (1 == codeType) {
            getCouponsDetail();
        }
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
    public void onLoginError(String message) {

    }
    /**
     * Row count reported by the last response. The touch handler compares it with pagerSize *
     * pageNumber to decide whether another page exists.
     */
    private int total = 0;
    private int pageNumber = 1;
    private int pagerSize = 10;
    private List<CheckCardsDetailBean.DataBean.RowsBean> cardList = new ArrayList<>();
    /**
     * Set by each request method as it starts: 0 for cards, 1 for coupons. onLoginSuccess reads it
     * after a re-login.
     */
    private int codeType = 0;
    private List<CheckCardsDetailBean.DataBean.RowsBean> couponList = new ArrayList<>();
    private RecyclerAdapter<CheckCardsDetailBean.DataBean.RowsBean> couponAdapter;
    private RecyclerAdapter<CheckCardsDetailBean.DataBean.RowsBean> cardAdapter;
    /**
     * On page 1 it empties cardList and notifies the current adapter so old rows disappear before
     * the response arrives. It then sends a GET with the date range, choice, cardId and paging
     * parameters. On success it appends the returned rows and binds a new adapter over the whole
     * accumulated list.
     */
    public void getCardsDetail() {
        codeType = 0;
        if (1 == pageNumber) {
            cardList.clear();
            if (recy.getAdapter() != null) {
                recy.getAdapter().notifyDataSetChanged();
            }
        }
        OkHttpUtils.get()//
                .url("https://api.merchant.example/kc-business-web/statistic/grantCards")
                .addParams("startTime", startTime + " 00:00:00")
                .addParams("endTime", endTime + " 23:59:59")
                .addParams("choice", choice)
                .addParams("cardId", id)
                .addParams("pageSize", pagerSize + "")
                .addParams("pageNumber", pageNumber + "")
                .build()
                .execute(new GsonCallBack<CheckCardsDetailBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }
                    @Override
                    public void onSuccess(CheckCardsDetailBean result) throws JSONException {
                        log(result);
                        swipe.setRefreshing(false);
                        // Returns before the loading state, list or isLoading are touched. The
                        // list is refilled only when onLoginSuccess calls this method again.
                        if (901 == result.getCode()) {
                            loginBiz();
                            return;
                        }
                        // The base class decides success, error or empty from the response code
                        // and the rows. Each callback sets the matching LoadingLayout status.
                        LoadState(result.getCode(), result.getData().getRows(), new StateCallBack() {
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

                        // Overwritten on every page, so it always reflects the latest response.
                        total = result.getData().getTotal();
                        for (int i = 0; i < result.getData().getRows().size(); i++) {
                            cardList.add(result.getData().getRows().get(i));
                        }
                        // A new adapter is built for every page, but it wraps cardList, which
                        // holds the rows of all pages loaded since the last page-1 request.
                        cardAdapter = new RecyclerAdapter<CheckCardsDetailBean.DataBean.RowsBean>(CheckDetailActivity.this, cardList, R.layout.checkdetail_item) {
                            @Override
                            public void convert(RecycleHolder holder, CheckCardsDetailBean.DataBean.RowsBean result, int i) {
                                if (!TextUtils.isEmpty(result.getAvatar())) {
                                    holder.setCusImageNet(R.id.img_logo, result.getAvatar()).setVisibility(R.id.img_logo);
                                }
                                // Prefers the real name and falls back to the nickname. If both
                                // are empty, the name text is not set in this call.
                                if (!TextUtils.isEmpty(result.getRealName())) {
                                    holder.setText(R.id.tx_nickName, result.getRealName());
                                } else if (!TextUtils.isEmpty(result.getNickName())) {
                                    holder.setText(R.id.tx_nickName, result.getNickName());
                                }
                                holder.setText(R.id.tx_phone, result.getUserName());
                                if (!TextUtils.isEmpty(result.getAvatar())) {
                                    holder.setImageNet(R.id.img_logo, result.getAvatar(), false);
                                }
                                holder.setText(R.id.tx_time, "领取时间：" + result.getCreatAt());
                            }
                        };
                        recy.setAdapter(cardAdapter);
                        // After the new adapter is set, this jumps to the first row of the page
                        // just loaded. For example, page 3 with pagerSize 10 scrolls to index 20.
                        if (1 != pageNumber) {
                            recy.scrollToPosition(pagerSize * (pageNumber - 1));
                        }
                        // Clearing isLoading and both touch positions lets the next drag be
                        // measured from scratch and trigger another page.
                        isLoading = false;
                        mDownY = 0;
                        mUpY = 0;
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        swipe.setRefreshing(false);
                        isLoading = false;
                        load.setStatus(LoadingLayout.Error);
                    }
                });

}

    /**
     * Same paging as getCardsDetail but against the coupon endpoint with "couponId".
     */
    public void getCouponsDetail() {
        // Differs from the card path in three ways: it uses the coupon endpoint, it trims the last
        // character of the creation time, and it shows a hint when the request fails.
        codeType = 1;
        if (1 == pageNumber) {
            // couponList is separate from cardList, so each path accumulates its own rows. Only
            // the list of the path in use is cleared on page 1.
            couponList.clear();
            if (recy.getAdapter() != null) {
                recy.getAdapter().notifyDataSetChanged();
            }
        }
        OkHttpUtils.get()//
                .url("https://api.merchant.example/kc-business-web/statistic/grantCoupons")
                .addParams("startTime", startTime + " 00:00:00")
                .addParams("endTime", endTime + " 23:59:59")
                .addParams("choice", choice)
                .addParams("couponId", id)
                .addParams("pageSize", pagerSize + "")
                .addParams("pageNumber", pageNumber + "")
                .build()
                .execute(new GsonCallBack<CheckCardsDetailBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }


                    @Override
                    public void onSuccess(CheckCardsDetailBean result) throws JSONException {
                        log(result);
                        swipe.setRefreshing(false);
                        if (901 == result.getCode()) {
                            loginBiz();
                            return;
                        }
                        LoadState(result.getCode(), result.getData().getRows(), new StateCallBack() {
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

                        total = result.getData().getTotal();
                        for (int i = 0; i < result.getData().getRows().size(); i++) {
                            couponList.add(result.getData().getRows().get(i));
                        }
                        couponAdapter = new RecyclerAdapter<CheckCardsDetailBean.DataBean.RowsBean>(CheckDetailActivity.this, couponList, R.layout.checkdetail_item) {

                            @Override
                            public void convert(RecycleHolder holder, CheckCardsDetailBean.DataBean.RowsBean result, int i) {
                                if (!TextUtils.isEmpty(result.getAvatar())) {
                                    holder.setCusImageNet(R.id.img_logo, result.getAvatar()).setVisibility(R.id.img_logo);
                                }
                                if (!TextUtils.isEmpty(result.getRealName())) {
                                    holder.setText(R.id.tx_nickName, result.getRealName());
                                } else if (!TextUtils.isEmpty(result.getNickName())) {
                                    holder.setText(R.id.tx_nickName, result.getNickName());
                                }
                                holder.setText(R.id.tx_phone, result.getUserName());
                                if (!TextUtils.isEmpty(result.getAvatar())) {
                                    holder.setImageNet(R.id.img_logo, result.getAvatar(), false);
                                }
                                // Drops the final character of getCreatAt, so each row needs a
                                // non-null and non-empty creation time.
                                holder.setText(R.id.tx_time, "领取时间：" + result.getCreatAt().substring(0, result.getCreatAt().length() - 1));
                            }
                        };
                        recy.setAdapter(couponAdapter);
                        if (1 != pageNumber) {
                            recy.scrollToPosition(pagerSize * (pageNumber - 1));
                        }
                        isLoading = false;
                        mDownY = 0;
                        mUpY = 0;
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        // Shows the exception text as a hint anchored on the title view, in
                        // addition to the Error status.
                        showHint(e.toString(), tvTitle);
                        swipe.setRefreshing(false);
                        isLoading = false;
                        load.setStatus(LoadingLayout.Error);
                    }
                });

    }




    private float mDownY;//按下时的距离
    private float mUpY;//移动后的距离
    private boolean isLoading;//是否正在加载更多
    private int mScaledTouchSlop;//处理滑动冲突
    /**
     * Returns false so the event is only observed, never consumed. Scrolling and pull-to-refresh
     * still receive it.
     */
    MyOnTouchListener onTouchListener = new MyOnTouchListener() {
        @Override
        public boolean onTouch(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN://按下动作
                    mDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP://松开动作
                    mUpY = recy.getY();
                    break;
                case MotionEvent.ACTION_MOVE://移动动作
                    // isLoading is set before the page check. When no page remains, it stays true
                    // and later drags start nothing until a refresh completes.
                    if (canLoadMore()) {//判断是否符合加载更多的条件
                        isLoading = true;
                        // With pagerSize 10 and total 25: page 1 gives 10 < 25 and loads page 2,
                        // page 2 gives 20 < 25 and loads page 3, and page 3 gives 30, which is not
                        // below 25, so loading stops.
                        if (pagerSize * pageNumber < total) {
                            pageNumber++;
                            if ("0".equals(choice) || "1".equals(choice)) {
                                getCouponsDetail();
                            } else {
                                getCardsDetail();
                            }
                        }
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * Combines the drag test (mDownY - mUpY at least mScaledTouchSlop) with a position test. The
     * position test holds when the last visible row is the last adapter item, for example position
     * 19 of 20 items. If an adapter exists, the result becomes false while isLoading is true.
     * Without an adapter, only the drag test decides.
     */
    public boolean canLoadMore() {
        //条件1：滑动到底部加载更多的条件
        boolean condition1 = (mDownY - mUpY) >= mScaledTouchSlop ? true : false;
        log("mScaledTouchSlop:" + mScaledTouchSlop + "\nmDownY:" + mDownY + "\nmUpY:" + mUpY);
        boolean condition2 = true;
        if (recy != null && recy.getAdapter() != null) {
            //条件2：有数据源才执行加载更多
            if (recy.getChildCount() > 0) {
                //条件3：有Item子布局的时候判断最后的条目是否和总条目数一致
                if (recy.getAdapter().getItemCount() < recy.getChildCount())
                    condition2 = false;
                else if (((LinearLayoutManager) recy.getLayoutManager()).findLastVisibleItemPosition() != recy.getAdapter().getItemCount() - 1)
                    condition2 = false;
                else
                    condition2 = true;
            } else if (((LinearLayoutManager) recy.getLayoutManager()).findLastVisibleItemPosition() != recy.getAdapter().getItemCount() - 1)
                condition2 = false;
            else
                condition2 = true;
            //条件4：是否正在加载更多
            condition1 = isLoading ? false : condition2;
        }
        return condition1;
    }
}
