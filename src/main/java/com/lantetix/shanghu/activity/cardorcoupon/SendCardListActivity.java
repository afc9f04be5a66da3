/*
 * Shows a paged list of cards fetched from a card-list endpoint, keeps only rows whose memShow is
 * "1", and opens SendCardActivity with the tapped row serialized as JSON. initView wires
 * pull-to-refresh and the layout manager, loadData issues the first request, and a touch listener
 * registered with the base activity asks for the next page when canLoadMore reports the list is at
 * its last item. getCardList is the single fetch path: on page 1 it clears the shared lists, and
 * on success it appends filtered rows, rebuilds the adapter over lists and scrolls to where the
 * new page begins. isLoading, currentPage and total are shared between the touch handler and the
 * response callback and gate paging.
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
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.CardList;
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

public class SendCardListActivity extends SwipBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.bar_left_back)
    RadioButton back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_text)
    TextView right_tv;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.recy)
    com.tubb.smrv.SwipeMenuRecyclerView recy;
    @BindView(R.id.load)
    LoadingLayout load;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    int open_type = 0;
    private LinearLayoutManager manager;
    /**
     * One-based page index sent as pageNumber; the pull-refresh listener resets it to 1, which
     * makes the next getCardList drop the old rows.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Server-reported row count from the last response; paging continues only while pageSize *
     * currentPage is below it, e.g. total 25 with pageSize 10 allows pages 1, 2 and 3, then 30 <
     * 25 fails.
     */
    private int total = 0;
    /**
     * Accumulates filtered rows across pages; the adapter and the item click handler both read
     * this same list by position.
     */
    private List<CardList.DataBean.RowsBean> lists = new ArrayList<>();
    /**
     * Set while a page request is outstanding; canLoadMore returns false while it is set, so one
     * gesture cannot request several pages.
     */
    private boolean isLoading;
    /**
     * Touch positions compared against mScaledTouchSlop in canLoadMore; both are reset to 0 after
     * each successful load.
     */
    private float mDownY, mUpY;
    /**
     * Stays 0 until the first pull refresh reads it from ViewConfiguration.
     */
    private int mScaledTouchSlop;

    @Override
    public int setLayout() {
        return R.layout.activity_faka2;
    }

    @Override
    public void initView() {
        tv_title.setText("发卡");
        back.setVisibility(View.VISIBLE);
        registerMyOnTouchListener(onTouchListener);
        // Registers an anonymous listener rather than this activity, so a pull resets to page 1
        // and shows the loading state before fetching.
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                isLoading = true;
                mScaledTouchSlop = ViewConfiguration.get(SendCardListActivity.this).getScaledTouchSlop();
                load.setStatus(LoadingLayout.Loading);
                getCardList();
            }
        });
        // canLoadMore casts the layout manager to LinearLayoutManager, so it has to stay one.
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(manager);
    }

    @Override
    public void loadData() {
        // The first fetch uses currentPage 1 from field initialization.
        getCardList();
        // Retrying from the error or empty view refetches whatever page currentPage holds.
        load.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                load.setStatus(LoadingLayout.Loading);
                getCardList();
            }
        });

    }

    @OnClick({R.id.bar_left_back, R.id.tv_text})
    public void onClick(View view) {
        // Only the back button has a case; taps on the right title text reach this method without
        // any action.
        switch (view.getId()) {
            case R.id.bar_left_back:
                // Hides the soft keyboard before finish so it does not stay on screen over the
                // previous activity.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                break;

        }
    }

    /**
     * Requests page currentPage with pageSize rows; all UI updates happen in the callback. On page
     * 1 the shared list is cleared and the current adapter notified first, so the view does not
     * keep showing dropped rows while the request runs.
     */
    public void getCardList() {
        if (currentPage == 1) {
            lists.clear();
            if (recy.getAdapter() != null) {
                recy.getAdapter().notifyDataSetChanged();
            }
        }
        OkHttpUtils
                .get()
                .url("https://shop.example/business-web/mem/card/list")
                .addParams("pageSize", pageSize + "")
                .addParams("pageNumber", "" + currentPage)
                .build()
                .execute(new GsonCallBack<CardList>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(final CardList response) {
                        log(response);
                        // Stops the refresh spinner for every response, including the failure path
                        // below.
                        swip.setRefreshing(false);
                        // A code of 0 is treated as failure. The error state is shown and
                        // isLoading is reset before returning, so paging is not blocked.
                        if (response.getCode() == 0) {
                            load.setStatus(LoadingLayout.Error);
                            isLoading = false;
                            showHint("加载失败", tv_title);
                            return;
                        }
                        // LoadState gets the code and the raw rows, before the memShow filter
                        // below; its callbacks only set the loading layout state.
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

                        // total counts all server rows, including those filtered out below, so
                        // paging follows raw row counts while lists can hold fewer.
                        total = response.getData().getTotal();
                        for (int i = 0; i < response.getData().getRows().size(); i++) {
                            // Only rows with memShow "1" are kept; calling equals on the literal
                            // also tolerates a null memShow.
                            if ("1".equals(response.getData().getRows().get(i).getMemShow())) {
                                lists.add(response.getData().getRows().get(i));
                            }
                        }
                        // A new adapter over the whole of lists is built for every page, which
                        // resets the scroll position; the scroll below restores it.
                        RecyclerAdapter adapter = new RecyclerAdapter<CardList.DataBean.RowsBean>(SendCardListActivity.this, lists, R.layout.item_yhq) {
                            @Override
                            public void convert(RecycleHolder holder, CardList.DataBean.RowsBean item, int position) {
                                // Logo and merchant title come from the logged-in user state, so
                                // they are the same on every row.
                                holder.setImageCircle(R.id.img_logo, Base.userState.getData().getLogoUrl());
                                holder.setBackgroundForRela(R.id.rela, item.getImageUrl(),true);
                                holder.setText(R.id.tx_partentName, Base.userState.getData().getTitle())
                                        .setText(R.id.tx_name, item.getTitle())
                                        .setVisibility(R.id.tx_integral, View.GONE);
                                // Binding differs by card type; a type string outside these three
                                // cases gets no type-specific binding.
                                switch (item.getType()) {
                                    case "会员卡":
                                        holder.setText(R.id.tx_cardtype, "会员卡")
                                                .setVisibility(R.id.linear_money, View.INVISIBLE)
                                                .setMoney(R.id.discount, item.getDiscount())
                                        ;
                                        break;
                                    case "计次卡":
                                        // Count cards show the unit price in the discount slot
                                        // with the 次 suffix.
                                        holder.setText(R.id.tx_cardtype, "计次卡")
                                                .setVisibility(R.id.linear_money, View.INVISIBLE)
                                                .setMoney(R.id.discount, item.getUnitPrice() + "")
                                                .setText(R.id.tx_discount, "次");
                                        break;
                                    case "储值卡":
                                        // Stored-value cards alone show the money row with their
                                        // face value and hide the discount block.
                                        holder.setText(R.id.tx_cardtype, "储值卡")
                                                .setVisibility(R.id.linear_money, View.VISIBLE)
                                                .setText(R.id.money, "" + item.getValueCardFace())
                                                .setMoney(R.id.discount, item.getValueCardDiscount())
                                                .setVisibility(R.id.rela_discount, View.GONE);
                                        break;
                                }

                            }
                        };
                        // pPosition indexes lists, the same list the adapter binds, so the JSON
                        // passed as extra "t" is the tapped row.
                        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View pView, int pPosition) {
                                Intent intent = new Intent(SendCardListActivity.this, SendCardActivity.class);
                                intent.putExtra("t", new Gson().toJson(lists.get(pPosition)));
                                startActivity(intent);
                            }
                        });

                        recy.setAdapter(adapter);
                        log("显示List");
                        // Scrolls to the first slot of the newly loaded page, e.g. page 3 with
                        // pageSize 10 scrolls to position 20.
                        if (1 != currentPage) {
                            recy.scrollToPosition(pageSize * (currentPage - 1));
                        }
                        // Clearing isLoading re-enables paging, and the touch positions are reset
                        // so the next gesture starts from zero.
                        isLoading = false;
                        mDownY = 0;
                        mUpY = 0;
                    }

                    @Override
                    public void onError(Exception e) {
                        // Stops the spinner and switches to the error view, whose reload listener
                        // retries the same page.
                        swip.setRefreshing(false);
                        log(e.toString());
                        load.setStatus(LoadingLayout.Error);
                        showHint("加载失败", recy);
                    }
                });
    }

    @Override
    public void onRefresh() {
        swip.setRefreshing(true);

        getCardList();
    }

    /**
     * Starts from a slop comparison of the recorded touch positions; that value is returned only
     * when recy or its adapter is null.
     */
    public boolean canLoadMore() {

        boolean a = (mDownY - mUpY) >= mScaledTouchSlop;
        log("mScaledTouchSlop:" + mScaledTouchSlop + "\nmDownY:" + mDownY + "\nmUpY:" + mUpY);
        if (recy != null && recy.getAdapter() != null) {
            // once the list has an adapter, only the last-item check and the loading flag decide
            boolean atBottom = true;
            // With children laid out, fewer adapter items than children counts as not at bottom;
            // otherwise the last visible position must equal itemCount - 1, e.g. 10 items need
            // position 9.
            if (recy.getChildCount() > 0) {
                if (recy.getAdapter().getItemCount() < recy.getChildCount()) {
                    atBottom = false;
                } else if (((LinearLayoutManager) recy.getLayoutManager()).findLastVisibleItemPosition()
                        != recy.getAdapter().getItemCount() - 1) {
                    atBottom = false;
                }

            } else if (((LinearLayoutManager) recy.getLayoutManager()).findLastVisibleItemPosition()
                    != recy.getAdapter().getItemCount() - 1) {
                atBottom = false;
            }
            a = !isLoading && atBottom;
        }

        return a;
    }

    /**
     * Registered with the base activity in initView; onTouch always returns false.
     */
    SwipBaseActivity.MyOnTouchListener onTouchListener = new MyOnTouchListener() {
        @Override
        public boolean onTouch(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // isLoading is set before the page check, so when pageSize * currentPage has
                    // reached total no request starts and the flag stays set until a refresh's
                    // successful load clears it.
                    if (canLoadMore()) {
                        isLoading = true;
                        if ((pageSize * currentPage) < total) {
                            currentPage++;
                            getCardList();
                        }

                    }

                    break;
                case MotionEvent.ACTION_UP:
                    mUpY = recy.getY();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
            }
            return false;
        }
    };

    @Override
    public SharedPreferencesHelper getSP() {
        // Reads the "user" preferences file.
        return getSPHelper("user");
    }

    @Override
    public void onLoginSuccess() {
        // After a login completes, the current page is fetched again.
        getCardList();
    }

    @Override
    public void onLoginError(String err) {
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
