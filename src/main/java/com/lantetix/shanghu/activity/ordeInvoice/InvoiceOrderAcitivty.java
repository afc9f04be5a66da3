/*
 * Shows a paged list of invoice orders from the merchant API, with pull-to-refresh and load-more.
 * Tapping a row opens the detail screen for that row's order id. Calls share pageNumber, total,
 * isLoading and the list that backs the adapter. A refresh resets to page 1, which clears the list
 * before fetching. During a drag, each finger move asks canLoadMore whether the last row is
 * visible and no request is pending; if rows remain past the current page, it bumps pageNumber and
 * fetches again, appending to the same list.
 */
package com.lantetix.shanghu.activity.ordeInvoice;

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
import com.lantetix.shanghu.bean.InvoiceOrderListBean;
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

public class InvoiceOrderAcitivty extends SwipBaseActivity {

    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;
    @BindView(R.id.load)
    LoadingLayout load;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    /**
     * Rows per request, also used to decide whether more pages exist and where to scroll after
     * appending a page.
     */
    private int pageSize = 10;
    /**
     * One-based page index sent to the server; page 1 means start over, because
     * getInvoiceOrderList clears the list for it.
     */
    private int pageNumber = 1;
    /**
     * Server-reported total row count from the last successful response, compared with pageSize *
     * pageNumber before another page is requested.
     */
    private int total = 0;
    /**
     * Holds the rows of every loaded page; each adapter is built over this list, and row clicks
     * index into it.
     */
    private List<InvoiceOrderListBean.RowsBean> list = new ArrayList<>();
    /**
     * True while a fetch is in flight so canLoadMore refuses to start another; cleared after a
     * page with rows has been appended.
     */
    private boolean isLoading;
    private RecyclerAdapter<InvoiceOrderListBean.RowsBean> adapter;

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("订单发票管理");
        recy.setLayoutManager(new LinearLayoutManager(this));
        // Hands the touch listener below to the base activity; its move events drive the loading
        // of further pages.
        registerMyOnTouchListener(onTouchListener);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoading = true;
                // The system touch slop is read only here, so mScaledTouchSlop stays 0 until the
                // first pull-to-refresh.
                mScaledTouchSlop = ViewConfiguration.get(InvoiceOrderAcitivty.this).getScaledTouchSlop();
                // Resetting to page 1 makes getInvoiceOrderList drop the old rows before fetching
                // fresh ones.
                pageNumber = 1;
                getInvoiceOrderList();
            }
        });

    }

    @Override
    public void loadData() {
        getInvoiceOrderList();
        // Retry from the error view re-requests whatever page pageNumber currently holds.
        load.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getInvoiceOrderList();
            }
        });
    }

    @OnClick({R.id.bar_left_back})
    public void onViewClicked() {
        finish();
    }


    private void getInvoiceOrderList() {
        // For page 1 the old rows are removed and the current adapter notified before the request,
        // so refreshed rows are never shown after stale ones.
        if (1 == pageNumber) {
            list.clear();
            if (recy.getAdapter() != null) {
                recy.getAdapter().notifyDataSetChanged();
            }
        }
        load.setStatus(LoadingLayout.Loading);
        OkHttpUtils.get().url("https://merchant-api.example/business-web/invoiceorder/list")
                .addParams("pageSize", pageSize + "")
                .addParams("pageNumber", pageNumber + "").build()
                .execute(new GsonCallBack<InvoiceOrderListBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(InvoiceOrderListBean result) throws JSONException {
                        log(result);
                        swip.setRefreshing(false);
                        // Stored even when zero, so the touch listener's page check sees no
                        // further pages.
                        total = result.getTotal();
                        if (result.getTotal() > 0) {
                            // The inherited LoadState receives the rows; its callback maps the
                            // outcome to the LoadingLayout success, error or empty status.
                            LoadState(1, result.getRows(), new StateCallBack() {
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
                            // Rows are appended, not replaced; after two full pages of 10 the list
                            // holds 20 rows.
                            for (InvoiceOrderListBean.RowsBean row : result.getRows()) {
                                list.add(row);
                            }
                            // A new adapter over the whole list is built and attached for each
                            // successful page, so the scroll below brings the new page into view.
                            adapter = new RecyclerAdapter<InvoiceOrderListBean.RowsBean>(InvoiceOrderAcitivty.this, list, R.layout.order_invoice_item) {
                                @Override
                                public void convert(RecycleHolder holder, InvoiceOrderListBean.RowsBean item, int position) {
                                    holder.setText(R.id.tx_user_name, item.getUserName())
                                            .setText(R.id.tx_user_phone, item.getUserPhone())
                                            .setMoney(R.id.tatol_money, item.getRealTotalMoney() + "")
                                            .setText(R.id.tx_invoice_type, "发票类型：" + item.getInvoiceType())
                                            .setText(R.id.tx_invoice_time, item.getOrderTime());
                                }
                            };
                            adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                                @Override
                                public void OnItemClickListener(View view, int position) {
                                    Intent intent = new Intent(InvoiceOrderAcitivty.this, InvoiceOrderDetailAcitivity.class);
                                    // position indexes the shared list, which is the same list the
                                    // adapter renders, so the tapped row's order id is sent on.
                                    intent.putExtra("orderId", list.get(position).getOrderId());
                                    startActivity(intent);
                                }
                            });
                            recy.setAdapter(adapter);
                            // Example: pageSize 10 and pageNumber 3 scroll to index 20, the first
                            // row of the third page.
                            if (1 != pageNumber) {
                                recy.scrollToPosition(pageSize * (pageNumber - 1));
                            }
                            // Clearing isLoading and the stored touch coordinates lets a later
                            // drag at the list end ask for another page.
                            isLoading = false;
                            mDownY = 0;
                            mUpY = 0;
                        } else {
                            // A zero total shows the empty view; on page 1 the list was already
                            // cleared before the request.
                            load.setStatus(LoadingLayout.Empty);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        // On failure the refresh spinner stops and the error view is shown, whose
                        // reload listener retries the fetch.
                        swip.setRefreshing(false);
                        load.setStatus(LoadingLayout.Error);
                    }
                });
    }

    /**
     * Y of the last finger-down event, read by canLoadMore.
     */
    private float mDownY;
    /**
     * Set on finger-up from the RecyclerView's own getY, not from the event, and zeroed after each
     * appended page.
     */
    private float mUpY;
    private int mScaledTouchSlop;
    MyOnTouchListener onTouchListener = new MyOnTouchListener() {
        @Override
        public boolean onTouch(MotionEvent ev) {
            // Each move event re-checks canLoadMore; setting isLoading here keeps later moves of
            // the same drag from sending more requests.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (canLoadMore()) {
                        isLoading = true;
                        // More pages exist only while the rows requested so far are fewer than
                        // total; with total 25, page 2 (20 < 25) fetches page 3, and page 3 (30 >=
                        // 25) stops.
                        if (pageSize * pageNumber < total) {
                            pageNumber++;
                            getInvoiceOrderList();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mUpY = recy.getY();
                    break;
            }
            // Returning false leaves the event unconsumed.
            return false;
        }
    };

    /**
     * 判断是否可以加载更多
     * 条件：最后一个可见条目的索引值 == adapter.getItemCount() - 1
     */
    public boolean canLoadMore() {
        // the swipe distance only decides when there is no adapter yet
        boolean isCanLoadMore = mDownY - mUpY >= mScaledTouchSlop;
        log("mScaledTouchSlop:" + mScaledTouchSlop + "\nmDownY:" + mDownY + "\nmUpY:" + mUpY);
        if (null != recy && null != recy.getAdapter()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recy.getLayoutManager();
            // Assumed at the end until a check below shows the last item is off screen.
            boolean isLastVisible = true;
            int lastPosition;
            if (recy.getChildCount() > 0) {
                // Fewer adapter items than child views counts as not at the end.
                if (recy.getAdapter().getItemCount() < recy.getChildCount()) {
                    isLastVisible = false;
                } else {
                    // Example: with 20 items, last visible position 19 gives true and 17 gives
                    // false.
                    lastPosition = layoutManager.findLastVisibleItemPosition();
                    if (lastPosition != recy.getAdapter().getItemCount() - 1) {
                        isLastVisible = false;
                    }
                }
            } else {
                // With no child views the layout manager reports no position (-1), which matches
                // only an empty adapter, since -1 == 0 - 1.
                lastPosition = layoutManager.findLastVisibleItemPosition();
                if (lastPosition != recy.getAdapter().getItemCount() - 1) {
                    isLastVisible = false;
                }
            }
            // Once an adapter exists, the result depends only on no pending request and the last
            // item being visible.
            isCanLoadMore = !isLoading && isLastVisible;
        }
        return isCanLoadMore;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginError(String error) {

    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_invoice;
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
