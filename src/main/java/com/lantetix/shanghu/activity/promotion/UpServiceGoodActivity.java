/*
 * Lets a merchant edit an existing service goods item. It loads the item by the id passed in the
 * intent, fills the form, lets the user change categories, spec values and images, and posts the
 * whole form back. loadData sets things up in order: it starts the detail request, builds the
 * image and spec adapters that the response handler notifies, builds the platform-category bottom
 * sheet, then loads that sheet's first level. mainImageUrlList and smallImageUrlList are parallel
 * lists of original and thumbnail URLs, and their first entry also sits in mainImageUrl and
 * smallImageUrl. Picked images go through onActivityResult and upImage, where imgType decides
 * whether a result is appended or replaces a slot. Each server reply is handled by its code, and
 * 901 is passed to loginBiz.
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class UpServiceGoodActivity extends SwipBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.bt_foodTypeForKc)
    Button btFoodTypeForKc;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.bt_foodTypeForPt)
    Button btFoodTypeForPt;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.recy_sku)
    SwipeMenuRecyclerView recySku;
    @BindView(R.id.imgBt_addSku)
    ImageButton imgBtAddSku;
    @BindView(R.id.imgBt_mainImageUrl)
    ImageButton imgBtMainImageUrl;
    @BindView(R.id.grid_img)
    SwipeMenuRecyclerView gridImg;
    @BindView(R.id.et_Price)
    EditText etPrice;
    @BindView(R.id.et_oldPrice)
    EditText etOldPrice;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.rela_mainImageUrl)
    RelativeLayout relaMainImageUrl;

    /**
     * Shared dialog for the save flow. The confirm handler rewrites its message in place, so one
     * instance shows both the progress text and the validation reason.
     */
    private CustomizeAlertDialog customizeAlertDialog;
    private BottomPopupOption bottomPopupOption2;
    private RecyclerAdapter<InitEditDetailBean.DataBean.SpecInfoListBean.SpecValListBean> speAdapter;
    /**
     * Backs speAdapter. Each row's TextWatcher edits its entry in place, and the add button caps
     * the list at 4 rows.
     */
    private List<InitEditDetailBean.DataBean.SpecInfoListBean.SpecValListBean> speList = new ArrayList<InitEditDetailBean.DataBean.SpecInfoListBean.SpecValListBean>();
    //图片适配器相关
    private RecyclerAdapter<String> imgAdapter;
    // 图片下标，为10时新增图片，否则替换该位置的图片
    private int imgType = 10;
    /**
     * File path of the image most recently returned to onActivityResult.
     */
    private String pic;
    private String goodId;
    View dialogView;
    /**
     * Labels shown in the partner category dialog. The list is rebuilt each time that dialog
     * opens, so label i matches entry i of partnerGoodsTypeBeanList.
     */
    private List<String> list = new ArrayList<>();
    private Dialog dialog;
    private ListView type_list;
    //商品分类
    private String typeForKcId = "";
    /**
     * Ids are kept as strings built with "" + value, so a numeric id 12 becomes "12". The save
     * check rejects an empty partner category id.
     */
    private String typeForPtId = "";
    /**
     * The level of platform categories the bottom sheet currently shows. Each successful load
     * replaces its contents.
     */
    private List<PtGoodTypeListBean.DataBean> goodsTypeBeansList = new ArrayList<>();
    private List<InitEditDetailBean.DataBean.PartnerGoodsTypeBean> partnerGoodsTypeBeanList = new ArrayList<>();
    private Dialog bottomDialog;
    private Button btCancel;
    private Button btConfirm;
    private TextView dialogTitle;
    private Button txProvince;
    private Button txCity;
    private Button txArea;
    private SwipeMenuRecyclerView recy;
    private RecyclerAdapter<PtGoodTypeListBean.DataBean> kcAdapter;
    /**
     * Original-size URLs shown in the image grid. smallImageUrlList holds the thumbnails at the
     * same indices, so every add, set and remove is done on both lists.
     */
    private List<String> mainImageUrlList = new ArrayList<>();
    private List<String> smallImageUrlList = new ArrayList<>();
    /**
     * URLs of the image at index 0, sent as the goods' main image. Delete and upload keep these in
     * step with that slot.
     */
    private String mainImageUrl;
    private String smallImageUrl;
    /**
     * False while the bottom sheet shows top-level platform categories. True once a top-level
     * category is picked and its children are being shown.
     */
    private boolean isThread = false;

    @Override
    public int setLayout() {
        return R.layout.activity_add_service_good;
    }

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("修改商品");
        // Four image columns and two spec columns.
        gridImg.setLayoutManager(new GridLayoutManager(this, 4));
        recySku.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void loadData() {
        goodId = getIntent().getStringExtra("id");
        customizeAlertDialog = new CustomizeAlertDialog(this);
        // The request is asynchronous. imgAdapter and speAdapter, built by the next two calls,
        // must exist by the time its success handler calls notifyDataSetChanged on them.
        initEditType();
        imgUrlAdapter();
        specification();
        //创建弹出框
        showBottomDialog();
        // Loads the top level, since isThread is still false, so the sheet has rows before it is
        // first opened. This must follow showBottomDialog because the response handler uses
        // kcAdapter and bottomDialog.
        getKcGoodTypeList();
    }

    /**
     * Binds each spec value to an editable row. Edits are written straight back into speList, so
     * saveGood reads the current text without walking the views.
     */
    private void specification() {
        speAdapter = new RecyclerAdapter<InitEditDetailBean.DataBean.SpecInfoListBean.SpecValListBean>(UpServiceGoodActivity.this, speList, R.layout.good_skuvalue_item) {

            @Override
            public void convert(RecycleHolder holder, InitEditDetailBean.DataBean.SpecInfoListBean.SpecValListBean model, final int position) {
                EditText editText = holder.findView(R.id.et_specification);
                // A recycled row still carries the watcher of the item it showed before. Removing
                // that watcher first stops the setText below from writing this model's text into
                // the old position.
                Object oldWatcher = editText.getTag(R.id.et_specification);
                if (oldWatcher instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                editText.setText(model.getSpecVal());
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
                        // position is the index this row was bound with. Every add calls
                        // notifyDataSetChanged and rebinds the rows, so it keeps matching speList.
                        speList.get(position).setSpecVal(s.toString());
                        log(speList);
                    }
                };
                // The watcher is added only after setText, so filling the row does not trigger a
                // write-back. The tag stores it so the next bind can remove it.
                editText.addTextChangedListener(watcher);
                editText.setTag(R.id.et_specification, watcher);
            }
        };
        recySku.setAdapter(speAdapter);
    }

    @OnClick({R.id.bar_left_back, R.id.bt_foodTypeForPt, R.id.imgBt_addSku, R.id.imgBt_mainImageUrl, R.id.bt_save, R.id.bt_foodTypeForKc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.bt_foodTypeForKc:
                //弹出对话框
                bottomDialog.show();
                break;
            case R.id.bt_foodTypeForPt:
                // Cleared first so that reopening the dialog does not append a second copy of the
                // labels.
                list.clear();
                //创建弹出框
                dialogView = inflateView(R.layout.dialog_list);
                type_list = (ListView) dialogView.findViewById(R.id.list);
                dialog = showViewDialog(dialogView, "选择分类");
                if (partnerGoodsTypeBeanList.size() != 0) {
                    // The loop variable shadows the field, so this.list names the field inside the
                    // loop. After the loop, list means the field again.
                    for (InitEditDetailBean.DataBean.PartnerGoodsTypeBean list : partnerGoodsTypeBeanList) {
                        this.list.add(list.getLabel());
                    }
                    log(this.list);
                    //添加数据
                    if (list != null && this.list.size() != 0) {
                        // A row's position in this adapter equals its index in
                        // partnerGoodsTypeBeanList, and the item click relies on that to pick the
                        // id.
                        type_list.setAdapter(new ArrayAdapter(UpServiceGoodActivity.this, android.R.layout.simple_list_item_1, list));
                        type_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {//设置选项的点击事件
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                btFoodTypeForPt.setText(list.get(position));
                                typeForPtId = "" + partnerGoodsTypeBeanList.get(position).getValue();
                                dialog.dismiss();
                            }
                        });
                    }
                    dialog.show();
                } else {
                    // Reached when the detail load has not filled the partner categories, so only
                    // a hint is shown.
                    showHint("获取外卖商品大类列表失败", tvTitle);
                }
                break;
            case R.id.imgBt_addSku:
                // At most 4 rows: with 3 rows a blank one is added, with 4 the limit notice
                // appears instead. A blank value is harmless because saveGood skips empty values.
                if (speList.size() < 4) {
                    speList.add(new InitEditDetailBean.DataBean.SpecInfoListBean.SpecValListBean());
                    speAdapter.notifyDataSetChanged();
                } else {
                    CustomizeAlertDialog dialog = new CustomizeAlertDialog(UpServiceGoodActivity.this);
                    dialog.builder()
                            .setTitle("温馨提示").setMsg("商品规格值最多只能添加4项！")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            })
                            .show();
                }
                break;
            case R.id.imgBt_mainImageUrl:
                // Up to 5 images. Setting imgType to 10 makes upImage append the result instead of
                // replacing a slot.
                if (mainImageUrlList.size() < 5) {
                    imgType = 10;
                    //选择图片来源
                    bottomPopupOption2 = new BottomPopupOption(UpServiceGoodActivity.this);
                    bottomPopupOption2.setItemText("相册", "拍照");
                    bottomPopupOption2.showPopupWindow();
                    bottomPopupOption2.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Item 0 (album) uses request code 102 and item 1 (camera) uses 101.
                            // onActivityResult treats both the same way.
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
                } else {
                    CustomizeAlertDialog dialog = new CustomizeAlertDialog(UpServiceGoodActivity.this);
                    dialog.builder()
                            .setTitle("温馨提示").setMsg("商品图片最多只能添加5张！")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            })
                            .show();
                }
                break;
            case R.id.bt_save:
                // Asks for confirmation first. Only the positive button runs the checks and the
                // save.
                customizeAlertDialog.builder()
                        .setTitle("温馨提示").setMsg("是否确认提交修改内容!")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The "submitting" text is shown first on the shared dialog. A
                                // failed check below then replaces it with the reason, so the user
                                // sees why nothing was sent.
                                customizeAlertDialog.setMsg("提交信息中...").setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                                // Checks run in the order title, partner category, main image,
                                // description. The first missing one is reported, and saveGood
                                // runs only when all pass. Prices and spec values are not checked
                                // here.
                                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                                    customizeAlertDialog.setMsg("请输入商品名称");
                                } else if (TextUtils.isEmpty(typeForPtId.toString())) {
                                    customizeAlertDialog.setMsg("请选择店铺类别");
                                } else if (TextUtils.isEmpty(mainImageUrl)) {
                                    customizeAlertDialog.setMsg("请选择商品主图");
                                } else if (TextUtils.isEmpty(etDescription.getText().toString())) {
                                    customizeAlertDialog.setMsg("请输入商品描述");
                                } else {
                                    saveGood();
                                }
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).show();
                break;
        }
    }

    /**
     * 获取商品编辑信息
     */
    public void initEditType() {
        // Fetches the item by goodId. Reply code 1 fills the form, 901 goes to loginBiz, and any
        // other code shows the server message and closes the screen on confirm.
        OkHttpUtils.get().url("https://www.merchant.example/kc-business-web/partner/goods/initEdit/" + goodId) //获取商品信息
                .build().execute(new GsonCallBack<InitEditDetailBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(InitEditDetailBean bean) throws JSONException {
                log(bean);
                if (1 == bean.getCode()) {
                    // Filled without a clear, so these categories come only from this single load.
                    partnerGoodsTypeBeanList.addAll(bean.getData().getPartnerGoodsType());
                    btFoodTypeForKc.setText(bean.getData().getBaseInfo().getTypeName());
                    log(bean.getData().getBaseInfo().getPartnerGoodsType());
                    // The partner label is found by comparing both values as strings, so equal ids
                    // match whatever their type. If none matches, the button keeps its existing
                    // text.
                    for (InitEditDetailBean.DataBean.PartnerGoodsTypeBean dataBean : partnerGoodsTypeBeanList) {
                        if (("" + dataBean.getValue()).equals("" + bean.getData().getBaseInfo().getPartnerGoodsType())) {
                            log(dataBean);
                            btFoodTypeForPt.setText(dataBean.getLabel());
                            log(btFoodTypeForPt.getText().toString());
                        }
                    }
                    // Each image fills both parallel lists at the same index.
                    for (InitEditDetailBean.DataBean.GoodsImagesListBean goodsImagesListBean : bean.getData().getGoodsImagesList()) {
                        mainImageUrlList.add(goodsImagesListBean.getImageUrl());
                        smallImageUrlList.add(goodsImagesListBean.getSmallImageUrl());
                    }
                    imgAdapter.notifyDataSetChanged();
                    mainImageUrl = bean.getData().getBaseInfo().getMainImageUrl();
                    smallImageUrl = bean.getData().getBaseInfo().getSmallImageUrl();
                    typeForKcId = "" + bean.getData().getBaseInfo().getTypeId();
                    // Storing the current ids lets a save with no category change send the item's
                    // existing categories.
                    typeForPtId = "" + bean.getData().getBaseInfo().getPartnerGoodsType();
                    etTitle.setText(bean.getData().getBaseInfo().getGoodsName());
                    etTitle.setSelection(bean.getData().getBaseInfo().getGoodsName().length());
                    // Only the first spec group is edited here. Both sizes are checked, so a
                    // missing or empty group leaves speList empty.
                    if (bean.getData().getSpecInfoList().size() > 0 &&
                            bean.getData().getSpecInfoList().get(0).getSpecValList().size() > 0) {
                        speList.addAll(bean.getData().getSpecInfoList().get(0).getSpecValList());
                        speAdapter.notifyDataSetChanged();
                    }
                    etDescription.setText(bean.getData().getBaseInfo().getIntroduce());
                    etPrice.setText(bean.getData().getBaseInfo().getPrice());
                    etOldPrice.setText(bean.getData().getBaseInfo().getOldPrice());
                } else if (901 == bean.getCode()) {
                    loginBiz();
                } else {
                    CustomizeAlertDialog dialog = new CustomizeAlertDialog(UpServiceGoodActivity.this);
                    dialog.builder()
                            .setTitle("温馨提示").setMsg("获取商品信息失败，原因为：" + bean.getMessage())
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                CustomizeAlertDialog dialog = new CustomizeAlertDialog(UpServiceGoodActivity.this);
                dialog.builder()
                        .setTitle("温馨提示").setMsg("获取商品信息失败，原因为：" + e.toString())
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Builds the image grid over mainImageUrlList. Each cell loads its URL, its delete button
     * removes the image after confirmation, and tapping the cell picks a replacement for that
     * slot.
     */
    private void imgUrlAdapter() {
        imgAdapter = new RecyclerAdapter<String>(UpServiceGoodActivity.this, mainImageUrlList, R.layout.recy_item_img) {

            @Override
            public void convert(RecycleHolder holder, String model, final int position) {
                holder.setImageNet(R.id.imgView, model, true);
                holder.setSlideClickListener(R.id.img_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除图片的逻辑
                        CustomizeAlertDialog dialog = new CustomizeAlertDialog(UpServiceGoodActivity.this);
                        dialog.builder()
                                .setTitle("温馨提示").setMsg("是否删除该图片")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Removed from both lists at the same index to keep them
                                        // parallel. When the first image goes, the next one
                                        // becomes the main image: removing index 0 of [a, b] makes
                                        // mainImageUrl b. Removing the only image leaves both URLs
                                        // as empty strings, which the save check rejects.
                                        mainImageUrlList.remove(position);
                                        smallImageUrlList.remove(position);
                                        if (position == 0) {
                                            mainImageUrl = mainImageUrlList.isEmpty() ? "" : mainImageUrlList.get(0);
                                            smallImageUrl = smallImageUrlList.isEmpty() ? "" : smallImageUrlList.get(0);
                                        }
                                        imgAdapter.notifyDataSetChanged();
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                })
                                .show();

                    }
                });
            }
        };
        gridImg.setAdapter(imgAdapter);
        // Tapping a cell, rather than its delete button, opens the album/camera choice for that
        // slot.
        imgAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, final int position) {
                // The slot index is stored so upImage overwrites it. Position 0 also updates the
                // main image.
                imgType = position;
                //点击单个图片重新选择
                bottomPopupOption2 = new BottomPopupOption(UpServiceGoodActivity.this);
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

                            default:
                                break;
                        }
                        bottomPopupOption2.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes return the chosen file path in the "data" extra. An empty path uploads
        // nothing.
        if (requestCode == 101) {
            pic = data.getStringExtra("data");
            if (!TextUtils.isEmpty(pic))
                upImage(pic);
            log(pic);
        } else if (requestCode == 102) {
            pic = data.getStringExtra("data");
            if (!TextUtils.isEmpty(pic))
                upImage(pic);
            log(pic);
        }
    }

    /**
     * Posts the file as the multipart field uploadFile. Reply code 4001 means success and carries
     * the original and thumbnail URLs.
     */
    private void upImage(final String pic) {
        File file = new File(pic);
        OkHttpUtils.post().url("https://www.merchant.example/kc-business-web/partner/goods/imgUpload")
                .addFile("uploadFile", file.getName(), file)
                .build()
                .execute(new GsonCallBack<UplodeImage>() {
                    @Override
                    public void onSuccess(UplodeImage bean) throws JSONException {
                        log(bean);
                        if (4001 == bean.getCode()) {
                            // Slot 0 is the main image, so replacing it also replaces mainImageUrl
                            // and smallImageUrl.
                            if (imgType == 0) {
                                mainImageUrl = bean.getOrigUrl();
                                smallImageUrl = bean.getThumbUrl();
                            }
                            // Any value other than 10 is an index to replace. imgType then goes
                            // back to 10 so the next add-button pick appends. Example: tap cell 2
                            // and upload, and both lists get the new URLs at index 2.
                            if (imgType != 10) {
                                //点击的图片上传
                                mainImageUrlList.set(imgType, bean.getOrigUrl());
                                smallImageUrlList.set(imgType, bean.getThumbUrl());
                                imgType = 10;
                            } else {
                                mainImageUrlList.add(bean.getOrigUrl());
                                smallImageUrlList.add(bean.getThumbUrl());
                            }
                            imgAdapter.notifyDataSetChanged();
                        } else if (901 == bean.getCode()) {
                            loginBiz();
                        } else {
                            CustomizeAlertDialog dialog = new CustomizeAlertDialog(UpServiceGoodActivity.this);
                            dialog.builder()
                                    .setTitle("温馨提示").setMsg("上传商品图片失败，原因为：" + bean.getMessage())
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        CustomizeAlertDialog dialog = new CustomizeAlertDialog(UpServiceGoodActivity.this);
                        dialog.builder()
                                .setTitle("温馨提示").setMsg("上传商品图片失败，原因为：" + e.toString())
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                })
                                .show();
                    }
                });
    }

    @Override
    public boolean isSave() {
        return false;
    }

    /**
     * Flattens the form into string parameters and posts it. The reply is read as JSON, and code
     * 2001 means the item was saved.
     */
    private void saveGood() {
        //规格
        StringBuilder specName = new StringBuilder();
        // specName is always this one fixed name; only the values vary.
        specName.append("规格");
        log(specName);

        List<String> specNamelist = new ArrayList<>();
        // Empty spec values are dropped before joining, so blank rows are never sent.
        for (int i = 0; i < speList.size(); i++) {
            if (!TextUtils.isEmpty(speList.get(i).getSpecVal())) {
                specNamelist.add(speList.get(i).getSpecVal());
            }
        }
        StringBuilder specValue = new StringBuilder();
        // Values are joined with "^" and no trailing separator: [S, "", M] gives "S^M", and an
        // empty list gives an empty string.
        for (int i = 0; i < specNamelist.size(); i++) {
            if (i == specNamelist.size() - 1) {
                specValue.append(specNamelist.get(i));
            } else {
                specValue.append(specNamelist.get(i) + "^");//采用^拼接
            }
        }

        log(specValue);
        //goodsImageUrl
        StringBuilder goodsImageUrl = new StringBuilder();
        // The same join with ",": [a, b, c] gives "a,b,c". The two URL strings share one order, so
        // entry i of one matches entry i of the other.
        for (int i = 0; i < mainImageUrlList.size(); i++) {
            if (i == mainImageUrlList.size() - 1) {
                goodsImageUrl.append(mainImageUrlList.get(i));
            } else {
                goodsImageUrl.append(mainImageUrlList.get(i) + ",");//采用,拼接
            }
        }
        //smallGoodsImageUrl
        StringBuilder smallImageUrl = new StringBuilder();
        for (int i = 0; i < smallImageUrlList.size(); i++) {
            if (i == smallImageUrlList.size() - 1) {
                smallImageUrl.append(smallImageUrlList.get(i));
            } else {
                smallImageUrl.append(smallImageUrlList.get(i) + ",");//采用,拼接
            }
        }

        //提交修改
        Map<String, String> map = new HashMap<String, String>();
        map.put("goodsId", goodId);
        map.put("goodsName", etTitle.getText().toString());
        map.put("platGoodsType", typeForKcId.toString());
        map.put("partnerGoodsType", typeForPtId.toString());
        map.put("introduce", etDescription.getText().toString());
        // mainImageUrl is non-empty here because the save check rejects an empty one.
        map.put("mainImageUrl", mainImageUrl.toString());
        map.put("smallImageUrl", this.smallImageUrl.toString());
        map.put("goodsImageUrl", goodsImageUrl.toString());
        map.put("specName", specName.toString());
        map.put("specValue", specValue.toString());
        map.put("oldPrice", etOldPrice.getText().toString());
        map.put("price", etPrice.getText().toString());
        map.put("smallGoodsImageUrl", smallImageUrl.toString());
        log(map);
        // The body arrives as a String and is parsed with JSONObject. A missing "code" makes
        // getInt throw JSONException, which onSuccess declares.
        OkHttpUtils.post().url("https://www.merchant.example/kc-business-web/partner/goods/services/save").params(map).build().execute(new GsonCallBack<String>() {
            @Override
            public void onSuccess(String strBean) throws JSONException {
                log(strBean);
                JSONObject jsonObject = new JSONObject(strBean);
                // Success shows a notice and closes the screen on confirm. Any other code except
                // 901 keeps the screen open and shows the server's message.
                if (2001 == jsonObject.getInt("code")) {
                    CustomizeAlertDialog dialog = new CustomizeAlertDialog(UpServiceGoodActivity.this);
                    dialog.builder()
                            .setTitle("温馨提示").setMsg("商品修改成功")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            })
                            .show();
                } else if (901 == jsonObject.getInt("code")) {
                    loginBiz();
                } else {
                    CustomizeAlertDialog dialog = new CustomizeAlertDialog(UpServiceGoodActivity.this);
                    dialog.builder()
                            .setTitle("温馨提示").setMsg("商品修改失败，原因为：" + jsonObject.getString("message"))
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            })
                            .show();
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                CustomizeAlertDialog dialog = new CustomizeAlertDialog(UpServiceGoodActivity.this);
                dialog.builder()
                        .setTitle("温馨提示").setMsg("商品修改失败，原因为：" + e.toString())
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public SharedPreferencesHelper getSP() {
        // Supplies the preferences helper for the "user" store.
        return getSPHelper("user");
    }

    @Override
    public String getLogin() {
        // Returns the device id from getPhoneimsiid.
        return getPhoneimsiid();
    }

    @Override
    public void onLoginError(String message) {
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public Context getC() {
        return UpServiceGoodActivity.this;
    }

    /**
     * 获取平台商品大类列表
     */
    private void getKcGoodTypeList() {
        // Loads one level of platform categories. When isThread is false it asks for the top level
        // by the user's categoryId; otherwise it asks for the children of typeForKcId via pid.
        GetBuilder getBuilder = OkHttpUtils.get()
                .url("https://www.merchant.example/kc-business-web/partner/goods/goodsType");
        if (!isThread) {
            getBuilder.addParams("categoryId", Base.userState.getData().getCategoryId());
        } else {
            getBuilder.addParams("pid", "" + typeForKcId);
        }
        getBuilder.build().execute(new GsonCallBack<PtGoodTypeListBean>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(PtGoodTypeListBean bean) throws JSONException {
                log(bean);
                // An empty child list means the picked category has no sub-level, so the sheet
                // closes and keeps that pick. Failing codes other than 901 also close it, while a
                // network error only logs and leaves the sheet as it is.
                if (1 == bean.getCode() && bean.getData() != null) {
                    if (bean.getData().size() == 0) {
                        bottomDialog.dismiss();
                    } else {
                        // Cleared and refilled so the sheet always shows exactly one level.
                        goodsTypeBeansList.clear();
                        goodsTypeBeansList.addAll(bean.getData());
                        kcAdapter.notifyDataSetChanged();
                    }
                } else if (901 == bean.getCode()) {
                    loginBiz();
                } else {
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
     * Builds the platform category picker once; onViewClicked only shows it. In the
     * province/city/area layout, the first button holds the top-level pick, the second holds the
     * sub-level pick, and the third is hidden.
     */
    private void showBottomDialog() {
        View view = inflateView(R.layout.view_procityarea);
        bottomDialog = new BottomDialog(UpServiceGoodActivity.this);
        bottomDialog.setContentView(view);
        DisplayMetrics d = getResources().getDisplayMetrics();
        // The sheet is full width and heightPixels / 2.2 high, truncated: 1920 px gives 872.
        bottomDialog.getWindow().setLayout(d.widthPixels, (int) (d.heightPixels / 2.2));

        btCancel = (Button) view.findViewById(R.id.bt_cancel);
        btConfirm = (Button) view.findViewById(R.id.bt_confirm);
        dialogTitle = (TextView) view.findViewById(R.id.tx_title);
        txProvince = (Button) view.findViewById(R.id.tx_province);
        txCity = (Button) view.findViewById(R.id.tx_city);
        txArea = (Button) view.findViewById(R.id.tx_area);
        txArea.setVisibility(View.INVISIBLE);
        recy = (SwipeMenuRecyclerView) view.findViewById(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(UpServiceGoodActivity.this));

        dialogTitle.setText("平台分类选择");
        // There is no confirm button, because a pick on the last level closes the sheet by itself.
        btConfirm.setVisibility(View.GONE);
        // Tapping the first-level button clears the lower picks and reloads the top level.
        txProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txCity.setText("");
                txArea.setText("");
                isThread = false;
                getKcGoodTypeList();
            }
        });

        kcAdapter = new RecyclerAdapter<PtGoodTypeListBean.DataBean>(UpServiceGoodActivity.this, goodsTypeBeansList, R.layout.view_bottom_dialog) {
            @Override
            public void convert(RecycleHolder holder, PtGoodTypeListBean.DataBean model, int position) {
                holder.setText(R.id.text, model.getLabel());
            }
        };
        recy.setAdapter(kcAdapter);
        kcAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // First tap records the top-level category, moves to level two and loads its
                // children. Second tap records the child and closes the sheet. typeForKcId ends as
                // the deepest category picked: top-level 5 followed by child 17 leaves "17".
                if (!isThread) {
                    txProvince.setText(goodsTypeBeansList.get(position).getLabel());
                    btFoodTypeForKc.setText(goodsTypeBeansList.get(position).getLabel());
                    typeForKcId = "" + goodsTypeBeansList.get(position).getValue();
                    isThread = true;
                    getKcGoodTypeList();
                } else {
                    txCity.setText(goodsTypeBeansList.get(position).getLabel());
                    btFoodTypeForKc.setText(goodsTypeBeansList.get(position).getLabel());
                    typeForKcId = "" + goodsTypeBeansList.get(position).getValue();
                    bottomDialog.dismiss();
                }
            }
        });
        // Cancel only closes the sheet; ids and labels already picked stay as they are.
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

}
