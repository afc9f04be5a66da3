/*
 * Screen for money entries kept by hand. initView looks up the views and wires the back button, a
 * link to FlowingWaterBarCharActivity, the submit button, pull-to-refresh and reload. getList
 * fetches the entries and shows them through a new adapter. addEntry posts the checked type code,
 * the trimmed amount and the remark; on success it clears the form and calls getList again. Both
 * methods set codeType first, so after a 901 reply and a new login, onLoginSuccess repeats the
 * right one. checkedType and typeName map between the radio buttons, the two-letter codes and the
 * labels shown in the list.
 */
package com.lantetix.shanghu.activity.manualAccounting;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.FlowingWaterBean;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手工记账: the entries kept by hand besides those of the payment providers (memFlowingWaterList/list),
 * a form that adds one (memFlowingWaterList/add) and a link to their chart (FlowingWaterBarCharActivity).
 */
public class SGJZActivity extends SwipBaseActivity {

    /**
     * Only its checked id is read, by checkedType, when an entry is submitted.
     */
    private RadioGroup rgType;
    EditText etMoney;
    EditText etRemark;
    RecyclerView recy;
    private LoadingLayout load;
    private SwipeRefreshLayout swip;
    /** Request to repeat after a new login: 0 the list, 1 the entry. */
    private int codeType = 0;

    @Override
    public int setLayout() {
        return R.layout.activity_sgjz;
    }

    @Override
    public void initView() {
        findViewById(R.id.bar_left_back).setVisibility(View.VISIBLE);
        findViewById(R.id.bar_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("手工记账");
        // The right-hand bar text opens the chart screen, and the Intent passes no extras.
        findViewById(R.id.tv_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SGJZActivity.this, FlowingWaterBarCharActivity.class));
            }
        });
        rgType = (RadioGroup) findViewById(R.id.rg_type);
        etMoney = (EditText) findViewById(R.id.et_money);
        etRemark = (EditText) findViewById(R.id.et_remark);
        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only check before sending is that the trimmed amount is not empty. For
                // example, "  " is refused here, while any other text reaches the server with only
                // its outer spaces removed.
                if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    showHint("请输入金额", etMoney);
                    return;
                }
                addEntry();
            }
        });
        recy = (RecyclerView) findViewById(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(this));
        load = (LoadingLayout) findViewById(R.id.load);
        // The reload button sets Loading itself because getList doesn't. Pull-to-refresh skips
        // this step because its own spinner already shows.
        load.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                load.setStatus(LoadingLayout.Loading);
                getList();
            }
        });
        swip = (SwipeRefreshLayout) findViewById(R.id.swip);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
    }

    @Override
    public void loadData() {
        // The first load also sets Loading before the request, for the same reason.
        load.setStatus(LoadingLayout.Loading);
        getList();
    }

    /** The type code of the checked source: MT, EL, BD, GT or QT. */
    private String checkedType() {
        // Any id without its own case gives "QT". That includes rb_qt and -1, the id returned when
        // no button is checked.
        switch (rgType.getCheckedRadioButtonId()) {
            case R.id.rb_mt:
                return "MT";
            case R.id.rb_elm:
                return "EL";
            case R.id.rb_bd:
                return "BD";
            case R.id.rb_gt:
                return "GT";
            default:
                return "QT";
        }
    }

    /**
     * The reverse of checkedType, used for list rows. null or an unknown code shows "其他", the same
     * label as "QT".
     */
    static String typeName(String type) {
        if ("MT".equals(type)) {
            return "美团";
        } else if ("EL".equals(type)) {
            return "饿了么";
        } else if ("BD".equals(type)) {
            return "百度";
        } else if ("GT".equals(type)) {
            return "柜台";
        }
        return "其他";
    }

    void getList() {
        // Reset before sending, so a 901 reply to the list doesn't repeat an entry.
        codeType = 0;
        OkHttpUtils.get().url("https://www.merchant-service.example/kc-business-web/memFlowingWaterList/list")
                .build().execute(new GsonCallBack<FlowingWaterBean>() {
            @Override
            public void onSuccess(FlowingWaterBean response) {
                log(response);
                // The spinner is stopped on every successful reply and in onError, so a
                // pull-to-refresh always ends.
                swip.setRefreshing(false);
                // LoadState chooses from the code and data which of the three statuses to set.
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
                // The adapter is replaced on each reply with one over response.getData(), so the
                // list shows only the latest fetch.
                recy.setAdapter(new RecyclerAdapter<FlowingWaterBean.DataBean>(SGJZActivity.this, response.getData(), R.layout.sgjz_item) {
                    @Override
                    public void convert(RecycleHolder holder, FlowingWaterBean.DataBean item, int position) {
                        holder.setText(R.id.tx_type, typeName(item.getType()))
                                .setText(R.id.tx_money, item.getMoney())
                                .setText(R.id.tx_time, item.getCreateAt())
                                .setText(R.id.tx_remark, item.getRemark() == null ? "" : item.getRemark());
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                swip.setRefreshing(false);
                load.setStatus(LoadingLayout.Error);
            }
        });
    }

    void addEntry() {
        // Set before posting, so a 901 reply makes onLoginSuccess call addEntry again. That call
        // rereads the fields, which still hold the input because they are cleared only on success.
        codeType = 1;
        // The amount is sent trimmed and the remark as typed.
        OkHttpUtils.post().url("https://www.merchant-service.example/kc-business-web/memFlowingWaterList/add")
                .addParams("type", checkedType())
                .addParams("money", etMoney.getText().toString().trim())
                .addParams("remark", etRemark.getText().toString())
                .build().execute(new GsonCallBack<String>() {
            @Override
            public void onSuccess(String response) throws JSONException {
                log(response);
                JSONObject json = new JSONObject(response);
                // Code 2001 means success. The server message is shown, or "记账成功" if it sent none;
                // then the form is cleared and the list is fetched again to include the new entry.
                if (2001 == json.getInt("code")) {
                    showHint(json.optString("message", "记账成功"), etMoney);
                    etMoney.setText("");
                    etRemark.setText("");
                    getList();
                } else if (901 == json.getInt("code")) {
                    loginBiz();
                } else {
                    // Any other code leaves the form as typed, so the same entry can be sent
                    // again.
                    showHint(json.optString("message", "记账失败"), etMoney);
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                showHint("记账失败:" + e.toString(), etMoney);
            }
        });
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void onLoginSuccess() {
        // Repeats the request that met the 901 reply: 0 repeats the list, 1 repeats the entry with
        // the current field values.
        if (codeType == 0) {
            getList();
        } else {
            addEntry();
        }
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
        return this;
    }
}
