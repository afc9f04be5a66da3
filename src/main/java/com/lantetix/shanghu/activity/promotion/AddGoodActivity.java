/*
 * Runs a screen where a merchant fills in a new product and posts it to a server. loadData starts
 * two requests: one fills the shop category list, and getKcGoodTypeList fills a two-level platform
 * category picker held in a bottom dialog, with isThread telling which level is showing. Each
 * picked image is uploaded on its own by upImage, and the full and thumbnail URLs it returns are
 * kept in two index-aligned lists. Spec values typed into a grid are written back into speList. On
 * save, the form is checked field by field, then saveGood joins these lists and fields into one
 * form post.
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

/**
 * Supplies the hooks SwipBaseActivity calls: the layout id, view setup, data loading and login
 * callbacks. ButterKnife binds the annotated fields by the ids given in each annotation.
 */
public class AddGoodActivity extends SwipBaseActivity {

    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_promotion_yes)
    RadioButton rbPromotionYes;
    @BindView(R.id.rb_promotion_no)
    RadioButton rbPromotionNo;
    @BindView(R.id.rb_fact_yes)
    RadioButton rbFactYes;
    @BindView(R.id.rb_fact_no)
    RadioButton rbFactNo;
    @BindView(R.id.rb_discount_yes)
    RadioButton rbDiscountYes;
    @BindView(R.id.rb_discount_no)
    RadioButton rbDiscountNo;
    @BindView(R.id.rb_yh_yes)
    RadioButton rbYhYes;
    @BindView(R.id.rb_yh_no)
    RadioButton rbYhNo;
    @BindView(R.id.bt_foodTypeForKc)
    Button btFoodTypeForKc;
    @BindView(R.id.bt_foodTypeForPt)
    Button btFoodTypeForPt;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.recy_sku)
    SwipeMenuRecyclerView recySku;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.imgBt_mainImageUrl)
    ImageButton imgBtMainImageUrl;
    @BindView(R.id.rela_mainImageUrl)
    RelativeLayout relaMainImageUrl;
    @BindView(R.id.imgBt_smallImageUrl)
    ImageButton imgBtSmallImageUrl;
    @BindView(R.id.rela_smallImageUrl)
    RelativeLayout relaSmallImageUrl;

    /**
     * These two track entry 0 of mainImageUrlList and smallImageUrlList. upImage and the image
     * delete handler keep them in step, and saveGood sends them as the product's cover image pair
     * alongside the full URL lists.
     */
    private String mainImageUrl = "";// 商品大图
    private String smallImageUrl = "";// 商品小图

    private BottomPopupOption bottomPopupOption2;
    private Dialog bottomDialog;
    private CustomizeAlertDialog customizeAlertDialog;
    /**
     * Holds the file path of the last picked image, read from the result intent in
     * onActivityResult and handed to upImage.
     */
    private String pic;

    @BindView(R.id.rela_sku)
    RelativeLayout relaSku;
    @BindView(R.id.et_skuName)
    EditText etSkuName;
    @BindView(R.id.imgBt_addSku)
    ImageButton imgBtAddSku;
    @BindView(R.id.bt_save)
    Button btSave;
    // 10 表示新增图片，其余值为要替换的图片位置
    private int imgType = 10;

    /**
     * Draws goodsTypeBeansList in the bottom dialog. That list is cleared and refilled in place,
     * so this adapter keeps the same backing list for the screen's lifetime.
     */
    private RecyclerAdapter<PtGoodTypeListBean.DataBean> kcAdapter;
    /**
     * Backed by speList, so each row shows and edits one spec value at the same index.
     */
    private RecyclerAdapter<String> speAdapter;
    /**
     * Shows mainImageUrlList directly; smallImageUrlList is never drawn but must stay
     * index-aligned with it, because deletes and replacements use one shared position.
     */
    private RecyclerAdapter<String> imgAdapter;
    @BindView(R.id.grid_img)
    SwipeMenuRecyclerView recyImg;

    private TextView dialogTitle;
    private SwipeMenuRecyclerView recy;

    /**
     * Sent as freeFreight by saveGood, and set only by the two free-freight radio buttons handled
     * in onViewClicked.
     */
    private int fretghtType = 0;//设置免邮-0否,1是

    private Button btConfirm;
    private Button btCancel;

    private Button txProvince;
    private Button txCity;
    private Button txArea;
    /**
     * Labels for the shop category dialog, rebuilt from partnerGoodsTypeBeanList in the same order
     * each time the dialog opens, so a tapped row index picks the matching entry in both lists.
     */
    private List<String> list = new ArrayList<>();
    View dialogView;
    private Dialog dialog;
    private ListView type_list;
    private String typeForKcId = "";// 平台分类id
    private String typeForPtId = "";// 店铺分类id
    /**
     * Parallel lists of full and thumbnail URLs: an upload adds or replaces at the same index in
     * both, and the add button stops at 5 entries.
     */
    private List<String> mainImageUrlList = new ArrayList<>();
    private List<String> smallImageUrlList = new ArrayList<>();

    /**
     * Holds the level of platform categories the bottom dialog is showing now; each successful
     * getKcGoodTypeList replaces its contents.
     */
    private List<PtGoodTypeListBean.DataBean> goodsTypeBeansList = new ArrayList<>();// 外卖商品三级分类列表
    private List<InitCreateTypeBean.DataBean.PartnerGoodsTypeBean> partnerGoodsTypeBeanList = new ArrayList<>();

    /**
     * false means the dialog shows top-level platform categories, fetched by the user's
     * categoryId; true means it shows children of typeForKcId, fetched by pid.
     */
    private boolean isThread = false;

    @Override
    public int setLayout() {
        return R.layout.activity_add_goods;
    }

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("添加商品");

        // Spec values are laid out two per row and images four per row.
        recySku.setLayoutManager(new GridLayoutManager(this, 2));
        recyImg.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    public void loadData() {

        // One shared dialog: the save flow shows it as a progress message, each failed check
        // rewrites its message with the reason, and saveGood dismisses it when the server answers.
        customizeAlertDialog = new CustomizeAlertDialog(this);
        // The two requests start before showBottomDialog builds kcAdapter and bottomDialog, which
        // the getKcGoodTypeList success branch uses. specification and imgUrlAdapter must run
        // before any spec row or image is added, since those paths call notifyDataSetChanged on
        // their adapters.
        initCreateType();

        getKcGoodTypeList();

        showBottomDialog();

        specification();

        imgUrlAdapter();

    }

    @Override
    public boolean isSave() {
        return false;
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

//    获取SP帮助类
    @Override
    public SharedPreferencesHelper getSP() {
        // Preferences are read from the store named "user".
        return super.getSPHelper("user");
    }

    /**
     * One handler serves every id in the annotation; the two free-freight radio ids have no bound
     * field and are handled only here.
     */
    @OnClick({R.id.bar_left_back, R.id.bt_foodTypeForPt, R.id.bt_foodTypeForKc, R.id.bt_save, R.id.imgBt_mainImageUrl, R.id.imgBt_addSku, R.id.rb_freeFreight_yes, R.id.rb_freeFreight_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.bt_foodTypeForPt://店铺分类选择
                // Clearing first stops a reopened dialog from listing labels twice; a fresh dialog
                // view is inflated on every open.
                list.clear();
                dialogView = inflateView(R.layout.dialog_list);
                type_list = (ListView) dialogView.findViewById(R.id.list);
                dialog = showViewDialog(dialogView, "选择分类");
                // If initCreateType has not filled partnerGoodsTypeBeanList, because its request
                // failed or has not answered yet, a hint is shown and the dialog built above is
                // never shown.
                if (partnerGoodsTypeBeanList.size() != 0) {
                    for (InitCreateTypeBean.DataBean.PartnerGoodsTypeBean partnerGoodsTypeBean : partnerGoodsTypeBeanList) {
                        list.add(partnerGoodsTypeBean.getLabel());
                    }
                    log(list);
                    if (list != null && list.size() != 0) {
                        type_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list));
                        type_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                btFoodTypeForPt.setText(list.get(i));
                                // Index i is valid in both lists because list was built from
                                // partnerGoodsTypeBeanList in order; appending "" turns the value
                                // into the string id that saveGood sends.
                                typeForPtId = partnerGoodsTypeBeanList.get(i).getValue() + "";
                                dialog.dismiss();
                            }
                        });
                    }
                    dialog.show();
                } else {
                    showHint("获取外卖商品大类列表失败", tvTitle);
                }
                break;
            case R.id.bt_foodTypeForKc:
                // bottomDialog is built once in showBottomDialog and reused, so it reopens on
                // whichever category level was loaded last.
                bottomDialog.show();
                break;
            case R.id.bt_save:
                // Saving takes two steps. The user confirms first, then the shared dialog shows a
                // progress message. Each failed check replaces that message with the reason and
                // returns, leaving the dialog open. Only when every check passes is it dismissed
                // and saveGood called.
                new CustomizeAlertDialog(this).builder()
                        .setTitle("温馨提示")
                        .setMsg("是否提交商品信息!")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                customizeAlertDialog.builder()
                                        .setMsg("提交信息中...")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                            }
                                        })
                                        .show();

                                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                                    customizeAlertDialog.setMsg("请输入商品名称");
                                    return;
                                }
                                if (TextUtils.isEmpty(typeForPtId.toString())) {
                                    customizeAlertDialog.setMsg("请选择店铺类别");
                                    return;
                                }
                                if (TextUtils.isEmpty(typeForKcId.toString())) {
                                    customizeAlertDialog.setMsg("请选择平台类别");
                                    return;
                                }
                                if (TextUtils.isEmpty(etUnit.getText().toString())) {
                                    customizeAlertDialog.setMsg("请输入商品单位");
                                    return;
                                }
                                if (TextUtils.isEmpty(etWeight.getText().toString())) {
                                    customizeAlertDialog.setMsg("请输入商品重量");
                                    return;
                                }
                                try {
                                    // Parsing here means the Double.valueOf in saveGood cannot
                                    // throw; input such as "abc" stops here with the weight
                                    // prompt.
                                    Double.valueOf(etWeight.getText().toString());
                                } catch (NumberFormatException e) {
                                    customizeAlertDialog.setMsg("请输入商品重量");
                                    return;
                                }
                                if (TextUtils.isEmpty(etSkuName.getText().toString())) {
                                    customizeAlertDialog.setMsg("请输入规格名称");
                                    return;
                                }
                                // Blank rows count toward this size, so a row added but left empty
                                // passes this check and is then skipped when saveGood joins the
                                // values.
                                if (speList.size() == 0) {
                                    customizeAlertDialog.setMsg("请输入规格值");
                                    return;
                                }
                                if (mainImageUrlList.size() == 0) {
                                    customizeAlertDialog.setMsg("请选择商品主图");
                                    return;
                                }
                                if (TextUtils.isEmpty(etDescription.getText().toString())) {
                                    customizeAlertDialog.setMsg("请输入商品描述");
                                    return;
                                }

                                customizeAlertDialog.dismiss();

                                saveGood();
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
                break;
            case R.id.imgBt_addSku:
                // At most 4 spec rows. Each new row starts as an empty string, and the watcher
                // bound in specification fills it in as the user types.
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
                            })
                            .show();
                }
                break;
            case R.id.imgBt_mainImageUrl:
                // Images are capped at 5. This path always appends, because imgType is set back
                // to 10 here.
                if (mainImageUrlList.size() < 5) {
                    imgType = 10;
                    bottomPopupOption2 = new BottomPopupOption(this);
                    bottomPopupOption2.setItemText("相册", "拍照");
                    bottomPopupOption2.showPopupWindow();
                    bottomPopupOption2.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The first popup item starts the album with request code 102 and the
                            // second the camera with 101; these codes match the two branches in
                            // onActivityResult.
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
                } else {
                    new CustomizeAlertDialog(this).builder()
                            .setTitle("温馨提示")
                            .setMsg("商品图片最多只能添加5张！")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .show();
                }
                break;
            case R.id.rb_freeFreight_yes:
                // Only this value is sent as freeFreight; it starts at 0 until a free-freight
                // button is tapped.
                fretghtType = 1;
                break;
            case R.id.rb_freeFreight_no:
                fretghtType = 0;
                break;
            default:
                break;
        }
    }

    /**
     * @param requestCode 回调码
     * @param resultCode  结果码
     * @param data        Intent
     *                    <p>
     *                    方法描述：根据请求码返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no intent there is no path to read, so nothing is uploaded.
        if (data == null) {
            return;
        }
        // Both branches read the path from the "data" extra and upload it only when it is
        // non-empty. The imgType set before the picker opened decides whether the upload appends
        // or replaces.
        if (requestCode == 101) {// 拍照
            pic = data.getStringExtra("data");
            if (!TextUtils.isEmpty(pic)) {
                upImage(pic);
            }
            log(pic);
        } else if (requestCode == 102) {// 选择相册
            pic = data.getStringExtra("data");
            if (!TextUtils.isEmpty(pic)) {
                upImage(pic);
            }
            log(pic);
        }
    }

    private void upImage(String pic) {
        // The file goes up as multipart field uploadFile under its own name. The callback runs
        // later, so it acts on whatever imgType holds when the response arrives.
        File file = new File(pic);
        OkHttpUtils.post()//
                .url("https://api.merchant.example/business-web/partner/goods/imgUpload")//
                .addFile("uploadFile", file.getName(), file)//
                .build().execute(new GsonCallBack<UplodeImage>() {
            @Override
            public void onSuccess(UplodeImage uplodeImage) throws JSONException {

                log(uplodeImage);

                // 4001 is this endpoint's success code and 901 sends the user through loginBiz;
                // any other code leaves the lists unchanged.
                if (4001 == uplodeImage.getCode()) {
                    // The cover URLs change only for the first image or when slot 0 is being
                    // replaced. For example, with lists [a, b], imgType 0 and a response of c, the
                    // lists become [c, b] and mainImageUrl becomes c.
                    if (mainImageUrlList.size() == 0) {
                        mainImageUrl = uplodeImage.getOrigUrl();
                        smallImageUrl = uplodeImage.getThumbUrl();
                    } else if (imgType == 0) {
                        mainImageUrl = uplodeImage.getOrigUrl();
                        smallImageUrl = uplodeImage.getThumbUrl();
                    }

                    // 10 appends to both lists; any other value is an index to overwrite, after
                    // which imgType goes back to 10 so the next upload appends.
                    if (imgType == 10) { // 添加商品图片
                        mainImageUrlList.add(uplodeImage.getOrigUrl());
                        smallImageUrlList.add(uplodeImage.getThumbUrl());
                    } else { // 替换商品图片
                        mainImageUrlList.set(imgType, uplodeImage.getOrigUrl());
                        smallImageUrlList.set(imgType, uplodeImage.getThumbUrl());
                        imgType = 10;
                    }
                    imgAdapter.notifyDataSetChanged();
                } else if (901 == uplodeImage.getCode()) {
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
        // Wraps mainImageUrlList itself, so changing that list and calling notifyDataSetChanged is
        // enough to redraw the grid.
        imgAdapter = new RecyclerAdapter<String>(this, mainImageUrlList, R.layout.recy_item_img) {

            @Override
            public void convert(RecycleHolder holder, String image, final int position) {
                holder.setImageNet(R.id.imgView, image, true);

                // The position is captured when the row is bound, and the delete removes that
                // index from both lists so they stay aligned.
                holder.setSlideClickListener(R.id.img_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CustomizeAlertDialog(AddGoodActivity.this).builder()
                                .setTitle("温馨提示")
                                .setMsg("是否删除该图片")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainImageUrlList.remove(position);
                                        smallImageUrlList.remove(position);
                                        // Removing slot 0 moves the cover to the new first image,
                                        // or to "" when none is left; for example, deleting 0 from
                                        // [a, b, c] leaves [b, c] with b as the cover.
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
        recyImg.setAdapter(imgAdapter);

        // Tapping an image sets imgType to its position, so the next upload replaces that slot
        // instead of appending. The 5-image cap is not checked here because the count does not
        // grow.
        imgAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                imgType = position;
                bottomPopupOption2 = new BottomPopupOption(AddGoodActivity.this);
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
            }
        });
    }

    /**
     * 方法描述：平台初始创建信息
     */
    public void initCreateType() {
        OkHttpUtils.get()//
                .url("https://api.merchant.example/business-web/partner/goods/initCreate")//
                .build().execute(new GsonCallBack<InitCreateTypeBean>() {
            @Override
            public void onSuccess(InitCreateTypeBean initCreateTypeBean) throws JSONException {
                log(initCreateTypeBean);
                // 1 is this endpoint's success code. Types are appended to
                // partnerGoodsTypeBeanList, and the first one is preselected so the shop category
                // check passes without opening the dialog.
                if (1 == initCreateTypeBean.getCode() && initCreateTypeBean.getData() != null) {
                    partnerGoodsTypeBeanList.addAll(initCreateTypeBean.getData().getPartnerGoodsType());
                    if (initCreateTypeBean.getData().getPartnerGoodsType().size() > 0) {
                        btFoodTypeForPt.setText(initCreateTypeBean.getData().getPartnerGoodsType().get(0).getLabel());
                        typeForPtId = initCreateTypeBean.getData().getPartnerGoodsType().get(0).getValue() + "";
                    }

                } else if (901 == initCreateTypeBean.getCode()) {
                    loginBiz();
                } else {
                    // Any other code shows the server's message as a hint.
                    showHint(initCreateTypeBean.getMessage(), tvTitle);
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
     * 方法描述：获取平台三级列表
     */
    private void getKcGoodTypeList() {

        // The query depends on isThread: at the top level it sends the user's categoryId from
        // Base.userState, and at the child level it sends typeForKcId as pid.
        GetBuilder getBuilder = OkHttpUtils.get()
                .url("https://api.merchant.example/business-web/partner/goods/goodsType");
        if (!isThread) { // 一级分类
            getBuilder.addParams("categoryId", Base.userState.getData().getCategoryId());
        } else { //二级分类
            getBuilder.addParams("pid", typeForKcId + "");
        }
        getBuilder.build().execute(new GsonCallBack<PtGoodTypeListBean>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(PtGoodTypeListBean ptGoodTypeListBean) throws JSONException {
                log(ptGoodTypeListBean);
                if (1 == ptGoodTypeListBean.getCode() && ptGoodTypeListBean.getData() != null) {
                    // An empty child list means the tapped category has no children, so the dialog
                    // closes and that category stays as typeForKcId.
                    if (ptGoodTypeListBean.getData().size() == 0) {
                        bottomDialog.dismiss();
                    } else {
                        // The list is refilled in place and its first entry is preselected. After
                        // a top-level tap, typeForKcId therefore moves to the first child until
                        // the user taps another child.
                        goodsTypeBeansList.clear();
                        goodsTypeBeansList.addAll(ptGoodTypeListBean.getData());

                        if (goodsTypeBeansList.size() > 0) {
                            btFoodTypeForKc.setText(goodsTypeBeansList.get(0).getLabel());
                            typeForKcId = goodsTypeBeansList.get(0).getValue() + "";
                        }

                        kcAdapter.notifyDataSetChanged();
                    }
                } else if (901 == ptGoodTypeListBean.getCode()) {
                    loginBiz();
                } else {
                    // Any other code just closes the dialog; the current selection is kept.
                    bottomDialog.dismiss();
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
            }
        });
    }

    private List<String> speList = new ArrayList<>();

    private void specification() {

        speAdapter = new RecyclerAdapter<String>(this, speList, R.layout.good_skuvalue_item) {

            @Override
            public void convert(RecycleHolder holder, String s, final int position) {
                // Each bound row replaces the watcher on its EditText. Edits are written back into
                // speList at the row's position, so saveGood reads typed values from speList, not
                // from the views.
                EditText et_specification = holder.findView(R.id.et_specification);
                // The watcher is stored as a tag keyed by the view id. Removing it before setText
                // stops the old watcher, still bound to whatever position this recycled view
                // showed last, from writing this row's text into that other index.
                Object oldWatcher = et_specification.getTag(R.id.et_specification);
                if (oldWatcher instanceof TextWatcher) {
                    et_specification.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                et_specification.setText(s);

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
                        // Writes the edit back into speList at this row's index; saveGood reads
                        // spec values from there.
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
     * Runs only after the checks in onViewClicked pass, which guarantees the weight text parses as
     * a number.
     */
    private void saveGood() {
        // 规格名称
        StringBuilder speName = new StringBuilder();
        speName.append(etSkuName.getText().toString());
        log(speName);
        // 规格值
        List<String> speValueList = new ArrayList<>();
        // Blank rows are dropped and the rest joined with "^"; for example, ["S", "", "L"] becomes
        // "S^L".
        for (int i = 0; i < speList.size(); i++) {
            if (!TextUtils.isEmpty(speList.get(i))) {
                speValueList.add(speList.get(i));
            }
        }
        StringBuilder speValue = new StringBuilder();
        for (int i = 0; i < speValueList.size(); i++) {
            if (i == speValueList.size() - 1) {
                speValue.append(speValueList.get(i));
            } else {
                speValue.append(speValueList.get(i) + "^");
            }
        }
        log(speValue);
        //商品大图地址集合
        StringBuilder goodsImgUrl = new StringBuilder();
        // Both image lists are joined with commas in list order; for example, [a, b] becomes
        // "a,b", and the thumbnail string matches index for index.
        for (int i = 0; i < mainImageUrlList.size(); i++) {
            if (i == mainImageUrlList.size() - 1) {
                goodsImgUrl.append(mainImageUrlList.get(i));
            } else {
                goodsImgUrl.append(mainImageUrlList.get(i) + ",");
            }
        }
        StringBuilder smallGoodsImgUrl = new StringBuilder();
        for (int i = 0; i < smallImageUrlList.size(); i++) {
            if (i == smallImageUrlList.size() - 1) {
                smallGoodsImgUrl.append(smallImageUrlList.get(i));
            } else {
                smallGoodsImgUrl.append(smallImageUrlList.get(i) + ",");
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("goodsName", etTitle.getText().toString()); // 商品名称
        map.put("platGoodsType", typeForKcId.toString()); // 平台分类
        map.put("partnerGoodsType", typeForPtId.toString()); // 店铺分类
        map.put("introduce", etDescription.getText().toString()); // 商品描述
        map.put("mainImageUrl", mainImageUrl.toString()); // 商品主图
        map.put("smallImageUrl", smallImageUrl.toString()); // 商品小图
        map.put("freeFreight", fretghtType + ""); //设置免邮 0否,1是
        map.put("unit", etUnit.getText().toString()); // 商品单位
        // The weight text is multiplied by 1000 and truncated by the int cast; for example, "1.5"
        // gives 1500 and "1.2345" gives 1234.
        map.put("weight", (int)(Double.valueOf(etWeight.getText().toString())*1000) + ""); // 商品重量
        map.put("specName", speName.toString()); // 规格名称
        map.put("specValue", speValue.toString()); // 规格值，用^分隔
        map.put("goodsImageUrl", goodsImgUrl.toString()); // 商品大图地址集合
        map.put("smallGoodsImageUrl", smallGoodsImgUrl.toString()); // 商品小图地址集合
        log(map);
        OkHttpUtils.post()//
                .url("https://api.merchant.example/business-web/partner/goods/save")//
                .params(map)
                .build().execute(new GsonCallBack<String>() {
            @Override
            public void onSuccess(String str) throws JSONException {
                log(str);
                customizeAlertDialog.dismiss();
                // The reply is parsed as raw JSON. 2001 means success and closes the screen once
                // the user confirms, 901 goes through loginBiz, and any other code shows the
                // server's message.
                JSONObject json = new JSONObject(str);
                if (2001 == json.getInt("code")) {
                    new CustomizeAlertDialog(AddGoodActivity.this).builder()
                            .setTitle("温馨提示")
                            .setMsg("您已添加成功")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            })
                            .show();
                } else if (901 == json.getInt("code")) {
                    loginBiz();
                } else {
                    new CustomizeAlertDialog(AddGoodActivity.this).builder()
                            .setTitle("温馨提示")
                            .setMsg("添加商品失败，原因为：" + json.getString("message"))
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                // On a network or parse failure the exception text is shown in a new dialog.
                new CustomizeAlertDialog(AddGoodActivity.this).builder()
                        .setTitle("温馨提示")
                        .setMsg("添加商品失败，原因为：" + e.toString())
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
            }
        });
    }

    /**
     * 方法描述：平台分类选择弹窗
     */
    private void showBottomDialog() {
        View bottomView = inflateView(R.layout.view_procityarea);
        bottomDialog = new BottomDialog(this);
        bottomDialog.setContentView(bottomView);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The dialog spans the full screen width and screen height divided by 2.2; for example, a
        // height of 1920 pixels gives 872.
        bottomDialog.getWindow().setLayout(dm.widthPixels, (int) (dm.heightPixels / 2.2));

        btCancel = (Button) bottomView.findViewById(R.id.bt_cancel);
        btConfirm = (Button) bottomView.findViewById(R.id.bt_confirm);
        dialogTitle = (TextView) bottomView.findViewById(R.id.tx_title);
        txProvince = (Button) bottomView.findViewById(R.id.tx_province);
        txCity = (Button) bottomView.findViewById(R.id.tx_city);
        txArea = (Button) bottomView.findViewById(R.id.tx_area);
        // Only two category levels are used, so the third tab is hidden.
        txArea.setVisibility(View.INVISIBLE);

        recy = (SwipeMenuRecyclerView) bottomView.findViewById(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(this));

        dialogTitle.setText("平台分类选择");

        // Tapping the top-level tab clears the child label and reloads the top level by switching
        // isThread back to false.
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
            public void convert(RecycleHolder holder, PtGoodTypeListBean.DataBean map, int position) {
                holder.setText(R.id.text, map.getLabel());
            }

        };
        recy.setAdapter(kcAdapter);

        kcAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // A top-level tap records the category, shows it on both the tab and the form
                // button, and loads its children. getKcGoodTypeList either replaces the list or
                // closes the dialog when the category has no children.
                if (!isThread) { // 二级分类
                    txProvince.setText(goodsTypeBeansList.get(position).getLabel());
                    btFoodTypeForKc.setText(goodsTypeBeansList.get(position).getLabel());
                    typeForKcId = goodsTypeBeansList.get(position).getValue() + "";
                    isThread = true;
                    getKcGoodTypeList();
                } else  { // 三级分类
                    // A child tap is the final choice: it sets typeForKcId and closes the dialog.
                    txCity.setText(goodsTypeBeansList.get(position).getLabel());
                    btFoodTypeForKc.setText(goodsTypeBeansList.get(position).getLabel());
                    typeForKcId = goodsTypeBeansList.get(position).getValue() + "";
                    bottomDialog.dismiss();
                }
            }
        });

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm closes the dialog only once a top-level label is set, which happens
                // after a first-level tap; otherwise it asks the user to pick a category.
                if (!TextUtils.isEmpty(txProvince.getText().toString())) {
                    bottomDialog.dismiss();
                } else  {
                    new CustomizeAlertDialog(AddGoodActivity.this).builder()
                            .setTitle("温馨提示")
                            .setMsg("请选择商品分类")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            })
                            .show();
                }
            }
        });
    }

}
