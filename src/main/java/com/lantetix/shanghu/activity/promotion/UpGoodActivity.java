/*
 * Loads an existing goods item by the id passed in the launching intent, fills the edit form with
 * it, lets the merchant change images, categories, spec values and the free-freight flag, and
 * posts the result to the save endpoint. loadData builds the adapters and the platform-category
 * bottom dialog, starts the detail request and preloads the top-level category list. The detail,
 * upload and picker callbacks all write into shared lists and id strings, and the save handler
 * later reads them. Images are kept as two parallel lists, full size and thumbnail, and imgType
 * decides whether an upload appends a new pair or replaces one. Saving first runs a chain of field
 * checks in a dialog, then joins the lists into delimited strings and sends them as form
 * parameters.
 */
package com.lantetix.shanghu.activity.promotion;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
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

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.InitEditDetailBean;
import com.lantetix.shanghu.bean.PtGoodTypeListBean;
import com.lantetix.shanghu.bean.UplodeImage;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.view.BottomDialog;
import com.lantetix.shanghu.view.BottomPopupOption;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑商品
 */

public class UpGoodActivity extends SwipBaseActivity {
    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.grid_img)
    SwipeMenuRecyclerView recyImg;
    @BindView(R.id.imgBt_mainImageUrl)
    ImageButton imgBtMainImageUrl;
    @BindView(R.id.rela_mainImageUrl)
    RelativeLayout relaMainImageUrl;
    @BindView(R.id.imgBt_smallImageUrl)
    ImageButton imgBtSmallImageUrl;
    @BindView(R.id.rela_smallImageUrl)
    RelativeLayout relaSmallImageUrl;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.bt_foodTypeForKc)
    Button btFoodTypeForKc;
    @BindView(R.id.bt_foodTypeForPt)
    Button btFoodTypeForPt;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.et_skuName)
    EditText etSkuName;
    @BindView(R.id.imgBt_addSku)
    ImageButton imgBtAddSku;
    @BindView(R.id.recy_sku)
    SwipeMenuRecyclerView recySku;
    @BindView(R.id.rela_sku)
    RelativeLayout relaSku;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.bt_save)
    Button btSave;

    @BindView(R.id.rb_yh_yes)
    RadioButton rbYhYes;
    @BindView(R.id.rb_yh_no)
    RadioButton rbYhNo;
    @BindView(R.id.rb_discount_yes)
    RadioButton rbDiscountYes;
    @BindView(R.id.rb_discount_no)
    RadioButton rbDiscountNo;
    @BindView(R.id.rb_promotion_yes)
    RadioButton rbPromotionYes;
    @BindView(R.id.rb_promotion_no)
    RadioButton rbPromotionNo;
    @BindView(R.id.rb_fact_yes)
    RadioButton rbFactYes;
    @BindView(R.id.rb_fact_no)
    RadioButton rbFactNo;
    @BindView(R.id.rb_freeFreight_yes)
    RadioButton rbFreeFreightYes;
    @BindView(R.id.rb_freeFreight_no)
    RadioButton rbFreeFreightNo;
    /**
     * imgType names the target of the next upload: 10 means append a new image pair, and any
     * smaller value is the index of the pair to replace. fretghtType follows the free-freight
     * radio pair as 1 or 0 and is sent on save. The other type fields are parsed from the detail
     * response.
     */
    private int yhType = 0, discountType = 0, promotionType = 0, factType = 0,
            fretghtType = 0, imgType = 10;
    /**
     * Labels shown in the shop-category list dialog, rebuilt on every open so that index i matches
     * partnerGoodsTypeBeanList index i.
     */
    private List<String> list = new ArrayList<>();
    private CustomizeAlertDialog customizeAlertDialog;
    /**
     * The two category ids start empty, so save validation rejects the form until the detail
     * response or a picker fills them; both are kept as strings because they are sent as form
     * values.
     */
    private String pic, goodId, mainImageUrl, smallImageUrl,
            typeForKcId = "", typeForPtId = "";
    private BottomPopupOption bottomPopupOption2;
    private Dialog dialog, bottomDialog;
    private Button btCancel, btConfirm, txProvince, txCity, txArea;
    private TextView dialogTitle;
    private SwipeMenuRecyclerView recy;
    private RecyclerAdapter<String> imgAdapter;
    private RecyclerAdapter<PtGoodTypeListBean.DataBean> kcAdapter;
    private RecyclerAdapter<InitEditDetailBean.DataBean.SpecInfoListBean.SpecValListBean> speAdapter;
    /**
     * Parallel lists: index i in mainImageUrlList is the full image and the same index in
     * smallImageUrlList is its thumbnail. Every add, set and remove touches both, so their sizes
     * stay equal.
     */
    private List<String> mainImageUrlList = new ArrayList<>(), smallImageUrlList = new ArrayList<>();
    private List<PtGoodTypeListBean.DataBean> goodsTypeBeansList = new ArrayList<>();
    private List<InitEditDetailBean.DataBean.PartnerGoodsTypeBean> partnerGoodsTypeBeanList = new ArrayList<>();
    private List<InitEditDetailBean.DataBean.SpecInfoListBean.SpecValListBean> speList = new ArrayList<>();
    /**
     * Which level the platform-category picker is on: false lists top-level categories by the
     * user's categoryId, true lists children of typeForKcId.
     */
    private boolean isThread = false;
    private ListView type_list;
    View dialogView;

    @Override
    public int setLayout() {
        return R.layout.activity_add_goods;
    }

    @Override
    public void initView() {
        tvTitle.setText("编辑商品");
        barLeftBack.setVisibility(View.VISIBLE);
        // Spec values are laid out two per row and images four per row.
        recySku.setLayoutManager(new GridLayoutManager(this, 2));
        recyImg.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    public void loadData() {
        // The goods id feeds both the initEdit URL and the goodsId save parameter.
        goodId = getIntent().getStringExtra("id");
        customizeAlertDialog = new CustomizeAlertDialog(this);
        // initEditType only starts a request. Its callback fills imgAdapter and speAdapter, which
        // the next two calls create, so those calls have to finish before the response is handled.
        initEditType();
        specification();
        imgUrlAdapter();
        showBottomDialog();
        getKcGoodTypeList();
    }

    @OnClick({R.id.bar_left_back, R.id.bt_save, R.id.imgBt_mainImageUrl, R.id.rela_mainImageUrl,
            R.id.imgBt_smallImageUrl, R.id.rela_smallImageUrl,
            R.id.bt_foodTypeForKc, R.id.bt_foodTypeForPt, R.id.rb_yh_yes, R.id.rb_yh_no,
            R.id.rb_discount_yes, R.id.rb_discount_no, R.id.rb_promotion_yes, R.id.rb_promotion_no,
            R.id.rb_fact_yes, R.id.rb_fact_no, R.id.rb_freeFreight_yes, R.id.rb_freeFreight_no,
            R.id.imgBt_addSku})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.bt_foodTypeForKc:
                // The dialog and its adapter were built in showBottomDialog, and getKcGoodTypeList
                // filled its list in loadData. After an earlier pick it may still show the second
                // level until the first-level button is tapped.
                bottomDialog.show();
                break;
            case R.id.bt_foodTypeForPt:
                // Cleared first so that reopening the dialog does not append the labels a second
                // time.
                list.clear();
                dialogView = inflateView(R.layout.dialog_list);
                type_list = (ListView) dialogView.findViewById(R.id.list);
                dialog = showViewDialog(dialogView, "选择分类");
                if (partnerGoodsTypeBeanList.size() != 0) {
                    for (InitEditDetailBean.DataBean.PartnerGoodsTypeBean bean : partnerGoodsTypeBeanList) {
                        list.add(bean.getLabel());
                    }
                    log(list);
                    if (list != null && list.size() != 0) {
                        type_list.setAdapter(new ArrayAdapter(UpGoodActivity.this, android.R.layout.simple_list_item_1, list));
                        type_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // The label list was built in the same order as
                                // partnerGoodsTypeBeanList, so the tapped index i gives both the
                                // label and the id from the bean list.
                                btFoodTypeForPt.setText(list.get(i));
                                typeForPtId = partnerGoodsTypeBeanList.get(i).getValue() + "";
                                dialog.dismiss();
                            }
                        });
                    }
                    dialog.show();
                } else {
                    // With no shop categories from the detail response, the dialog is created but
                    // never shown and only a hint appears.
                    showHint("获取外卖商品大类列表失败", tvTitle);
                }
                break;
            case R.id.imgBt_mainImageUrl:
                // The limit of 5 counts every image in the list, including ones loaded from the
                // server.
                if (mainImageUrlList.size() < 5) {
                    // 10 makes the upload callback append rather than replace.
                    imgType = 10;
                    bottomPopupOption2 = new BottomPopupOption(this);
                    bottomPopupOption2.setItemText("相册", "拍照");
                    bottomPopupOption2.showPopupWindow();
                    bottomPopupOption2.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            switch (position) {
                                case 0:
                                    // Popup position 0 starts request 102 and position 1 starts
                                    // request 101; onActivityResult treats both codes the same
                                    // way.
                                    startActForResult(2, 102);
                                    break;
                                case 1:
                                    startActForResult(1, 101);
                                    break;
                            }
                            bottomPopupOption2.dismiss();
                        }
                    });
                } else {
                    new CustomizeAlertDialog(this).builder()
                            .setTitle("温馨提示")
                            .setMsg("商品图片最多只能添加5张！")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                }

                break;
            case R.id.rb_freeFreight_yes:
                fretghtType = 1;
                break;
            case R.id.rb_freeFreight_no:
                fretghtType = 0;
                break;
            case R.id.bt_save:
                // Confirming opens a second "submitting" dialog on the same CustomizeAlertDialog,
                // then replaces its message with the first failed check. Only when every check
                // passes is it dismissed and saveGood called.
                customizeAlertDialog.builder()
                        .setTitle("温馨提示")
                        .setMsg("是否确认提交修改内容!")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customizeAlertDialog.builder()
                                        .setMsg("提交信息中...")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        }).show();
                                // Checks run in a fixed order: name, shop category, platform
                                // category, unit, spec name, spec values, main image, small image,
                                // description. Only the first failure is shown.
                                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                                    customizeAlertDialog.setMsg("请输入商品名称");
                                } else if (TextUtils.isEmpty(typeForPtId.toString())) {
                                    customizeAlertDialog.setMsg("请选择店铺类别");
                                } else if (TextUtils.isEmpty(typeForKcId.toString())) {
                                    customizeAlertDialog.setMsg("请选择平台类别");
                                } else if (TextUtils.isEmpty(etUnit.getText().toString())) {
                                    customizeAlertDialog.setMsg("请输入商品单位");
                                } else if (TextUtils.isEmpty(etSkuName.getText().toString())) {
                                    customizeAlertDialog.setMsg("请输入规格名称");
                                } else {
                                    // This counts rows, not filled values. A row left blank passes
                                    // here, and saveGood drops blank values when it builds
                                    // specValue.
                                    if (speList.size() == 0) {
                                        customizeAlertDialog.setMsg("请输入规格值");
                                    } else if (TextUtils.isEmpty(mainImageUrl)) {
                                        customizeAlertDialog.setMsg("请选择商品主图");
                                    } else if (TextUtils.isEmpty(smallImageUrl)) {
                                        customizeAlertDialog.setMsg("请选择商品小图");
                                    } else if (TextUtils.isEmpty(etDescription.getText().toString())) {
                                        customizeAlertDialog.setMsg("请输入商品描述");
                                    } else {
                                        customizeAlertDialog.dismiss();
                                        saveGood();
                                    }
                                }
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                break;
            case R.id.imgBt_addSku:
                // Adds an empty row; the row's TextWatcher writes the typed text into this bean.
                speList.add(new InitEditDetailBean.DataBean.SpecInfoListBean.SpecValListBean());
                speAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes take the "data" extra as a local file path and upload it when it is
        // not empty.
        if (requestCode == 101) {
            pic = data.getStringExtra("data");
            if (!TextUtils.isEmpty(pic)) {
                upImage(pic);
            }
            log(pic);
        } else if (requestCode == 102) {
            pic = data.getStringExtra("data");
            if (!TextUtils.isEmpty(pic)) {
                upImage(pic);
            }
            log(pic);
        }
    }

    /**
     * Uploads one file as multipart field uploadFile. On code 4001 it stores the returned original
     * and thumbnail URLs according to imgType, and on 901 it calls loginBiz.
     */
    private void upImage(String path) {
        File file = new File(path);
        OkHttpUtils.post().url("https://www.merchant-api.example/kc-business-web/partner/goods/imgUpload")
                .addFile("uploadFile", file.getName(), file)
                .build()
                .execute(new GsonCallBack<UplodeImage>() {

                    @Override
                    public void onSuccess(UplodeImage response) throws JSONException {
                        log(response);
                        if (4001 == response.getCode()) {
                            //等于0的时候就是 主图
                            if (imgType == 0) {
                                // Replacing index 0 also updates the pair sent as mainImageUrl and
                                // smallImageUrl, so the first list entry and the main image stay
                                // the same.
                                mainImageUrl = response.getOrigUrl();
                                smallImageUrl = response.getThumbUrl();
                            }
                            //等于10的时候就是 新增辅助图，否则替换对应位置的图片
                            if (imgType != 10) {
                                mainImageUrlList.set(imgType, response.getOrigUrl());
                                smallImageUrlList.set(imgType, response.getThumbUrl());
                                // Reset to 10 so the next upload from the add button appends
                                // instead of overwriting this index again.
                                imgType = 10;
                            } else {
                                mainImageUrlList.add(response.getOrigUrl());
                                smallImageUrlList.add(response.getThumbUrl());
                            }
                            imgAdapter.notifyDataSetChanged();
                        } else if (901 == response.getCode()) {
                            // 901 is handled as an expired login here and in every other response
                            // handler in this activity.
                            loginBiz();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                    }
                });
    }

    private void imgUrlAdapter() {
        // The grid shows full-size URLs from mainImageUrlList, so an adapter position is also an
        // index into smallImageUrlList.
        imgAdapter = new RecyclerAdapter<String>(this, mainImageUrlList, R.layout.recy_item_img) {

            @Override
            public void convert(RecycleHolder holder, String url, int position) {
                holder.setImageNet(R.id.imgView, url, true);
                holder.setSlideClickListener(R.id.img_delete, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        new CustomizeAlertDialog(UpGoodActivity.this).builder()
                                .setTitle("温馨提示")
                                .setMsg("是否删除该图片")
                                .setPositiveButton("确定", new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // Removes the same index from both lists. Example:
                                        // deleting position 0 of [a, b, c] leaves [b, c] and makes
                                        // b the main image. Deleting the last image sets the main
                                        // fields to "", which save validation then rejects.
                                        mainImageUrlList.remove(position);
                                        smallImageUrlList.remove(position);
                                        if (position == 0) {
                                            mainImageUrl = mainImageUrlList.isEmpty() ? "" : mainImageUrlList.get(0);
                                            smallImageUrl = smallImageUrlList.isEmpty() ? "" : smallImageUrlList.get(0);
                                        }
                                        imgAdapter.notifyDataSetChanged();
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                    }
                });
            }

        };
        recyImg.setAdapter(imgAdapter);
        // 辅助图的点击事件
        imgAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {

            @Override
            public void OnItemClickListener(View v, int pos) {
                // Tapping an existing image stores its index, so the next upload replaces that
                // pair instead of appending.
                imgType = pos;
                bottomPopupOption2 = new BottomPopupOption(UpGoodActivity.this);
                bottomPopupOption2.setItemText("相册", "拍照");
                bottomPopupOption2.showPopupWindow();
                bottomPopupOption2.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {

                    @Override
                    public void onItemClick(int num) {
                        switch (num) {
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
            }
        });
    }

    public void initEditType() {
        // Fetches the goods detail for goodId and, on code 1, copies it into the shared lists, the
        // id strings, the form fields and the flag fields. Any other code except 901 shows the
        // server message.
        OkHttpUtils.get().url("https://www.merchant-api.example/kc-business-web/partner/goods/initEdit/" + goodId).build().execute(
                new GsonCallBack<InitEditDetailBean>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(InitEditDetailBean response) throws JSONException {
                        log(response);
                        if (1 == response.getCode()) {
                            // addAll appends to the list, which stays correct because loadData
                            // makes this request once.
                            partnerGoodsTypeBeanList.addAll(response.getData().getPartnerGoodsType());
                            btFoodTypeForKc.setText(response.getData().getBaseInfo().getTypeName());
                            log(response.getData().getBaseInfo().getPartnerGoodsType());
                            for (InitEditDetailBean.DataBean.PartnerGoodsTypeBean partnerGoodsTypeBean : partnerGoodsTypeBeanList) {
                                // Values are compared as strings because the id types on the two
                                // beans may differ. The matching label is shown, and typeForPtId
                                // is set from the same base info below.
                                if ((partnerGoodsTypeBean.getValue() + "").equals((response.getData().getBaseInfo().getPartnerGoodsType()) + "")) {
                                    log(partnerGoodsTypeBean);
                                    btFoodTypeForPt.setText(partnerGoodsTypeBean.getLabel());
                                    log(btFoodTypeForPt.getText().toString());
                                }
                            }

                            for (InitEditDetailBean.DataBean.GoodsImagesListBean goodsImagesListBean : response.getData().getGoodsImagesList()) {
                                mainImageUrlList.add(goodsImagesListBean.getImageUrl());
                                smallImageUrlList.add(goodsImagesListBean.getSmallImageUrl());
                            }
                            imgAdapter.notifyDataSetChanged();
                            // The main image fields come from base info, separately from the image
                            // list loaded just above.
                            mainImageUrl = response.getData().getBaseInfo().getMainImageUrl();
                            smallImageUrl = response.getData().getBaseInfo().getSmallImageUrl();
                            // Setting both ids here lets the merchant save without picking
                            // categories again.
                            typeForKcId = response.getData().getBaseInfo().getTypeId() + "";
                            typeForPtId = response.getData().getBaseInfo().getPartnerGoodsType() + "";
                            etTitle.setText(response.getData().getBaseInfo().getGoodsName());
                            // Moves the cursor to the end of the loaded name.
                            etTitle.setSelection(response.getData().getBaseInfo().getGoodsName().length());
                            etUnit.setText(response.getData().getBaseInfo().getUnit());
                            etDescription.setText(response.getData().getBaseInfo().getIntroduce());
                            etWeight.setText(response.getData().getBaseInfo().getWeight() + "");
                            // Only the first spec group is loaded, and saveGood sends only one
                            // specName and one specValue string.
                            etSkuName.setText(response.getData().getSpecInfoList().get(0).getSpecName());
                            speList.addAll(response.getData().getSpecInfoList().get(0).getSpecValList());
                            speAdapter.notifyDataSetChanged();
                            // Each flag arrives as a string and is parsed to an int. Of these,
                            // only the free-freight flag is pushed back into its radio button.
                            factType = Integer.valueOf(response.getData().getBaseInfo().getJian());
                            promotionType = Integer.valueOf(response.getData().getBaseInfo().getCu());
                            yhType = Integer.valueOf(response.getData().getBaseInfo().getYou());
                            discountType = Integer.valueOf(response.getData().getBaseInfo().getZhe());
                            fretghtType = Integer.valueOf(response.getData().getBaseInfo().getFreeFreight());
                            if (1 == fretghtType) {
                                rbFreeFreightYes.setChecked(true);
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
                        // Network or parse errors are shown as raw exception text.
                        showHint(e.toString(), tvTitle);
                    }
                });
    }

    private void specification() {
        // Binds each spec value bean to an EditText in a recycled row.
        speAdapter = new RecyclerAdapter<InitEditDetailBean.DataBean.SpecInfoListBean.SpecValListBean>(this, speList, R.layout.good_skuvalue_item) {

            @Override
            public void convert(RecycleHolder holder, InitEditDetailBean.DataBean.SpecInfoListBean.SpecValListBean specValBean, int position) {
                EditText editText = holder.findView(R.id.et_specification);
                // The watcher from the previous bind is kept in a view tag keyed by the EditText
                // id. It is removed before setText, because otherwise setText would fire it and
                // write this row's text into the bean at the old position.
                TextWatcher oldWatcher = (TextWatcher) editText.getTag(R.id.et_specification);
                if (oldWatcher != null) {
                    editText.removeTextChangedListener(oldWatcher);
                }
                editText.setText(specValBean.getSpecVal());
                TextWatcher watcher = new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        log(speList);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Writes straight into the bean at the bound position. The previous
                        // watcher is removed on every bind, so a recycled EditText only carries
                        // the watcher for its current position.
                        speList.get(position).setSpecVal(s.toString());
                        log(speList);
                    }
                };
                editText.addTextChangedListener(watcher);
                // Stores the new watcher so the next bind of this view can remove it.
                editText.setTag(R.id.et_specification, watcher);
            }
        };
        recySku.setAdapter(speAdapter);
    }

    private void saveGood() {
        // The spec name is sent as typed, with no trimming.
        StringBuilder specName = new StringBuilder();
        specName.append(etSkuName.getText().toString());
        log(specName);
        List<String> sList = new ArrayList<>();
        // Null beans and empty values are skipped, so blank rows added with the add button are not
        // sent.
        for (int i = 0; i < speList.size(); i++) {
            if (speList.get(i) != null && !TextUtils.isEmpty(speList.get(i).getSpecVal())) {
                sList.add(speList.get(i).getSpecVal());
            }
        }
        StringBuilder specValue = new StringBuilder();
        // Joins the kept values with "^" and no trailing separator. Example: rows "S", "", "M"
        // give sList [S, M] and specValue "S^M". An empty list gives "".
        for (int i = 0; i < sList.size(); i++) {
            if (i == sList.size() - 1) {
                specValue.append(sList.get(i));
            } else {
                specValue.append(sList.get(i) + "^");
            }
        }
        log(specValue);

        StringBuilder mInfoList = new StringBuilder();
        // Image URLs are joined with commas in list order. The two joined strings line up because
        // the lists are parallel, and [a, b] gives "a,b".
        for (int i = 0; i < mainImageUrlList.size(); i++) {
            if (i == mainImageUrlList.size() - 1) {
                mInfoList.append(mainImageUrlList.get(i));
            } else {
                mInfoList.append(mainImageUrlList.get(i) + ",");
            }
        }
        StringBuilder sInfoList = new StringBuilder();
        for (int i = 0; i < smallImageUrlList.size(); i++) {
            if (i == smallImageUrlList.size() - 1) {
                sInfoList.append(smallImageUrlList.get(i));
            } else {
                sInfoList.append(smallImageUrlList.get(i) + ",");
            }
        }
        // All values go out as form parameters. The category ids and the free-freight flag are
        // sent as strings.
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("goodsId", goodId);
        infoMap.put("goodsName", etTitle.getText().toString());
        infoMap.put("platGoodsType", typeForKcId.toString());
        infoMap.put("partnerGoodsType", typeForPtId.toString());
        infoMap.put("introduce", etDescription.getText().toString());
        // mainImageUrl and smallImageUrl were checked as not empty before saveGood is called.
        infoMap.put("mainImageUrl", mainImageUrl.toString());
        infoMap.put("smallImageUrl", smallImageUrl.toString());
        infoMap.put("unit", etUnit.getText().toString());
        infoMap.put("freeFreight", "" + fretghtType);
        infoMap.put("weight", etWeight.getText().toString());
        infoMap.put("specName", specName.toString());
        infoMap.put("specValue", specValue.toString());
        infoMap.put("goodsImageUrl", mInfoList.toString());
        infoMap.put("smallGoodsImageUrl", sInfoList.toString());

        log(infoMap);
        PostFormBuilder save = OkHttpUtils.post().url("https://www.merchant-api.example/kc-business-web/partner/goods/save");
        // The body is read as a String and parsed by hand, because this endpoint signals success
        // with code 2001, unlike the other endpoints here.
        save.params(infoMap).build().execute(new GsonCallBack<String>() {

            @Override
            public void onSuccess(String response) throws JSONException {
                log(response);
                JSONObject jsonObject = new JSONObject(response);
                // JSONObject.getInt throws JSONException when "code" is missing, and onSuccess
                // declares that exception.
                if (2001 == jsonObject.getInt("code")) {
                    new CustomizeAlertDialog(UpGoodActivity.this).builder()
                            .setTitle("温馨提示")
                            .setMsg("修改成功")
                            .setPositiveButton("确定", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }).show();
                } else if (901 == jsonObject.getInt("code")) {
                    loginBiz();
                } else {
                    // On failure the server message is shown, and confirming also closes the
                    // screen, as it does on success.
                    new CustomizeAlertDialog(UpGoodActivity.this).builder()
                            .setTitle("温馨提示")
                            .setMsg("修改失败，原因为：" + jsonObject.getString("message"))
                            .setPositiveButton("确定", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }).show();
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                // A network error likewise shows the exception text and closes the screen on
                // confirm.
                new CustomizeAlertDialog(UpGoodActivity.this).builder()
                        .setTitle("温馨提示")
                        .setMsg("修改失败，原因为：" + e.toString())
                        .setPositiveButton("确定", new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
            }
        });
    }

    /**
     * Loads one level of platform categories into goodsTypeBeansList for the bottom dialog. The
     * level and query parameter are chosen by isThread.
     */
    private void getKcGoodTypeList() {
        GetBuilder kcGoodType = OkHttpUtils.get().url("https://www.merchant-api.example/kc-business-web/partner/goods/goodsType");
        // The first level is keyed by the logged-in user's categoryId from Base.userState, and the
        // second by the chosen first-level id as pid.
        if (!isThread) {
            kcGoodType.addParams("categoryId", Base.userState.getData().getCategoryId());
        } else {
            kcGoodType.addParams("pid", typeForKcId + "");
        }
        kcGoodType.build()
                .execute(new GsonCallBack<PtGoodTypeListBean>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(final PtGoodTypeListBean response) throws JSONException {
                        log(response);
                        if (1 == response.getCode() && (response.getData() != null)) {
                            // An empty child list closes the dialog, which leaves the first-level
                            // category just tapped as the selection.
                            if (response.getData().size() == 0) {
                                bottomDialog.dismiss();
                            } else {
                                goodsTypeBeansList.clear();
                                goodsTypeBeansList.addAll(response.getData());
                                kcAdapter.notifyDataSetChanged();
                            }
                        } else if (901 == response.getCode()) {
                            loginBiz();
                        } else {
                            // Any other code except 901 also closes the dialog without changing
                            // the selection.
                            bottomDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                    }
                });
    }

    /**
     * Builds the platform-category picker once. It reuses a province, city and area layout: the
     * area button and the confirm button are hidden, and a choice is made by tapping list items.
     */
    private void showBottomDialog() {
        View view = inflateView(R.layout.view_procityarea);
        bottomDialog = new BottomDialog(this);
        bottomDialog.setContentView(view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // The dialog is full width and a fraction of the screen height; for example, 1920 px
        // divided by 2.2 is 872.7, truncated to 872.
        int height = (int) (dm.heightPixels / 2.2);
        bottomDialog.getWindow().setLayout(width, height);
        btCancel = (Button) view.findViewById(R.id.bt_cancel);
        btConfirm = (Button) view.findViewById(R.id.bt_confirm);
        dialogTitle = (TextView) view.findViewById(R.id.tx_title);
        txProvince = (Button) view.findViewById(R.id.tx_province);
        txCity = (Button) view.findViewById(R.id.tx_city);
        txArea = (Button) view.findViewById(R.id.tx_area);
        txArea.setVisibility(View.INVISIBLE);
        recy = (SwipeMenuRecyclerView) view.findViewById(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(this));
        dialogTitle.setText("平台分类选择");
        btConfirm.setVisibility(View.GONE);
        // Tapping the first-level button clears the second-level label and reloads the top-level
        // list, which is the way back after a child was picked.
        txProvince.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                txCity.setText("");
                txArea.setText("");
                isThread = false;
                getKcGoodTypeList();
            }
        });
        kcAdapter = new RecyclerAdapter<PtGoodTypeListBean.DataBean>(this, goodsTypeBeansList, R.layout.view_bottom_dialog) {

            @Override
            public void convert(RecycleHolder holder, PtGoodTypeListBean.DataBean typeBean, int i) {
                holder.setText(R.id.text, typeBean.getLabel());
            }
        };
        recy.setAdapter(kcAdapter);
        kcAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {

            @Override
            public void OnItemClickListener(View itemView, int pos) {
                // A first-level tap records the id and label, switches to the second level and
                // loads its children. A second-level tap records the child and closes the dialog.
                // isThread stays true afterwards.
                if (!isThread) {
                    txProvince.setText(goodsTypeBeansList.get(pos).getLabel());
                    btFoodTypeForKc.setText(goodsTypeBeansList.get(pos).getLabel());
                    typeForKcId = goodsTypeBeansList.get(pos).getValue() + "";
                    isThread = true;
                    getKcGoodTypeList();
                } else {
                    txCity.setText(goodsTypeBeansList.get(pos).getLabel());
                    btFoodTypeForKc.setText(goodsTypeBeansList.get(pos).getLabel());
                    typeForKcId = goodsTypeBeansList.get(pos).getValue() + "";
                    bottomDialog.dismiss();
                }
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    @Override
    public SharedPreferencesHelper getSP() {
        // User preferences come from the "user" store.
        return getSPHelper("user");
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public void onLoginError(String error) {
        // A failed login calls protectApp.
        protectApp();
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public String getLogin() {
        // Login uses the value returned by getPhoneimsiid.
        return getPhoneimsiid();
    }

    @Override
    public Context getC() {
        return this;
    }
}
