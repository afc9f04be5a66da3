/*
 * Lets a merchant edit an existing takeaway item: on load it reads the item id from the launching
 * intent, requests two category lists and the item's details, and fills the form when the details
 * arrive. Tapping an image opens a two-choice popup; the chosen path comes back through
 * onActivityResult, is previewed with Glide and uploaded, and the returned URL is kept in
 * mainImageUrl or smallImageUrl. The category buttons show a list dialog built from the fetched
 * lists and store the picked id. Save checks the required fields and posts the form, and a 901
 * code in any response is handed to loginBiz.
 */
package com.lantetix.shanghu.activity.promotion;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.lantetix.shanghu.bean.FoodDetailBean;
import com.lantetix.shanghu.bean.FoodTypeBean;
import com.lantetix.shanghu.bean.FoodTypeForLantetixBean;
import com.lantetix.shanghu.bean.UplodeImage;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.view.BottomPopupOption;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class UpTakeAwayActivity extends SwipBaseActivity {
    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.imgBt_smallImageUrl)
    ImageButton imgBtSmallImageUrl;
    @BindView(R.id.imgBt_mainImageUrl)
    ImageButton imgBtMainImageUrl;

    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.bt_foodTypeForKc)
    Button btFoodTypeForKc;
    @BindView(R.id.bt_foodTypeForPt)
    Button btFoodTypeForPt;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_oldPrice)
    EditText etOldPrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_packPrice)
    EditText etPackPrice;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.rb_fact_yes)
    RadioButton rbFactYes;
    @BindView(R.id.rb_fact_no)
    RadioButton rbFactNo;
    @BindView(R.id.rb_discount_yes)
    RadioButton rbDiscountYes;
    @BindView(R.id.rb_discount_no)
    RadioButton rbDiscountNo;
    @BindView(R.id.rb_card_yes)
    RadioButton rbCardYes;
    @BindView(R.id.rb_card_no)
    RadioButton rbCardNo;

    @BindView(R.id.rela_smallImageUrl)
    RelativeLayout relaSmallImageUrl;
    @BindView(R.id.rela_mainImageUrl)
    RelativeLayout relaMainImageUrl;
    @BindView(R.id.bt_save)
    Button btSave;

    /**
     * Each of these four flags is 0 or 1 and is changed only by the matching radio-button clicks
     * in onViewClicked.
     */
    private int firstType = 0;
    private int discountType = 0;
    private int cardType = 0;
    private int factType = 0;

    /**
     * Set just before the image popup opens, then read in onActivityResult to choose which button
     * shows the preview, and copied in upImage.
     */
    private int imgType = 0;//点击的图片按钮   0:主图   1:小图

    private Dialog dialog;
    private ListView type_list;
    /**
     * Row labels shared by both category dialogs; it is cleared each time a dialog is built, so
     * its indexes always line up with the list it was copied from.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Both ids start empty and are filled first from the item details and later by dialog picks;
     * saveFood sends only typeForPtId, as typeId.
     */
    private String typeForKcId = "";//砍超分类id
    private String typeForPtId = "";//普通分类id

    private String foodId;
    /**
     * These hold server URLs, not local paths; they change only when the details load or an upload
     * returns code 4001.
     */
    private String mainImageUrl;//主图Url
    private String smallImageUrl;//小图Url
    private String pic;//原图或拍照返回

    /**
     * Filled asynchronously after loadData; until the responses arrive, the category buttons show
     * a failure hint instead of a dialog.
     */
    private List<FoodTypeBean.DataBean> foodTypeForPtList = new ArrayList<>();//店铺分类列表
    private List<FoodTypeForLantetixBean.DataBean> foodTypeForKcList = new ArrayList<>();//外卖商品大类列表

    @Override
    public int setLayout() {
        return R.layout.activity_add_takeaway;
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginError(String s) {
        protectApp();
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
    public Context getC() {
        return this;
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("编辑商品");
    }

    /**
     * Inflated again from dialog_list on every category-button click.
     */
    View dialogView;

    @Override
    public void loadData() {
        // The three requests below run asynchronously and may finish in any order; each one writes
        // to separate fields, so no ordering is needed between them.
        foodId = getIntent().getStringExtra("foodId");
        getFoodTypeForKc();
        getFoodTypeForPt();
        getFoodDetail();
    }

    /**
     * Asks for page 1 with up to 999 entries in one request, so categories beyond that count are
     * not loaded.
     */
    private void getFoodTypeForPt() {//获取外卖商品分类
        OkHttpUtils
                .get()
                .url("https://merchant.example/kc-business-web/food/foodListType/list")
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
                        // Code 1 appends the data, 901 goes to loginBiz, and any other code is
                        // silently ignored, unlike the other fetches, which show a hint.
                        if (1 == bean.getCode()) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                foodTypeForPtList.addAll(bean.getData());
                            }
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

    /**
     * A two-level fetch: this request returns top-level categories, and for each one
     * getFoodTypeForKc2 fetches its children; only those children are stored in foodTypeForKcList.
     */
    private void getFoodTypeForKc() {//获取外卖商品分类1
        OkHttpUtils
                .get()
                .url("https://merchant.example/kc-business-web/food/foodType")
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
                            for (FoodTypeForLantetixBean.DataBean itemBean : bean.getData()) {
                                getFoodTypeForKc2(itemBean.getId() + "");
                            }
                        } else if (901 == bean.getCode()) {
                            loginBiz();
                        } else {
                            showHint("获取外卖商品大类列表失败", tvTitle);
                        }
                        // The child requests started above are asynchronous, so this log runs
                        // before their results have been added.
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
     * Each response is appended in arrival order, not in parent order, so the dialog's row order
     * can vary between runs; row positions still match because the dialog is built from this same
     * list.
     */
    private void getFoodTypeForKc2(String parrentId) {//获取外卖商品分类2
        OkHttpUtils
                .get()
                .url("https://merchant.example/kc-business-web/food/foodType/" + parrentId)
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

    //获取商品详情
    private void getFoodDetail() {
        OkHttpUtils
                .get()
                .url("https://merchant.example/kc-business-web/food/" + foodId)
                .build()
                .execute(new GsonCallBack<FoodDetailBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(FoodDetailBean bean) throws JSONException {
                        log(bean);
                        if (1 == bean.getCode()) {
                            // Only the first element of the food list is used to fill the form; an
                            // empty or null list leaves the form blank.
                            if (bean.getData().getFood() != null && bean.getData().getFood().size() > 0) {
                                etTitle.setText(bean.getData().getFood().get(0).getFoodName());
                                // Puts the cursor after the loaded name so that typing continues
                                // at the end.
                                etTitle.setSelection(bean.getData().getFood().get(0).getFoodName().length());
                                etDescription.setText(bean.getData().getFood().get(0).getDescription());
                                etUnit.setText(bean.getData().getFood().get(0).getUnit());
                                etOldPrice.setText(bean.getData().getFood().get(0).getOldPrice());
                                etPrice.setText(bean.getData().getFood().get(0).getPrice());
                                etPackPrice.setText(bean.getData().getFood().get(0).getPackPrice());
                                if (1 == firstType) {
                                    rbYes.setChecked(true);
                                }
                                if (1 == factType) {
                                    rbFactYes.setChecked(true);
                                }
                                if (1 == discountType) {
                                    rbDiscountYes.setChecked(true);
                                }
                                if (1 == cardType) {
                                    rbCardYes.setChecked(true);
                                }
                                // The loaded URLs are kept so that the item can be saved without
                                // uploading new images.
                                mainImageUrl = bean.getData().getFood().get(0).getMainImageUrl();
                                smallImageUrl = bean.getData().getFood().get(0).getSmallImageUrl();
                                Glide.with(getApplicationContext()).load(bean.getData().getFood().get(0).getMainImageUrl()).asBitmap().into(imgBtMainImageUrl);
                                Glide.with(getApplicationContext()).load(bean.getData().getFood().get(0).getSmallImageUrl()).asBitmap().into(imgBtSmallImageUrl);

                                btFoodTypeForKc.setText(bean.getData().getFood().get(0).getFoodTypeName());
                                btFoodTypeForPt.setText(bean.getData().getFood().get(0).getFoodListName());

                                // The loaded ids are kept so that a save works even if the user
                                // never opens a category dialog.
                                typeForKcId = bean.getData().getFood().get(0).getFoodTypeId();//砍超分类id
                                typeForPtId = bean.getData().getFood().get(0).getFoodListId();//普通分类id

                            }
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
     * Replaced on every image tap; the item listener dismisses whichever popup is currently held
     * here.
     */
    private BottomPopupOption bottomPopupOption2;//底部弹窗

    @OnClick({R.id.bar_left_back, R.id.imgBt_smallImageUrl, R.id.imgBt_mainImageUrl, R.id.bt_foodTypeForKc, R.id.bt_foodTypeForPt,
            R.id.bt_save, R.id.rela_smallImageUrl, R.id.rela_mainImageUrl, R.id.rb_fact_yes, R.id.rb_fact_no, R.id.rb_discount_yes,
            R.id.rb_discount_no, R.id.rb_card_yes, R.id.rb_card_no, R.id.rb_yes, R.id.rb_no, 2131296517})
    public void onViewClicked(View view) {
        // Radio clicks only update the flags, image taps open the picker, category buttons open a
        // list dialog, and bt_save validates the form and then calls saveFood.
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.imgBt_mainImageUrl://主图片
            case R.id.rela_mainImageUrl:
                // imgType must be set before the picker starts, because the result arrives later
                // in onActivityResult and is routed by this value.
                imgType = 0;
                bottomPopupOption2 = new BottomPopupOption(this);
                bottomPopupOption2.setItemText("相册", "拍照");
                bottomPopupOption2.showPopupWindow();
                bottomPopupOption2.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            case 0:
                                // Item 0 starts request code 102 and item 1 starts 101;
                                // onActivityResult treats both the same way, reading the path from
                                // the "data" extra.
                                startActForResult(2, 102);
                                break;
                            case 1:
                                startActForResult(1, 101);
                                break;
                        }
                        bottomPopupOption2.dismiss();
                    }
                });
                break;
            case R.id.imgBt_smallImageUrl://小图片
            case R.id.rela_smallImageUrl:
                // Same flow as the main image, but imgType 1 sends the preview and the uploaded
                // URL to the small image.
                imgType = 1;
                bottomPopupOption2 = new BottomPopupOption(this);
                bottomPopupOption2.setItemText("相册", "拍照");
                bottomPopupOption2.showPopupWindow();
                bottomPopupOption2.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            case 0:
                                startActForResult(2, 102);
                                break;
                            case 1:
                                startActForResult(1, 101);
                                break;
                        }
                        bottomPopupOption2.dismiss();
                    }
                });
                break;
            case R.id.rb_fact_yes:
                factType = 1;
                break;
            case R.id.rb_fact_no:
                factType = 0;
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
            case R.id.rb_yes:
                firstType = 1;
                break;
            case R.id.rb_no:
                firstType = 0;
                break;
            case R.id.bt_foodTypeForKc://砍超商品分类
                // Cleared first so that labels from the previous dialog, possibly from the other
                // category list, do not remain.
                list.clear();
                dialogView = inflateView(R.layout.dialog_list);
                type_list = (ListView) dialogView.findViewById(R.id.list);
                // The dialog is built before the list size is checked, but show() is called only
                // in the non-empty branch.
                dialog = showViewDialog(dialogView, "选择分类");
                if (foodTypeForKcList.size() != 0) {
                    for (FoodTypeForLantetixBean.DataBean itemBean : foodTypeForKcList) {
                        list.add(itemBean.getTypeName());
                    }
                    log(list);
                    if (list != null && list.size() != 0) {
                        type_list.setAdapter(new ArrayAdapter<String>(this,
                                android.R.layout.simple_list_item_1, list));
                        type_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                btFoodTypeForKc.setText(list.get(position));
                                // Row positions match list indexes, because list was filled from
                                // foodTypeForKcList in the same order; for example, tapping the
                                // third row takes foodTypeForKcList.get(2).
                                typeForKcId = foodTypeForKcList.get(position).getId() + "";
                                dialog.dismiss();
                            }
                        });
                    }
                    dialog.show();
                } else {
                    showHint("获取外卖商品大类列表失败", tvTitle);
                }
                break;
            case R.id.bt_foodTypeForPt://普通商品分类
                // Same as the Kc dialog, but it reads from the shop category list and sets
                // typeForPtId.
                list.clear();
                dialogView = inflateView(R.layout.dialog_list);
                type_list = (ListView) dialogView.findViewById(R.id.list);
                dialog = showViewDialog(dialogView, "选择分类");
                if (foodTypeForPtList.size() != 0) {
                    for (FoodTypeBean.DataBean itemBean : foodTypeForPtList) {
                        list.add(itemBean.getTypeName());
                    }
                    log(list);
                    if (list != null && list.size() != 0) {
                        type_list.setAdapter(new ArrayAdapter<String>(this,
                                android.R.layout.simple_list_item_1, list));
                        type_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                btFoodTypeForPt.setText(list.get(position));
                                typeForPtId = foodTypeForPtList.get(position).getId() + "";
                                dialog.dismiss();
                            }
                        });
                    }
                    dialog.show();
                } else {
                    showHint("获取外卖商品店铺分类列表失败", tvTitle);
                }
                break;
            case R.id.bt_save:
                // The checks run in this order and the first failure shows its hint and returns,
                // so only one problem is reported per tap; pack price is optional and is not
                // checked.
                if (TextUtils.isEmpty(smallImageUrl)) {
                    showHint("商品小图未选择", tvTitle);
                    return;
                }
                if (TextUtils.isEmpty(mainImageUrl)) {
                    showHint("商品主图未选择", tvTitle);
                    return;
                }
                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                    showHint("请输入商品名称", tvTitle);
                    return;
                }
                if (TextUtils.isEmpty(etDescription.getText().toString())) {
                    showHint("请输入商品描述", tvTitle);
                    return;
                }
                if (TextUtils.isEmpty(etOldPrice.getText().toString())) {
                    showHint("请输入商品原价", tvTitle);
                    return;
                }
                if (TextUtils.isEmpty(etPrice.getText().toString())) {
                    showHint("请输入商品现价", tvTitle);
                    return;
                }
                if (TextUtils.isEmpty(etUnit.getText().toString())) {
                    showHint("请输入商品单位", tvTitle);
                    return;
                }
                saveFood();
                break;
        }
    }

    //上传部分商品信息
    private void saveFood() {
        // Builds form parameters from the current fields; packPrice is left out entirely when its
        // box is empty, rather than sent as an empty string.
        Map<String, String> map = new HashMap<>();
        map.put("foodId", foodId);//商品id
        map.put("foodTitle", etTitle.getText().toString());//商品标题
        map.put("description", etDescription.getText().toString());//商品描述
        map.put("oldPrice", etOldPrice.getText().toString());//商品原价
        map.put("price", etPrice.getText().toString());//商品现价
        map.put("unit", etUnit.getText().toString());//商品单位 (例如1份)
        // For example, an empty pack-price box sends no packPrice key, while "1.5" sends
        // packPrice=1.5.
        if (!TextUtils.isEmpty(etPackPrice.getText().toString())) {
            map.put("packPrice", etPackPrice.getText().toString());//商品打包费金额
        }
        map.put("smallImageUrl", smallImageUrl);//缩略图地址 从上传信息拿到的origUrl
        map.put("mainImageUrl", mainImageUrl);//原图地址 从上传信息拿到的origUrl
        // The Kc category id, typeForKcId, is not added to the map, so only the shop category
        // reaches the server.
        map.put("typeId", typeForPtId);//商品类型ID
        log(map);
        OkHttpUtils
                .post()
                .url("https://merchant.example/kc-business-web/food/save")
                .params(map)
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onSuccess(String s) throws JSONException {
                        log(s);
                        // The response is parsed by hand as JSON instead of a bean; a missing
                        // "code" or "message" key makes getInt or getString throw JSONException.
                        JSONObject object = new JSONObject(s);
                        // Code 2001 shows the server message and closes the screen, 901 goes to
                        // loginBiz, and any other code shows the message and stays on the form.
                        if (2001 == object.getInt("code")) {
                            showHint(object.getString("message"), tvTitle);
                            finish();
                        } else if (901 == object.getInt("code")) {
                            loginBiz();
                        } else {
                            showHint(object.getString("message"), tvTitle);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString(), tvTitle);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored; with RESULT_OK, data is expected to carry a
        // "data" string extra holding a file path.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                pic = data.getStringExtra("data");
                if (!TextUtils.isEmpty(pic)) {
                    // The local file is previewed at once, while mainImageUrl or smallImageUrl
                    // changes only after the upload succeeds, so a save before then still sends
                    // the previous URL.
                    if (imgType == 0) {
                        Glide.with(this).load(pic).asBitmap().into(imgBtMainImageUrl);
                    } else {
                        Glide.with(this).load(pic).asBitmap().into(imgBtSmallImageUrl);
                    }
                    upImage(pic);
                }
                log(pic);
            } else if (requestCode == 102) {
                // Same handling as request 101: preview the picked path on the button chosen by
                // imgType, then upload it.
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
    }

    //上传图片
    private void upImage(String path) {
        final int type = imgType;
        // The file is sent as multipart part "uploadFile" under its own name, and no size or
        // existence check is made first.
        File file = new File(path);
        OkHttpUtils
                .post()
                .url("https://merchant.example/kc-business-web/food/imgUpload")
                .addFile("uploadFile", file.getName(), file)
                .build()
                .execute(new GsonCallBack<UplodeImage>() {

                    @Override
                    public void onSuccess(UplodeImage bean) throws JSONException {
                        log(bean);
                        // Upload success is signalled by 4001, unlike the 1 and 2001 codes used by
                        // the other endpoints.
                        if (4001 == bean.getCode()) {
                            // imgType is captured when the upload starts, so tapping the other
                            // image button before it returns does not change which field gets
                            // the URL.
                            if (type == 0) {
                                mainImageUrl = bean.getOrigUrl();
                            } else {
                                smallImageUrl = bean.getOrigUrl();
                            }
                        } else if (901 == bean.getCode()) {
                            loginBiz();
                            return;
                        }
                        // The server message is shown both on success and on any other non-901
                        // code; a 901 returns early without a hint.
                        showHint(bean.getMessage(), tvTitle);
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString(), tvTitle);
                    }

                });
    }

}
