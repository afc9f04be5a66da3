/*
 * Shows a list of on-site partners for a city, fetched from a server, and hands the chosen one
 * back to the activity that started it. loadData reads the "cityId" extra and calls
 * getEntryMarketListUrl, which sends a GET request with that id. On success, LoadState picks the
 * LoadingLayout status, partner names fill the ListView, and tapping a row returns that partner's
 * name and id with result code 1, then finishes. The bt_null button returns empty strings with the
 * same code, and the back button only calls finish. A request error switches the layout to its
 * error view.
 */
package com.lantetix.shanghu.activity.register;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.EnterMartketBean;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class EntryMarketActivity extends SwipBaseActivity {

    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy)
    ListView recy;
    @BindView(R.id.load)
    LoadingLayout load;
    /**
     * Null if the caller passed no "cityId" extra; it is sent unchanged as the request's cityId
     * parameter.
     */
    private String cityId;

    @Override
    public int setLayout() {
        return R.layout.activity_entry_market;
    }

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("驻场模式");
    }

    @Override
    public void loadData() {
        // Must be assigned before the request is built, because getEntryMarketListUrl reads this
        // field rather than taking a parameter.
        cityId = getIntent().getStringExtra("cityId");
        getEntryMarketListUrl();
    }

    /**
     * 驻场列表
     */
    public void getEntryMarketListUrl() {
        OkHttpUtils
                .get()
                .url("https://www.merchant.example/business-web/ptPartner/enterMarket/list")
                .addParams("cityId", cityId)
                .build()
                .execute(new GsonCallBack<EnterMartketBean>(){
                    @Override
                    public void onSuccess(final EnterMartketBean response) throws JSONException {
                        log(response);
                        // The base class's LoadState judges the response code and data; these
                        // three callbacks only map its verdict onto the LoadingLayout's Success,
                        // Error and Empty views.
                        LoadState(response.getCode(), response.getData(), new StateCallBack() {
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
                        // Names are added in the same order as response.getData(), so a row
                        // position indexes straight into that list.
                        List<String> titles = new ArrayList<>();
                        for (EnterMartketBean.DataBean dataBean : response.getData()
                                ) {
                            titles.add(dataBean.getPartnerName());
                        }
                        recy.setAdapter(new ArrayAdapter<String>(EntryMarketActivity.this, android.R.layout.simple_list_item_1, titles));
                        // The listener keeps a reference to the final response, so each click
                        // reads the list that filled the adapter.
                        recy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent();
                                intent.putExtra("name", response.getData().get(position).getPartnerName());
                                intent.putExtra("id", response.getData().get(position).getPartnerId());
                                // Result code 1 with "name" and "id" extras is the contract the
                                // caller reads; finish() returns control to it.
                                setResult(1, intent);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        // Any failed request ends in the error view; nothing is retried here.
                        load.setStatus(LoadingLayout.Error);
                    }
                });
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
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginError(String error) {

    }


    @OnClick({R.id.bar_left_back, R.id.bt_null})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            // Returns the same code and extra keys as a row tap, but with empty strings for both
            // name and id.
            case R.id.bt_null:
                Intent intent = new Intent();
                intent.putExtra("name", "");
                intent.putExtra("id", "");
                setResult(1, intent);
                finish();
                break;
        }
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public Context getC() {
        return this;
    }
}
