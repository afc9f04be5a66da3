/*
 * Member-management home screen: it shows the merchant's logo, title and account level, a square
 * grid of function tiles, and a badge with the number of cards waiting for review. initView looks
 * up the tile views and sets the level label; initData attaches the tile listeners, sizes the
 * grid, loads the logo and title, and fetches the pending count, which is fetched again in
 * onResume and on each visibility-hint change after creation. Most tiles first scan the logged-in
 * user's permission list in Base.userState for one required string, record the result in perssion,
 * and getOpenList then either opens the target activity or shows a "no permission" hint.
 */
package com.lantetix.shanghu.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.MyEWMActivity;
import com.lantetix.shanghu.activity.ReviewCardActivity;
import com.lantetix.shanghu.activity.cardorcoupon.HYKGuanliActivity;
import com.lantetix.shanghu.activity.cardorcoupon.SendCardListActivity;
import com.lantetix.shanghu.activity.cardorcoupon.SendCouponListActivity;
import com.lantetix.shanghu.activity.inventory.CheckActivity;
import com.lantetix.shanghu.activity.manualAccounting.SGJZActivity;
import com.lantetix.shanghu.activity.member.MemUserListActivity;
import com.lantetix.shanghu.activity.statistics.BarChartActivity;
import com.lantetix.shanghu.activity.terminal.JurisdictionActivity;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.BaseFragment;
import com.lantetix.shanghu.bean.ReviewCardBean;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.view.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Request;

/**
 * 会员管理
 */

public class HYFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Looked up by hand in initView rather than bound; setListener dereferences them, so initView
     * has to have run before initData.
     */
    private RelativeLayout hyxx, hyksz, faka, shenka, tongji, faquan, pandian, shougongjizhang;
    private String open_list;
    /**
     * Badge with the count of cards awaiting review; hidden when the count is zero, the response
     * is not successful, or the request fails.
     */
    @BindView(R.id.mDragView)
    TextView mDragView;
    @BindView(R.id.grid)
    LinearLayout grid;
    @BindView(R.id.rele)
    RelativeLayout rele;
    @BindView(R.id.icon)
    CircleImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.dm)
    TextView dm;

    private SharedPreferencesHelper userPrefs;
    private int totalCount = 0;
    private boolean isOpen = true;
    protected boolean isCreated = false;
    /**
     * Result of the latest permission check: 0 means the required string was not found, 1 means it
     * was; reset to 0 before every scan so an earlier grant cannot carry over.
     */
    private int perssion = 0;
    /**
     * Bound to the erweima view by the generated binding; opens MyEWMActivity with no permission
     * check.
     */
    @OnClick(R.id.erweima)
    void onClick() {

        Intent intent = new Intent(getContext(), MyEWMActivity.class);
        startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.hy_pagern;
    }

    @Override
    protected void initView(View view) {
        // Marks the views as available so setUserVisibleHint, which the framework can call before
        // the view exists, starts refreshing only from here on.
        isCreated = true;
        hyxx = (RelativeLayout) view.findViewById(R.id.huiyuan_ll_hyxx);
        hyksz = (RelativeLayout) view.findViewById(R.id.huiyuan_ll_hyksz);
        faka = (RelativeLayout) view.findViewById(R.id.huiyuan_ll_faka);
        shenka = (RelativeLayout) view.findViewById(R.id.huiyuan_ll_shenka);
        tongji = (RelativeLayout) view.findViewById(R.id.huiyuan_ll_tongji);
        faquan = (RelativeLayout) view.findViewById(R.id.huiyuan_ll_faquan);
        pandian = (RelativeLayout) view.findViewById(R.id.huiyuan_ll_pandian);
        shougongjizhang = (RelativeLayout) view.findViewById(R.id.huiyuan_ll_sgjz);
        // Type "1", "2" and "3" map to three level labels; any other value leaves dm's layout text
        // unchanged, and a null type would throw NullPointerException from the string switch.
        String level = Base.userState.getData().getType();
        switch (level){
            case "1":
                dm.setText("总主端");
                break;
            case "2":
                dm.setText("分主端");
                break;
            case "3":
                dm.setText("分端");
                break;
        }
    }

    @OnClick(R.id.zdgl)
    void zd() {
        perssion = 0;
        // On the first entry equal to "permission:manage", the activity is opened and the method
        // returns, so the fallback call after the loop runs only when no entry matched and
        // perssion is still 0.
        for (int i = 0; i < Base.userState.getData().getPermission().size(); i++) {
            if ("permission:manage".equals(Base.userState.getData().getPermission().get(i))) {
                perssion = 1;
                getOpenList(perssion, JurisdictionActivity.class);
                return;
            }
        }
        getOpenList(perssion, JurisdictionActivity.class);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Until initView has set isCreated, the views used by the refresh are not bound yet.
        if (!isCreated) { // 防止加载数据前出现NullPointException异常
            return;
        }
        // Runs both when the fragment becomes visible and when it is hidden; only the logo reload
        // is limited to becoming visible.
        getReviewCardList();
        if (isVisibleToUser) {
            Glide.with(this).load(Base.userState.getData().getLogoUrl()).asBitmap().into(icon);
        }
    }

    @Override
    protected void initData() {
        // Same "user" preferences helper that getSP returns.
        userPrefs = getSPH("user");
        setListener();
        getReviewCardList();
        initH();
        Glide.with(this).load(Base.userState.getData().getLogoUrl()).asBitmap().into(icon);
        name.setText(Base.userState.getData().getTitle());
    }

    /**
     * 初始化高度
     */
    void initH() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Display width in pixels; for example, a 1080-pixel-wide screen gives grid and rele a
        // height of 1080 each, making both areas square.
        int width = wm.getDefaultDisplay().getWidth();

        // The casts require grid's parent to be a RelativeLayout and rele's parent a LinearLayout;
        // a different parent in the layout causes a ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) grid.getLayoutParams();
        params.height = width;
        grid.setLayoutParams(params);

        LinearLayout.LayoutParams releParams = (LinearLayout.LayoutParams) rele.getLayoutParams();
        releParams.height = width;
        rele.setLayoutParams(releParams);
    }

    /**
     * 获取未审核列表
     */
    private void getReviewCardList() {
        // Asynchronous GET whose result only drives the badge; nothing is cached, so each call
        // replaces the previous badge state.
        OkHttpUtils.get().url("https://www.merchant-portal.example/business-web/audit/waitCardlist")
                .build()
                .execute(new GsonCallBack<ReviewCardBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        log(request.url().toString());
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(ReviewCardBean response) {
                        log(response);
                        // Shows the badge only when the code is 1, data is present and total is
                        // positive; for example, total 3 displays "3", while total 0 or code 0
                        // hides it.
                        if (1 == response.getCode() && response.getData() != null) {
                            if (response.getData().getTotal() > 0) {
                                // Appending "" turns the int into text; passing the bare int to
                                // setText would be taken as a string resource id.
                                mDragView.setText(response.getData().getTotal() + "");
                                mDragView.setVisibility(View.VISIBLE);
                            } else {
                                mDragView.setVisibility(View.GONE);
                            }
                        } else {
                            mDragView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        mDragView.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge each time the fragment resumes, for example after returning from the
        // review screen.
        getReviewCardList();
    }

    private void setListener() {
        hyxx.setOnClickListener(this);
        hyksz.setOnClickListener(this);
        faka.setOnClickListener(this);
        shenka.setOnClickListener(this);
        tongji.setOnClickListener(this);
        faquan.setOnClickListener(this);
        pandian.setOnClickListener(this);
        shougongjizhang.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The member-info and card-settings tiles open directly; each other tile needs its own
        // permission string (card:grant, card:audit, static:manage, coupon:batchgrant,
        // inventory:manage, bookkeeping:manage), checked with the same reset, scan and return
        // pattern as zd.
        switch (v.getId()) {
            case R.id.huiyuan_ll_hyxx:
                booleanOpen(MemUserListActivity.class);
                break;
            case R.id.huiyuan_ll_hyksz:
                booleanOpen(HYKGuanliActivity.class);
                break;
            case R.id.huiyuan_ll_faka:
                perssion = 0;
                for (int i = 0; i < Base.userState.getData().getPermission().size(); i++) {
                    if ("card:grant".equals(Base.userState.getData().getPermission().get(i))) {
                        perssion = 1;
                        // Returning leaves onClick entirely; without it the call after the loop
                        // would run too with perssion still 1 and start the activity a second
                        // time.
                        getOpenList(perssion, SendCardListActivity.class);
                        return;
                    }
                }
                getOpenList(perssion, SendCardListActivity.class);
                break;
            case R.id.huiyuan_ll_shenka:

                perssion = 0;
                for (int i = 0; i < Base.userState.getData().getPermission().size(); i++) {
                    if ("card:audit".equals(Base.userState.getData().getPermission().get(i))) {
                        perssion = 1;
                        getOpenList(perssion, ReviewCardActivity.class);
                        return;
                    }
                }
                getOpenList(perssion, ReviewCardActivity.class);
                break;
            case R.id.huiyuan_ll_tongji:
                perssion = 0;
                for (int i = 0; i < Base.userState.getData().getPermission().size(); i++) {
                    if ("static:manage".equals(Base.userState.getData().getPermission().get(i))) {
                        perssion = 1;
                        getOpenList(perssion, BarChartActivity.class);
                        return;
                    }
                }
                getOpenList(perssion, BarChartActivity.class);

                break;
            case R.id.huiyuan_ll_faquan:
                perssion = 0;
                for (int i = 0; i < Base.userState.getData().getPermission().size(); i++) {
                    if ("coupon:batchgrant".equals(Base.userState.getData().getPermission().get(i))) {
                        perssion = 1;
                        getOpenList(perssion, SendCouponListActivity.class);
                        return;
                    }
                }
                getOpenList(perssion, SendCouponListActivity.class);
                break;
            case R.id.huiyuan_ll_pandian:
                perssion = 0;
                for (int i = 0; i < Base.userState.getData().getPermission().size(); i++) {
                    if ("inventory:manage".equals(Base.userState.getData().getPermission().get(i))) {
                        perssion = 1;
                        getOpenList(perssion, CheckActivity.class);
                        return;
                    }
                }
                getOpenList(perssion, CheckActivity.class);
                break;
            case R.id.huiyuan_ll_sgjz:
                perssion = 0;
                for (int i = 0; i < Base.userState.getData().getPermission().size(); i++) {
                    if ("bookkeeping:manage".equals(Base.userState.getData().getPermission().get(i))) {
                        perssion = 1;
                        getOpenList(perssion, SGJZActivity.class);
                        return;
                    }
                }
                getOpenList(perssion, SGJZActivity.class);
                break;
        }
    }

    /**
     * Only 0 and 1 are handled: 0 shows the no-permission hint, 1 opens the class, and any other
     * value does nothing.
     */
    private void getOpenList( int state, Class cla) {
        switch (state) {
            case 0:
                showHint("无权限使用该功能");
                break;
            case 1:
                booleanOpen(cla);
                break;
        }
    }

    /**
     * 打开指定页面
     */
    public <T extends Activity> void booleanOpen(Class<T> cla) {

        Intent intent = new Intent(getContext(), cla);
        startActivity(intent);
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPH("user");
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getLogin() {
        // Hands BaseFragment the value from getPhoneimsiid as the login identifier.
        return getPhoneimsiid();
    }

    @Override
    public Context getC() {
        // Returns the hosting activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginError(String e) {

    }
}
