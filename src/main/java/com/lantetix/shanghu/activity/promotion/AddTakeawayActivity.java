/*
 * A form screen for adding a takeaway product: it collects text fields, yes/no options, up to four
 * spec values and two images, then posts them as one save request. loadData starts three things:
 * the store category fetch, which preselects the first category; the platform category fetch,
 * which fans out one request per top-level type into a shared list; and the spec grid adapter.
 * Tapping an image area sets imgType, opens a picker popup, and the picked path comes back through
 * onActivityResult, which previews it and calls upImage; the upload callback fills mainImageUrl or
 * smallImageUrl. The save button checks required fields in a fixed order before saveFood builds
 * and posts the form.
 */
package com.lantetix.shanghu.activity.promotion;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.FoodTypeBean;
import com.lantetix.shanghu.bean.FoodTypeForLantetixBean;
import com.lantetix.shanghu.bean.UplodeImage;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.view.BottomPopupOption;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class AddTakeawayActivity extends SwipBaseActivity {


    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_foodTypeForPt)
    Button btFoodTypeForPt;
    @BindView(R.id.imgBt_mainImageUrl)
    ImageButton imgBtMainImageUrl;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.bt_foodTypeForKc)
    Button btFoodTypeForKc;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.et_oldPrice)
    EditText etOldPrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.rb_discount_yes)
    RadioButton rbDiscountYes;
    @BindView(R.id.rb_discount_no)
    RadioButton rbDiscountNo;
    @BindView(R.id.et_packPrice)
    EditText etPackPrice;
    @BindView(R.id.rb_card_yes)
    RadioButton rbCardYes;
    @BindView(R.id.rb_card_no)
    RadioButton rbCardNo;
    @BindView(R.id.rb_fact_yes)
    RadioButton rbFactYes;
    @BindView(R.id.rb_fact_no)
    RadioButton rbFactNo;
    @BindView(R.id.imgBt_smallImageUrl)
    ImageButton imgBtSmallImageUrl;
    @BindView(R.id.rela_mainImageUrl)
    RelativeLayout relaMainImageUrl;
    @BindView(R.id.rela_smallImageUrl)
    RelativeLayout relaSmallImageUrl;
    /**
     * Each of these flags is either 1 or 0, set by its yes/no radio pair in onViewClicked, and
     * starts at 1.
     */
    private int firstType = 1;
    private int discountType = 1;
    private int cardType = 1;
    private int factType = 1;
    /**
     * 0 means the main image slot and 1 the small one. It is set when a picker opens and read
     * later by onActivityResult and upImage, so it always reflects the last image area tapped.
     */
    private int imgType = 0;
    View dialogView;
    private Dialog dialog;
    private BottomPopupOption bottomPopupOption2;
    private ListView type_list;
    private String pic;
    /**
     * Name buffer shared by both category dialogs. It is rebuilt in source-list order, so a tapped
     * row index is also valid in the matching bean list.
     */
    private List<String> list = new ArrayList<>();
    private String typeForKcId = "";
    private String typeForPtId = "";
    /**
     * Filled once by getFoodTypeForPt; while the request is pending or has failed it stays empty,
     * and the category button shows a hint instead of a dialog.
     */
    private List<FoodTypeBean.DataBean> foodTypeForPtList = new ArrayList<>();
    /**
     * Holds sub-types from every getFoodTypeForKc2 response, appended in whatever order those
     * responses arrive.
     */
    private List<FoodTypeForLantetixBean.DataBean> foodTypeForKcList = new ArrayList<>();
    @BindView(R.id.et_skuName)
    EditText etSkuName;
    @BindView(R.id.recy_sku)
    com.tubb.smrv.SwipeMenuRecyclerView recySku;
    private RecyclerAdapter<String> speAdapter;

    /**
     * Backing list of speAdapter, one entry per spec value cell. Text watchers overwrite entries
     * in place, and the add button caps it at four.
     */
    private List<String> speList = new ArrayList<>();

    /**
     * Both stay null until an upload answers with code 4001; save refuses to proceed without
     * mainImageUrl.
     */
    private String mainImageUrl, smallImageUrl;

    @Override
    public int setLayout() {
        return R.layout.activity_add_takeaway;
    }

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("添加商品");
        // Spec value cells are laid out two per row.
        recySku.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void loadData() {
        // The two category fetches are asynchronous and return before any data arrives.
        // specification() must run here because the add-spec button calls
        // speAdapter.notifyDataSetChanged.
        getFoodTypeForPt();
        getFoodTypeForKc();
        specification();
    }


    @OnClick({R.id.bar_left_back, R.id.imgBt_mainImageUrl, R.id.imgBt_smallImageUrl, R.id.rb_yes, R.id.rb_no, R.id.rb_discount_yes, R.id.rb_discount_no, R.id.rb_card_yes, R.id.rb_card_no, R.id.rb_fact_yes, R.id.rb_fact_no, R.id.bt_save, R.id.rela_smallImageUrl, R.id.rela_mainImageUrl, R.id.bt_foodTypeForPt, R.id.bt_foodTypeForKc, R.id.imgBt_addSku})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.rela_smallImageUrl:
            case R.id.imgBt_smallImageUrl:
                // Set before the popup opens, so the picker result is routed to the small image
                // slot.
                imgType = 1;
                bottomPopupOption2 = new BottomPopupOption(this);
                bottomPopupOption2.setItemText("相册", "拍照");
                bottomPopupOption2.showPopupWindow();
                bottomPopupOption2
                        .setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {

                            public void onItemClick(int position) {
                                switch (position) {
                                    case 0:
                                        // Position 0 ("相册") uses request 102 and position 1 ("拍照")
                                        // uses request 101; onActivityResult treats both codes the
                                        // same way.
                                        startActForResult(2, 102);
                                        break;
                                    case 1:
                                        startActForResult(1, 101);

                                        break;
                                    default:
                                        break;
                                }
                                bottomPopupOption2.dismiss();
                            }
                        });
                break;
            case R.id.rela_mainImageUrl:
            case R.id.imgBt_mainImageUrl:
                // Same popup flow as the small image, but imgType 0 routes the result to the main
                // image slot.
                imgType = 0;
                bottomPopupOption2 = new BottomPopupOption(this);
                bottomPopupOption2.setItemText("相册", "拍照");
                bottomPopupOption2.showPopupWindow();
                bottomPopupOption2
                        .setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {

                            public void onItemClick(int position) {
                                switch (position) {
                                    case 0:
                                        startActForResult(2, 102);
                                        break;
                                    case 1:
                                        startActForResult(1, 101);
                                        break;
                                    default:
                                        break;
                                }
                                bottomPopupOption2.dismiss();
                            }
                        });
                break;
            case R.id.rb_yes:
                firstType = 1;
                break;
            case R.id.rb_no:
                firstType = 0;
                break;
            case R.id.rb_discount_yes:
                discountType = 1;
                break;
            case R.id.rb_discount_no:
                discountType = 0;
                break;
            case R.id.rb_card_yes:
                cardType = 1;
                break;
            case R.id.rb_card_no:
                cardType = 0;
                break;
            case R.id.rb_fact_yes:
                factType = 1;
                break;
            case R.id.rb_fact_no:
                factType = 0;
                break;
            case R.id.bt_save:
                // Checks run in order and only the first missing field is reported. For example,
                // with both title and price empty, only the name hint appears. Pack price, spec
                // name and spec values are not required.
                if (TextUtils.isEmpty(mainImageUrl)) {
                    showHint("商品主图未选择", tvTitle);
                } else if (TextUtils.isEmpty(etTitle.getText().toString())) {
                    showHint("请输入商品名称", tvTitle);
                } else if (TextUtils.isEmpty(etDescription.getText().toString())) {
                    showHint("请输入商品描述", tvTitle);
                } else if (TextUtils.isEmpty(etOldPrice.getText().toString())) {
                    showHint("请输入商品原价", tvTitle);
                } else if (TextUtils.isEmpty(etPrice.getText().toString())) {
                    showHint("请输入商品现价", tvTitle);
                } else if (TextUtils.isEmpty(etUnit.getText().toString())) {
                    showHint("请输入商品单位", tvTitle);
                } else {
                    saveFood();
                }
                break;
            case R.id.bt_foodTypeForPt:
                // Cleared first so names from the previously opened category dialog do not remain
                // in the list.
                list.clear();
                dialogView = inflateView(R.layout.dialog_list);
                type_list = (ListView) dialogView.findViewById(R.id.list);
                dialog = showViewDialog(dialogView, "选择分类");
                if (foodTypeForPtList.size() != 0) {
                    for (FoodTypeBean.DataBean date : foodTypeForPtList) {
                        list.add(date.getTypeName());
                    }
                    log(list);
                    if (list != null && list.size() != 0) {
                        type_list.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, list));
                        type_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i,
                                                    long l) {
                                btFoodTypeForPt.setText(list.get(i));
                                // Index i lines up with foodTypeForPtList because list was filled
                                // from it in order just above.
                                typeForPtId = foodTypeForPtList.get(i).getId() + "";
                                dialog.dismiss();
                            }
                        });
                    }
                    dialog.show();
                } else {
                    showHint("获取外卖商品店铺分类列表失败", tvTitle);
                }
                break;
            case R.id.bt_foodTypeForKc:
                list.clear();
                dialogView = inflateView(R.layout.dialog_list);
                type_list = (ListView) dialogView.findViewById(R.id.list);
                dialog = showViewDialog(dialogView, "选择分类");
                // Empty until at least one getFoodTypeForKc2 response has succeeded.
                if (foodTypeForKcList.size() != 0) {
                    for (FoodTypeForLantetixBean.DataBean date : foodTypeForKcList) {
                        list.add(date.getTypeName());
                    }
                    log(list);
                    if (list != null && list.size() != 0) {
                        type_list.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, list));
                        type_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i,
                                                    long l) {
                                btFoodTypeForKc.setText(list.get(i));
                                // Same index alignment as the store category dialog, against
                                // foodTypeForKcList.
                                typeForKcId = foodTypeForKcList.get(i).getId() + "";
                                dialog.dismiss();
                            }
                        });
                    }
                    dialog.show();
                } else {
                    showHint("获取外卖商品大类列表失败", tvTitle);
                }
                break;
            case R.id.imgBt_addSku:
                // At most four cells are allowed. A new cell starts as an empty string, which
                // saveFood later drops if it is left blank.
                if (speList.size() < 4) {
                    speList.add("");
                    speAdapter.notifyDataSetChanged();
                } else {
                    new CustomizeAlertDialog(this).builder()
                            .setTitle("温馨提示")
                            .setMsg("商品规格值最多只能添加4项！")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                }

                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns early, so a null data intent is never read.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Both request codes read the local file path from the "data" extra. The image is
        // previewed first and uploaded afterwards; the stored URL is set only when the upload
        // succeeds.
        if (requestCode == 101) {
            pic = data.getStringExtra("data");
            if (!TextUtils.isEmpty(pic)) {
                if (imgType == 0) {
                    Glide.with(this).load(pic).asBitmap().into(imgBtMainImageUrl);
                } else {
                    Glide.with(this).load(pic).asBitmap().into(imgBtSmallImageUrl);
                }
                upImage(pic);
            }
            log(pic);
        } else if (requestCode == 102) {
            pic = data.getStringExtra("data");
            if (!TextUtils.isEmpty(pic)) {
                if (imgType == 0) {
                    Glide.with(this).load(pic).asBitmap().into(imgBtMainImageUrl);
                } else {
                    Glide.with(this).load(pic).asBitmap().into(imgBtSmallImageUrl);
                }
                upImage(pic);
            }
            log(pic);
        }
    }


    @Override
    public SharedPreferencesHelper getSP() {
        // Preferences come from the store named "user".
        return getSPHelper("user");
    }

    @Override
    public void onLoginSuccess() {

    }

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

    private void upImage(String path) {
        // Snapshot of the slot at upload start; the existing comment inside the callback relies on
        // this.
        final int type = imgType;
        File file = new File(path);
        // Multipart POST that sends the file under the form field "uploadFile".
        OkHttpUtils.post()
                .url("https://api.merchant.example/kc-business-web/food/imgUpload")
                .addFile("uploadFile", file.getName(), file)
                .build()
                .execute(new GsonCallBack<UplodeImage>() {

                    @Override
                    public void onSuccess(UplodeImage bean) throws JSONException {
                        log(bean);
                        // For this endpoint, 4001 means success. Code 901 calls loginBiz and
                        // returns without a hint. Any other code keeps both URLs unchanged but
                        // still shows the server message.
                        if (4001 == bean.getCode()) {
                            // imgType is captured when the upload starts, so tapping the other
                            // image button before it answers does not change which field gets the
                            // URL. A main image sets both URLs from one upload (original and
                            // thumbnail); a small image replaces only smallImageUrl.
                            if (type == 0) {
                                mainImageUrl = bean.getOrigUrl();
                                smallImageUrl = bean.getThumbUrl();
                            } else {
                                smallImageUrl = bean.getOrigUrl();
                            }
                        } else if (901 == bean.getCode()) {
                            loginBiz();
                            return;
                        }
                        // Reached on success and on unrecognized codes alike, so the user always
                        // sees the server's message unless a login was triggered.
                        showHint(bean.getMessage(), tvTitle);
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString(), tvTitle);
                    }
                });
    }

    private void getFoodTypeForPt() {
        // A page size of 999 with page 1 fetches the whole category list in one request.
        OkHttpUtils.get().url("https://api.merchant.example/kc-business-web/food/foodListType/list")
                .addParams("pageNumber", "1")
                .addParams("pageSize", "999")
                .build()
                .execute(new GsonCallBack<FoodTypeBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(FoodTypeBean bean) {
                        log(bean);
                        // The first category is preselected so that saveFood has a typeId even if
                        // the user never opens the dialog.
                        if (1 == bean.getCode() && bean.getData() != null && bean.getData().size() > 0) {
                            btFoodTypeForPt.setText(bean.getData().get(0).getTypeName());
                            typeForPtId = bean.getData().get(0).getId();
                            // Appends rather than replaces; this works because loadData calls the
                            // method once per screen.
                            foodTypeForPtList.addAll(bean.getData());
                        } else if (901 == bean.getCode()) {
                            loginBiz();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString(), tvTitle);
                    }
                });
    }

    private void getFoodTypeForKc() {
        OkHttpUtils.get()
                .url("https://api.merchant.example/kc-business-web/food/foodType")
                .build()
                .execute(new GsonCallBack<FoodTypeForLantetixBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(FoodTypeForLantetixBean bean) throws JSONException {
                        log(bean);
                        // Success here is code 1. The top-level types themselves are not stored;
                        // only their sub-types reach foodTypeForKcList, through one request per
                        // type.
                        if (1 == bean.getCode()) {
                            // load the sub types of every top-level type
                            for (FoodTypeForLantetixBean.DataBean date : bean.getData()) {
                                getFoodTypeForKc2(date.getId() + "");
                            }
                        } else if (901 == bean.getCode()) {
                            loginBiz();
                        } else {
                            showHint("获取外卖商品大类列表失败", tvTitle);
                        }
                        log(foodTypeForKcList);
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString(), tvTitle);
                    }
                });
    }


    /**
     * Loads one parent's sub-types. Each request reports its own failure, so several failed
     * parents produce the same hint several times.
     */
    private void getFoodTypeForKc2(String id) {
        OkHttpUtils.get()
                .url("https://api.merchant.example/kc-business-web/food/foodType/" + id)
                .build()
                .execute(new GsonCallBack<FoodTypeForLantetixBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(FoodTypeForLantetixBean bean) throws JSONException {
                        log(bean);
                        if (1 == bean.getCode()) {
                            // Appends, so the dialog lists sub-types grouped by parent in the
                            // order the responses arrived.
                            foodTypeForKcList.addAll(bean.getData());
                        } else if (901 == bean.getCode()) {
                            loginBiz();
                        } else {
                            showHint("获取外卖商品大类列表失败", tvTitle);
                        }
                        log(foodTypeForKcList);
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString(), tvTitle);
                    }
                });
    }


    private void saveFood() {
        StringBuilder name = new StringBuilder();
        // The spec name is sent as typed, even when empty.
        name.append(etSkuName.getText().toString());
        log(name);
        List<String> valueList = new ArrayList<>();
        // Blank cells are skipped so they produce neither empty values nor stray separators.
        for (int i = 0; i < speList.size(); i++) {
            if (!TextUtils.isEmpty(speList.get(i))) {
                valueList.add(speList.get(i));
            }
        }
        // non-empty spec values joined with '^'
        StringBuilder value = new StringBuilder();
        // No separator follows the last value. For example, speList ["S", "", "L"] gives valueList
        // ["S", "L"] and value "S^L"; an all-blank list gives an empty string.
        for (int i = 0; i < valueList.size(); i++) {
            if (i == valueList.size() - 1) {
                value.append(valueList.get(i));
            } else {
                value.append(valueList.get(i) + "^");
            }
        }
        log(value);
        Map<String, String> params = new HashMap<>();
        params.put("foodTitle", etTitle.getText().toString());
        params.put("description", etDescription.getText().toString());
        params.put("oldPrice", etOldPrice.getText().toString());
        params.put("price", etPrice.getText().toString());
        params.put("unit", etUnit.getText().toString());
        params.put("specName", name.toString());
        params.put("specValue", value.toString());
        // packPrice is left out of the form entirely when blank, not sent as an empty value.
        if (!TextUtils.isEmpty(etPackPrice.getText().toString())) {
            params.put("packPrice", etPackPrice.getText().toString());
        }
        // smallImageUrl is the main upload's thumbnail unless a separate small image was uploaded
        // after it.
        params.put("smallImageUrl", smallImageUrl);
        params.put("mainImageUrl", mainImageUrl);
        // The store category id is sent as typeId.
        params.put("typeId", typeForPtId);
        log(params);
        OkHttpUtils.post().url("https://api.merchant.example/kc-business-web/food/save")
                .params(params)
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onSuccess(String bean) throws JSONException {
                        log(bean);
                        JSONObject jsonObject = new JSONObject(bean);
                        // The screen closes only when the user confirms the success dialog.
                        if (2001 == jsonObject.getInt("code")) {
                            new CustomizeAlertDialog(AddTakeawayActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("您已添加成功")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    })
                                    .show();
                        } else if (901 == jsonObject.getInt("code")) {
                            // On the session code, the screen stays open so the form can be
                            // submitted again after login.
                            loginBiz();
                        } else {
                            new CustomizeAlertDialog(AddTakeawayActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("商品添加失败")
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString(), tvTitle);
                    }
                });
    }

    private void specification() {
        // Binds each spec cell's EditText to its speList entry. Recycled views are rebound through
        // convert, so the watcher attached to a view must be swapped each time.
        speAdapter = new RecyclerAdapter<String>(this, speList,
                R.layout.good_skuvalue_item) {
            @Override
            public void convert(RecycleHolder holder, String data, int position) {
                EditText editText = holder.findView(R.id.et_specification);
                // The previous watcher is kept in the view's tag. It must be removed before
                // setText, otherwise the old watcher would copy this row's text into the row the
                // view showed before.
                TextWatcher oldWatcher = (TextWatcher) editText.getTag(R.id.et_specification);
                if (oldWatcher != null) {
                    editText.removeTextChangedListener(oldWatcher);
                }
                // Runs while no watcher is attached, so filling in the text does not write back
                // into speList.
                editText.setText(data);
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {
                        log(speList);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // position is fixed at bind time. Each edit overwrites that index, so
                        // speList always holds the latest text of every cell.
                        speList.set(position, s.toString());
                        log(speList);
                    }
                };
                editText.addTextChangedListener(watcher);
                // Stored so the next rebind of this view can detach the watcher.
                editText.setTag(R.id.et_specification, watcher);
            }
        };
        recySku.setAdapter(speAdapter);

    }
}
