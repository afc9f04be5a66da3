/*
 * Screen for shipping addresses. Its title bar shows a back button and an "add" text button, and
 * the add button opens AddAddressActivity. The list, pull-to-refresh and loading views are bound
 * to fields, but loadData does nothing here, so the list gets no data from this class.
 */
package com.lantetix.shanghu.activity.order;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class AddressActivcity extends SwipBaseActivity {
    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.load)
    LoadingLayout load;

    @Override
    public int setLayout() {
        return R.layout.activity_address;
    }

    @Override
    public void initView() {
        // The back button and the text button are shown here, so both are visible only once
        // initView has run.
        barLeftBack.setVisibility(View.VISIBLE);
        tvText.setVisibility(View.VISIBLE);
        tvTitle.setText("发货地址");
        tvText.setText("添加");

    }

    @Override
    public void loadData() {
    }

    @Override
    public void onLoginError(String s) {
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public Context getC() {
        return AddressActivcity.this;
    }

    /**
     * The ids here must match the views the binding attaches listeners to; the handler branches on
     * the clicked id.
     */
    @OnClick({R.id.bar_left_back, R.id.tv_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.tv_text:
                // start comes from SwipBaseActivity; this screen stays on the back stack
                // underneath the add form.
                start(AddAddressActivity.class);
                break;
        }
    }
}
