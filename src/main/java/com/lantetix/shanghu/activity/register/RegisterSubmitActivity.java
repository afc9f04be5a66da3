/*
 * Collects a merchant's registration details on one screen, uploads each certificate image as soon
 * as it is picked, and then submits everything in two network steps. An image tap sets imgType and
 * opens a gallery/camera popup; the picked file comes back through onActivityResult, goes to
 * upLoadFile, and the returned URL is stored in whichever field imgType names. Region picking is a
 * bottom dialog that walks province, city and county lists from one endpoint, driven by the shared
 * id and proType fields, while the category list is loaded once into a list dialog. On submit a
 * shared progress dialog is shown and the inputs are checked in a fixed order, with the first
 * failure written into that dialog; if all pass, validationRandom checks the SMS code, and only a
 * good code calls register. Radio buttons set scope, businessType, scale and mark, which change
 * the visible rows, decide which documents are required and are sent with the form.
 */
package com.lantetix.shanghu.activity.register;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.personalSettings.SelectAdressActivity;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.GroupBean;
import com.lantetix.shanghu.bean.ProvinceCityCountyBean;
import com.lantetix.shanghu.bean.UplodeImage;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.util.TimeCount;
import com.lantetix.shanghu.view.BottomDialog;
import com.lantetix.shanghu.view.BottomPopupOption;
import com.lantetix.shanghu.view.CircleImageView;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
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
 * 最后提交注册页面
 */
public class RegisterSubmitActivity extends SwipBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.activity_rnext)
    LinearLayout activityRnext;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_random)
    EditText etRandom;
    @BindView(R.id.bt_time)
    TextView btTime;
    @BindView(R.id.et_pass_word)
    EditText etPassWord;
    @BindView(R.id.et_pass_word_too)
    EditText etPassWordToo;
    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_short_name)
    EditText etShortName;
    @BindView(R.id.bt_category)
    Button btCategory;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.et_contact_email)
    EditText etContactEmail;
    @BindView(R.id.bt_contact_province_city)
    Button btContactProvinceCity;
    @BindView(R.id.bt_contact_address)
    Button btContactAddress;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_user)
    EditText etBankUser;
    @BindView(R.id.et_bank_no)
    EditText etBankNo;
    @BindView(R.id.bt_mark)
    Button btMark;
    @BindView(R.id.imgBt_id_card_front)
    ImageButton imgBtIdCardFront;
    @BindView(R.id.imgBt_id_card_back)
    ImageButton imgBtIdCardBack;
    @BindView(R.id.imgBt_business_license)
    ImageButton imgBtBusinessLicense;
    @BindView(R.id.imgBt_opening_permit)
    ImageButton imgBtOpeningPermit;
    @BindView(R.id.imgBt_bank_card_front)
    ImageButton imgBtBankCardFront;
    @BindView(R.id.imgBt_bank_card_back)
    ImageButton imgBtBankCardBack;
    @BindView(R.id.imgBt_food_business_license)
    ImageButton imgBtFoodBusinessLicense;
    @BindView(R.id.rb_mark_yes)
    RadioButton rbMarkYes;
    @BindView(R.id.rb_mark_no)
    RadioButton rbMarkNo;
    @BindView(R.id.rb_mark)
    RadioButton rbMark;
    @BindView(R.id.rb_good)
    RadioButton rbGood;
    @BindView(R.id.rb_food)
    RadioButton rbFood;
    @BindView(R.id.bt)
    Button bt;
    /**
     * Set by the rb_good and rb_food clicks and sent as businessType; the value 3 also makes the
     * food business licence required on submit.
     */
    private int businessType = 2;  //商家行业类型 2：商品 3：食品
    /**
     * The clicks set this to 2 (rb_mark_yes), 0 (rb_mark_no) or 1 (rb_mark). Only 2 makes a chosen
     * market id required on submit, and the value is sent as enterMarket.
     */
    private int mark = 0;//是否入驻商城 0：否 2：是
    /**
     * Set by the rb_coutry, rb_province and rb_city clicks and sent unchanged as scope. No submit
     * check depends on it.
     */
    private int scope = 1;//商家范围 1：全国性商家  2：全省性商家 3：城市商家
    @BindView(R.id.rb_individual_customer)
    RadioButton rbIndividualCustomer;
    @BindView(R.id.rb_corporate_customer)
    RadioButton rbCorporateCustomer;
    @BindView(R.id.rb_small_micro_customer)
    RadioButton rbSmallMicroCustomer;
    @BindView(R.id.linear_food_business_license)
    LinearLayout linearFoodBusinessLicense;
    @BindView(R.id.linear_business_license)
    LinearLayout linearBusinessLicense;
    @BindView(R.id.linear_opening_permit)
    LinearLayout linearOpeningPermit;
    @BindView(R.id.linear_bank_card_front)
    LinearLayout linearBankCardFront;
    @BindView(R.id.linear_bank_card_back)
    LinearLayout linearBankCardBack;

    /**
     * Popup offering album or camera. Item 0 starts a pick with request code 102 and item 1 starts
     * one with 101, and onActivityResult treats both codes the same way.
     */
    private BottomPopupOption bottomPopupOption2;
    /**
     * Written just before the popup opens and read only when the upload response arrives, so the
     * URL goes to the slot named by the value at response time, not at the time of the tap.
     */
    private int imgType = 1;//上传图片类型 1：logo 2：身份证正面 3：身份证反面 4：营业执照 5：开户许可证 6：银行卡正面 7：银行卡反面 8：食品经营许可证
    /**
     * Chooses which documents the submit check requires and which upload rows the radio clicks
     * show. For example, 3 hides the licence and permit rows and requires both sides of the bank
     * card.
     */
    private int scale = 1;  //  1：企业用户 2：个体用户 3：小微用户

    //接口接收上传图的字符串
    private String idCardFront = "";//身份证正面
    /**
     * Each of these image fields holds the URL returned by upLoadFile for its slot. The empty
     * string means nothing has been uploaded yet, and that emptiness is what the submit checks
     * test.
     */
    private String idCardBack = "";//身份证反面
    private String businessLicense = "";//营业执照
    private String openingPermit = "";//开户许可证
    private String bankCardFront = "";//银行卡正面
    private String bankCardBack = "";//银行卡反面
    private String foodBusinessLincense = "";//食品经营许可证
    private String logo = "";//商家logo

    /**
     * Filled from the category dialog; if it is still empty, submit stops with the category
     * prompt.
     */
    private String categoryId = "";//分类 id
    /**
     * Filled only when EntryMarketActivity returns with result code 1; required on submit when
     * mark is 2 and sent as marketId.
     */
    private String markId = "";// 被驻场商家ID
    /**
     * Built once in showType with every entry except the one named "全部". The list dialog shows the
     * names in this same order, so a clicked row position indexes this list directly.
     */
    private List<GroupBean.DataBean> categoryList = new ArrayList<>();//分类集合

    /**
     * id is the parent id sent with every region request; the empty string asks for the top-level
     * list. proId keeps the chosen province's id so the city tab can reload that province's
     * cities.
     */
    private String id = "";
    private String proId = "";
    /**
     * Ids written by region item clicks and sent in register. A non-empty cityId is also the
     * condition for opening the address picker and the market picker.
     */
    private String provinceID = "";
    private String cityId = "";
    private String countyId = "";

    /**
     * Display names passed to SelectAdressActivity. city carries the "市" suffix that the city
     * click appends.
     */
    private String city = "";//城市信息
    private String county = "";//区县信息
    private String province = "";//省份信息


    /**
     * Replaced on each successful region fetch. The adapter is rebuilt around the new list, so
     * click positions index the level currently shown.
     */
    private List<ProvinceCityCountyBean.DataBean> proList = new ArrayList<>();//省、市、区
    private RecyclerAdapter<ProvinceCityCountyBean.DataBean> proAdapter;

    /**
     * Tells the item click handler which level the shown list is. Province clicks advance it to 1
     * and city clicks to 2, and the province and city tabs set it back.
     */
    private int proType = 0; //省市区的类型 0：省 1：市 2：区

    /**
     * These dialog views are created in showBottomDialog during loadData and then reused for every
     * later opening.
     */
    private Dialog bottomDialog;
    private SwipeMenuRecyclerView recy;
    private Button btCancel, btConfirm, txProvince, txCity, txArea;

    /**
     * Category dialog, null until showType succeeds; until then the category button does nothing
     * when clicked.
     */
    private AlertDialog dialog;
    private ListView type_list;

    /**
     * Single shared instance used as the "submitting" dialog. Validation failures change its
     * message with setMsg instead of opening a new dialog, and a failed code check or a register
     * response dismisses it.
     */
    private CustomizeAlertDialog customizeAlertDialog;

    @Override
    public int setLayout() {
        return R.layout.activity_register_submit;
    }

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("商家注册");
        // Created once here so the submit flow and the later network callbacks all work with the
        // same dialog.
        customizeAlertDialog = new CustomizeAlertDialog(this);

    }

    @Override
    public void loadData() {
        // Both calls start network requests right away: the region dialog loads the province list
        // and showType loads the categories. Their responses arrive later, which is why the
        // category dialog may still be null when the user first taps it.
        showBottomDialog();
        showType();
        // Built once and reused for every image slot; the slot itself is carried by imgType, not
        // by the popup.
        bottomPopupOption2 = new BottomPopupOption(this);
        bottomPopupOption2.setItemText("相册", "相机");
        bottomPopupOption2.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0: //相册
                        // The first argument chooses the image source and the second is the
                        // request code that onActivityResult matches; the album uses 102 and the
                        // camera uses 101.
                        startActForResult(2, 102);
                        break;
                    case 1: //相机
                        //相机拍照
                        startActForResult(1, 101);
                        break;
                    default:
                        break;
                }
                // Closed after any item, including positions that match no case.
                bottomPopupOption2.dismiss();
            }
        });

        //判断手机号是否注册过
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //验证手机号是否被注册
                validationPhone();
            }
        });
    }


    /**
     * Butter Knife sends clicks on every id listed here to this one method, which tells them apart
     * by view id.
     */
    @OnClick({R.id.bar_left_back, R.id.rb_coutry, R.id.rb_province, R.id.rb_city, R.id.rb_good, R.id.rb_food, R.id.bt_category, R.id.bt_contact_province_city,
            R.id.bt_contact_address, R.id.bt_time, R.id.img_logo, R.id.bt, R.id.bt_mark, R.id.imgBt_id_card_front,
            R.id.imgBt_id_card_back, R.id.imgBt_business_license, R.id.imgBt_opening_permit, R.id.imgBt_bank_card_front, R.id.imgBt_bank_card_back,
            R.id.imgBt_food_business_license, R.id.rb_mark_yes, R.id.rb_mark_no, R.id.rb_mark, R.id.rb_individual_customer, R.id.rb_corporate_customer
            , R.id.rb_small_micro_customer})


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:  //返回
                finish();
                break;
            // The three scope buttons only record a number; they change no views.
            case R.id.rb_coutry: //全国性商家
                scope = 1;
                break;
            case R.id.rb_province: //全省性商家
                scope = 2;
                break;
            case R.id.rb_city: //城市商家
                scope = 3;
                break;
            case R.id.bt_time: // 获取验证码
                //手机号有内容时发送验证码
                if (!TextUtils.isEmpty(etUserName.getText().toString())) {
                    sendRandom();
                } else {
                    //判断手机号是否合法
                    if (isMobileNO(etUserName.getText().toString())) {
                        new CustomizeAlertDialog(this).builder()
                                .setTitle("温馨提示")
                                .setMsg("请输入账号（手机号）")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .show();
                    } else {
                        new CustomizeAlertDialog(this).builder()
                                .setTitle("温馨提示")
                                .setMsg("请输入正确的手机号")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .show();
                    }


                }
                break;
            case R.id.img_logo: //商家logo
                // imgType has to be set before the popup opens, because the upload callback reads
                // it to decide where the URL goes.
                imgType = 1;
                bottomPopupOption2.showPopupWindow();
                break;
            case R.id.rb_good: //商品
                // Hiding the food licence row does not clear foodBusinessLincense, so a URL
                // uploaded earlier is still sent as taxUrl.
                linearFoodBusinessLicense.setVisibility(View.GONE);
                businessType = 2;
                break;
            case R.id.rb_food: //食品
                linearFoodBusinessLicense.setVisibility(View.VISIBLE);
                businessType = 3;
                break;
            case R.id.bt_category: //行业分类
                // A null dialog means the category list has not loaded, or its request failed; in
                // that case the tap does nothing.
                if (dialog != null) {
                    dialog.show();
                }
                break;
            case R.id.bt_contact_province_city: //省市区
                // bottomDialog is always created in loadData, which runs before any click can
                // reach this handler.
                bottomDialog.show();
                break;
            case R.id.bt_contact_address: //具体地址
                // The address picker opens only after a city is chosen and receives the region
                // names. Its result comes back as request code 1 and sets the address text and the
                // coordinates.
                if (!TextUtils.isEmpty(cityId)) {
                    Intent intent = new Intent(this, SelectAdressActivity.class);
                    intent.putExtra("city", city);
                    intent.putExtra("province", province);
                    intent.putExtra("county", county);
                    startActivityForResult(intent, 1);
                } else {
                    new CustomizeAlertDialog(this).builder()
                            .setTitle("温馨提示")
                            .setMsg("请选择省市区")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                }

                break;
            case R.id.bt_mark: //被驻场商家
                // The market list is filtered by city, so a city is required first. The result
                // returns as request code 2 and is only accepted with result code 1.
                if (!TextUtils.isEmpty(cityId)) {
                    Intent intent = new Intent(this, EntryMarketActivity.class);
                    intent.putExtra("cityId", cityId);
                    startActivityForResult(intent, 2);
                } else {
                    new CustomizeAlertDialog(this).builder()
                            .setTitle("温馨提示")
                            .setMsg("请选择城市后选择被驻场商家")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                }

                break;
            case R.id.imgBt_id_card_front: //身份证正面
                imgType = 2;
                bottomPopupOption2.showPopupWindow();
                break;
            case R.id.imgBt_id_card_back: //身份证反面
                imgType = 3;
                bottomPopupOption2.showPopupWindow();
                break;
            case R.id.imgBt_business_license: //营业执照
                imgType = 4;
                bottomPopupOption2.showPopupWindow();
                break;
            case R.id.imgBt_food_business_license: //食品经营许可证
                imgType = 8;
                bottomPopupOption2.showPopupWindow();
                break;
            case R.id.imgBt_opening_permit: //开户许可证或者印鉴卡
                imgType = 5;
                bottomPopupOption2.showPopupWindow();
                break;
            case R.id.imgBt_bank_card_front: // 银行卡正面
                imgType = 6;
                bottomPopupOption2.showPopupWindow();
                break;
            case R.id.imgBt_bank_card_back: // 银行卡背面
                imgType = 7;
                bottomPopupOption2.showPopupWindow();
                break;
            case R.id.bt: //提交
                // A confirm dialog comes first. Confirming opens the shared "submitting" dialog
                // and then runs the checks, and the first failed check replaces that dialog's
                // message and stops. Cancelling does nothing.
                new CustomizeAlertDialog(this).builder()
                        .setTitle("温馨提示")
                        .setMsg("是否提交该商家信息。")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customizeAlertDialog.builder()
                                        .setTitle("温馨提示")
                                        .setMsg("提交信息中...")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        })
                                        .show();

                                // Checks run in this order: account, code, both passwords,
                                // matching passwords, name, short name, category, contact, phone,
                                // email, region text, address text, and the three bank fields.
                                // After those come the market id, logo, both ID card sides, the
                                // documents for scale, and the food licence.
                                if (!TextUtils.isEmpty(etUserName.getText().toString())) {
                                    if (!TextUtils.isEmpty(etRandom.getText().toString())) {
                                        if (!TextUtils.isEmpty(etPassWord.getText().toString()) && !TextUtils.isEmpty(etPassWordToo.getText().toString())) {
                                            if (etPassWord.getText().toString().equals(etPassWordToo.getText().toString())) {
                                                if (!TextUtils.isEmpty(etTitle.getText().toString())) {
                                                    if (!TextUtils.isEmpty(etShortName.getText().toString())) {
                                                        if (!TextUtils.isEmpty(categoryId)) { //分类
                                                            if (!TextUtils.isEmpty(etContact.getText().toString())) { //联系人
                                                                if (!TextUtils.isEmpty(etContactPhone.getText().toString())) { //联系电话
                                                                    if (!TextUtils.isEmpty(etContactEmail.getText().toString())) { //邮箱
                                                                        if (!TextUtils.isEmpty(btContactProvinceCity.getText().toString())) { //省市区
                                                                            if (!TextUtils.isEmpty(btContactAddress.getText().toString())) {  //详细地址
                                                                                if (!TextUtils.isEmpty(etBankName.getText().toString())) { //开户行名称
                                                                                    if (!TextUtils.isEmpty(etBankUser.getText().toString())) { //开户行用户
                                                                                        if (!TextUtils.isEmpty(etBankNo.getText().toString())) { //开户行账号
                                                                                            // Only mark 2 requires a chosen market. Values 0 and
                                                                                            // 1 skip this check.
                                                                                            if (mark == 2) {
                                                                                                if (TextUtils.isEmpty(markId)) {
                                                                                                    customizeAlertDialog.setMsg("请选择被驻场商家");
                                                                                                    return;
                                                                                                }
                                                                                            }

                                                                                            if (!TextUtils.isEmpty(logo)) { //商家logo
                                                                                                if (!TextUtils.isEmpty(idCardFront)) { //身份证正面
                                                                                                    if (!TextUtils.isEmpty(idCardBack)) { //  身份证反面
                                                                                                        // Requirements for each scale: 1 needs the business
                                                                                                        // licence and the opening permit; 2 needs the
                                                                                                        // licence and both bank card sides; 3 needs only
                                                                                                        // both bank card sides. Any other value adds no
                                                                                                        // requirement.
                                                                                                        if (1 == scale) {//企业
                                                                                                            if (TextUtils.isEmpty(businessLicense)) { //营业执照
                                                                                                                customizeAlertDialog.setMsg("请上传商家营业执照");
                                                                                                                return;
                                                                                                            }
                                                                                                            if (TextUtils.isEmpty(openingPermit)) {  // 开户许可证或者印鉴卡
                                                                                                                customizeAlertDialog.setMsg("请上传商家开户许可证或印鉴卡");
                                                                                                                return;
                                                                                                            }
                                                                                                        } else if (2 == scale) { //个体
                                                                                                            if (TextUtils.isEmpty(businessLicense)) { //营业执照
                                                                                                                customizeAlertDialog.setMsg("请上传商家营业执照");
                                                                                                                return;
                                                                                                            }
                                                                                                            if (TextUtils.isEmpty(bankCardFront)) { //银行卡正面
                                                                                                                customizeAlertDialog.setMsg("请上传商家银行卡正面");
                                                                                                                return;
                                                                                                            }
                                                                                                            if (TextUtils.isEmpty(bankCardBack)) { // 银行卡反面
                                                                                                                customizeAlertDialog.setMsg("请上传商家银行卡反面");
                                                                                                                return;
                                                                                                            }
                                                                                                        } else if (3 == scale) { //小微
                                                                                                            if (TextUtils.isEmpty(bankCardFront)) { //银行卡正面
                                                                                                                customizeAlertDialog.setMsg("请上传商家银行卡正面");
                                                                                                                return;
                                                                                                            }
                                                                                                            if (TextUtils.isEmpty(bankCardBack)) { // 银行卡反面
                                                                                                                customizeAlertDialog.setMsg("请上传商家银行卡反面");
                                                                                                                return;
                                                                                                            }
                                                                                                        }
                                                                                                        // This runs after the scale checks, so a food
                                                                                                        // merchant of any scale also needs the food licence.
                                                                                                        if (3 == businessType && TextUtils.isEmpty(foodBusinessLincense)) { // 食品经营许可证
                                                                                                            customizeAlertDialog.setMsg("请上传商家食品经营许可证");
                                                                                                            return;
                                                                                                        }
                                                                                                        // The SMS code is checked first; a good code goes on to
                                                                                                        // register().
                                                                                                        validationRandom();
                                                                                                    } else {
                                                                                                        customizeAlertDialog.setMsg("请上传商家联系人身份证反面");
                                                                                                    }
                                                                                                } else {
                                                                                                    customizeAlertDialog.setMsg("请上传商家联系人身份证正面");
                                                                                                }
                                                                                            } else {
                                                                                                customizeAlertDialog.setMsg("请上传商家LOGO");
                                                                                            }


                                                                                        } else {
                                                                                            customizeAlertDialog.setMsg("请输入开户账号");
                                                                                        }
                                                                                    } else {
                                                                                        customizeAlertDialog.setMsg("请输入开户人姓名");
                                                                                    }
                                                                                } else {
                                                                                    customizeAlertDialog.setMsg("请输入开户行名称");
                                                                                }
                                                                            } else {
                                                                                customizeAlertDialog.setMsg("请选择商家详细地址");
                                                                            }
                                                                        } else {
                                                                            customizeAlertDialog.setMsg("请选择商家所在省市区");
                                                                        }
                                                                    } else {
                                                                        customizeAlertDialog.setMsg("请输入商家邮箱地址");
                                                                    }
                                                                } else {
                                                                    customizeAlertDialog.setMsg("请输入商家联系方式");
                                                                }
                                                            } else {
                                                                customizeAlertDialog.setMsg("请输入商家联系人");
                                                            }
                                                        } else {
                                                            customizeAlertDialog.setMsg("请选择商家分类");
                                                        }
                                                    } else {
                                                        customizeAlertDialog.setMsg("请输入商家简称");
                                                    }
                                                } else {
                                                    customizeAlertDialog.setMsg("请输入商家名称");
                                                }
                                            } else {
                                                customizeAlertDialog.setMsg("请输入一致的商家登陆密码");
                                            }
                                        } else {
                                            customizeAlertDialog.setMsg("请输入商家登陆密码");
                                        }
                                    } else {
                                        customizeAlertDialog.setMsg("请输入验证码");
                                    }
                                } else {
                                    customizeAlertDialog.setMsg("请输入商家登陆账号");
                                }
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();

                break;
            case R.id.rb_corporate_customer: //企业用户
                // Each scale click sets the row visibility to match the documents that scale
                // requires, then records the scale. Images uploaded for rows that are now hidden
                // are kept and still sent.
                linearBankCardBack.setVisibility(View.GONE);
                linearBankCardFront.setVisibility(View.GONE);
                linearBusinessLicense.setVisibility(View.VISIBLE);
                linearOpeningPermit.setVisibility(View.VISIBLE);
                scale = 1;
                break;
            case R.id.rb_individual_customer://个体用户
                linearBusinessLicense.setVisibility(View.VISIBLE);
                linearBankCardBack.setVisibility(View.VISIBLE);
                linearBankCardFront.setVisibility(View.VISIBLE);
                linearOpeningPermit.setVisibility(View.GONE);
                scale = 2;
                break;
            case R.id.rb_small_micro_customer: //小微用户
                linearBusinessLicense.setVisibility(View.GONE);
                linearOpeningPermit.setVisibility(View.GONE);
                linearBankCardBack.setVisibility(View.VISIBLE);
                linearBankCardFront.setVisibility(View.VISIBLE);
                scale = 3;
                break;
            case R.id.rb_mark_yes: //是否入驻商城  是
                // Only "yes" shows the market button; the other two choices hide it but keep any
                // markId already chosen.
                btMark.setVisibility(View.VISIBLE);
                mark = 2;

                break;
            case R.id.rb_mark_no: //是否入驻商城  否
                btMark.setVisibility(View.GONE);
                mark = 0;
                break;
            case R.id.rb_mark: //是否入驻商城
                btMark.setVisibility(View.GONE);
                mark = 1;
                break;
        }
    }

    //选图、选地址和选被驻场商家的回调函数
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // All three pickers report back here, and the request code tells them apart.
        super.onActivityResult(requestCode, resultCode, intent);
        // A result with no intent changes nothing for any request code.
        if (intent == null) {
            return;
        }
        // Both image codes return a file path in the "data" extra. An empty or missing path is
        // ignored, and a non-empty one is uploaded right away.
        if (requestCode == 102 || requestCode == 101) {
            if (!TextUtils.isEmpty(intent.getStringExtra("data"))) {
                upLoadFile(new File(intent.getStringExtra("data")));
            }
        } else if (requestCode == 1) {
            // The coordinates go into static fields on Base, which register reads later. A missing
            // extra gives 0.
            btContactAddress.setText(intent.getStringExtra("adress"));
            Base.longitude = intent.getDoubleExtra("lng", 0);
            Base.latitude = intent.getDoubleExtra("lat", 0);
        } else if (requestCode == 2 && resultCode == 1) {
            btMark.setText(intent.getStringExtra("name"));
            markId = intent.getStringExtra("id");
        }
    }


    /**
     * Sends one image as the multipart field uploadFile. On code 4001 the original URL is stored
     * in the slot chosen by imgType and shown in that slot's view; any other code, or a failure,
     * shows the message in a dialog.
     */
    public void upLoadFile(File file) {
        PostFormBuilder operation = OkHttpUtils
                .post()
                .url("https://www.merchant-platform.example/kc-portal/pic/upload/cert")//
                .addFile("uploadFile", file.getName(), file);
        log(operation);
        operation.build()
                .execute(new GsonCallBack<UplodeImage>() {
                    @Override
                    public void onSuccess(UplodeImage response) throws JSONException {
                        log(response);
                        // 4001 is the only code handled as success here. With imgType outside 1 to
                        // 8, the URL is stored nowhere.
                        if (4001 == response.getCode()) {
                            switch (imgType) {
                                case 1://logo
                                    logo = response.getOrigUrl();
                                    // Glide loads the stored URL into the view with the
                                    // application context, so the load is not tied to this
                                    // activity.
                                    Glide.with(getApplicationContext()).load(logo).asBitmap().into(imgLogo);
                                    break;
                                case 2: //身份证正面
                                    idCardFront = response.getOrigUrl();
                                    Glide.with(getApplicationContext()).load(idCardFront).asBitmap().into(imgBtIdCardFront);
                                    break;
                                case 3: //身份证反面
                                    idCardBack = response.getOrigUrl();
                                    Glide.with(getApplicationContext()).load(idCardBack).asBitmap().into(imgBtIdCardBack);
                                    break;
                                case 4: //营业执照
                                    businessLicense = response.getOrigUrl();
                                    Glide.with(getApplicationContext()).load(businessLicense).asBitmap().into(imgBtBusinessLicense);
                                    break;
                                case 5: //开户许可证或者印鉴卡
                                    openingPermit = response.getOrigUrl();
                                    Glide.with(getApplicationContext()).load(openingPermit).asBitmap().into(imgBtOpeningPermit);
                                    break;
                                case 6: //银行卡正面
                                    bankCardFront = response.getOrigUrl();
                                    Glide.with(getApplicationContext()).load(bankCardFront).asBitmap().into(imgBtBankCardFront);
                                    break;
                                case 7: //银行卡反面
                                    bankCardBack = response.getOrigUrl();
                                    Glide.with(getApplicationContext()).load(bankCardBack).asBitmap().into(imgBtBankCardBack);
                                    break;
                                case 8: //食品经营许可证
                                    foodBusinessLincense = response.getOrigUrl();
                                    Glide.with(getApplicationContext()).load(foodBusinessLincense).asBitmap().into(imgBtFoodBusinessLicense);
                                    break;
                            }
                        } else {
                            new CustomizeAlertDialog(RegisterSubmitActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("上传失败，原因为：" + response.getMessage())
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
                        new CustomizeAlertDialog(RegisterSubmitActivity.this).builder()
                                .setTitle("温馨提示")
                                .setMsg("上传失败，原因为：" + e.toString())
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .show();
                    }
                });

    }


    //发送验证码
    public void sendRandom() {
        // Requests an SMS code for the typed phone with type "1". Code 2001 starts the countdown
        // on btTime, and any other code, or a failure, shows the reason.
        PostFormBuilder operation = OkHttpUtils
                .post()
                .url("https://www.merchant-platform.example/kc-business-web/sendSMSCode")
                .addParams("type", "1")
                .addParams("phone", etUserName.getText().toString());
        log(operation);
        operation.build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onSuccess(String response) throws JSONException {
                        log(response);
                        JSONObject object = new JSONObject(response);
                        if (2001 == object.getInt("code")) {
                            //启动60s倒计时
                            TimeCount timeCount = new TimeCount(btTime, 60000, 1000);
                            timeCount.start();// 开始计时
                        } else {
                            new CustomizeAlertDialog(RegisterSubmitActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("发送失败，原因为：" + object.getString("message"))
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
                        new CustomizeAlertDialog(RegisterSubmitActivity.this).builder()
                                .setTitle("温馨提示")
                                .setMsg("发送失败，原因为：" + e.toString())
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .show();
                    }
                });
    }

    //验证验证码
    public void validationRandom() {
        // These two prompts do not return, so the check request below is sent in every case with
        // whatever text the fields hold.
        if (TextUtils.isEmpty(etUserName.getText().toString())) {
            //账号为空
            new CustomizeAlertDialog(RegisterSubmitActivity.this).builder()
                    .setTitle("温馨提示")
                    .setMsg("请输入账号（手机号）")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .show();
        } else {
            //验证码为空
            if (TextUtils.isEmpty(etRandom.getText().toString())) {
                new CustomizeAlertDialog(RegisterSubmitActivity.this).builder()
                        .setTitle("温馨提示")
                        .setMsg("请输入验证码")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show();
            }
        }

        PostFormBuilder operation = OkHttpUtils
                .post()
                .url("https://www.merchant-platform.example/kc-business-web/checkSMSCode")
                .addParams("phone", etUserName.getText().toString())
                .addParams("randomCode", etRandom.getText().toString());
        log(operation);
        operation.build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onSuccess(String response) throws JSONException {
                        log(response);
                        JSONObject object = new JSONObject(response);
                        // Code 1 is the only success, and it goes straight on to register. On any
                        // other outcome the shared "submitting" dialog is dismissed before the
                        // reason is shown.
                        if (1 == object.getInt("code")) { //成功
                            //提交注册信息
                            register();
                        } else {
                            customizeAlertDialog.dismiss(); //取消提交信息中弹框
                            new CustomizeAlertDialog(RegisterSubmitActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("验证失败，原因为：" + object.getString("message"))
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
                        customizeAlertDialog.dismiss(); //取消提交信息中弹框
                        new CustomizeAlertDialog(RegisterSubmitActivity.this).builder()
                                .setTitle("温馨提示")
                                .setMsg("验证失败，原因为：" + e.toString())
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .show();
                    }
                });
    }

    //验证手机号是否注册
    public void validationPhone() {
        // Asks whether the typed account already exists. The answer only enables or disables
        // btTime, and the form itself is not blocked.
        PostFormBuilder operation = OkHttpUtils
                .post()
                .url("https://www.merchant-platform.example/kc-business-web/ptAccount/checkAccountExist") //接口路径
                .addParams("userName", etUserName.getText().toString());  //登录的账号
        log(operation);
        operation.build()  //构建请求
                .execute(new GsonCallBack<String>() {  //请求回调
                    @Override
                    public void onSuccess(String response) throws JSONException {  //请求成功
                        log(response);  //日志输出
                        JSONObject object = new JSONObject(response);  //把获取的字符串解析成json
                        // Code 1 disables the code button and warns the user. Any other code, and
                        // a network error too, makes the button clickable again.
                        if (1 == object.getInt("code")) {  //1：账户已存在
                            //账户已存在
                            btTime.setClickable(false);
                            new CustomizeAlertDialog(RegisterSubmitActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("该手机号已被注册使用，请更换手机号。")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    })
                                    .show();


                        } else {
                            //账户不存在
                            btTime.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(Exception e) { //请求失败
                        log(e.toString()); //输出错误信息
                        btTime.setClickable(true);
                    }
                });
    }

    //商家注册
    public void register() {
        // Every value is sent as a string; appending "" turns numbers, and the device id returned
        // by getPhoneimsiid, into text.
        Map<String, String> map = new HashMap<>();
        map.put("userName", etUserName.getText().toString());
        map.put("passWord", etPassWord.getText().toString());
        map.put("randomCode", etRandom.getText().toString());
        map.put("imsi", getPhoneimsiid() + "");
        map.put("title", etTitle.getText().toString());
        map.put("categoryId", categoryId + "");
        map.put("contact", etContact.getText().toString());
        map.put("phone", etContactPhone.getText().toString());
        // The region text and the address text are joined with no separator between them.
        map.put("contactAddress", btContactProvinceCity.getText().toString() + btContactAddress.getText().toString());
        map.put("avatar", logo + "");
        map.put("licenseUrl", businessLicense + "");
        map.put("idCardUrl", idCardFront + "");
        map.put("idCardBack", idCardBack + "");
        map.put("bankFront", bankCardFront + "");
        map.put("bankBack", bankCardBack + "");
        map.put("taxUrl", foodBusinessLincense + "");
        map.put("seal", openingPermit + "");
        // These come from the static fields on Base that the address picker result sets, and they
        // stay 0.0 if that result never arrived.
        map.put("lng", Base.longitude + "");
        map.put("lat", Base.latitude + "");
        map.put("province", provinceID + "");
        map.put("cityId", cityId + "");
        map.put("countyId", countyId + "");
        map.put("businessType", businessType + "");
        map.put("shortName", etShortName.getText().toString());
        map.put("bankName", etBankName.getText().toString());
        map.put("bankUser", etBankUser.getText().toString());
        map.put("bankNo", etBankNo.getText().toString());
        map.put("email", etContactEmail.getText().toString());
        map.put("scope", scope + "");
        map.put("enterMarket", mark + "");
        map.put("marketId", markId + "");
        map.put("scale", scale + "");
        // 密码和验证码不写入日志
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("passWord");
        logMap.remove("randomCode");
        log(logMap);
        PostFormBuilder operation = OkHttpUtils
                .post()
                .url("https://www.merchant-platform.example/kc-business-web/businessRegister") //接口路径
                .params(map); //请求的参数
        operation.build()  //构建请求
                .execute(new GsonCallBack<String>() {  //请求回调
                    @Override
                    public void onSuccess(String response) throws JSONException {
                        //请求成功
                        log(response);  //日志
                        // The "submitting" dialog is closed before the response is parsed,
                        // whatever the code turns out to be.
                        customizeAlertDialog.dismiss();
                        JSONObject object = new JSONObject(response);  //解析字符串
                        // 2001 is success; closing the confirmation dialog then finishes the
                        // activity. Any other code shows the server message and keeps the form
                        // open.
                        if (2001 == object.getInt("code")) {  //判断是否成功
                            new CustomizeAlertDialog(RegisterSubmitActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("注册信息已提交，请等待平台审核，审核结果会已短信形式发送到登录手机号中。")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    })
                                    .show();
                        } else {
                            new CustomizeAlertDialog(RegisterSubmitActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("注册失败，原因为：" + object.getString("message"))
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Exception e) { //请求失败
                        log(e.toString()); //日志
                        new CustomizeAlertDialog(RegisterSubmitActivity.this).builder()
                                .setTitle("温馨提示")
                                .setMsg("注册失败，原因为：" + e.toString())
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .show();
                    }
                });
    }

    //选择行业类型
    public void showType() {
        // Loads the categories once. On code 1 with data, it builds the list dialog and fills
        // categoryList; on any other outcome it just returns.
        OkHttpUtils.get().url("https://www.merchant-platform.example/kc-business-web/memCategory/list").build()
                .execute(new GsonCallBack<GroupBean>() {
                    @Override
                    public void onSuccess(GroupBean response) {

                        log(response);
                        // A failed load leaves dialog null, and the category button keeps doing
                        // nothing.
                        if (1 != response.getCode() || response.getData() == null) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            return;
                        }

                        View inflate = inflateView(R.layout.dialog_list); //加载 开窗布局
                        type_list = (ListView) getView(inflate, R.id.list);  //获取布局中的ListView
                        dialog = showViewDialog(inflate, "选择分类"); //显示开窗布局

                        // Dropping "全部" before building the names keeps each row position equal to
                        // its index in categoryList.
                        for (GroupBean.DataBean dm : response.getData()) {
                            if (!"全部".equals(dm.getName())) {
                                categoryList.add(dm);
                            }
                        }

                        List<String> datas = new ArrayList<>();
                        for (int i = 0; i < categoryList.size(); i++) {
                            datas.add(categoryList.get(i).getName());
                        }

                        final ArrayAdapter<String> adapter = new ArrayAdapter<>(RegisterSubmitActivity.this, android.R.layout.simple_list_item_1, datas);
                        type_list.setAdapter(adapter);
                        type_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // A tap closes the dialog and records both the shown name and the
                                // id that submit checks and sends.
                                dialog.dismiss();
                                btCategory.setText(categoryList.get(position).getName());
                                categoryId = categoryList.get(position).getCategoryId();
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                    }
                });
    }

    @Override
    public SharedPreferencesHelper getSP() {
        // Uses the preferences helper named "user".
        return getSPHelper("user");
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public void onLoginSuccess() {

    }

    /**
     * getLogin returns the same device id that register sends as imsi. The two login callbacks
     * around it do nothing in this activity.
     */
    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public Context getC() {
        return this;
    }

    @Override
    public void onLoginError(String error) {

    }

    public void showBottomDialog() {
        // Builds the region dialog once; its list and tabs are reused for all three levels.
        final View dialog = inflateView(R.layout.view_procityarea);
        bottomDialog = new BottomDialog(this);
        bottomDialog.setContentView(dialog);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // 设置宽度为屏宽，高度为屏高的1/2.5
        bottomDialog.getWindow().setLayout(displayMetrics.widthPixels, (int) (displayMetrics.heightPixels / 2.5));

        btCancel = (Button) dialog.findViewById(R.id.bt_cancel);
        btConfirm = (Button) dialog.findViewById(R.id.bt_confirm);
        txProvince = (Button) dialog.findViewById(R.id.tx_province);
        txCity = (Button) dialog.findViewById(R.id.tx_city);
        txArea = (Button) dialog.findViewById(R.id.tx_area);
        recy = (SwipeMenuRecyclerView) dialog.findViewById(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(this));
        // At this point id is "" and proType is 0, so the first request loads provinces.
        getProCityArea();

        txProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The province tab clears the lower tab texts and reloads the top level. Ids
                // already chosen stay in place until new items are clicked.
                txCity.setText("");
                txArea.setText("");
                proType = 0;
                id = "";
                getProCityArea();
            }
        });

        txCity.setOnClickListener(new View.OnClickListener() {
            // The city tab reloads the list for the province kept in proId and treats the next
            // click as a city.
            @Override
            public void onClick(View v) {
                txArea.setText("");
                proType = 1;
                id = proId;
                getProCityArea();
            }
        });

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        // Confirm only writes the joined tab texts into the region button. The ids were already
        // set by the item clicks, so cancelling does not undo them.
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btContactProvinceCity.setText(txProvince.getText().toString() + txCity.getText().toString() + txArea.getText().toString());
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Sends the current value of the id field at call time, so callers must set id before calling.
     * Each success replaces proList and rebuilds the adapter.
     */
    public void getProCityArea() {
        OkHttpUtils.get()
                .url("https://www.merchant-platform.example/kc-business-web/systemProvinceCity")
                .addParams("id", id)
                .build()
                .execute(new GsonCallBack<ProvinceCityCountyBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Logs the full request URL, including the id parameter.
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(ProvinceCityCountyBean response) throws JSONException {
                        log(response);
                        // Code 1 is success; on any other code the previous list stays on screen.
                        if (1 == response.getCode()) {
                            proList = response.getData();
                            showBottomDialogAdapter();
                        } else {
                            new CustomizeAlertDialog(RegisterSubmitActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("获取数据失败，原因为：" + response.getMessage())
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
                        new CustomizeAlertDialog(RegisterSubmitActivity.this).builder()
                                .setTitle("温馨提示")
                                .setMsg("获取数据失败，原因为：" + e.toString())
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .show();

                    }
                });
    }

    public void showBottomDialogAdapter() {
        // A new adapter is made for each fetch, bound to the proList from that response.
        proAdapter = new RecyclerAdapter<ProvinceCityCountyBean.DataBean>(this, proList, R.layout.view_bottom_dialog) {
            @Override
            public void convert(RecycleHolder holder, ProvinceCityCountyBean.DataBean dataBean, final int p) {
                holder.setText(R.id.text, dataBean.getName());
            }
        };

        recy.setAdapter(proAdapter);
        proAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                // Clicks use the current proType. A province click resets all lower selections,
                // stores the province and asks for its cities. A city click stores the city and
                // asks for its counties. A county click stores the county and ends the walk.
                switch (proType) {
                    case 0:
                        txProvince.setText(proList.get(position).getName());
                        provinceID = proList.get(position).getId();
                        province = proList.get(position).getName();
                        cityId = "";
                        countyId = "";
                        city = "";
                        county = "";
                        id = proList.get(position).getId();
                        proId = proList.get(position).getId();
                        proType = 1;
                        // proType is already 1 here, so the cities that arrive are handled as
                        // cities.
                        getProCityArea();
                        break;
                    case 1:
                        // The "市" suffix is added to both the tab text and the city name given to
                        // the address picker; cityId stays as the server sent it.
                        txCity.setText(proList.get(position).getName() + "市");
                        cityId = proList.get(position).getId();
                        city = proList.get(position).getName() + "市";
                        id = proList.get(position).getId();
                        getProCityArea();
                        // proType is set right after the request starts. County rows can only be
                        // clicked once they are shown, and by then it is 2.
                        proType = 2;
                        break;
                    case 2:
                        // The county level makes no further request, so more clicks only replace
                        // the chosen county.
                        txArea.setText(proList.get(position).getName());
                        countyId = proList.get(position).getId();
                        county = proList.get(position).getName();
                        break;
                }
            }
        });
    }

}
