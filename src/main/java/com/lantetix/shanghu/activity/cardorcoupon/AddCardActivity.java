/*
 * Builds a screen that creates one of three card types, chosen by the integer extra "t" and kept
 * in cardType. initView sizes the preview frame from the screen width. loadData reads the type,
 * and switchType hides, relabels and limits the input rows for that type. The background comes
 * either from a template list (request 44, which fills imgID) or from a gallery or camera photo
 * (requests 102 and 101, which fill pic). The save button runs the checks, then either posts the
 * card through addCard or first uploads the photo through upLoadImg, whose success callback sets
 * imgID and then calls addCard. The rule text and detail text (summary, detail) are shared state,
 * filled here or returned from AddCardIntroActivity under request 1.
 */
package com.lantetix.shanghu.activity.cardorcoupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.CardImgBgBean;
import com.lantetix.shanghu.bean.UplodeImage;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.view.BottomPopupOption;
import com.lantetix.shanghu.view.ZKTextWatcher;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several views are reused with a different meaning per cardType. switchType relabels them, and
 * addCard sends them under different server keys, so a change to one type's fields must be made in
 * both places and in the save checks.
 */
public class AddCardActivity extends SwipBaseActivity {

    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.card_img)
    RelativeLayout cardImg;
    @BindView(R.id.tx_discountLines)
    TextView txDiscountLines;
    @BindView(R.id.et_discountLines)
    EditText etDiscountLines;
    @BindView(R.id.rela_discount_rule)
    RelativeLayout relaDiscountRule;
    @BindView(R.id.rela_detail)
    RelativeLayout relaDetail;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.rb_yt)
    RadioButton rbYt;
    @BindView(R.id.rb_mb)
    RadioButton rbMb;
    /**
     * When checked, addCard sends audit "0", otherwise "1". The row is hidden for types 1 and 2,
     * so those types send whatever state the switch is in.
     */
    @BindView(R.id.sw_isAudit)
    Switch swIsAudit;
    @BindView(R.id.rela_audit)
    RelativeLayout relaAudit;
    @BindView(R.id.tx_money)
    TextView txMoney;
    /**
     * Recharge amount for types 1 and 2, capped at 1000 by the watcher added in switchType. Its
     * row is hidden for type 0.
     */
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.rela_money)
    RelativeLayout relaMoney;
    @BindView(R.id.tx_discount)
    TextView txDiscount;
    /**
     * Holds the discount for type 0 and the use count for type 1, which addCard sends as
     * unitPrice. For type 2 its row is hidden and it is not sent.
     */
    @BindView(R.id.et_discount)
    EditText etDiscount;
    @BindView(R.id.rela_discount)
    RelativeLayout relaDiscount;
    /**
     * Face value, shown and sent only for type 2, and also capped at 1000.
     */
    @BindView(R.id.et_reality)
    EditText etReality;
    @BindView(R.id.rela_reality)
    RelativeLayout relaRealite;
    @BindView(R.id.et_discountMinus)
    EditText etDiscountMinus;
    /**
     * Points rule, required by the save checks for every type and always sent as "credit".
     */
    @BindView(R.id.et_credit)
    EditText etCredit;
    @BindView(R.id.linear_discount_rule)
    LinearLayout linearDiscountRule;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.linear_rule)
    LinearLayout linearRule;
    @BindView(R.id.tx_discount_type)
    TextView txDiscountType;
    @BindView(R.id.tx_money_type)
    TextView txMoneyType;
    @BindView(R.id.tx_3)
    TextView tx_3;
    @BindView(R.id.tx_4)
    TextView tx_4;
    @BindView(R.id.fm)
    FrameLayout fm;
    /**
     * 0  :  会员卡
     * 1  :  计次卡
     * 2  :  储值卡
     */
    private int cardType = 0;
    /**
     * Shared dialog. After confirmation it shows a progress message, each failed check overwrites
     * that message and returns, and addCard dismisses it once a server response arrives.
     */
    private CustomizeAlertDialog customizeAlertDialog;
    private AlertDialog uploadDialog;
    private String cardID;

    /**
     * 2  :上传自制背景
     */
    private int codeType = 0;


    /**
     * 是否使用自制背景图片
     */
    private boolean isYTMS = false;

    @Override
    public int setLayout() {
        return R.layout.activity_add_card;
    }

    @Override
    public void initView() {
        // Must be created before any click handler runs, because the save flow and the audit
        // switch both call builder() on this instance.
        customizeAlertDialog = new CustomizeAlertDialog(this);
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Subtracts 20 pixels from the display width before the height is derived from it.
        int screenWidth = manager.getDefaultDisplay().getWidth() - 20;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fm.getLayoutParams();
        // 卡片高宽比 297:469

        MathContext mc = new MathContext(2, RoundingMode.HALF_DOWN);
        // The 297/469 ratio and the product are each rounded to two significant digits. For
        // example, a width of 1060 gives 0.63, then 667.8 rounds to 670, so the height is 670 px.
        // Only the height is changed; the width comes from the layout.
        int h = new BigDecimal("297").divide(new BigDecimal("469"), mc).multiply(new BigDecimal(screenWidth), mc).intValue();

        log("w :" + screenWidth + "h :" + h);
        params.height = h;
        fm.setLayoutParams(params);

    }

    @Override
    public void loadData() {

        // tvText becomes the save button, and its click is handled under R.id.tv_text in
        // onViewClicked.
        barLeftBack.setVisibility(View.VISIBLE);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText("保存");

        // Defaults to 0 when the extra is missing. Other values match no case in switchType and
        // none of the save checks, and addCard's final else sends them with the type 2 keys.
        cardType = getIntent().getIntExtra("t", 0);
        switchType();
    }

    /**
     * summary is the rule text sent as "rule" and detail is sent as "detail". imgID is the
     * template id or the id returned by the upload, and pic is the local path of the chosen photo.
     */
    private String summary           = "";
    private String detail            = "";
    private String imgID             = "";
    CardImgBgBean.DataBean.BgImgListBean bgImgListBean;
    String pic;
    /**
     * The preview image and its frame both reopen the background picker for the current mode. The
     * two radio buttons switch the mode first and then open it immediately.
     */
    @OnClick({R.id.bar_left_back, R.id.rela_detail, R.id.tv_text, R.id.sw_isAudit,R.id.rb_yt,R.id.rb_mb,R.id.fm,R.id.img})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.img:
            case R.id.fm:
                setCard();
                break;
            case R.id.rb_yt:
                isYTMS = true;
                setCard();
                break;
            case R.id.rb_mb:
                isYTMS = false;
                setCard();
                break;
            case R.id.tv_text:
                // Nothing is validated until the user confirms. The progress dialog is then opened
                // before the checks, so a failed check shows its message in the already-open
                // dialog instead of a new one.
                new CustomizeAlertDialog(this).builder().setTitle("温馨提示").setMsg("是否提交该卡信息创建卡").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customizeAlertDialog.builder().setTitle("温馨提示").setMsg("提交信息中...").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setNegativeButtonVisibility().show();

                        // Checks run in this order: name, detail, background, rule, then the
                        // type-specific fields. Only the first missing item is reported.
                        if (isEempt(edTitle)) {
                            customizeAlertDialog.setMsg("请填写卡名称");
                            return;
                        }

                        if (isEempt(detail)) {
                            customizeAlertDialog.setMsg("请填写卡详情");
                            return;
                        }

                        // In self-made mode the chosen photo is checked, since imgID is set only
                        // after its upload; otherwise imgID holds the template picked under
                        // request 44.
                        if (isYTMS ? TextUtils.isEmpty(pic) : TextUtils.isEmpty(imgID)) {
                            customizeAlertDialog.setMsg("请选择卡背景图片");
                            return;
                        }

                        if (isEempt(summary)) {
                            customizeAlertDialog.setMsg("请填写卡使用规则");
                            return;
                        }

                        /*
                        判断填值情况
                         */
                        if (cardType == 0) {
                            if (isEempt(etDiscount)) {
                                customizeAlertDialog.setMsg("请填写会员卡折扣");
                                return;
                            }
                            // The discount floor and the per-amount reduction are checked together
                            // under one message.
                            if (isEempt(etDiscountLines, etDiscountMinus)) {
                                customizeAlertDialog.setMsg("请填写折扣规则");
                                return;
                            }
                            if (isEempt(etCredit)) {
                                customizeAlertDialog.setMsg("请填写积分规则");
                                return;
                            }

                        } else if (1 == cardType) {
                            // Type 1 reuses the discount field as the number of uses, matching the
                            // label set in switchType.
                            if (isEempt(etDiscount)) {
                                customizeAlertDialog.setMsg("请填写计次卡使用次数");
                                return;
                            }
                            if (isEempt(etMoney)) {
                                customizeAlertDialog.setMsg("请填写计次卡充值金额");
                                return;
                            }
                            if (isEempt(etCredit)) {
                                customizeAlertDialog.setMsg("请填写积分规则");
                                return;
                            }
                        } else if (2 == cardType) {
                            if (isEempt(etMoney)) {
                                customizeAlertDialog.setMsg("请填写储值卡充值金额");
                                return;
                            }
                            if (isEempt(etReality)) {
                                customizeAlertDialog.setMsg("请填写储值卡面值金额");
                                return;
                            }
                            if (isEempt(etCredit)) {
                                customizeAlertDialog.setMsg("请填写积分规则");
                                return;
                            }
                        }
                    /*
                    检查是否自制卡
                     */
                        if (!isYTMS) {
                            addCard();
                        } else {
                            upLoadImg();
                        }

                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();

                break;
            case R.id.rela_detail:
                // The rule text is generated only while both texts are still empty. Once summary
                // is set, later edits to the fields do not regenerate it. For example, type 0 with
                // discount 9, floor 8, 100 and 10 produces the name line followed by four lines
                // reading 9折, 8折, 每消费100元减0.1折 and 每消费10元积1分.
                if (TextUtils.isEmpty(summary) && TextUtils.isEmpty(detail)) {
                    String xz = "卡名:" + edTitle.getText().toString()+"\n";

                    if (cardType == 0) {
                        xz += "折扣:" + etDiscount.getText().toString() + "折\n" +
                                "折扣底线:" + etDiscountLines.getText().toString() + "折\n" +
                                "每消费" + etDiscountMinus.getText().toString() + "元减0.1折\n" +
                                "每消费" + etCredit.getText().toString() + "元积1分\n";
                    }
                    if (cardType == 2){
                        xz += "充值:" + etMoney.getText().toString() + "元\n" +
                                "面值:"+ etReality.getText().toString()+ "元\n"+
                                "每消费" + etCredit.getText().toString() + "元积1分\n";
                    }

                    if (cardType == 1) {
                        xz += "充值:" + etMoney.getText().toString() + "元\n" +
                                "次数:" + etDiscount.getText().toString() + "次\n" +
                                "每使用1次积" + etCredit.getText().toString() + "分";
                    }

                    summary = xz;
                }
                // Sends the current texts as "xuzhi" and "shuoming". The edited texts come back in
                // onActivityResult under request 1 with result code 200.
                Intent i = new Intent(this, AddCardIntroActivity.class);
                i.putExtra("xuzhi", summary);
                i.putExtra("shuoming", detail);
                i.putExtra("t", 0);
                log(i);
                startActivityForResult(i, 1);
                break;
            case R.id.sw_isAudit:

                // The explanation appears only when the switch is turned on. Choosing cancel turns
                // it back off, and turning it off shows nothing.
                if (swIsAudit.isChecked()) {
                    customizeAlertDialog.builder().setTitle("关于自动审核").setMsg("已开启自动审核功能，用户申卡时会自动发卡。点击确定保持该状态，点击取消关闭自动发卡")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    swIsAudit.setChecked(false);
                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                }

                break;

        }
    }



    /**
     * In self-made mode a bottom popup offers gallery (item 0, request 102) or camera (item 1,
     * request 101). Otherwise the template list opens under request 44, and each request code is
     * handled in onActivityResult.
     */
    private void setCard() {
        if (isYTMS) {
            final BottomPopupOption bottomPopupOption = new BottomPopupOption(this);
            bottomPopupOption.setItemText("相册", "相机");
            bottomPopupOption.showPopupWindow();
            bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
                @Override
                public void onItemClick(int itemIndex) {
                    switch (itemIndex) {
                        case 0:
                            startActForResult(2, 102);
                            break;
                        case 1:
                            startActForResult(1, 101);
                            break;
                    }
                    bottomPopupOption.dismiss();
                }
            });
        } else {
            startActivityForResult(new Intent(this, CardImgActivity.class),44);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is accepted here, and the extras are then read from the returned
        // intent.
        if (requestCode == 1 && resultCode == 200) {
            Bundle b = data.getExtras();
            summary = b.getString("xuzhi", "");
            detail = b.getString("shuoming", "");
            log(summary + ":" + detail);
        }

        // "d" carries one background entry as JSON. The early return keeps this result out of the
        // photo branches below.
        if (requestCode == 44 && data != null){
            String d = data.getStringExtra("d");
            Gson gson = new Gson() ;
            bgImgListBean = gson.fromJson(d, CardImgBgBean.DataBean.BgImgListBean.class);

            img.setVisibility(View.VISIBLE);
            // The numeric id is turned into a string, because addCard sends it as the "cardImgId"
            // parameter.
            imgID = bgImgListBean.getId()+"";
            Glide.with(this).load(bgImgListBean.getImgUrl()).into(img);
            return;
        }


        // Gallery and camera results are handled the same way. An empty path leaves pic empty and
        // shows a hint, so the self-made background check in the save flow will fail.
        if (requestCode == 101) {
            pic = data.getStringExtra("data");
            if (!TextUtils.isEmpty(pic))
                Glide.with(this).load(pic).asBitmap().into(img);
            else
                showHint("未选择", tvTitle);
            log(pic);
        } else if (requestCode == 102) {
            pic = data.getStringExtra("data");
            if (!TextUtils.isEmpty(pic))
                Glide.with(this).load(pic).asBitmap().into(img);
            else
                showHint("未选择", tvTitle);

            log(pic);
        }
    }

    /*
    切换卡类型设置隐藏
     */
    public void switchType() {

        // Runs once from loadData. Rows hidden here stay hidden, because nothing in this screen
        // makes them visible again.
        switch (cardType) {
            case 0:
                tvTitle.setText("添加会员卡");
                /*隐藏面值，充值部分*/
                relaMoney.setVisibility(View.GONE);
                relaRealite.setVisibility(View.GONE);

                // Types 0 and 2 attach ZKTextWatcher to the two discount fields. Type 1 does not.
                etDiscount.addTextChangedListener(new ZKTextWatcher(etDiscount));
                etDiscountLines.addTextChangedListener(new ZKTextWatcher(etDiscountLines));

                break;
            case 1:
                tvTitle.setText("添加计次卡");
                /*隐藏折扣部分*/
                linearDiscountRule.setVisibility(View.GONE);
                relaRealite.setVisibility(View.GONE);

                txMoney.setText("充值");
                txDiscount.setText("消费");
                txDiscountType.setText("次");

                tx_3.setText("每消费一次积");
                tx_4.setText("分");

                // The auto-issue switch is hidden for types 1 and 2. Only type 0 lets the merchant
                // change it.
                relaAudit.setVisibility(View.GONE);
                break;
            case 2:
                tvTitle.setText("添加储值卡");

                txDiscount.setText("储值卡折扣");
                etDiscount.addTextChangedListener(new ZKTextWatcher(etDiscount));
                etDiscountLines.addTextChangedListener(new ZKTextWatcher(etDiscountLines));

                relaRealite.setVisibility(View.VISIBLE);
                /*隐藏多种折扣部分*/
                relaDiscount.setVisibility(View.GONE);
                linearDiscountRule.setVisibility(View.GONE);

                relaAudit.setVisibility(View.GONE);
                break;
        }

        // Both amount fields get this watcher for every type. A value above 1000 is replaced, so
        // typing 1500 becomes 1000. The setText call fires the watcher again, which then sees 1000
        // and makes no further change.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    if (Integer.valueOf(charSequence.toString()) > 1000) {
                        etMoney.setText("1000");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Applies the same 1000 cap to the face value field.
        etReality.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    if (Integer.valueOf(charSequence.toString()) > 1000) {
                        etReality.setText("1000");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /*
   上传图片
    */
    public void upLoadImg() {

        codeType = 2;
        log(pic);
        // The path in pic is sent as the multipart field "uploadFile" under the file's own name.
        final File file = new File(pic);
        OkHttpUtils.post()
                .url("https://cards.example/business-web/memCardImg/cardbg/upload")
                .addFile("uploadFile", file.getName(), file)
                .build()
                .execute(new GsonCallBack<UplodeImage>() {
                    @Override
                    public void onSuccess(UplodeImage response) throws JSONException {
                        log(response);

                        // Upload success is code 4001, which differs from addCard's 2001. On
                        // success the server's image id replaces imgID before the card is posted.
                        // Code 901 calls loginBiz instead.
                        if (4001 == response.getCode()) {
                            customizeAlertDialog.setMsg("卡背景上传成功");
                            imgID = "" + response.getImgId();
                            addCard();
                        } else if (901 == response.getCode()) {
                            loginBiz();
                        } else {
                            customizeAlertDialog.setMsg("卡背景上传失败");
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // On a network error the progress dialog stays open, and the error appears
                        // only as a hint.
                        log(e.toString());
                        showHint(e.toString(), tvTitle);
                    }
                });


    }


    public void addCard() {

        // Maps the switch to the server's audit flag: checked gives "0" and unchecked gives "1".
        String id = swIsAudit.isChecked() ? "0" : "1";
        /**
         * 实例化map键值对参数
         */
        Map<String, String> params = new HashMap<>();
        /*
        公共部分
         */
        params.put("title", edTitle.getText().toString());
        // Keys from here down to "credit" are sent for every type. Only the branch below depends
        // on cardType.
        params.put("type", cardType + "");
        params.put("cardImgId", imgID + "");
        params.put("detail", detail);
        params.put("rule", summary);
        params.put("audit", id);
        params.put("credit", etCredit.getText().toString());

        if (cardType == 0) {
            params.put("discount", etDiscount.getText().toString());
            params.put("discountLine", etDiscountLines.getText().toString());
            params.put("discountMinus", etDiscountMinus.getText().toString());

        } else if (1 == cardType) {
            // Type 1 sends the use count as unitPrice and the recharge as totalPrice.
            params.put("unitPrice", etDiscount.getText().toString());
            params.put("totalPrice", etMoney.getText().toString());
        } else {
            // This branch covers type 2 and any other cardType value.
            params.put("valueCardFace", etReality.getText().toString());
            params.put("valueCardMoney", etMoney.getText().toString());
        }

        log(params);

        OkHttpUtils.post()
                .url("https://cards.example/business-web/mem/card/add")
                .params(params)
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onSuccess(String response) throws JSONException {
                        log(response);
                        // The progress dialog is closed before the body is parsed, so a parse
                        // failure surfaces through the callback and not in this dialog.
                        customizeAlertDialog.dismiss();
                        final JSONObject jo = new JSONObject(response);
                        // 2001 means created, and only that path finishes the activity. 901 calls
                        // loginBiz, 902 reports missing permission, and any other code shows the
                        // server's "message" field.
                        if (2001 == jo.getInt("code")) {

                            new CustomizeAlertDialog(AddCardActivity.this).builder().setTitle("温馨提示").setMsg("卡制作成功")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    }).show();
                        } else if (901 == jo.getInt("code")) {
                            loginBiz();
                        } else if (902 == jo.getInt("code")) {
                            new CustomizeAlertDialog(AddCardActivity.this).builder().setTitle("温馨提示").setMsg("您无权限操作！！")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }).show();
                        } else {
                            new CustomizeAlertDialog(AddCardActivity.this).builder().setTitle("温馨提示").setMsg("卡制作失败，原因为：" + jo.getString("message"))
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }).show();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        // A network failure shows the exception text and keeps the screen open, so
                        // the form can be submitted again.
                        new CustomizeAlertDialog(AddCardActivity.this).builder().setTitle("温馨提示").setMsg("卡制作失败，原因为：" + e.toString())
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                    }
                });
    }

    @Override
    public boolean isSave() {
        // Always reports false to the base class.
        return false;
    }

    /**
     * Login callbacks required by the base class are left empty here.
     */
    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginError(String msg) {

    }

    @Override
    public Context getC() {
        // Returns this activity as the Context for the base class.
        return AddCardActivity.this;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        // Returns the preferences helper for the "user" store.
        return getSPHelper("user");
    }

    @Override
    public String getLogin() {
        // Returns getPhoneimsiid() as the login value that the base class asks for.
        return getPhoneimsiid();
    }
}
