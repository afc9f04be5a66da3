/*
 * Shows a paged, sortable list of member users from the memUser/list endpoint, with
 * pull-to-refresh, load-more while dragging at the bottom, a phone-number search dialog and a
 * tap-through to a detail screen. getUserList is the one page loader: it clears the shared
 * listBeen when nowPager is 1, appends each response's rows and builds a new adapter over the
 * whole list. Refresh, reload, the sort headers, the touch listener and login success all reach it
 * after setting nowPager and orderBy. isLoading, mDownY and mUpY link the touch listener to
 * canLoadMore, which refuses a new page while one is loading. queryUser replaces listBeen with
 * search results through whatever adapter getUserList last built.
 */
package com.lantetix.shanghu.activity.member;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.UserList;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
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

/**
 * Fills in SwipBaseActivity hooks: setLayout, initView and loadData for setup, and getSP,
 * getLogin, isSave, onLoginSuccess, onLoginError and getC for the base class's login flow.
 */
public class MemUserListActivity extends SwipBaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.load)
    LoadingLayout load;
    private TextView tvTitle;
    private TextView tvtext;
    @BindView(R.id.tx_time)
    TextView tx_time;
    @BindView(R.id.tx_money)
    TextView tx_money;
    @BindView(R.id.img_time)
    ImageView img_time;
    @BindView(R.id.img_money)
    ImageView img_money;
    //排序字段 0-按金额 1-按次数；MoneySort/totalSort 为各自的排序方向
    private int sortType = 0;
    /**
     * Each flag flips between 0 and 1 on every click of its header, and changeButton reads the
     * value before the flip, so MoneySort 0 sends "a1" with the down icon and then becomes 1.
     */
    private int MoneySort=0;
    private int totalSort=0;
    private RadioButton rb_back;
    /**
     * Page numbers start at 1, and 1 tells getUserList to start over and clear the list; higher
     * pages append to it.
     */
    int nowPager = 1;

    private AlertDialog dia;

    CustomizeAlertDialog customizeAlertDialog;
    RecyclerAdapter<UserList.DataBean.RowsBean> adapter;

    /**
     * Holds every row loaded so far across pages; each adapter is built over this same list, and
     * the item click reads from it by position.
     */
    List<UserList.DataBean.RowsBean> listBeen = new ArrayList<>();
    private int pageSize = 10;
    /**
     * Server total row count: load-more stops once pageSize * nowPager reaches it, and queryUser
     * sets it to 0 so no further pages are asked for after a search.
     */
    private int total = 0;
    /**
     * Starts at the same value the first tx_money click sends, since MoneySort also starts at 0.
     */
    private String orderBy = "a1";

    /**
     * 按下时的Y坐标
     */
    private float mDownY;

    /**
     * 抬起时记录的RecyclerView的y坐标
     */
    private float mUpY;

    /**
     * RecyclerView被触摸时的最小滑动距离,表示这个最小滑动距离就开始认为是滑动了
     */
    private int mScaledTouchSlop;

    /**
     * Set when a refresh or load-more starts and cleared only in getUserList's onSuccess;
     * canLoadMore returns false while it is set and an adapter exists.
     */
    private boolean isLoading;

    @Override
    public int setLayout() {
        return R.layout.activity_hyxx;
    }

    @Override
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvtext = (TextView) findViewById(R.id.tv_text);
        rb_back = (RadioButton) findViewById(R.id.bar_left_back);
        // Hands onTouchListener to the base class; that listener is what drives load-more.
        registerMyOnTouchListener(onTouchListener);

        tvTitle.setText("会员信息");
        tvtext.setVisibility(View.VISIBLE);
        rb_back.setVisibility(View.VISIBLE);
        rb_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvtext.setText("搜索");
        recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The listener actually set on swip starts again at page 1 and sets isLoading, so the
        // touch listener cannot ask for a further page before this one arrives.
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                nowPager = 1;
                isLoading = true;
                // mScaledTouchSlop is assigned only here, so before the first pull-to-refresh it
                // is 0 and canLoadMore's drag test passes whenever mDownY >= mUpY.
                mScaledTouchSlop = ViewConfiguration.get(MemUserListActivity.this).getScaledTouchSlop();
                load.setStatus(LoadingLayout.Loading);
                getUserList();
            }
        });
    }

    @Override
    public void loadData() {
        // Created before any request because both queryUser and the search dialog use this one
        // dialog instance.
        customizeAlertDialog = new CustomizeAlertDialog(this);
        getUserList();
        // A retry from the error or empty view repeats the request with the current nowPager and
        // orderBy.
        load.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                load.setStatus(LoadingLayout.Loading);
                getUserList();
            }
        });
    }

    /**
     * 获取会员信息
     */
    private void getUserList() {

        // Stops the refresh spinner at once, before the response comes back.
        swip.setRefreshing(false);
        // A load at page 1 (first load, refresh or sort change) drops the old rows and redraws the
        // empty list; later pages only append.
        if (nowPager == 1) {
            listBeen.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        // pageNumber and pageSize go as strings; orderBy is whichever value the sort headers last
        // set.
        OkHttpUtils.
                get().
                url("https://www.merchant-api.example/kc-business-web/memUser/list").
                addParams("pageNumber", nowPager + "").
                addParams("pageSize", pageSize + "").
                addParams("orderBy", orderBy).
                build().
                execute(new GsonCallBack<UserList>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(final UserList response) throws JSONException {
                        log(response);
                        // LoadState from the base class gets the response code and rows and calls
                        // back one of these three handlers, each of which only sets the
                        // LoadingLayout status.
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

                        // Taken from every successful response, so with total 25 the title reads
                        // 会员（25）.
                        total = response.getData().getTotal();
                        tvTitle.setText("会员（" + total + "）");
                        for (int i = 0; i < response.getData().getRows().size(); i++) {
                            listBeen.add(response.getData().getRows().get(i));

                        }
                        // A new adapter over the whole listBeen is built and set on every
                        // response, which resets the list to its top; the scroll below makes up
                        // for that on later pages.
                        adapter = new RecyclerAdapter<UserList.DataBean.RowsBean>(MemUserListActivity.this, listBeen, R.layout.hyxx_item) {
                            @Override
                            public void convert(RecycleHolder holder, UserList.DataBean.RowsBean item, int position) {
                                holder.setText(R.id.tv_hyxx_sjh, settingPhone(item.getUserName()));
                                holder.setText(R.id.tv_money, item.getTradeMoney() + "元").setText(R.id.tv_time, item.getTradeTotal() + "次");

                                // The display name falls back from real name to nickname; with
                                // neither, the name view is hidden.
                                if (!TextUtils.isEmpty(item.getRealName())) {
                                    holder.setText(R.id.hyxx_name, item.getRealName());
                                } else if (!TextUtils.isEmpty(item.getNickName())) {
                                    holder.setText(R.id.hyxx_name, item.getNickName());
                                } else {
                                    holder.setVisibility(R.id.hyxx_name, View.GONE);
                                }

                                // An avatar is loaded only when the URL is non-empty.
                                if (!TextUtils.isEmpty(item.getAvatar())) {
                                    holder.setCusImageNet(R.id.img, item.getAvatar());
                                }

                            }
                        };

                        // Passes the tapped row's memUserId as "id" and its userName to
                        // MemUserInfoActivity.
                        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View view, int position) {
                                Intent intent = new Intent();
                                intent.putExtra("id", listBeen.get(position).getMemUserId());
                                intent.putExtra("userName", listBeen.get(position).getUserName());
                                intent.setClass(MemUserListActivity.this, MemUserInfoActivity.class);
                                startActivity(intent);
                            }
                        });
                        recy.setAdapter(adapter);
                        // Example: after page 2 with pageSize 10, scrollToPosition(10) brings the
                        // first new row into view on the fresh adapter.
                        if (1 != nowPager)
                            recy.scrollToPosition(pageSize * (nowPager - 1));

                        // Clearing isLoading and both touch positions re-arms load-more; with both
                        // at 0, the drag test passes only while mScaledTouchSlop is 0, so a new
                        // touch normally has to set them first.
                        isLoading = false;
                        mDownY = 0;
                        mUpY = 0;

                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        // Transport errors show the exception text, stop the spinner and switch to
                        // the error state.
                        showHint(e.toString(), recy);
                        swip.setRefreshing(false);
                        load.setStatus(LoadingLayout.Error);
                    }
                });

    }

    /**
     * 查询用户信息
     */
    public void queryUser(String name) {
        // The search sends only userName, with no paging or orderBy, so whatever one response
        // returns is the full result shown.
        OkHttpUtils.get().
                url("https://www.merchant-api.example/kc-business-web/memUser/list").
                addParams("userName", name).
                build().
                execute(new GsonCallBack<UserList>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(final UserList response) throws JSONException {
                        log(response);
                        // Code 100 means success (as for the list from the same memUser/list) and 901
                        // triggers a login. Any other code shows the server message.
                        if (100 == response.getCode()) {
                            listBeen.clear();
                            listBeen.addAll(response.getData().getRows());
                            // With total 0, pageSize * nowPager < total is false, so dragging
                            // after a search asks for no further pages of the full list.
                            total = 0;
                            // This reuses the adapter built by getUserList, so the rows show only
                            // once a page has loaded.
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        } else if (901 == response.getCode()) {
                            loginBiz();
                        } else {

                            // Shows the server message in the shared dialog with input turned off;
                            // the OK handler is empty.
                            customizeAlertDialog.
                                    setMsg("查找失败，原因为：" + response.getMessage()).
                                    setEtEnable(false).
                                    setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                        }
                                    }).
                                    show();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        // setEtEnable is not called on this path, so the dialog keeps whatever
                        // input state it last had.
                        customizeAlertDialog.
                                setMsg("查找失败，原因为：" + e.toString()).
                                setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                }).
                                show();
                    }
                });
    }

    /**
     * 改变排序按钮的文字颜色和图标
     */
    private void changeButton() {
        // Both text colors are set on every call but only one icon changes: money sort 0 gives the
        // down icon and 1 the up, while count sort 0 gives the up icon and 1 the down.
        if (sortType == 0 && MoneySort == 0) {
            tx_money.setTextColor(getResources().getColor(R.color.tx_check));
            tx_time.setTextColor(getResources().getColor(R.color.tx_uncheck));
            img_money.setImageDrawable(getDrawable(R.drawable.icon_listdown));
        } else if (sortType == 0 && MoneySort == 1) {
            tx_money.setTextColor(getResources().getColor(R.color.tx_check));
            tx_time.setTextColor(getResources().getColor(R.color.tx_uncheck));
            img_money.setImageDrawable(getDrawable(R.drawable.icon_listup));
        } else if (sortType == 1 && totalSort == 0) {
            tx_money.setTextColor(getResources().getColor(R.color.tx_uncheck));
            tx_time.setTextColor(getResources().getColor(R.color.tx_check));
            img_time.setImageDrawable(getDrawable(R.drawable.icon_listup));
        } else if (sortType == 1 && totalSort == 1) {
            tx_money.setTextColor(getResources().getColor(R.color.tx_uncheck));
            tx_time.setTextColor(getResources().getColor(R.color.tx_check));
            img_time.setImageDrawable(getDrawable(R.drawable.icon_listdown));
        }
    }

    /**
     * Unlike the listener set in initView, this keeps nowPager as it is, so it reloads the current
     * page rather than page 1.
     */
    @Override
    public void onRefresh() {

        swip.setRefreshing(true);
        getUserList();
    }


    @Override
    protected boolean isSlideToBottom(RecyclerView recyclerView) {

        // A null view counts as not at the bottom.
        if (recyclerView == null) return false;
        // At the bottom once visible extent plus offset reaches the total range, e.g. 800 + 1200
        // >= 2000.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * DOWN records the finger's Y and UP records recy's own Y, not the event's; each MOVE checks
     * canLoadMore and asks for the next page only while rows remain.
     */
    MyOnTouchListener onTouchListener = new MyOnTouchListener() {
        @Override
        public boolean onTouch(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // This is the view's position, not the finger's, so the drag distance
                    // canLoadMore tests is measured against it.
                    mUpY = recy.getY();

                    break;
                case MotionEvent.ACTION_MOVE:

                    if (canLoadMore()) {
                        isLoading = true;
                        // Example: pageSize 10, nowPager 2, total 25 gives 20 < 25, so page 3 is
                        // fetched; at page 3, 30 < 25 fails and nothing is requested.
                        if (pageSize * nowPager < total) {
                            nowPager++;
                            getUserList();
                        }
                    }
                    break;
            }

            return false;
        }
    };

    @OnClick({R.id.tx_time, R.id.tx_money, R.id.tv_text})
    public void onViewClicked(View view) {
        // Each sort header flips its own direction and restarts at page 1; tv_text opens the
        // search dialog instead.
        switch (view.getId()) {
            case R.id.tx_time:
                sortType = 1;
                if (totalSort == 0) {
                    // The count header alternates "b0" and "b1", starting with "b0".
                    orderBy = "b0";
                    changeButton();

                    totalSort = 1;
                } else if (totalSort == 1) {
                    orderBy = "b1";
                    changeButton();
                    totalSort = 0;
                }
                // The page number is reset, so a new sort order loads from the first page.
                nowPager = 1;
                getUserList();
                break;
            case R.id.tx_money:
                sortType = 0;
                if (MoneySort == 0) {
                    // The money header alternates "a1" and "a0", starting with "a1".
                    orderBy = "a1";
                    changeButton();
                    MoneySort = 1;
                } else if (MoneySort == 1) {
                    orderBy = "a0";
                    changeButton();
                    MoneySort = 0;
                }
                nowPager = 1;
                getUserList();
                break;
            case R.id.tv_text:


                // builder() resets the shared dialog before it is set up for phone-number input.
                customizeAlertDialog.builder().
                        setTitle("搜索").
                        setHint("请输入手机号码").
                        setEtEnable(true).
                        setEDInputType(InputType.TYPE_CLASS_PHONE).
                        setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // An empty entry sends no query.
                                if (!TextUtils.isEmpty(customizeAlertDialog.getMsg().toString()))
                                    queryUser(customizeAlertDialog.getMsg().toString());
                            }
                        }).
                        setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).
                        show();
                break;
        }
    }

    /**
     * The drag result is only kept when recy has no adapter; otherwise it is replaced by a
     * bottom-of-list test and then ANDed with !isLoading.
     */
    public boolean canLoadMore() {
        boolean canLoadMore = (mDownY - mUpY >= mScaledTouchSlop);
        log("mScaledTouchSlop:" + mScaledTouchSlop+"\n"+
                "mDownY:"+mDownY+"\n"+
                "mUpY:"+mUpY);
        if (recy != null && recy.getAdapter() != null) {

            if (recy.getChildCount() > 0) {

                // Example: 20 items with the last visible position at 19 passes; fewer items than
                // attached children always fails.
                if (recy.getAdapter().getItemCount() < recy.getChildCount())
                    canLoadMore = false;

                else
                    //已经到达底部
                    canLoadMore = (((LinearLayoutManager) recy.getLayoutManager()).findLastVisibleItemPosition()
                            == recy.getAdapter().getItemCount() - 1);
            } else {

                //已经到达底部
                canLoadMore = (((LinearLayoutManager) recy.getLayoutManager()).findLastVisibleItemPosition()
                        == recy.getAdapter().getItemCount() - 1);
            }
            //正在加载中
            canLoadMore = canLoadMore && !isLoading;
        }

        return canLoadMore;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        // Reads login settings from the "user" preferences.
        return getSPHelper("user");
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
    public void onLoginSuccess() {
        // After a login success the current page is fetched again with the current nowPager and
        // orderBy.
        getUserList();
    }

    @Override
    public void onLoginError(String message) {

    }

    @Override
    public Context getC() {
        return this;
    }
}
