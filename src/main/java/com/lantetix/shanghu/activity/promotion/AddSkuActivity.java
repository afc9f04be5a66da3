/*
 * Shows and edits the price and stock of each variant of one goods item, then posts the whole list
 * back. loadData reads the item id from the intent and fetches the variants. A successful response
 * fills skuList, and each adapter row reads from and writes into its bean there through text
 * watchers as the user types. Each row keeps the original price at or above the current price.
 * Saving clears focus so a pending original-price check runs, then wraps goodId and skuList in
 * goodsSkuUpdInfo, sends them as JSON and shows a dialog with the result.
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
import com.lantetix.shanghu.bean.GoodsSkuUpdInfo;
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

public class AddSkuActivity extends SwipBaseActivity {


    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_skuName)
    EditText etSkuName;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;
    @BindView(R.id.imgBt_add)
    ImageButton imgBtAdd;

    /**
     * The fetch callback, the row watchers and the save request all share this list. Rows write
     * into it by adapter position, so its order must stay the same as the adapter's.
     */
    private List<SkuBean.DataBean.SkuListBean> skuList = new ArrayList<>();
    /**
     * Created only when the fetched list is non-empty, so for an item with no variants it stays
     * null and no adapter is set.
     */
    private RecyclerAdapter<SkuBean.DataBean.SkuListBean> adapter;
    private String goodId;
    /**
     * Reused across saves; each save overwrites its goods id and list before sending.
     */
    private GoodsSkuUpdInfo goodsSkuUpdInfo = new GoodsSkuUpdInfo();

    @Override
    public int setLayout() {
        return R.layout.activity_add_sku;
    }

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("库存管理");
        recy.setLayoutManager(new LinearLayoutManager(this));
        imgBtAdd.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        // If the extra is absent, goodId is null and string concatenation puts "null" into both
        // request paths.
        goodId = getIntent().getStringExtra("id");
        getSkuDetail();
    }

    /**
     * Back closes the screen without saving, so edits that exist only in skuList are discarded.
     */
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
     * Appends to skuList rather than replacing it, then builds the adapter over the result.
     */
    private void getSkuDetail() {
        OkHttpUtils.get().url("https://api.merchant.example/kc-business-web/partner/goods/lstSku/" + goodId)
                .build().execute(new GsonCallBack<SkuBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(SkuBean s) throws JSONException {
                log(s);
                // Success requires code 1 and non-null data. Code 901 sends the user to log in
                // again. Any other code, or code 1 with null data, shows the server message
                // anchored to the title.
                if (1 == s.getCode() && s.getData() != null) {
                    // Only the first spec name is shown in the name field.
                    if (s.getData().getSpecNameList() != null && s.getData().getSpecNameList().size() > 0) {
                        etSkuName.setText(s.getData().getSpecNameList().get(0));
                    }
                    if (s.getData().getSkuList() != null && s.getData().getSkuList().size() > 0) {
                        skuList.addAll(s.getData().getSkuList());
                        skuAdapter();
                    }
                } else if (901 == s.getCode()) {
                    loginBiz();
                } else {
                    showHint(s.getMessage(), tvTitle);
                }
            }

            @Override
            public void onError(Exception e) {
                // Request or parse failures show the exception text as the hint.
                log(e.toString());
                showHint(e.toString(), tvTitle);
            }
        });
    }


    /**
     * Each bound row writes edits straight into the bean at its position, so saving reads skuList
     * and never the views.
     */
    private void skuAdapter() {
        adapter = new RecyclerAdapter<SkuBean.DataBean.SkuListBean>(AddSkuActivity.this, skuList, R.layout.sku_value_item) {

            @Override
            public void convert(RecycleHolder holder, SkuBean.DataBean.SkuListBean bean, final int position) {
                // Declared final so the focus listener and the watchers below can reach both price
                // fields of this row.
                final EditText etOldPrice = holder.findView(R.id.et_oldPrice);
                final EditText etPrice = holder.findView(R.id.et_price);
                EditText etStock = holder.findView(R.id.et_stock);
                unwatch(etOldPrice);
                unwatch(etPrice);
                unwatch(etStock);
                holder.setText(R.id.et_skuValue, bean.getSkuName())
                        .setText(R.id.et_oldPrice, bean.getOrigPrice() + "")
                        .setText(R.id.et_price, bean.getCurrentPrice() + "")
                        .setText(R.id.et_stock, bean.getStock() + "");
                // A zero price shows as an empty field rather than "0.0". For example, origPrice
                // 0.0 leaves et_oldPrice blank. No watcher is attached yet, so the bean keeps 0.0.
                if (bean.getOrigPrice() == 0) {
                    holder.setText(R.id.et_oldPrice, "");
                }
                if (bean.getCurrentPrice() == 0) {
                    holder.setText(R.id.et_price, "");
                }

                // Watchers from an earlier bind are removed above before the fields are refilled,
                // so each row only writes to the position it is currently bound to.
                etOldPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            // Runs the watcher again so the check below applies once typing is done.
                            etOldPrice.setText(etOldPrice.getText().toString());
                        }
                    }
                });
                watch(etOldPrice, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Every keystroke updates the bean, so while the field has focus the bean
                        // holds the raw entered value, unchecked against the current price.
                        if (!TextUtils.isEmpty(editable)) {
                            // Input that is not a number, such as "." or "-", is read as 0.00.
                            skuList.get(position).setOrigPrice(parsePrice(editable.toString()));
                        } else {
                            skuList.get(position).setOrigPrice(0.00);
                        }
                        // The original price may not be lower than the current price
                        if (!etOldPrice.hasFocus() && !TextUtils.isEmpty(editable) && !TextUtils.isEmpty(etPrice.getText().toString())) {
                            // Example: the original price is 5 and the current price is 8 when
                            // focus leaves. Since 5 < 8, the field becomes "8" and origPrice 8.0.
                            // That setText re-enters this watcher, which then compares 8 with 8
                            // and stops.
                            if (parsePrice(editable.toString()) < parsePrice(etPrice.getText().toString())) {
                                etOldPrice.setText(etPrice.getText().toString());
                                skuList.get(position).setOrigPrice(parsePrice(etPrice.getText().toString()));
                            }
                        }
                    }
                });
                watch(etPrice, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!TextUtils.isEmpty(editable)) {
                            // Parsing here reads non-numeric input as 0.00, like the
                            // original-price field.
                            skuList.get(position).setCurrentPrice(parsePrice(editable.toString()));
                        } else {
                            skuList.get(position).setCurrentPrice(0.00);
                        }
                        // The current price may not exceed the original price
                        if (!TextUtils.isEmpty(etOldPrice.getText().toString()) && !TextUtils.isEmpty(editable)) {
                            // Unlike the original-price check, this one runs on every keystroke
                            // and is skipped while either field is empty. Example: with an
                            // original price of 10, typing "15" passes at "1". At "15" the field
                            // resets to "10" and currentPrice to 10.0, and the re-entered watcher
                            // sees 10 > 10 as false and stops.
                            if (parsePrice(editable.toString()) > parsePrice(etOldPrice.getText().toString())) {
                                etPrice.setText(etOldPrice.getText().toString());
                                skuList.get(position).setCurrentPrice(parsePrice(etOldPrice.getText().toString()));
                            }
                        }
                    }
                });
                watch(etStock, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Stock is stored as the raw text with no parsing, so an empty field
                        // stores an empty string.
                        skuList.get(position).setStock(editable.toString());
                    }
                });
            }
        };
        recy.setAdapter(adapter);
    }

    /**
     * Stores the watcher in the view's tag, keyed by the view's own id, so unwatch can find it on
     * the next bind. The tag keeps only the latest watcher, so each watch must follow an unwatch,
     * as convert does.
     */
    private static void watch(EditText et, TextWatcher watcher) {
        et.setTag(et.getId(), watcher);
        et.addTextChangedListener(watcher);
    }

    /**
     * Does nothing on a view's first bind, when no watcher is stored under its id.
     */
    private static void unwatch(EditText et) {
        Object old = et.getTag(et.getId());
        if (old instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * Text that Double.valueOf cannot read, such as "" or "-", yields 0.00. For example, "12.5"
     * gives 12.5.
     */
    private static double parsePrice(String s) {
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return 0.00;
        }
    }

    /**
     * Sends every row in skuList, whether or not it was edited.
     */
    private void saveSkuStock() {
        // If the original-price field holds focus, clearing focus fires its focus listener
        // synchronously. Its check then updates the bean before skuList is serialized.
        recy.clearFocus();
        goodsSkuUpdInfo.setGoodsId(goodId);
        // Hands over the list itself, so Gson serializes the bean values as they stand at this
        // moment.
        goodsSkuUpdInfo.setGoodsSkuList(skuList);
        log(goodsSkuUpdInfo);
        OkHttpUtils.postString().url("https://api.merchant.example/kc-business-web/partner/goods/skuSave/" + goodId)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(goodsSkuUpdInfo)).build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(String s) throws JSONException {
                        log(s);
                        JSONObject jsonObject = new JSONObject(s);
                        // Success here is code 2001, not the 1 used by the fetch, and the dialog's
                        // button closes the screen. If the response has no integer "code" field,
                        // getInt throws JSONException out of onSuccess.
                        if (2001 == jsonObject.getInt("code")) {
                            new CustomizeAlertDialog(AddSkuActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("您已添加成功")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            finish();
                                        }
                                    }).show();
                        } else if (901 == jsonObject.getInt("code")) {
                            loginBiz();
                        } else {
                            // This button's handler does nothing more, so the screen stays open
                            // with the edits for another attempt.
                            new CustomizeAlertDialog(AddSkuActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("库存管理失败，原因为：" + jsonObject.getString("message"))
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    }).show();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Transport failures show the same failure dialog with the exception text
                        // in place of the server message.
                        log(e.toString());
                        new CustomizeAlertDialog(AddSkuActivity.this).builder()
                                .setTitle("温馨提示")
                                .setMsg("库存管理失败，原因为：" + e.toString())
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                    }
                });
    }

    @Override
    public Context getC() {
        return this;
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        // Preferences are read from the store named "user".
        return getSPHelper("user");
    }

    @Override
    public void onLoginError(String s) {
        protectApp();
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }
}
