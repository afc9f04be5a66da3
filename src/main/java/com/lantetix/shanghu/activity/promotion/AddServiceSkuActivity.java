/*
 * Lets a merchant edit up to four price variants of one service item. It loads the existing
 * variants for the id passed in the intent, shows each one as a row with original and current
 * price fields, and posts the whole list back as JSON on save. skuList is the single shared model:
 * the network load appends to it, the add button appends blank entries, the row watchers write
 * typed prices into it by position, and save serializes it. The adapter must exist before the
 * load's callback fires. Save clears focus first so a pending price correction lands in skuList.
 */
package com.lantetix.shanghu.activity.promotion;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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

public class AddServiceSkuActivity extends SwipBaseActivity{
    @BindView(R.id.bar_left_back) RadioButton barLeftBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.et_skuName)
    EditText etSkuName;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.imgBt_add)
    ImageButton imgBtAdd;
    @BindView(R.id.tx_stock)
    TextView tx_stock;
    /**
     * Read from the intent extra "id" in loadData. It keys both request URLs and the save body.
     */
    private String goodId;
    /**
     * Backing list for the adapter and the body of the save request. Additions from the load or
     * the add button are followed by notifyDataSetChanged. Price edits write into the existing
     * entries in place, without notifying.
     */
    private List<SkuBean.DataBean.SkuListBean> skuList=new ArrayList<>();
    private RecyclerAdapter<SkuBean.DataBean.SkuListBean> adapter;
    /**
     * Reused across saves. Each save overwrites its goods id and list before serializing.
     */
    private GoodsSkuUpdInfo goodsSkuUpdInfo=new GoodsSkuUpdInfo();
    @Override
    public int setLayout() {
        return R.layout.activity_add_sku;
    }

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("规格管理");
        // The variant name is fixed and cannot be edited, and the stock label is hidden. Rows also
        // hide their stock field, so only values and prices are edited here.
        etSkuName.setText("规格");
        etSkuName.setEnabled(false);
        tx_stock.setVisibility(View.GONE);
        recy.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void loadData() {
        goodId = getIntent().getStringExtra("id");
        // getSkuDetail only enqueues the request. skuAdapter runs right after and sets adapter,
        // which the response callback needs for notifyDataSetChanged.
        getSkuDetail();
        skuAdapter();
    }

    @OnClick({R.id.bar_left_back, R.id.bt_save, R.id.imgBt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.bt_save:
                saveServiceSku();
                break;
            case R.id.imgBt_add:
                // Caps the list at four rows. With three rows, a blank SkuListBean is appended and
                // shown. With four, a dialog refuses and the list is left unchanged.
                if (skuList.size()<4){
                    skuList.add(new SkuBean.DataBean.SkuListBean());
                    adapter.notifyDataSetChanged();
                }else {
                    new CustomizeAlertDialog(this).builder().setTitle("温馨提示").setMsg("规格值最多只能添加4项。")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                }
                break;
        }
    }
    /**
     * Fetches the saved variants for goodId. Code 1 with data appends any returned variants to
     * skuList. 901 hands over to loginBiz. Any other code, or a failed request, makes the add
     * button visible.
     */
    private void getSkuDetail(){
        OkHttpUtils.get().url("https://www.merchant-api.example/kc-business-web/partner/goods/lstSku/" + goodId).build().execute(new GsonCallBack<SkuBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }
            @Override
            public void onSuccess(SkuBean skuBean) throws JSONException {
                log(skuBean);
                if (1 == skuBean.getCode() && null!=skuBean.getData()) {//OK

                    // A missing or empty list leaves skuList untouched and the adapter is not
                    // notified.
                    if(null!=skuBean.getData().getSkuList()&&skuBean.getData().getSkuList().size()>0){
                        skuList.addAll(skuBean.getData().getSkuList());
                        adapter.notifyDataSetChanged();
                    }
                } else if (901==skuBean.getCode()){//未登录
                    loginBiz();
                } else {//error
                    imgBtAdd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Exception error) {
                log(error.toString());
                imgBtAdd.setVisibility(View.VISIBLE);
            }
        });
    }
    private void skuAdapter() {
        // Binds each row by position to the matching skuList entry. Because holders are recycled,
        // the same EditText can serve different positions across binds.
        adapter = new RecyclerAdapter<SkuBean.DataBean.SkuListBean>(this,skuList,R.layout.sku_value_item) {
            @Override
            public void convert(RecycleHolder holder, SkuBean.DataBean.SkuListBean skuListBean, int position) {
                log(skuListBean);
                EditText etOldPrice = holder.findView(R.id.et_oldPrice);
                EditText etPrice = holder.findView(R.id.et_price);
                // Each price field keeps its current watcher in a tag keyed by its own id, which
                // is how a later bind finds that watcher and detaches it.
                if (etOldPrice.getTag(R.id.et_oldPrice) instanceof TextWatcher) {
                    etOldPrice.removeTextChangedListener((TextWatcher) etOldPrice.getTag(R.id.et_oldPrice));
                }
                if (etPrice.getTag(R.id.et_price) instanceof TextWatcher) {
                    etPrice.removeTextChangedListener((TextWatcher) etPrice.getTag(R.id.et_price));
                }
                // A null row leaves the fields as they are from the recycled holder. The price
                // watchers from the previous bind are detached above.
                if(null!=skuListBean){
                    // These setText calls run after the old watchers are detached and before the
                    // new ones are attached, so filling a row does not write back into skuList. A
                    // zero price is then blanked so the field shows empty rather than "0.0".
                    holder.setText(R.id.et_skuValue,skuListBean.getSkuName())
                            .setVisibility(R.id.et_stock,View.GONE)
                            .setText(R.id.et_oldPrice,""+skuListBean.getOrigPrice())
                            .setText(R.id.et_price,""+skuListBean.getCurrentPrice());
                    if (skuListBean.getOrigPrice()==0){
                        holder.setText(R.id.et_oldPrice,"");
                    }
                    if (skuListBean.getCurrentPrice()==0){
                        holder.setText(R.id.et_price,"");
                    }
                }

                // A new watcher is added every time a holder is bound, and the one from the
                // previous bind is detached above, so one edit updates only this row.
                TextWatcher oldPriceWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(s)){
                            // Text that cannot be parsed, such as a lone ".", stores 0. An empty
                            // field stores 0.
                            skuList.get(position).setOrigPrice(parsePrice(s.toString()));
                        }else {
                            skuList.get(position).setOrigPrice(0d);
                        }
                    }
                };
                etOldPrice.addTextChangedListener(oldPriceWatcher);
                etOldPrice.setTag(R.id.et_oldPrice, oldPriceWatcher);
                // setOnFocusChangeListener replaces the previous bind's listener, so unlike the
                // watchers it needs no detaching.
                etOldPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Keeps the original price at or above the current price once the field
                        // loses focus. With price 50, leaving 30 here rewrites the field to 50.
                        String oldText = etOldPrice.getText().toString();
                        if (!hasFocus&&!TextUtils.isEmpty(oldText)&&!TextUtils.isEmpty(etPrice.getText().toString())&&parsePrice(oldText)<parsePrice(etPrice.getText().toString())){
                            etOldPrice.setText(etPrice.getText().toString());
                            skuList.get(position).setOrigPrice(parsePrice(etPrice.getText().toString()));
                        }
                    }
                });

                // Unlike the original price, which is corrected only when its field loses focus,
                // the current price is capped on every edit.
                TextWatcher priceWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(s)){
                            skuList.get(position).setCurrentPrice(parsePrice(s.toString()));
                        }else {
                            skuList.get(position).setCurrentPrice(0d);
                        }
                        // Caps the current price at the original price. With original 50, typing
                        // 60 rewrites the field to 50. That setText runs this watcher again, and
                        // since 50 is not above 50, the second pass stores 50 and stops.
                        if (!TextUtils.isEmpty(etOldPrice.getText().toString())&&!TextUtils.isEmpty(s)&&parsePrice(s.toString())>parsePrice(etOldPrice.getText().toString())){
                            etPrice.setText(etOldPrice.getText().toString());
                            skuList.get(position).setCurrentPrice(parsePrice(etOldPrice.getText().toString()));
                        }
                    }
                };
                etPrice.addTextChangedListener(priceWatcher);
                etPrice.setTag(R.id.et_price, priceWatcher);

            }
        };
        recy.setAdapter(adapter);
    }
    /**
     * Double.valueOf accepts forms such as "12.50" (giving 12.5) or " 7 " with surrounding spaces.
     * Anything it rejects, like "1,5", becomes 0 instead of throwing, so a half-typed price never
     * breaks a watcher.
     */
    private static double parsePrice(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0d;
        }
    }
    private void saveServiceSku() {
        // Runs first so that a focused original price field loses focus and its listener can raise
        // the price to the current price before skuList is serialized.
        recy.clearFocus();
        goodsSkuUpdInfo.setGoodsId(goodId);
        goodsSkuUpdInfo.setGoodsSkuList(skuList);
        log(goodsSkuUpdInfo);
        // Sends the goods id and every row of skuList, blank rows included, as a JSON body to the
        // save endpoint for goodId.
        OkHttpUtils.postString().url("https://www.merchant-api.example/kc-business-web/partner/goods/services/skuSave/" + goodId)
                .mediaType(MediaType
                        .parse("application/json; charset=utf-8"))
                .content(new Gson()
                        .toJson(goodsSkuUpdInfo))
                .build().execute(new GsonCallBack<String>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(String string) throws JSONException {
                log(string);
                // The raw body is parsed here. A body that is not JSON, or one that has no code,
                // throws JSONException out of onSuccess.
                JSONObject jsonObject=new JSONObject(string);
                // Save reports success with 2001, unlike the load's 1. On success, the dialog's
                // button closes the screen. 901 goes to loginBiz, and any other code shows the
                // server's message.
                if (2001==jsonObject.getInt("code")){
                    new CustomizeAlertDialog(AddServiceSkuActivity.this).builder().setTitle("温馨提示").setMsg("您已添加成功").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
                }else if(901==jsonObject.getInt("code")){
                    loginBiz();
                }else {
                    new CustomizeAlertDialog(AddServiceSkuActivity.this).builder().setTitle("温馨提示").setMsg("库存管理失败，原因为："+jsonObject.getString("message")).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                // A failed request shows the exception text in the same failure dialog. The screen
                // stays open with skuList unchanged.
                new CustomizeAlertDialog(AddServiceSkuActivity.this).builder().setTitle("温馨提示").setMsg("库存管理失败，原因为："+e.toString()).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        });
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginError(String error) {

    }

    @Override
    public SharedPreferencesHelper getSP() {
        // Gives the base class the preferences helper named "user".
        return getSPHelper("user");
    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public Context getC() {
        // Hands the activity itself to the base class wherever a Context is needed.
        return this;
    }
}
