/*
 * Builds and submits the form for a new service item: title, original and current price,
 * description, a shop category, a platform category, up to five pictures and up to four
 * specification values. loadData sets up the picture grid and the specification list. It then
 * fetches the shop categories and the top level of platform categories, and builds the two-level
 * platform picker; the network callbacks fill shared lists that the adapters display. Each chosen
 * picture goes from onActivityResult to upImage, which uploads the file and stores the returned
 * original and thumbnail URLs in two parallel lists. Saving asks for confirmation and checks the
 * required fields, then saveServiceGood flattens the lists into request parameters and posts them.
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
import android.view.Window;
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
import com.lantetix.shanghu.bean.InitCreateTypeBean;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class AddServiceGoodActivity extends SwipBaseActivity {


    /**
     * Labels shown in the shop category dialog. The list is rebuilt from partnerGoodsTypeBeanList
     * each time the dialog opens, so index i here matches index i there.
     */
    private List<String> list = new ArrayList<>();

    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_oldPrice)
    EditText etOldPrice;
    @BindView(R.id.et_Price)
    EditText etPrice;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.rela_mainImageUrl)
    RelativeLayout relaMainImageUrl;
    @BindView(R.id.imgBt_mainImageUrl)
    ImageButton imgBtMainImageUrl;
    @BindView(R.id.bt_foodTypeForKc)
    Button btFoodTypeForKc;
    @BindView(R.id.bt_foodTypeForPt)
    Button btFoodTypeForPt;
    @BindView(R.id.imgBt_addSku)
    ImageButton imgBtAddSku;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Dialog dialog;

    /**
     * Selected category ids kept as strings; an empty string means nothing has been chosen yet.
     * Each is preset from the first item of its category response and then overwritten by the
     * user's pick.
     */
    private String typeForKcId = "";
    private String typeForPtId = "";

    View dialogView;
    private ListView type_list;

    private CustomizeAlertDialog customizeAlertDialog;
    @BindView(R.id.recy_sku)
    SwipeMenuRecyclerView recySku;

    private Dialog bottomDialog;

    private BottomPopupOption bottomPopupOption2;

    /**
     * Local file path that the picker activity returns in the "data" extra.
     */
    private String pic;
    /**
     * Target slot for the next uploaded picture. 10 means append a new picture, and a value from 0
     * to 4 means replace the picture at that index. 10 can never be a real index because the grid
     * holds at most five pictures.
     */
    private int imgType = 10;

    /**
     * Parallel lists of original and thumbnail URLs. Index i in one pairs with index i in the
     * other, because every add, set and remove below touches both lists at the same index.
     */
    private List<String> mainImageUrlList = new ArrayList<>();
    private List<String> smallImageUrlList = new ArrayList<>();

    /**
     * Cover picture URLs sent as mainImageUrl and smallImageUrl. They are set by the first upload
     * into an empty grid, by a replacement at index 0, or by deleting index 0 while other pictures
     * remain.
     */
    private String mainImageUrl;
    private String smallImageUrl;

    /**
     * Items of the platform category level currently shown in the bottom dialog. kcAdapter reads
     * this same list object, so it is cleared and refilled in place rather than replaced.
     */
    private List<PtGoodTypeListBean.DataBean> goodsTypeBeansList = new ArrayList<>();

    /**
     * Shop categories loaded by initCreateType; each call appends its result.
     */
    private List<InitCreateTypeBean.DataBean.PartnerGoodsTypeBean> partnerGoodsTypeBeanList = new ArrayList<>();


    /**
     * Specification values, one per editable row. Blank entries stay here and are dropped only
     * when saving.
     */
    private List<String> speList = new ArrayList<>();

    private RecyclerAdapter<String> speAdapter;

    private TextView dialogTitle;
    private Button txProvince;
    private Button txCity;
    private Button txArea;
    private Button btConfirm;
    private Button btCancel;
    private RecyclerAdapter<PtGoodTypeListBean.DataBean> kcAdapter;
    private SwipeMenuRecyclerView recy;
    /**
     * Level of the platform picker. false means the top level, fetched by the merchant's
     * categoryId; true means the child level, fetched by the chosen parent's id held in
     * typeForKcId.
     */
    private boolean isThread = false;


    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("添加商品");
        customizeAlertDialog = new CustomizeAlertDialog(this);
        // Four columns for pictures and two for specification rows.
        gridImg.setLayoutManager(new GridLayoutManager(this, 4));
        recySku.setLayoutManager(new GridLayoutManager(this, 2));


        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the current price from exceeding the original price. If it does, the
                // current price is clamped to the original price. setText fires this watcher
                // again, but the second pass sees equal values and stops. A non-numeric entry such
                // as "." is skipped.
                try {
                if (!TextUtils.isEmpty(etOldPrice.getText().toString()) && !TextUtils.isEmpty(etPrice.getText().toString())) {
                    if (Double.valueOf(etPrice.getText().toString()) > Double.valueOf(etOldPrice.getText().toString())) {
                        etPrice.setText(etOldPrice.getText().toString());
                    }
                }
                } catch (NumberFormatException e) {
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etOldPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Runs the watcher again so the rule below applies once typing is done.
                    etOldPrice.setText(etOldPrice.getText().toString());
                }
            }
        });
        // Raises the original price to the current price when the current one is higher, but only
        // while this field is not focused, so partial typing such as 1 on the way to 15 is not
        // overwritten. Example: current 8, original edited from 10 to 5; on blur the original
        // becomes 8. The setText below fires this watcher again, and that pass sees equal values
        // and stops. NumberFormatException skips non-numeric text.
        etOldPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                if (!etOldPrice.hasFocus() && !TextUtils.isEmpty(etPrice.getText().toString()) && !TextUtils.isEmpty(etOldPrice.getText().toString())) {
                    if (Double.valueOf(etPrice.getText().toString()) > Double.valueOf(etOldPrice.getText().toString())) {
                        etOldPrice.setText(etPrice.getText().toString());
                    }
                }
                } catch (NumberFormatException e) {
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public void loadData() {
        // Order matters here. showBottomDialog creates bottomDialog and kcAdapter, which the
        // getKcGoodTypeList callback uses, so it runs before that request is sent. imgUrlAdapter
        // creates imgAdapter, which upImage's callback notifies.
        imgUrlAdapter();
        initCreateType();
        specification();
        showBottomDialog();
        getKcGoodTypeList();
    }

    @OnClick({R.id.bt_foodTypeForPt, R.id.imgBt_mainImageUrl, R.id.bt_save, R.id.imgBt_addSku, R.id.bar_left_back, R.id.bt_foodTypeForKc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the platform picker built in showBottomDialog, which shows whichever level was
            // loaded last.
            case R.id.bt_foodTypeForKc:
                bottomDialog.show();
                break;
            case R.id.bt_foodTypeForPt:
                // The label list is cleared and rebuilt each time so that opening the dialog again
                // does not duplicate entries.
                list.clear();
                dialogView = inflateView(R.layout.dialog_list);
                type_list = ((ListView) dialogView.findViewById(R.id.list));
                dialog = showViewDialog(dialogView, "选择分类");
                // If initCreateType has not filled the shop categories (failed, still pending or
                // empty), a hint is shown instead of an empty dialog.
                if (partnerGoodsTypeBeanList.size() != 0) {
                    for (InitCreateTypeBean.DataBean.PartnerGoodsTypeBean partnerGoodsTypeBean : partnerGoodsTypeBeanList) {
                        list.add(partnerGoodsTypeBean.getLabel());
                    }
                    log(list);
                    if (list != null && list.size() != 0) {
                        type_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list));
                        type_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                btFoodTypeForPt.setText(list.get(position));
                                // position maps directly into partnerGoodsTypeBeanList because
                                // list was built from it in the same order.
                                typeForPtId = partnerGoodsTypeBeanList.get(position).getValue() + "";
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
                // Adds a blank row, up to four rows in all. The row's value is filled by its text
                // watcher as the user types.
                if (speList.size() < 4) {
                    speList.add("");
                    speAdapter.notifyDataSetChanged();
                } else
                    new CustomizeAlertDialog(this).builder().setTitle("温馨提示").setMsg("商品规格值最多只能添加4项！").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                        }
                    }).show();
                break;
            case R.id.imgBt_mainImageUrl:
                // Appending is allowed only while there are fewer than five pictures. imgType 10
                // tells upImage to add rather than replace.
                if (mainImageUrlList.size() < 5) {
                    imgType = 10;
                    bottomPopupOption2 = new BottomPopupOption(this);
                    bottomPopupOption2.setItemText("相册", "拍照");
                    bottomPopupOption2.showPopupWindow();
                    bottomPopupOption2.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
                        @Override
                        public void onItemClick(int which) {
                            switch (which) {
                                case 0:
                                    // Request codes 102 (album) and 101 (camera) are the ones
                                    // onActivityResult matches to start an upload.
                                    startActForResult(2, 102);
                                    break;
                                case 1:
                                    startActForResult(1, 101);
                                    break;
                            }

                            bottomPopupOption2.dismiss();
                        }
                    });
                } else
                    new CustomizeAlertDialog(this).builder().setTitle("温馨提示").setMsg("商品图片最多只能添加5张！").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                        }
                    }).show();
                break;
            case R.id.bt_save:
                // Dropping focus fires the original price's focus listener, which raises the
                // original price to the current price if needed before the values are read.
                etOldPrice.clearFocus();
                new CustomizeAlertDialog(this).builder().setTitle("温馨提示").setMsg("是否提交该商品信息？").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This dialog also serves as the place for validation messages. Each
                        // failed check replaces its text and returns, leaving it on screen, and it
                        // is dismissed only when every check passes.
                        customizeAlertDialog.builder().setTitle("温馨提示").setMsg("提交信息中...").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                        // Checks run in this order and stop at the first failure: title, original
                        // price, current price, description, shop category, then at least one
                        // picture.
                        if (TextUtils.isEmpty(etTitle.getText().toString())) {
                            customizeAlertDialog.setMsg("商品标题不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(etOldPrice.getText().toString())) {
                            customizeAlertDialog.setMsg("商品原价不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(etPrice.getText().toString())) {
                            customizeAlertDialog.setMsg("商品现价不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(etDescription.getText().toString())) {
                            customizeAlertDialog.setMsg("商品描述不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(typeForPtId)) {
                            customizeAlertDialog.setMsg("商品店铺分类不能为空");
                            return;
                        }
                        if (mainImageUrlList.size() == 0) {
                            customizeAlertDialog.setMsg("商品图片不能为空");
                            return;
                        }
                        customizeAlertDialog.dismiss();
                        saveServiceGood();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                }).show();
                break;
            case R.id.bar_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera and album results both carry the file path in the "data" extra and are handled
        // the same way; an empty path starts no upload.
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
     * Uploads one file as the multipart field uploadFile. Code 4001 means success. The first
     * picture in an empty grid, or a replacement at index 0, becomes the cover; imgType then
     * decides between appending and replacing at that index, and resets to 10 after a replace.
     * Example: with three pictures, tapping the second sets imgType 1, so the upload replaces
     * index 1 in both lists and the cover is unchanged.
     */
    private void upImage(String pic) {
        File file = new File(pic);
        OkHttpUtils.post().url("https://www.merchant-api.example/kc-business-web/partner/goods/imgUpload")
                .addFile("uploadFile", file.getName(), file)
                .build()
                .execute(new GsonCallBack<UplodeImage>() {

                    @Override
                    public void onSuccess(UplodeImage in) throws JSONException {
                        log(in);
                        if (4001 == in.getCode()) {
                            if (mainImageUrlList.size() == 0) {
                                mainImageUrl = in.getOrigUrl();
                                smallImageUrl = in.getThumbUrl();
                            } else {
                                if (imgType == 0) {
                                    mainImageUrl = in.getOrigUrl();
                                    smallImageUrl = in.getThumbUrl();
                                }
                            }
                            if (imgType == 10) {
                                mainImageUrlList.add(in.getOrigUrl());
                                smallImageUrlList.add(in.getThumbUrl());
                            } else {
                                mainImageUrlList.set(imgType, in.getOrigUrl());
                                smallImageUrlList.set(imgType, in.getThumbUrl());
                                imgType = 10;
                            }
                            imgAdapter.notifyDataSetChanged();
                        } else {
                            //901 时重新登录
                            if (901 == in.getCode()) {
                                // Code 901 is routed to loginBiz; any other code shows the
                                // server's message.
                                loginBiz();
                            } else {
                                new CustomizeAlertDialog(AddServiceGoodActivity.this).builder().setTitle("温馨提示").setMsg("上传图片失败，原因为:" + in.getMessage()).setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {


                                    }
                                }).show();
                            }

                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        // Network or parsing errors show the exception text to the user.
                        new CustomizeAlertDialog(AddServiceGoodActivity.this).builder().setTitle("温馨提示").setMsg("上传图片失败，原因为:" + e.toString()).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                            }
                        }).show();

                    }
                });

    }


    @BindView(R.id.grid_img)
    SwipeMenuRecyclerView gridImg;
    private RecyclerAdapter<String> imgAdapter;

    /**
     * Binds each original URL to a grid cell with a delete button. Tapping a cell makes that cell
     * the slot that the next upload will replace.
     */
    private void imgUrlAdapter() {
        imgAdapter = new RecyclerAdapter<String>(this, mainImageUrlList, R.layout.recy_item_img) {
            @Override
            public void convert(RecycleHolder holder, String item, int position) {
                holder.setImageNet(R.id.imgView, item, true);

                // position is captured when the cell is bound, so delete removes the index the
                // cell had at its last bind. notifyDataSetChanged after the removal rebinds the
                // cells with fresh positions.
                holder.setSlideClickListener(R.id.img_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CustomizeAlertDialog(AddServiceGoodActivity.this).builder().setTitle("温馨提示").setMsg("是否删除该图片").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both lists are removed at the same index so that original and
                                // thumbnail URLs stay paired. If the deleted item was the cover,
                                // the new first image becomes the cover.
                                mainImageUrlList.remove(position);
                                smallImageUrlList.remove(position);
                                if (position == 0 && mainImageUrlList.size() > 0) {
                                    mainImageUrl = mainImageUrlList.get(0);
                                    smallImageUrl = smallImageUrlList.get(0);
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
        gridImg.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Stores the tapped index so the next upload replaces this picture instead of
                // appending; replacing index 0 also changes the cover.
                imgType = position;
                bottomPopupOption2 = new BottomPopupOption(AddServiceGoodActivity.this);
                bottomPopupOption2.setItemText("相册", "拍照");
                bottomPopupOption2.showPopupWindow();
                bottomPopupOption2.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        switch (which) {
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

    /**
     * Flattens the form into form-encoded parameters and posts them to the save endpoint.
     */
    private void saveServiceGood() {

        StringBuilder speName = new StringBuilder();
        // The specification name is always this fixed label; only the values vary.
        speName.append("规格");
        log(speName);


        List<String> speList2 = new ArrayList<>();

        // Blank rows are dropped, then the rest are joined with ^ and no trailing separator.
        // Example: rows S, blank, L give S^L; no rows, or only blank rows, give an empty string.
        for (int i = 0; i < speList.size(); i++) {
            if (!TextUtils.isEmpty(speList.get(i)))
                speList2.add(speList.get(i));
        }
        StringBuilder speValue = new StringBuilder();
        for (int i = 0; i < speList2.size(); i++) {
            if (i == speList2.size() - 1) {
                speValue.append(speList2.get(i));
            } else {
                speValue.append(speList2.get(i) + "^");
            }
        }
        log(speValue);

        // All original URLs are joined with commas in list order, e.g. a and b give a,b. The
        // thumbnails are joined the same way, so positions in the two strings still pair up.
        StringBuilder mainImageUrlStr = new StringBuilder();
        for (int i = 0; i < mainImageUrlList.size(); i++) {
            if (i == mainImageUrlList.size() - 1) {
                mainImageUrlStr.append(mainImageUrlList.get(i));
            } else {
                mainImageUrlStr.append(mainImageUrlList.get(i) + ",");
            }
        }
        StringBuilder smallImageUrlStr = new StringBuilder();
        for (int i = 0; i < smallImageUrlList.size(); i++) {
            if (i == smallImageUrlList.size() - 1) {
                smallImageUrlStr.append(smallImageUrlList.get(i));
            } else {
                smallImageUrlStr.append(smallImageUrlList.get(i) + ",");
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("goodsName", etTitle.getText().toString());
        // platGoodsType carries the platform id from the two-level picker, and partnerGoodsType
        // carries the shop category id.
        params.put("platGoodsType", typeForKcId.toString());
        params.put("partnerGoodsType", typeForPtId.toString());
        params.put("introduce", etDescription.getText().toString());
        // The cover URLs are set by the first successful upload into an empty grid, and the save
        // check requires at least one picture.
        params.put("mainImageUrl", mainImageUrl.toString());
        params.put("smallImageUrl", smallImageUrl.toString());
        params.put("oldPrice", etOldPrice.getText().toString());
        params.put("price", etPrice.getText().toString());
        params.put("specName", speName.toString());
        params.put("specValue", speValue.toString());
        params.put("goodsImageUrl", mainImageUrlStr.toString());
        params.put("smallGoodsImageUrl", smallImageUrlStr.toString());
        log(params);

        // Success is code 2001, read from the raw JSON. The success dialog's button closes the
        // screen; code 901 goes to loginBiz.
        OkHttpUtils.post().url("https://www.merchant-api.example/kc-business-web/partner/goods/services/save").params(params).build().execute(new GsonCallBack<String>() {
            @Override
            public void onSuccess(String response) throws JSONException {
                log(response);
                JSONObject jsonObejct = new JSONObject(response);
                if (2001 == jsonObejct.getInt("code")) {
                    new CustomizeAlertDialog(AddServiceGoodActivity.this).builder().setTitle("温馨提示").setMsg("您已添加成功").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            finish();
                        }
                    }).show();
                } else {
                    //901 时重新登录
                    if (901 == jsonObejct.getInt("code")) {
                        loginBiz();
                    } else {
                        new CustomizeAlertDialog(AddServiceGoodActivity.this).builder().setTitle("温馨提示").setMsg("添加商品失败，原因为：" + jsonObejct.getString("message")).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                            }
                        }).show();
                    }

                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                new CustomizeAlertDialog(AddServiceGoodActivity.this).builder().setTitle("温馨提示").setMsg("添加商品失败，原因为：" + e.toString()).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                }).show();
            }
        });
    }


    /**
     * Loads the shop categories; code 1 with data means success. The first category is
     * preselected, so the shop category check passes even if the user never opens that dialog.
     * Other failures are only logged, or routed to loginBiz on 901.
     */
    public void initCreateType() {
        OkHttpUtils.get().url("https://www.merchant-api.example/kc-business-web/partner/goods/initCreate").build().execute(new GsonCallBack<InitCreateTypeBean>() {
            @Override
            public void onSuccess(InitCreateTypeBean response) throws JSONException {
                log(response);
                if (1 == response.getCode() && response.getData() != null) {
                    partnerGoodsTypeBeanList.addAll(response.getData().getPartnerGoodsType());
                    if (response.getData().getPartnerGoodsType().size() > 0) {
                        btFoodTypeForPt.setText(response.getData().getPartnerGoodsType().get(0).getLabel());
                        typeForPtId = response.getData().getPartnerGoodsType().get(0).getValue() + "";
                    }
                } else {
                    //901 时重新登录
                    if (901 == response.getCode()) {
                        loginBiz();
                    }

                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
            }
        });
    }


    /**
     * Binds each specification value to an EditText row in a two-column grid.
     */
    private void specification() {
        speAdapter = new RecyclerAdapter<String>(this, speList, R.layout.good_skuvalue_item) {
            @Override
            public void convert(RecycleHolder holder, String item, int position) {
                EditText et_specification = holder.findView(R.id.et_specification);
                // Rows are recycled, so the watcher attached by the previous bind is kept in the
                // view's tag under the EditText's id and removed first. Without this, an old
                // watcher would keep writing into another row's index.
                Object oldWatcher = et_specification.getTag(R.id.et_specification);
                if (oldWatcher instanceof TextWatcher) {
                    et_specification.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                et_specification.setText(item);
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        log(speList);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Stores the typed text back into speList at this row's position, so
                        // saveServiceGood reads the edited values. Each bind replaces the watcher
                        // on the reused EditText. The setText call above happens before the new
                        // watcher is added, so it does not trigger this one.
                        speList.set(position, s.toString());
                        log(speList);

                    }
                };
                et_specification.addTextChangedListener(watcher);
                et_specification.setTag(R.id.et_specification, watcher);
            }
        };
        recySku.setAdapter(speAdapter);
    }

    /**
     * 平台大类
     */
    private void getKcGoodTypeList() {

        // Fetches one level of platform categories: the top level by the merchant's categoryId, or
        // the children of typeForKcId once a top-level item has been picked.
        GetBuilder getBuilder = OkHttpUtils.get().url("https://www.merchant-api.example/kc-business-web/partner/goods/goodsType");
        if (!isThread) {
            // Base.userState must already hold login data here, because loadData calls this method
            // as soon as the screen loads.
            getBuilder.addParams("categoryId", Base.userState.getData().getCategoryId());
        } else {
            getBuilder.addParams("pid", "" + typeForKcId);
        }
        getBuilder
                .build()
                .execute(new GsonCallBack<PtGoodTypeListBean>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(PtGoodTypeListBean response) throws JSONException {
                        log(response);

                        // An empty level closes the dialog and keeps the last pick as the choice,
                        // which is how a top-level item with no children ends the picking. A
                        // non-empty level replaces the shown items and preselects its first item,
                        // so the button and typeForKcId switch to that first entry before the user
                        // taps.
                        if (1 == response.getCode() && response.getData() != null) {

                            if (response.getData().size() == 0) {
                                bottomDialog.dismiss();
                            } else {
                                goodsTypeBeansList.clear();
                                goodsTypeBeansList.addAll(response.getData());

                                if (goodsTypeBeansList.size() > 0) {
                                    btFoodTypeForKc.setText(goodsTypeBeansList.get(0).getLabel());
                                    typeForKcId = goodsTypeBeansList.get(0).getValue() + "";
                                }

                                kcAdapter.notifyDataSetChanged();
                            }

                        } else {
                            //901 时重新登录
                            if (901 == response.getCode()) {
                                loginBiz();
                            } else {
                                // Any failure code other than 901 also closes the dialog.
                                bottomDialog.dismiss();
                            }

                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                    }
                });
    }

    /**
     * Builds the platform category dialog once and reuses it. txProvince shows the top-level
     * choice and txCity the child, and tapping an item either moves down a level or finishes.
     */
    private void showBottomDialog() {
        View view = inflateView(R.layout.view_procityarea);
        bottomDialog = new BottomDialog(this);
        bottomDialog.setContentView(view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Window window = bottomDialog.getWindow();
        // Full screen width, and the screen height divided by 2.2; for example, 1920 pixels tall
        // gives 872.
        window.setLayout(dm.widthPixels, (int) (dm.heightPixels / 2.2));
        btCancel = (Button) view.findViewById(R.id.bt_cancel);
        btConfirm = (Button) view.findViewById(R.id.bt_confirm);
        dialogTitle = (TextView) view.findViewById(R.id.tx_title);
        txProvince = (Button) view.findViewById(R.id.tx_province);
        txCity = (Button) view.findViewById(R.id.tx_city);
        txArea = (Button) view.findViewById(R.id.tx_area);
        // Only two levels exist, so the third label is hidden but keeps its space. The confirm
        // button is removed because tapping an item commits it.
        txArea.setVisibility(View.INVISIBLE);
        recy = (SwipeMenuRecyclerView) view.findViewById(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(this));
        dialogTitle.setText("平台分类选择");
        btConfirm.setVisibility(View.GONE);
        txProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the top-level label clears the child label and reloads the top level.
                txCity.setText("");
                txArea.setText("");
                isThread = false;
                getKcGoodTypeList();
            }
        });
        kcAdapter = new RecyclerAdapter<PtGoodTypeListBean.DataBean>(this, goodsTypeBeansList, R.layout.view_bottom_dialog) {
            @Override
            public void convert(RecycleHolder holder, PtGoodTypeListBean.DataBean item, int position) {
                holder.setText(R.id.text, item.getLabel());
            }
        };
        recy.setAdapter(kcAdapter);
        kcAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // At the top level a tap records the parent and loads its children. At the child
                // level a tap records the child and closes the dialog.
                if (!isThread) {
                    txProvince.setText(goodsTypeBeansList.get(position).getLabel());
                    btFoodTypeForKc.setText(goodsTypeBeansList.get(position).getLabel());
                    // typeForKcId must be set before isThread and the call below, because the
                    // child request sends it as pid.
                    typeForKcId = goodsTypeBeansList.get(position).getValue() + "";
                    isThread = true;
                    getKcGoodTypeList();
                } else {
                    txCity.setText(goodsTypeBeansList.get(position).getLabel());
                    btFoodTypeForKc.setText(goodsTypeBeansList.get(position).getLabel());
                    typeForKcId = goodsTypeBeansList.get(position).getValue() + "";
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
        // Preferences are read through the base helper for the file named user.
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

    /**
     * Nothing is done here after a login attempt succeeds or fails; the form keeps its current
     * state.
     */
    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginError(String error) {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_add_service_good;
    }


}
