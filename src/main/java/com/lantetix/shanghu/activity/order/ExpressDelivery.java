/*
 * Lets the user pick how an order ships. The courier list comes from one GET and is held whole in
 * one list, while a filtered copy backs the RecyclerView; typing in the search box re-filters, and
 * pull-to-refresh or the loading layout's retry fetches again. Picking a courier hands off to
 * DeliverGoodsActivity and closes this screen, while the two takeaway rows ask for confirmation
 * and then send a GET with the order id to a ship URL. A reply code of 901 on either request
 * starts loginBiz. orderId is read in loadData; a courier pick or ship request before that carries
 * a null order id.
 */
package com.lantetix.shanghu.activity.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.ExpressBean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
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
import org.json.JSONObject;

/**
 * How an order ("orderId") goes out: by courier ("快递物流", the couriers of logistic/expresslist,
 * filtered by the search field; the chosen one goes to DeliverGoodsActivity as "expressName" and
 * "expressValue") or as takeaway ("外卖配送": by the delivery platform or by the shop itself).
 */
public class ExpressDelivery extends SwipBaseActivity {

    RadioButton barLeftBack;
    TextView tvTitle;
    RadioButton rbWm;
    RadioButton rbKdwl;
    EditText etSearch;
    SwipeMenuRecyclerView recy;
    LoadingLayout load;
    SwipeRefreshLayout swipe;
    RelativeLayout relaWm;
    RelativeLayout relSelf;
    TextView txSelf;
    RadioGroup rg_type;

    /**
     * Taken from the launching intent's "orderId" extra; forwarded to DeliverGoodsActivity and
     * sent as the orderId parameter of a ship request.
     */
    private String orderId;
    /**
     * all holds the last successful server list; shown is the subset matching the search text and
     * is what the adapter displays, so adapter positions index into shown.
     */
    private final List<ExpressBean.DataBean> all = new ArrayList<>();
    private final List<ExpressBean.DataBean> shown = new ArrayList<>();
    private RecyclerAdapter<ExpressBean.DataBean> adapter;

    @Override
    public int setLayout() {
        return R.layout.activity_express_delivery;
    }

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("选择配送方式");
        txSelf.setText("商家自送");
        recy.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over shown itself, so filter() can refill that list in place and
        // then only needs notifyDataSetChanged.
        adapter = new RecyclerAdapter<ExpressBean.DataBean>(this, shown, R.layout.express_item) {
            @Override
            public void convert(RecycleHolder holder, ExpressBean.DataBean item, int position) {
                holder.setText(R.id.tx_name, item.getExpressName());
            }
        };
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Reads from shown, not all: after filtering, position 0 is the first match, which
                // need not be the first courier overall.
                ExpressBean.DataBean express = shown.get(position);
                Intent intent = new Intent(ExpressDelivery.this, DeliverGoodsActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("expressName", express.getExpressName());
                intent.putExtra("expressValue", express.getExpressValue());
                startActivity(intent);
                // Finishing here means going back from DeliverGoodsActivity does not return to
                // this chooser.
                finish();
            }
        });
        recy.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-filters on every edit against the list already loaded; no request is made.
                filter();
            }
        });
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getExpressList();
            }
        });
        load.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getExpressList();
            }
        });
        // Opens in courier mode, with the search box and list visible and the takeaway rows
        // hidden.
        showType(true);
    }

    @Override
    public void loadData() {
        orderId = getIntent().getStringExtra("orderId");
        getExpressList();
    }

    /**
     * true shows the courier search and list and hides both takeaway rows, false does the
     * opposite; the two radio buttons are set to match so only one is checked.
     */
    private void showType(boolean courier) {
        rbKdwl.setChecked(courier);
        rbWm.setChecked(!courier);
        etSearch.setVisibility(courier ? View.VISIBLE : View.GONE);
        load.setVisibility(courier ? View.VISIBLE : View.GONE);
        relaWm.setVisibility(courier ? View.GONE : View.VISIBLE);
        relSelf.setVisibility(courier ? View.GONE : View.VISIBLE);
    }

    /**
     * Keeps each courier whose name contains the trimmed query, case-sensitively; couriers with a
     * null name are never shown. Example: names "SF Express", "ZTO" and null with query " Ex "
     * leave only "SF Express".
     */
    private void filter() {
        String key = etSearch.getText().toString().trim();
        shown.clear();
        for (ExpressBean.DataBean express : all) {
            if (express.getExpressName() != null && express.getExpressName().contains(key)) {
                shown.add(express);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles the back button, the two mode radio buttons and the two takeaway rows; any other id
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.rb_kdwl:
                showType(true);
                break;
            case R.id.rb_wm:
                showType(false);
                break;
            case R.id.rela_wm:
                confirmShip("外卖平台配送", Base.shipFoodUrl);
                break;
            case R.id.rela_self:
                confirmShip("商家自送", Base.shipFoodBySelfUrl);
                break;
        }
    }

    void getExpressList() {
        OkHttpUtils.get().url(Base.getcourierUrl).build().execute(new GsonCallBack<ExpressBean>() {
            @Override
            public void onSuccess(ExpressBean bean) {
                // The refresh spinner is stopped on every outcome, on error as well.
                swipe.setRefreshing(false);
                // Code 1 means success for this endpoint; the whole list is replaced, then
                // filter() reapplies the current search text so a refresh keeps the user's query.
                // A null data field counts as an empty list.
                if (1 == bean.getCode()) {
                    all.clear();
                    if (bean.getData() != null) {
                        all.addAll(bean.getData());
                    }
                    filter();
                    // Empty or Success is judged on the full list, so a query that matches nothing
                    // still shows Success with no rows.
                    load.setStatus(all.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
                } else if (901 == bean.getCode()) {
                    loginBiz();
                } else {
                    load.setStatus(LoadingLayout.Error);
                    showHint(bean.getMessage(), tvTitle);
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                swipe.setRefreshing(false);
                load.setStatus(LoadingLayout.Error);
            }
        });
    }

    /**
     * Asks for confirmation before shipping; only the positive button sends the request.
     */
    private void confirmShip(String way, final String url) {
        new CustomizeAlertDialog(this).builder().setTitle("温馨提示").setMsg("确定以" + way + "发货？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shipFood(url);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    private void shipFood(String url) {
        OkHttpUtils.get().url(url).addParams("orderId", orderId).build().execute(new GsonCallBack<String>() {
            @Override
            public void onSuccess(String response) throws JSONException {
                JSONObject object = new JSONObject(response);
                // The ship endpoints report success as 2001, unlike the courier list's 1; a dialog
                // then waits for the user before finish() leaves the screen.
                if (2001 == object.getInt("code")) {
                    new CustomizeAlertDialog(ExpressDelivery.this).builder().setTitle("温馨提示")
                            .setMsg("发货成功，点击确定返回订单详情页。").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
                } else if (901 == object.getInt("code")) {
                    // After the new login, onLoginSuccess reloads the courier list; the ship
                    // request itself is not sent again.
                    loginBiz();
                } else {
                    // Any other code shows the server's message and leaves the screen open so the
                    // user can try again.
                    new CustomizeAlertDialog(ExpressDelivery.this).builder().setTitle("温馨提示")
                            .setMsg("发货失败，原因为：" + object.optString("message")).show();
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed request shows the exception text in the same failure dialog.
                new CustomizeAlertDialog(ExpressDelivery.this).builder().setTitle("温馨提示")
                        .setMsg("发货失败，原因为：" + e.toString()).show();
            }
        });
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void onLoginSuccess() {
        getExpressList();
    }

    /**
     * A failed re-login calls protectApp instead of retrying.
     */
    @Override
    public void onLoginError(String msg) {
        protectApp();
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
