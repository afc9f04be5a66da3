/*
 * Lists after-sale requests page by page, opens a request's details, and confirms requests whose
 * status is "用户已发货". getAfterSaleList fetches the page given by pageNumber into the shared rows
 * list and rebuilds the adapter. The first load, the loading layout's reload button,
 * pull-to-refresh and a successful confirm all call it. Loading more is driven by touch: on each
 * move, onTouchListener asks canLoadMore, and when the last row is visible and no fetch is
 * pending, it advances pageNumber while the loaded pages do not yet cover total. isLoading,
 * pageNumber, total and the touch coordinates are shared across these paths and reset after a
 * successful page.
 */
package com.lantetix.shanghu.activity.afterSale;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.AfterSaleListBean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleListActivity extends SwipBaseActivity {
    @BindView(R.id.bar_left_back)
    RadioButton back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;
    @BindView(R.id.load)
    LoadingLayout load;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    /**
     * pageNumber counts from 1. total stays 0 until the first non-empty response, so no further
     * page is requested before then.
     */
    private int pageNumber = 1, pageSize = 10, total = 0;
    /**
     * Replaced by a new adapter on each successful page; every adapter works over the same rows
     * list.
     */
    private RecyclerAdapter<AfterSaleListBean.DataBean.RowsBean> adapter;
    /**
     * Final, so every adapter built in getAfterSaleList shares this one list. Rows from the
     * current page onward are trimmed before each append.
     */
    private final List<AfterSaleListBean.DataBean.RowsBean> rows = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.activity_after_sale_list;
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginError(String errorMessage) {

    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setText("退款/售后");
        recy.setLayoutManager(new LinearLayoutManager(this));
        // Hands onTouchListener to the base activity; nothing else in this class calls its
        // onTouch.
        registerMyOnTouchListener(onTouchListener);
    }

    //触屏监听
    private float mDownY, mUpY;
    //触发移动事件的最短距离，如果小于这个距离就不触发移动控件
    private int mScaledTouchSlop;
    //用于判断是否在加载更多中，true:正在加载，false:未加载
    private boolean isLoading;
    /**
     * Always returns false; the listener only records state and starts fetches.
     */
    SwipBaseActivity.MyOnTouchListener onTouchListener = new SwipBaseActivity.MyOnTouchListener() {
        @Override
        public boolean onTouch(MotionEvent ev) {
            // 记录按下时的坐标
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // isLoading is set as soon as the check passes, even when no further page
                    // exists. Only a non-empty successful response clears it, so after the last
                    // page, moves stop triggering fetches until a refresh completes.
                    if (canLoadMore()) {
                        isLoading = true;
                        // Example with total 25 and pageSize 10: on page 1, 10 < 25 requests page
                        // 2; then 20 < 25 requests page 3; then 30 < 25 stops.
                        if (pageSize * pageNumber < total) {
                            pageNumber++;
                            getAfterSaleList();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Stores recy's own Y position, not the touch point.
                    mUpY = recy.getY();
                    break;
            }
            return false;
        }
    };

    @Override
    public void loadData() {

        // The initial request uses the pageNumber of 1 set when the field is initialized.
        getAfterSaleList();
        load.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload restarts from page 1. The old rows stay until that response arrives, when
                // the truncation to zero kept rows clears them all.
                pageNumber = 1;
                load.setStatus(LoadingLayout.Loading);
                getAfterSaleList();
            }
        });

        //刷新
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                pageNumber = 1;
                // Setting isLoading here blocks load-more while the refresh is in flight.
                isLoading = true;
                // mScaledTouchSlop stays 0 until the first refresh, since this is the only place
                // it is read from ViewConfiguration.
                mScaledTouchSlop = ViewConfiguration.get(AfterSaleListActivity.this).getScaledTouchSlop();
                load.setStatus(LoadingLayout.Loading);
                pageNumber = 1;
                getAfterSaleList();
            }
        });


    }


    @OnClick({R.id.bar_left_back})
    public void onViewClicked() {
        finish();
    }


    private void confirmAfterSale(String id) {
        // Sends only the row id; the response is parsed as raw JSON rather than as a bean.
        GetBuilder getBuilder = OkHttpUtils.get().url("https://www.merchant-portal.example/kc-" +
                "business-web/afterSale/confirm")
                .addParams("id", id);
        log(getBuilder);
        getBuilder.build().execute(new GsonCallBack<String>() {
            @Override
            public void onSuccess(String response) throws JSONException {
                log(response);
                JSONObject jsonObject = new JSONObject(response);
                // 2001 is treated as success and 901 calls loginBiz; any other code shows the
                // server's message field.
                if (2001 == jsonObject.getInt("code")) {
                    // The list is fetched again at the current pageNumber, replacing that page's
                    // rows.
                    getAfterSaleList();
                    new CustomizeAlertDialog(AfterSaleListActivity.this).builder()
                            .setTitle("温馨提示")
                            .setMsg("确认成功")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }

                            })
                            .show();
                } else if (901 == jsonObject.getInt("code")) {

                    loginBiz();
                } else {
                    new CustomizeAlertDialog(AfterSaleListActivity.this).builder()
                            .setTitle("温馨提示")
                            .setMsg("确认失败，原因为：" + jsonObject.getString("message"))

                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }

                            })
                            .show();
                }
            }

            @Override
            public void onError(Exception error) {

                // Network or parse failures show the exception text in the same dialog style.
                log(error.toString());

                new CustomizeAlertDialog(AfterSaleListActivity.this).builder()
                        .setTitle("温馨提示")
                        .setMsg("确认失败，原因为：" + error.toString())

                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }

                        })
                        .show();

            }
        });

    }

    /**
     * Fetches one page. Each response replaces that page's rows and keeps the earlier pages.
     */
    public void getAfterSaleList() {
        GetBuilder getBuilder = OkHttpUtils.get().url("https://www.merchant-portal.example/kc-business-" +
                "web/afterSale/list")
                .addParams("pageNumber", pageNumber + "")
                .addParams("pageSize", pageSize + "");
        log(getBuilder);
        getBuilder.build().execute(new GsonCallBack<AfterSaleListBean>() {
            @Override
            public void onSuccess(AfterSaleListBean response) throws JSONException {
                log(response);
                // The refresh spinner is stopped for every successful callback, whatever its code.
                swip.setRefreshing(false);

                // This endpoint reports success as code 1, unlike confirm's 2001. Code 901 leaves
                // the loading layout unchanged, and any other code shows the error state.
                if (1 == response.getCode()) {
                    // A total of 0 or less shows the empty state without touching rows, pageNumber
                    // or isLoading.
                    if (response.getData().getTotal() > 0) {
                        total = response.getData().getTotal();
                        load.setStatus(LoadingLayout.Success);
                        // Keeps only the rows before this page. With pageSize 10 and pageNumber 3,
                        // the first 20 stay, so a repeated page 3 is not duplicated. Math.min
                        // keeps a shorter list, say 15 rows, from being cut past its end.
                        rows.subList(Math.min(rows.size(), pageSize * (pageNumber - 1)), rows.size()).clear();
                        rows.addAll(response.getData().getRows());
                        adapter = new RecyclerAdapter<AfterSaleListBean.DataBean.RowsBean>(
                                AfterSaleListActivity.this, rows,
                                R.layout.after_sale_list_item) {
                            @Override
                            public void convert(RecycleHolder holder, AfterSaleListBean.DataBean.RowsBean data, int position) {
                                holder.setText(R.id.tx_good_name, data.getGoodsName())
                                        .setText(R.id.tx_good_value, data.getSkuDetail())
                                        .setImageNet(R.id.img_goods, data.getGoodsImage(), false)
                                        .setText(R.id.tx_refund_status, data.getStatus())
                                        .setText(R.id.tx_shop_name, "" + data.getPatnerName());
                                // Type "1" shows the refund icon; any other type sets the
                                // refund-type text instead.
                                if ("1".equals(data.getType())) {
                                    holder.setImageResource(R.id.img_refund_status, R.drawable.refund);
                                } else {
                                    holder.setText(R.id.tx_refund_types, "退款退货");
                                }

                                // The confirm button is shown only for rows whose status text
                                // equals "用户已发货". Its click calls confirmAfterSale with that row's
                                // id.
                                if (!"用户已发货".equals(data.getStatus())) {
                                    holder.setVisibility(R.id.bt_evaluation, View.GONE);
                                } else {
                                    holder.setVisibility(R.id.bt_evaluation, View.VISIBLE);
                                }

                                holder.setSlideClickListener(R.id.bt_see_details, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Passes the row id to RefundDetailActivity under the
                                        // "saleId" extra.
                                        Intent intent = new Intent(AfterSaleListActivity.this, RefundDetailActivity.class);
                                        intent.putExtra("saleId", data.getId());
                                        startActivity(intent);

                                    }
                                }).setSlideClickListener(R.id.bt_evaluation, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        confirmAfterSale(data.getId());
                                    }
                                });


                            }
                        };
                        recy.setAdapter(adapter);
                        // Brings the first row of the newly loaded page into view, for example
                        // position 20 for page 3.
                        if (1 != pageNumber) {
                            recy.scrollToPosition(pageSize * (pageNumber - 1));
                        }
                        // Clearing isLoading and the touch coordinates here re-enables load-more
                        // only after the new rows are applied.
                        isLoading = false;
                        //重置触摸坐标
                        mDownY = mUpY = 0;
                    } else {
                        load.setStatus(LoadingLayout.Empty);
                    }


                } else if (901 != response.getCode()) {
                    load.setStatus(LoadingLayout.Error);
                }
            }

            @Override
            public void onError(Exception error) {
                log(error.toString());
                swip.setRefreshing(false);
                // On failure, pageNumber keeps any value it was advanced to; reload and refresh
                // both reset it to 1 before retrying.
                load.setStatus(LoadingLayout.Error);
            }
        });
    }

    /**
     * 判断是否满足加载更多条件
     */
    public boolean canLoadMore() {
        //如果mDownY - mUpY不小于mScaledTouchSlop，则表示允许"加载更多"
        boolean canLoad = mDownY - mUpY >= mScaledTouchSlop;

        log("mScaledTouchSlop:" + mScaledTouchSlop + "\n"
                + "mDownY:" + mDownY + "\n"
                + "mUpY:" + mUpY);
        // Without an adapter, the result rests on the drag distance compared with
        // mScaledTouchSlop. Once an adapter is set, that result is replaced by true, and only the
        // scroll position and isLoading count.
        if (null == recy || null == recy.getAdapter()) {
            return canLoad;
        }

        //已有适配器时，只看是否滑到最后一条
        canLoad = true;

        // With children laid out, loading is blocked if there are fewer items than children or if
        // the last visible position falls short of the final index. For example, 10 items need a
        // last visible position of 9.
        if (recy.getChildCount() > 0) {
            //获取最后一个可见item的位置
            int lastVisibleItemPosition = ((LinearLayoutManager) recy
                    .getLayoutManager()).findLastVisibleItemPosition();

            if (recy.getAdapter().getItemCount() < recy.getChildCount()) {
                canLoad = false;
            } else if (lastVisibleItemPosition != (recy.getAdapter().getItemCount() - 1)) {
                canLoad = false;
            }


        } else {
            //获取最后一个可见view的位置
            int nlast = ((LinearLayoutManager) recy
                    .getLayoutManager()).findLastVisibleItemPosition();

            //nitem为Item的总条数
            int nitem = recy.getAdapter().getItemCount();

            // With no children, findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1),
            // which equals itemCount - 1 only when the adapter is empty.
            if (nlast != (nitem - 1)) {
                canLoad = false;
            }
        }

        //正在加载,不能加载更多
        if (isLoading) {
            canLoad = false;
        }

        return canLoad;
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

    @Override
    public boolean isSave() {
        return false;
    }


}
