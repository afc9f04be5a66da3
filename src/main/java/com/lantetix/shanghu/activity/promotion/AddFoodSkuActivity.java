/*
 * Shows the SKU rows of one food item, lets the merchant edit each row's original price, current
 * price and stock, and posts the whole list back. loadData reads the food id from the intent and
 * fetches the SKUs. The returned rows are appended to skuList, which the list adapter shows and
 * edits in place. Text watchers on each row write every edit straight into the matching skuList
 * entry and keep the current price from going above the original price. Saving first clears focus
 * so the last edited field is settled, then sends skuList with the food id as JSON and acts on the
 * returned code.
 */
package com.lantetix.shanghu.activity.promotion;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.FoodsSkuUpdInfo;
import com.lantetix.shanghu.bean.SkuBean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 库存管理页面
 */
public class AddFoodSkuActivity extends SwipBaseActivity {


    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_skuName)
    EditText etSkuName;
    @BindView(R.id.imgBt_add)
    ImageButton imgBtAdd;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;
    /**
     * Shared by the adapter and the save request: the row watchers change these objects, and
     * saveSkuStock sends this same list, so nothing has to be read back from the views.
     */
    private List<SkuBean.DataBean.SkuListBean> skuList = new ArrayList<>();
    /**
     * Created only once SKUs arrive, so it stays null when the fetch returns no rows.
     */
    private RecyclerAdapter<SkuBean.DataBean.SkuListBean> adapter;
    private String foodId;
    /**
     * Reused on every save; its food id and list are overwritten just before each request.
     */
    private FoodsSkuUpdInfo foodsSkuUpdInfo = new FoodsSkuUpdInfo();


    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("库存管理");
        recy.setLayoutManager(new LinearLayoutManager(this));

        // With the add button hidden, this screen only edits SKUs the server already returned.
        imgBtAdd.setVisibility(View.GONE);

    }

    @Override
    public void loadData() {
        // Must be set before getSkuDetail, which appends it to the request URL; saveSkuStock
        // appends it again.
        foodId = getIntent().getStringExtra("foodId");

        getSkuDetail();
    }

    @OnClick({R.id.bar_left_back, R.id.imgBt_add, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.bt_save:
                saveSkuStock();
                break;
        }
    }


    /**
     * Fetches the SKUs with a GET to the food's lstSku path. On code 1 with data, the first spec
     * name fills the name field and the rows are appended to skuList before the adapter is built.
     * Code 901 hands off to loginBiz, and any other code or a request failure is shown as a hint.
     */
    private void getSkuDetail() {

        OkHttpUtils.get().url("https://www.shop-backend.example/kc-business-web/food/lstSku/" + foodId)
                .build().execute(new GsonCallBack<SkuBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(SkuBean response) throws JSONException {

                log(response);
                if (1 == response.getCode() && response.getData() != null) {
                    if (response.getData().getSpecNameList() != null && response.getData().getSpecNameList().size() > 0) {
                        etSkuName.setText(response.getData().getSpecNameList().get(0));
                    }
                    // With no rows the adapter is never created, so the list stays empty and a
                    // save sends an empty SKU list.
                    if (response.getData().getSkuList() != null && response.getData().getSkuList().size() > 0) {
                        skuList.addAll(response.getData().getSkuList());
                        skuAdapter();
                    }
                } else if (901 == response.getCode()) {
                    loginBiz();
                } else {
                    showHint(response.getMessage(), tvTitle);
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                showHint(e.toString(), tvTitle);
            }
        });
    }

    /**
     * Builds the row adapter over skuList. Each bind detaches the watchers left by the row view's
     * previous binding, fills the fields, then attaches fresh watchers that write into skuList at
     * the bound position.
     */
    private void skuAdapter() {
        adapter = new RecyclerAdapter<SkuBean.DataBean.SkuListBean>(this, skuList, R.layout.sku_value_item) {

            @Override
            public void convert(RecycleHolder holder, SkuBean.DataBean.SkuListBean response, int position) {
                // Removing the old watchers first means filling the fields below cannot fire them
                // and overwrite the row this view showed before it was reused.
                unwatch(holder.findView(R.id.et_oldPrice));
                unwatch(holder.findView(R.id.et_price));
                unwatch(holder.findView(R.id.et_stock));
                holder.setText(R.id.et_skuValue, response.getSkuName())
                        .setText(R.id.et_oldPrice, response.getOrigPrice() + "")
                        .setText(R.id.et_price, response.getCurrentPrice() + "")
                        .setText(R.id.et_stock, response.getStock() + "");


                //如果获取是0.0
                if (0 == response.getOrigPrice()) {
                    // A zero shows as a blank field rather than "0.0"; the watchers are not
                    // attached yet, so this does not write back to the entry.
                    holder.setText(R.id.et_oldPrice, "");
                }
                if (0 == response.getCurrentPrice()) {
                    holder.setText(R.id.et_price, "");
                }
                final EditText etOldPrice = holder.findView(R.id.et_oldPrice);
                final EditText etPrice = holder.findView(R.id.et_price);
                final EditText etStock = holder.findView(R.id.et_stock);
                // The watchers are replaced every time a row is bound, so a recycled row only
                // writes to the position it currently shows.
                etOldPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            // Runs the watcher again so the check below applies once typing is done.
                            etOldPrice.setText(etOldPrice.getText().toString());
                        }
                    }
                });
                // Original-price watcher: it stores the parsed value, or 0 when the field is
                // blank, and once the field has lost focus it raises the value to the current
                // price if it is lower. Example: current price 20, original typed as 15, then
                // focus leaves. The text becomes 20 and the entry stores 20. The setText re-enters
                // this watcher with 20, which is not below 20, so it stops.
                watch(etOldPrice, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(s)) {
                            // Text such as "." or "-", which the field can hold mid-typing, is
                            // read as 0.
                            skuList.get(position).setOrigPrice(parsePrice(s.toString()));
                        } else {
                            skuList.get(position).setOrigPrice(Double.valueOf(0));
                        }


                        //如果原价比现价小，那么我们修改原价
                        if (!etOldPrice.hasFocus() && !TextUtils.isEmpty(s) && !TextUtils.isEmpty(etPrice.getText().toString()) && parsePrice(s.toString()) < parsePrice(etPrice.getText().toString())) {
                            etOldPrice.setText(etPrice.getText().toString());
                            skuList.get(position).setOrigPrice(parsePrice(etPrice.getText().toString()));
                        }
                    }
                });
                // Current-price watcher: it stores the parsed value and, even while the field is
                // focused, pulls it back to the original price whenever it would go above it.
                // Example: original 10, then the user types 1 and then 15. "1" is kept, "15" is
                // replaced by "10" and 10 is stored. The nested call sees 10, which is not above
                // 10, and ends.
                watch(etPrice, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(s)) {
                            skuList.get(position).setCurrentPrice(parsePrice(s.toString()));
                        } else {
                            skuList.get(position).setCurrentPrice(Double.valueOf(0));
                        }
                        //如果现价比原价大
                        if (!TextUtils.isEmpty(etOldPrice.getText().toString()) && !TextUtils.isEmpty(s) && parsePrice(s.toString()) > parsePrice(etOldPrice.getText().toString())) {

                            etPrice.setText(etOldPrice.getText().toString());
                            skuList.get(position).setCurrentPrice(parsePrice(etOldPrice.getText().toString()));
                        }
                    }
                });
                watch(etStock, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Stock is stored as the raw text, so a cleared field stores an empty
                        // string.
                        skuList.get(position).setStock(s.toString());
                    }
                });
            }
        };
        recy.setAdapter(adapter);
    }


    /**
     * Looks up the watcher that watch stored under the view's own id as tag key and detaches it; a
     * view that was never watched has no such tag and is left alone.
     */
    private void unwatch(View view) {
        Object watcher = view.getTag(view.getId());
        if (watcher instanceof TextWatcher) {
            ((TextView) view).removeTextChangedListener((TextWatcher) watcher);
        }
    }

    /**
     * Attaches the listener and records it as a tag so unwatch can find it later; only the most
     * recent watcher is recorded per field.
     */
    private void watch(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        editText.setTag(editText.getId(), watcher);
    }

    /**
     * Turns any text Double.valueOf rejects into 0, e.g. "1.2.3" gives 0 while "12.5" gives 12.5.
     */
    private double parsePrice(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    //保存库存
    private void saveSkuStock() {

        // If an original-price field is focused, losing focus re-runs its watcher, so its check
        // against the current price lands in skuList before the list is serialised.
        recy.clearFocus();
        foodsSkuUpdInfo.setFoodId(foodId);
        foodsSkuUpdInfo.setFoodIdSkuList(skuList);
        log(foodsSkuUpdInfo);
        // POSTs the JSON form of foodsSkuUpdInfo to the food's skuSave path.
        OkHttpUtils.postString().url("https://www.shop-backend.example/kc-business-web/food/skuSave/" + foodId)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(foodsSkuUpdInfo))
                .build().execute(new GsonCallBack<String>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(String response) throws JSONException {

                log(response);
                JSONObject jsonObject = new JSONObject(response);
                // Only code 2001 counts as saved, and that dialog's button closes the screen. Code
                // 901 goes to loginBiz. Any other code shows the server message and leaves the
                // screen open.
                if (2001 == jsonObject.getInt("code")) {
                    new CustomizeAlertDialog(AddFoodSkuActivity.this).builder().setTitle("温馨提示").setMsg("您已添加成功").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }).show();
                } else if (901 == jsonObject.getInt("code")) {
                    loginBiz();
                } else {
                    new CustomizeAlertDialog(AddFoodSkuActivity.this).builder().setTitle("温馨提示").setMsg("库存管理失败，原因为：" + jsonObject.getString("message")).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).show();
                }
            }

            // A request failure shows the exception text in a dialog and the screen stays open.
            @Override
            public void onError(Exception e) {
                log(e.toString());
                new CustomizeAlertDialog(AddFoodSkuActivity.this).builder().setTitle("温馨提示").setMsg("库存管理失败，原因为：" + e.toString()).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).show();
            }
        });
    }


    /**
     * Hooks required by the base activity: preferences come from the "user" store, a failed login
     * calls protectApp, and this screen reports false from isSave.
     */
    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void onLoginError(String mCustom) {
        protectApp();
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_add_sku;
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
