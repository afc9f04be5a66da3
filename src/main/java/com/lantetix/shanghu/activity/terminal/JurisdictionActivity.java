/*
 * Shows the partner's devices as a refreshable list and opens DYMSActivity to edit one device's
 * permissions. loadData, the swipe-to-refresh hook and the reload hook all call getList. getList
 * fetches the group list, sets the LoadingLayout state, stops the refresh spinner and builds a new
 * adapter. Tapping a row passes that row's partnerDeviceId as the "id" extra, and onLoginSuccess
 * reloads the list.
 */
package com.lantetix.shanghu.activity.terminal;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.SZZDbean;
import com.lantetix.shanghu.bean.ZDBean;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class JurisdictionActivity extends SwipBaseActivity {
    @BindView(R.id.bar_left_back)
    RadioButton back;
    private SharedPreferencesHelper sp;

    /**
     * The back arrow hides the soft keyboard, using the clicked view's window token, before
     * closing. The right-hand text opens DYMSActivity with listBeen serialized as the "json"
     * extra.
     */
    @OnClick({R.id.bar_left_back, R.id.tv_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_left_back:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                finish();
                break;
            case R.id.tv_text:
                Intent zdIntent = new Intent(this, DYMSActivity.class);
                zdIntent.putExtra("json", new Gson().toJson(listBeen));
                startActivity(zdIntent);
                break;
        }

    }

    private List<ZDBean.DataBean.RowsBean> listBeen;

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    /**
     * After a successful re-login the list request is run again.
     */
    @Override
    public void onLoginSuccess() {
        getList();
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
        return JurisdictionActivity.this;
    }

    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;
    @BindView(R.id.load)
    LoadingLayout load;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_text)
    TextView right;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @Override
    public int setLayout() {
        return R.layout.activity_zd;
    }

    @Override
    public void initView() {
        title.setText("权限管理");
        back.setVisibility(View.VISIBLE);
        // A pull to refresh also puts the loading layout back into its loading state before
        // refetching; getList stops the spinner in both of its callbacks.
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load.setStatus(LoadingLayout.Loading);
                getList();
            }
        });
        recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private int type = 0;

    @Override
    public void loadData() {
        // Reads the same "user" preferences that getSP names.
        sp = new SharedPreferencesHelper(this, "user");
        getList();
        // The reload hook refetches the same way a pull to refresh does.
        load.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                load.setStatus(LoadingLayout.Loading);
                getList();
            }
        });
    }

    private int xltype = 0;
    private String isGroup;
    List<ZDBean.DataBean.RowsBean> list = new ArrayList<>();

    void getList() {
        OkHttpUtils
                .get()
                .url("https://api.merchant.example/kc-business-web/ptPartnerDevice/group/list")
                .build()
                .execute(new GsonCallBack<SZZDbean>() {
                    @Override
                    public void onSuccess(final SZZDbean response) throws JSONException {
                        log(response);
                        // Stops the spinner first, so it ends even if a later step throws.
                        swip.setRefreshing(false);
                        // LoadState receives the server code and the data list and reports back
                        // through one of these callbacks, each mapping to a LoadingLayout status.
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
                        // A new adapter is built for every response, so the old rows are replaced
                        // rather than added to.
                        RecyclerAdapter<SZZDbean.DataBean> adapter = new RecyclerAdapter<SZZDbean.DataBean>(JurisdictionActivity.this, response.getData(), R.layout.zd_item) {
                            @Override
                            public void convert(RecycleHolder holder, SZZDbean.DataBean s, int position) {
                                // Each row shows the title after a fixed prefix, then the type and
                                // the user name.
                                holder
                                        .setText(R.id.zd_name, "登入名：" + s.getTitle())
                                        .setText(R.id.zd_lable, s.getType())
                                        .setText(R.id.zd_id, s.getUserName());
                                // Devices whose online value is not "1" get the offline icon, the
                                // others the online one, also on a recycled row.
                                if (!"1".equals(s.getOnline())) {
                                    holder.setImageR(R.id.zd_icon, R.drawable.lixian);
                                } else {
                                    holder.setImageR(R.id.zd_icon, R.drawable.zaixian);
                                }
                            }
                        };
                        recy.setAdapter(adapter);
                        // The click handler reads from the captured response, so position p
                        // indexes the same list this adapter displays.
                        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View v, int p) {
                                Intent zdIntent = new Intent(JurisdictionActivity.this, DYMSActivity.class);
                                zdIntent.putExtra("id", response.getData().get(p).getPartnerDeviceId());
                                startActivity(zdIntent);
                            }
                        });
                    }

                    // Failures stop the spinner and show the error state, leaving any earlier
                    // adapter in place.
                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        swip.setRefreshing(false);
                        load.setStatus(LoadingLayout.Error);
                    }
                });

    }


}
