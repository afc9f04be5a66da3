/*
 * Shows a paged list of activities fetched from a remote list endpoint, with pull-to-refresh,
 * per-row slide buttons and a view/edit/delete dialog, and load-more driven by touch events from
 * the host activity. getZX is the only loader: it requests currentPage, clears the shared list on
 * page 1 or appends to it, rebuilds the adapter and clears isLoading. The pull-to-refresh
 * listener, edit results and successful deletes set currentPage to 1 before calling it. The touch
 * listener advances currentPage while pageSize*currentPage is below the server total. codeType and
 * teamId record the last request so onLoginSuccess can repeat it after a 901 reply.
 */
package com.lantetix.shanghu.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lantetix.shanghu.ContentActivity;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.promotion.EditTGActivity;
import com.lantetix.shanghu.base.BaseFragment;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.ZXBean;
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
import org.json.JSONObject;

public class ZXFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.load)
    LoadingLayout load;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    private SwipeMenuRecyclerView recyclerView;
    /**
     * Holds every loaded page in order; each new adapter and every click position index into this
     * same list.
     */
    List<ZXBean.DataBean.RowsBean> list;
    private String teamId;
    private AlertDialog dialog;
    private boolean isVisible=false;
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * 0 after a list request and 1 after a delete, so onLoginSuccess knows which call to repeat.
     */
    private int codeType = 0;
    /**
     * Server-reported row count, compared with pageSize*currentPage to decide whether another page
     * exists.
     */
    private int total = 0;
    private List<String> dialogList = new ArrayList<>();
    //触发加载更多所需的最小滑动距离
    private int mScaledTouchSlop;
    //按下的时候的Y坐标
    private float mDownY;
    //松手时候的Y坐标
    private float mUpY;

    //判断是否正在加载的标志位
    private boolean isLoading;


    /**
     * The cast requires the host to be a ContentActivity; any other host throws ClassCastException
     * here.
     */
    @Override
    protected void initView(View view) {
        //注册触摸监听器
        ((ContentActivity) getActivity()).registerMyOnTouchListener(onTouchListener);

        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, and isLoading stays true until getZX's
                // callback clears it, so moves meanwhile cannot start a load-more.
                // mScaledTouchSlop is assigned only here, so it is 0 until the first pull.
                currentPage = 1;
                isLoading = true;
                //拿到刚才下拉刷新要触发的最小距离
                mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
                load.setStatus(LoadingLayout.Loading);
                getZX();
            }
        });
        list = new ArrayList<ZXBean.DataBean.RowsBean>();
        recy.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_zx;
    }

    @Override
    protected void initData() {
        // getZX is only called from setUserVisibleHint once this flag is set; before initData
        // runs, visibility changes send no request.
        isVisible = true;

        getZX();
        load.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                load.setStatus(LoadingLayout.Loading);
                getZX();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After initData, any visibility change, shown or hidden, reloads the current page.
        if (!isVisible) {
            return;
        } else {
            getZX();
        }
    }

    private void getZX() {
        // Marks the pending call as a list load so a later onLoginSuccess repeats getZX.
        codeType = 0;

        OkHttpUtils.get()
                .url("https://www.merchant-portal.example/kc-business-web/mall/activity/list")
                .addParams("pageNumber", currentPage + "")
                .addParams("pageSize", pageSize + "")
                .build().execute(new GsonCallBack<ZXBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(final ZXBean response) {
                log(response);
                swip.setRefreshing(false);
                //登录失效
                if (901 == response.getCode()) {

                    // On 901 the reply's rows are not used; after re-login, onLoginSuccess sends
                    // the request again.
                    loginBiz();


                    return;
                }


                LoadState(response.getCode(), response.getData().getRows(), new SwipBaseActivity.StateCallBack() {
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
                total = response.getData().getTotal();
                // Page 1 replaces the list and later pages append, so after pages 1 and 2 with
                // pageSize 10 it holds 20 rows.
                if (currentPage == 1)
                    list.clear();
                for (int i = 0; i < response.getData().getRows().size(); i++) {
                    list.add(response.getData().getRows().get(i));
                }


                // A new adapter is built over the whole list on each reply rather than notifying
                // the old one.
                RecyclerAdapter<ZXBean.DataBean.RowsBean> adapter = new RecyclerAdapter<ZXBean.DataBean.RowsBean>(
                        getContext(), list, R.layout.swip_item) {
                    @Override
                    public void convert(RecycleHolder holder, final ZXBean.DataBean.RowsBean data, int position) {
                        progressBar.setVisibility(View.GONE);

                        holder.setImageNet(R.id.tg_img, data.getListImg(),true);
                        holder.setText(R.id.item_title, data.getTitle());
                        holder.setText(R.id.item_content, data.getSummary() + "");
                        // Only the first ten characters of the end time are shown, and the line is
                        // skipped when the end time is null.
                        if (data.getEndTime() != null)
                            holder.setText(R.id.tx_endTime, "结束时间：" + data.getEndTime().substring(0, 10));
                        holder.setSlideClickListener(R.id.slide_exit, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                teamId = data.getActivityId();
                                deletZX(data.getActivityId());
                            }
                        });
                        holder.setSlideClickListener(R.id.slide_modify, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), EditTGActivity.class);
                                intent.putExtra("t", 1);
                                intent.putExtra("d", new Gson().toJson(data));
                                startActivityForResult(intent, 0);
                            }
                        });
                    }
                };
                adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View view, int position) {
                        // The position can index list directly because the adapter shows that same
                        // list in order.
                        getDialog(position,list.get(position).getActivityId());


                    }
                });
                recy.setAdapter(adapter);
                // Moves to the first row of the page just appended: with pageSize 10 and
                // currentPage 3 that is position 20.
                if (1 != currentPage)
                    recy.scrollToPosition(pageSize * (currentPage - 1));

                swip.setRefreshing(false);
                // Clearing isLoading here, and on a failure, re-enables load-more.
                isLoading = false;
                mDownY = 0;
                mUpY = 0;
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                swip.setRefreshing(false);
                // The reload tap asks again for the page that failed.
                load.setStatus(LoadingLayout.Error);
                isLoading = false;
                showHint("资讯加载失败");
            }
        });
    }

    private void deletZX(String restingIds) {
        // onLoginSuccess repeats this delete with teamId, which both callers set to the same id
        // before calling.
        codeType = 1;
        OkHttpUtils.post()
                .url("https://www.merchant-portal.example/kc-business-web/mall/activity/delete")
                .addParams("activityIds", restingIds).build().execute(new GsonCallBack<String>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(String response) {
                log(response);
                try {
                    log(response);
                    // Only code 2001 counts as success, and the list is then reloaded from
                    // page 1.
                    if (2001 == (new JSONObject(response).getInt("code"))) {
                        showHint("删除成功");
                        currentPage = 1;
                        getZX();
                    } else
                        showHint("删除失败");
                } catch (JSONException e) {
                    e.printStackTrace();
                    showHint("删除失败");
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                showHint("删除失败");
            }
        });
    }

    @Override
    public void onRefresh() {
        swip.setRefreshing(true);
        getZX();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 comes only from the edit launches, and any result code reloads page 1.
        if (requestCode == 0) {
            swip.setRefreshing(true);
            currentPage = 1;
            getZX();
        }
    }

    /**
     * position selects the row to view or edit, and id is the activity id to delete.
     */
    public void getDialog(final int position,final String id) {
        // Cleared first so that opening the dialog again does not append the three options a
        // second time.
        dialogList.clear();
        dialogList.add("查看");
        dialogList.add("修改");
        dialogList.add("删除");

        View view = inflateView(R.layout.dialog_recy);
        dialog = showViewDialog(view);
        recyclerView = (SwipeMenuRecyclerView) view.findViewById(R.id.recy);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerAdapter<String> adapter = new RecyclerAdapter<String>(
                getActivity(), dialogList, R.layout.list_dialog_item) {
            @Override
            public void convert(RecycleHolder holder, String data, final int pos) {
                holder.setText(R.id.text, data);
            }
        };
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int p) {
                // 0 opens the editor read-only (t=2) with no result, 1 opens it for editing (t=1)
                // so onActivityResult reloads, and 2 deletes the row.
                switch (p) {
                    case 0:
                        Intent intent1 = new Intent(getContext(), EditTGActivity.class);
                        intent1.putExtra("t", 2);
                        intent1.putExtra("d", new Gson().toJson(list.get(position)));
                        startActivity(intent1);
                        dialog.dismiss();
                        break;
                    case 1:
                        Intent intent = new Intent(getContext(), EditTGActivity.class);
                        intent.putExtra("t", 1);
                        intent.putExtra("d", new Gson().toJson(list.get(position)));
                        startActivityForResult(intent, 0);
                        dialog.dismiss();
                        break;
                    case 2:
                        teamId = id;
                        deletZX(id);
                        dialog.dismiss();
                        break;
                }


            }
        });
        recyclerView.setAdapter(adapter);
        dialog.show();
    }

    /**
     * 判断是否可以加载更多
     */
    public boolean canLoadMore() {
        //有两个条件：1.是否满足RecyclerView的条件。2.是否是上拉状态。
        boolean condition1 = (mDownY - mUpY) >= mScaledTouchSlop;
        log("mScaledTouchSlop:" + mScaledTouchSlop + "\n" + "mDownY:" + mDownY + "\n" + "mUpY:" + mUpY);
        // When the list and its adapter exist, condition1 is ignored: the result is false while
        // isLoading, otherwise condition2, which is true when the last visible position is the
        // last item, e.g. position 19 of 20 items. condition1, a downward finger travel of at
        // least the touch slop, is returned only when the list or adapter is missing.
        boolean condition2 = false;
        if (null != recy && null != recy.getAdapter()) {
            if (recy.getChildCount() > 0) {
                    if (recy.getAdapter().getItemCount() < recy.getChildCount()) {
                        //当数据项比Item小，会出现取lastVisibleItemPosition = 0的情况
                        condition2 = false;
                    } else if (((LinearLayoutManager) recy.getLayoutManager()).findLastVisibleItemPosition()
                            == recy.getAdapter().getItemCount() - 1) {

                        condition2 = true;
                    }
                } else {
                    //当第一次不可滚动时。
                    condition2 = ((LinearLayoutManager) recy.getLayoutManager()).findLastVisibleItemPosition() == recy
                            .getAdapter().getItemCount() - 1;
                }
                if (isLoading) {
                    return false;
                } else {
                    return condition2;
                }
            }
        return condition1;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPH("user");
    }

    @Override
    public void onLoginSuccess() {
        if (codeType == 0) {
            getZX();
        } else deletZX(teamId);
    }

    @Override
    public void onLoginError(String error) {

    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public Context getC() {
        return getActivity();
    }

    @Override
    public String getTitle() {
        return "活动";
    }

    @Override
    public boolean isSave() {
        return false;
    }

    /**
     * 对触摸事件进行一定的处理
     */
    SwipBaseActivity.MyOnTouchListener onTouchListener = new SwipBaseActivity.MyOnTouchListener() {
        @Override
        public boolean onTouch(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN://手指按下
                    mDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP://手指弹起
                    mUpY = recy.getY();
                    break;
                case MotionEvent.ACTION_MOVE://手指按住可移动动
                    // Every move event re-checks, and isLoading is set before the page check so
                    // canLoadMore returns false on later moves. With total 25 and pageSize 10,
                    // page 1 leads to 2 (10<25), 2 leads to 3 (20<25), and at page 3 (30) no
                    // request is sent.
                    if (canLoadMore()) {
                        //这里做了下判断，防止是在数据全部加载完毕的时候去drawRefreshLayout
                        isLoading = true;
                        if (pageSize * currentPage < total) {
                            currentPage++;
                            getZX();
                        }
                    }
                    break;//手指划过

            }

            // Returning false leaves the event unconsumed for the host activity.
            return false;
        }

    };
}
