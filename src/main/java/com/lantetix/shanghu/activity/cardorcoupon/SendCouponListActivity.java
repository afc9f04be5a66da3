/*
 * Shows a paged list of card and coupon rows fetched over HTTP, keeps only rows whose expiry time
 * passes a compare_date check against the time the screen loaded, and opens SendCouponActivity
 * with the tapped row as JSON. getQ is the single fetch path: login success, initView,
 * pull-to-refresh, the reload button and the touch listener all call it, and page 1 clears the
 * accumulated list first. currentPage, total, isLoading and the touch coordinates are shared
 * between getQ's success callback and the touch listener. The touch listener asks for the next
 * page when a drag happens while canLoadMore reports the last row visible.
 */
package com.lantetix.shanghu.activity.cardorcoupon;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.ALLQ;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SendCouponListActivity extends SwipBaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.bar_left_back)
    RadioButton back;
    @BindView(R.id.tv_text)
    TextView right;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.load)
    LoadingLayout load;
    String date = "";

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void onLoginSuccess() {
        // Reloads the list once login completes, with whatever page currentPage holds.
        getQ();
    }

    @Override
    public void onLoginError(String s) {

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
    public int setLayout() {
        return R.layout.activity_fq;
    }

    @Override
    public Context getC() {
        return this;
    }

    @OnClick({R.id.bar_left_back, R.id.tv_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                // Hides the soft keyboard before closing so it does not stay on screen after the
                // activity finishes.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                break;
            case R.id.tv_text:
                break;
        }
    }

    @Override
    public void initView() {
        title.setText("发券");
        back.setVisibility(View.VISIBLE);
        // Routes raw touch events to onTouchListener, which drives paging because the list has no
        // scroll-based load-more hook.
        registerMyOnTouchListener(onTouchListener);
        recy.setLayoutManager(new LinearLayoutManager(this));
        getQ();
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so getQ clears the list. isLoading is set to true
                // so a drag during the refresh cannot request another page.
                currentPage = 1;
                isLoading = true;
                // This is the only place the touch slop is read, so mScaledTouchSlop stays 0 until
                // the first pull-to-refresh.
                mScaledTouchSlop = ViewConfiguration.get(getC()).getScaledTouchSlop();
                load.setStatus(LoadingLayout.Loading);
                getQ();
            }
        });
        right.setText("可撤回列表");
    }

    @Override
    public void loadData() {
        // Captured once, so every page compares expiry times against the same moment rather than
        // the time of its own request.
        date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        load.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                load.setStatus(LoadingLayout.Loading);
                getQ();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Unlike the listener set in initView, this does not reset currentPage, so it refetches
        // the current page.
        getQ();
    }

    RecyclerAdapter<ALLQ.DataBean.RowsBean> adapter;

    void getQ() {
        // Page 1 means a fresh load, so earlier rows are dropped and the adapter is told
        // immediately so it never shows stale rows while the request runs.
        if (currentPage == 1) {
            list.clear();
            if (recy.getAdapter() != null) {
                recy.getAdapter().notifyDataSetChanged();
            }
        }
        swip.setRefreshing(true);
        OkHttpUtils.get().url("https://merchant.example/kc-business-web/memCardCoupon/list")
                .addParams("pageNumber", "" + currentPage)
                .addParams("pageSize", "" + pageSize)
                .build().execute(new GsonCallBack<ALLQ>() {
            @Override
            public void onSuccess(ALLQ response) {
                swip.setRefreshing(false);
                log(response);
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
                // total is the server's row count and bounds paging in the touch listener.
                total = response.getData().getTotal();
                for (int i = 0; i < response.getData().getRows().size(); i++) {
                    // Rows for which compare_date returns 1 are skipped, so a page can add fewer
                    // than pageSize rows.
                    if (1 != compare_date(date, response.getData().getRows().get(i).getExpireTime())) {
                        list.add(response.getData().getRows().get(i));
                    }
                }
                // A new adapter is built over the whole accumulated list on every response, which
                // resets the scroll position; the scroll below restores it.
                adapter = new RecyclerAdapter<ALLQ.DataBean.RowsBean>(SendCouponListActivity.this, list, R.layout.item_hyk) {
                    @Override
                    public void convert(RecycleHolder holder, ALLQ.DataBean.RowsBean item, int position) {
                        progressBar.setVisibility(View.GONE);
                        // substring(0, 10) keeps the leading yyyy-MM-dd part and needs an expiry
                        // string of at least 10 characters.
                        holder.setText(R.id.tx_endTime, "到期时间：" + item.getExpireTime().substring(0, 10))
                                .setText(R.id.tx_type, item.getType())
                                .setText(R.id.tx_title, item.getTitle());
                        // Only these two type strings get type-specific labels, amounts and
                        // backgrounds; any other type gets only the common texts.
                        switch (item.getType()) {
                            case "优惠券":
                                holder.setText(R.id.tx_factMoney, "" + item.getFactMoney())
                                        .setText(R.id.tx_teamPrice, "" + item.getTeamPrice())
                                        .setVisibility(R.id.text, View.VISIBLE)
                                        .setVisibility(R.id.tx_factMoney, View.VISIBLE)
                                        .setText(R.id.text, "满")
                                        .setText(R.id.text2, "减")
                                        .setBackgroup( R.id.rela,getDrawable(R.drawable.bg_yellowcard));
                                break;
                            case "代金券":
                                holder.setText(R.id.tx_teamPrice, "" + item.getTeamPrice())
                                        .setText(R.id.text2, "代")
                                        .setVisibility(R.id.text, View.GONE)
                                        .setBackgroup( R.id.rela, getDrawable(R.drawable.bg_orangecard))
                                        .setVisibility(R.id.tx_factMoney, View.GONE);
                                break;
                        }
                    }
                };
                adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View view, int po) {
                        Intent intent = new Intent(SendCouponListActivity.this, SendCouponActivity.class);
                        // po indexes this.list, the same list the adapter shows, and the row
                        // travels as JSON under the extra key "d".
                        intent.putExtra("d", new Gson().toJson(SendCouponListActivity.this.list.get(po)));
                        startActivity(intent);
                    }
                });
                recy.setAdapter(adapter);
                if (1 != currentPage) {
                    // Scrolls to the first row of the newly loaded page: with pageSize 10 and
                    // currentPage 3 that is position 20.
                    recy.scrollToPosition(pageSize * (currentPage - 1));
                }
                // Clearing isLoading and both touch positions lets the next drag start a new
                // load-more check.
                isLoading = false;
                mDownY = 0;
                mUpY = 0;
            }

            @Override
            public void onError(Exception e) {
                swip.setRefreshing(false);
                log(e.toString());
                load.setStatus(LoadingLayout.Error);
            }
        });
    }

    MyOnTouchListener onTouchListener = new MyOnTouchListener() {
        @Override
        public boolean onTouch(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Each move event is checked, so isLoading is set at once to stop later move
                    // events in the same drag from firing more requests.
                    if (canLoadMore()) {
                        isLoading = true;
                        // Fetches only while pages remain: with total 25, page 2 gives 20 < 25 and
                        // loads page 3, and page 3 gives 30, which stops.
                        if (pageSize * currentPage < total) {
                            currentPage++;
                            getQ();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Records the list view's own Y position, not the touch point.
                    mUpY = recy.getY();

                    break;
            }
            // Returning false leaves the event unconsumed, so normal scrolling still works.
            return false;
        }
    };
    private int currentPage = 1;
    private int pageSize = 10;
    private int total = 0;
    private int mScaledTouchSlop;
    private boolean isLoading;
    private List<ALLQ.DataBean.RowsBean> list = new ArrayList<>();
    private float mDownY;
    private float mUpY;

    // True when the list shows its last item and no page is being loaded.
    public boolean canLoadMore() {
        // This drag-distance test survives only when the list or its adapter is missing. Otherwise
        // it is overwritten by the bottom check below.
        boolean condition = (mDownY - mUpY) >= mScaledTouchSlop;
        log("mScaledTouchSlop:" + mScaledTouchSlop + "\n" +
                "mDownY:" + mDownY + "\n" +
                "mUpY:" + mUpY
        );
        if (recy != null && recy.getAdapter() != null) {
            boolean isbottom;
            if (recy.getChildCount() > 0) {
                // More children than items means the list is not full, so paging is ruled out.
                if (recy.getAdapter().getItemCount() < recy.getChildCount()) {
                    isbottom = false;
                } else {
                    // With 10 items, the bottom is reached when the last visible position is 9.
                    isbottom = ((LinearLayoutManager) recy.getLayoutManager()).findLastVisibleItemPosition()
                            == recy.getAdapter().getItemCount() - 1;
                }
            } else {
                isbottom = ((LinearLayoutManager) recy.getLayoutManager()).findLastVisibleItemPosition()
                        == recy.getAdapter().getItemCount() - 1;
            }
            condition = isbottom && !isLoading;

        }
        return condition;

    }

}
