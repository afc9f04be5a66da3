/*
 * Shows a list of ten rows built locally, without any request, each with a title, a fixed user
 * name and a numeric type. The rows are built in initView and rebuilt on every pull-to-refresh,
 * and the back button closes the screen. loadData and the login callbacks are empty, so nothing
 * beyond getJsj fills the screen.
 */
package com.lantetix.shanghu.activity.inventory;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.ZDBean;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class LookSubbranch extends SwipBaseActivity {


    /**
     * Replaced with a new list on each getJsj call, so a refresh never adds duplicate rows.
     */
    private List<ZDBean.DataBean.RowsBean> list;
    private RecyclerAdapter<ZDBean.DataBean.RowsBean> adapter;

    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;

    @BindView(R.id.load)
    LoadingLayout load;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Holds only the row most recently built by getJsj.
     */
    private ZDBean.DataBean.RowsBean zdBean;
    private int xltype = 0;

    @Override
    public int setLayout() {
        return R.layout.activity_looksubbranch;
    }

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("查看分端");
        recy.setLayoutManager(new LinearLayoutManager(this));
        // Called here, after the layout manager is set, so the rows appear as soon as the view is
        // ready.
        getJsj();
        //下拉刷新
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getJsj();
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void onLoginError(String s) {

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

    @OnClick(R.id.bar_left_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Fills ten sample rows with type cycling 0, 1, 2 and shows them in recy.
     */
    void getJsj() {
        // Stops the refresh spinner at once, since no request is waiting.
        swipe.setRefreshing(false);
        list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            zdBean = new ZDBean.DataBean.RowsBean();
            zdBean.setTitle("达达" + i + "店");
            zdBean.setUserName("13000000000");
            // The ten rows get types 0, 1, 2, 0, 1, 2, 0, 1, 2, 0.
            zdBean.setType(i % 3);
            list.add(zdBean);
        }
        adapter = new RecyclerAdapter<ZDBean.DataBean.RowsBean>(this, list, R.layout.zd_item) {
            @Override
            public void convert(RecycleHolder holder, ZDBean.DataBean.RowsBean s, int position) {
                // Each setText returns the holder, which is what allows the chain. The type is
                // shown as its decimal text.
                holder.setText(R.id.zd_name, s.getTitle())
                        .setText(R.id.zd_id, s.getUserName())
                        .setText(R.id.zd_lable, s.getType() + "");
            }
        };
        recy.setAdapter(adapter);

        // Passes code 1 and the ten-row list, so the LoadingLayout status is decided from these
        // fixed values.
        LoadState(1, list, new StateCallBack() {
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
    }
}
