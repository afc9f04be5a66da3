/*
 * Shows an existing card so it can be edited and saved, or only viewed. loadData takes the card id
 * from the intent, and getCardDetail fetches the card, fills the preview and form, and calls
 * switchType to show the rows that fit the card's type. The background comes from one of two
 * places: the template list in CardImgActivity, or an album or camera photo, which upLoadImg
 * uploads before calling update. Saving checks the form inside a confirmation dialog, then update
 * posts it. dataBean, summary, detail and imgID are shared by these steps, and codeType lets
 * onLoginSuccess repeat the request that got a 901 reply.
 */
package com.lantetix.shanghu.activity.cardorcoupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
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
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.CardDetailBean;
import com.lantetix.shanghu.bean.CardImgBgBean;
import com.lantetix.shanghu.bean.UplodeImage;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.view.BottomPopupOption;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改已有卡券
 */
public class UpdateCard extends SwipBaseActivity {
    @BindView(R.id.card_img)
    RelativeLayout cardImg;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.rb_yt)
    RadioButton rbYt;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.rb_mb)
    RadioButton rbMb;
    @BindView(R.id.fm)
    FrameLayout fm;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.logo)
    CircleImageView logo;
    @BindView(R.id.rela_detail)
    RelativeLayout relaDetail;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.sw_isAudit)
    Switch swIsAudit;
    @BindView(R.id.rela_money)
    RelativeLayout relaMoney;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.rela_discount)
    RelativeLayout relaDiscount;
    @BindView(R.id.tx_discount_type)
    TextView txDiscountType;
    @BindView(R.id.et_discount)
    EditText etDiscount;
    @BindView(R.id.et_discountLines)
    EditText etDiscountLines;
    @BindView(R.id.et_discountMinus)
    EditText etDiscountMinus;
    @BindView(R.id.rela_audit)
    RelativeLayout relaAudit;
    @BindView(R.id.rela_discount_rule)
    RelativeLayout relaDiscountRule;
    @BindView(R.id.et_credit)
    EditText etCredit;
    @BindView(R.id.linear_discount_rule)
    LinearLayout linearDiscountRule;
    @BindView(R.id.tx_discount)
    TextView txDiscount;
    @BindView(R.id.rela_reality)
    RelativeLayout relaRealite;
    @BindView(R.id.tx_money)
    TextView txMoney;
    @BindView(R.id.linear_rule)
    LinearLayout linearRule;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.tx_3)
    TextView tx_3;
    @BindView(R.id.tx_4)
    TextView tx_4;
    @BindView(R.id.et_reality)
    EditText etReality;
    @BindView(R.id.tx_money_type)
    TextView txMoneyType;
    @BindView(R.id.tx_discountLines)
    TextView txDiscountLines;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Template picked in CardImgActivity, parsed from the JSON it returns; only its id and image
     * URL are read.
     */
    CardImgBgBean.DataBean.BgImgListBean bgImgListBean;
    /**
     * One dialog shared by progress text, check failures and results; calling setMsg on it while
     * it is showing replaces the text in place.
     */
    private CustomizeAlertDialog customizeAlertDialog;
    /**
     * Card from the server, null until getCardDetail succeeds. The detail-row click returns early
     * while it is null, and update reads cardId, type and typeKey from it.
     */
    private CardDetailBean.DataBean dataBean;
    /**
     * Last request started: 0 is the detail fetch, 1 is update and 2 is the image upload.
     * onLoginSuccess repeats the matching request after a re-login.
     */
    private int codeType = 0;
    private String cardID;//卡ID
    /**
     * True after rb_yt is tapped. setCard then offers album or camera instead of the template
     * list.
     */
    private boolean isYTMS = false;

    @Override
    public int setLayout() {
        return R.layout.up_card;
    }

    @Override
    public void initView() {
        customizeAlertDialog = new CustomizeAlertDialog(this);
        barLeftBack.setVisibility(View.VISIBLE);
        storeName.setText(Base.userState.getData().getTitle());
    }
    @Override
    public void loadData() {
        cardID = getIntent().getStringExtra("d");
        log(cardID);
        getCardDetail();
        // Any "t" other than 1, including a missing extra (default 0), shows the save action. A
        // value of 1 disables every input and the image views and hides the background picker, so
        // the page is read-only.
        if (1 != getIntent().getIntExtra("t", 0)) {
            tvText.setVisibility(View.VISIBLE);
            tvText.setText("修改保存");
        } else {
            edTitle.setEnabled(false);
            swIsAudit.setEnabled(false);
            etMoney.setEnabled(false);
            etDiscount.setEnabled(false);
            etDiscountLines.setEnabled(false);
            etDiscountMinus.setEnabled(false);
            etCredit.setEnabled(false);
            cardImg.setVisibility(View.GONE);
            fm.setEnabled(false);
            img.setEnabled(false);
        }
    }

    /**
     * Issues a GET for the card using cardID in the path. On success it stores dataBean and fills
     * the title, preview and type-specific fields. Resetting codeType to 0 means a 901 re-login
     * comes back here.
     */
    public void getCardDetail() {
        codeType = 0;
        OkHttpUtils.get()
                .url("https://www.cardshop.example/kc-business-web/mem/card/" + cardID)
                .build()
                .execute(new GsonCallBack<CardDetailBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(CardDetailBean s) throws JSONException {
                        log(s);
                        // Code 1 with data is success. Code 901 hands off to loginBiz. Any other
                        // code shows the server message, and confirming the dialog closes the
                        // page, since there is nothing to edit.
                        if (1 == s.getCode() && s.getData() != null) {
                            dataBean = s.getData();
                            tvTitle.setText(s.getData().getTitle());
                            edTitle.setText(s.getData().getTitle());
                            // Puts the cursor after the loaded title.
                            edTitle.setSelection(s.getData().getTitle().length());
                            name.setText(s.getData().getTitle());
                            // Rule and detail live in fields rather than views, so the intro
                            // editor can replace them and update can send them even if the user
                            // never opens that editor.
                            summary = dataBean.getRule();
                            detail = dataBean.getDetail();
                            // Starts imgID at the card's current background, so saving without
                            // picking a new image keeps it.
                            imgID = Integer.valueOf(dataBean.getCardImgId());
                            // Must run after dataBean is set, because switchType reads every value
                            // from it.
                            switchType(s.getData().getType());
                            // The switch is only ever turned on here, so its unchecked layout
                            // state stands for "1".
                            if ("0".equals(s.getData().getAudit()))//是否自动审核：0:是 1:否
                                swIsAudit.setChecked(true);

                            Glide.with(getApplicationContext()).load(s.getData().getImageUrl()).into(img);
                        } else if (901 == s.getCode()) {
                            loginBiz();
                        } else
                            customizeAlertDialog.builder()
                                    .setTitle("温馨提示").setMsg("未获取到卡信息，原因为：" + s.getMessage())
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    })
                                    .show();
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        customizeAlertDialog.builder()
                                .setTitle("温馨提示").setMsg("未获取到卡信息，原因为：" + e.toString())
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                })
                                .show();
                    }
                });
    }

    @OnClick({R.id.bar_left_back, R.id.tv_text, R.id.rb_mb, R.id.rb_yt, R.id.rela_detail,
            R.id.sw_isAudit, R.id.fm, R.id.img, 2131296854})
    public void onViewClicked(View view) {
        // Dispatches taps by view id, and ids without a case do nothing.
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            // The frame and the image both open the background picker for the current mode.
            case R.id.fm:
                setCard();
                break;
            case R.id.img:
                setCard();
                break;
            // Template mode shows the logo, card name and store name over the background, then
            // opens the template list at once.
            case R.id.rb_mb:
                logo.setVisibility(View.VISIBLE);
                name.setVisibility(View.VISIBLE);
                storeName.setVisibility(View.VISIBLE);
                isYTMS = false;
                setCard();
                break;
            // Custom-picture mode hides those overlays so the photo fills the card, then opens the
            // album/camera choice at once.
            case R.id.rb_yt:
                logo.setVisibility(View.GONE);
                name.setVisibility(View.GONE);
                storeName.setVisibility(View.GONE);
                isYTMS = true;
                setCard();
                break;
            case R.id.rela_detail:
                if (dataBean == null) break;
                // Opens the intro editor with the card's rule ("xuzhi") and detail ("shuoming").
                // It passes "t" as 3 in read-only mode and 1 otherwise, and the result comes back
                // as request 1.
                Intent intent = new Intent(this, AddCardIntroActivity.class);
                intent.putExtra("xuzhi", dataBean.getRule());
                intent.putExtra("shuoming", dataBean.getDetail());
                if (1 == getIntent().getIntExtra("t", 0)) {
                    intent.putExtra("t", 3);
                } else
                    intent.putExtra("t", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.sw_isAudit:
                // The click arrives after the switch has toggled, so isChecked is the new state.
                // Turning it on asks for confirmation, and Cancel turns it back off. Turning it
                // off shows nothing.
                if (swIsAudit.isChecked()) {
                    customizeAlertDialog.builder()
                            .setTitle("关于自动审核").setMsg("已开启自动审核功能，用户申卡时会自动发卡。点击确定保持该状态，点击取消关闭自动发卡")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    swIsAudit.setChecked(false);
                                }
                            })
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                }
                break;
            case R.id.tv_text:
                // Asks before saving. On confirm it shows a progress message, runs the checks, and
                // calls update only when all of them pass.
                new CustomizeAlertDialog(UpdateCard.this).builder()
                        .setTitle("温馨提示").setMsg("是否保存修改")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The progress dialog is shown first. Each failed check below
                                // replaces its text with the reason and returns, which leaves that
                                // dialog open with no request sent.
                                customizeAlertDialog.builder()
                                        .setTitle("温馨提示").setMsg("提交信息中...")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        })
                                        .show();
                                if (isEempt(edTitle)) {
                                    customizeAlertDialog.setMsg("请填写卡名称");
                                    return;
                                }
                                // detail and summary are checked as strings because they come from
                                // the server or the intro editor, not from views on this page.
                                if (isEempt(detail)) {
                                    customizeAlertDialog.setMsg("请填写卡详情");
                                    return;
                                }
                                if (isEempt(imgID + "")) {
                                    customizeAlertDialog.setMsg("请选择卡背景图片");
                                    return;
                                }
                                if (isEempt(summary)) {
                                    customizeAlertDialog.setMsg("请填写卡使用规则");
                                    return;
                                }
                                // The required fields depend on the card type. For "计次卡",
                                // etDiscount holds the per-use price and etMoney the top-up total,
                                // because switchType relabels those rows. A type matching none of
                                // the three only gets the common checks.
                                if ("会员卡".equals(dataBean.getType())) {
                                    if (isEempt(etDiscount)) {
                                        customizeAlertDialog.setMsg("请填写会员卡折扣");
                                        return;
                                    }
                                    if (isEempt(etDiscountLines, etDiscountMinus)) {
                                        customizeAlertDialog.setMsg("请填写折扣规则");
                                        return;
                                    }
                                    if (isEempt(etCredit)) {
                                        customizeAlertDialog.setMsg("请填写积分规则");
                                        return;
                                    }
                                } else if ("计次卡".equals(dataBean.getType())) {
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
                                } else if ("储值卡".equals(dataBean.getType())) {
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
                                // Only reached once every check for this type has passed.
                                update();
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show();

                break;
        }

    }

    /**
     * Template mode opens CardImgActivity, and custom mode opens a two-item popup. Each path's
     * request code is matched in onActivityResult.
     */
    private void setCard() {
        if (isYTMS) {
            final BottomPopupOption bottomPopupOption = new BottomPopupOption(UpdateCard.this);
            bottomPopupOption.setItemText("相册", "相机");
            bottomPopupOption.showPopupWindow();
            bottomPopupOption
                    .setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Position 0 is the album item and starts request 102. Position 1 is
                            // the camera item and starts request 101. The popup is dismissed after
                            // either choice.
                            switch (position) {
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
            // Request code 0x2C (44) marks a template-list result.
            startActivityForResult(new Intent(this, CardImgActivity.class), 0x2C);
        }

    }

    private AlertDialog upDL;
    /**
     * Path of the last picked photo, set in onActivityResult and read by upLoadImg.
     */
    String pic;
    /**
     * Start empty and are replaced by the loaded card and then by the intro editor, so the save
     * checks see the latest text.
     */
    private String summary = "";
    private String detail = "";
    /**
     * Background id sent on save. The load sets it, a template pick sets it, and a successful
     * upload overwrites it with the id the server returns.
     */
    private int imgID = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 takes the edited texts. A missing key becomes "", which the save
        // checks then reject.
        if (requestCode == 1 && resultCode == 200) {
            Bundle bundle = data.getExtras();
            summary = bundle.getString("xuzhi", "");
            detail = bundle.getString("shuoming", "");
        }
        // A null intent, as when the picker is closed without a choice, leaves the current
        // background. The return stops the photo branches from also running.
        if (requestCode == 0x2C && null != data) {
            // The "d" extra is the template serialized as JSON. Its id goes straight into imgID,
            // so a template needs no upload.
            bgImgListBean = new Gson().fromJson(data.getStringExtra("d"), CardImgBgBean.DataBean.BgImgListBean.class);
            img.setVisibility(View.VISIBLE);
            imgID = bgImgListBean.getId();
            Glide.with(UpdateCard.this).load(bgImgListBean.getImgUrl()).into(img);
            return;
        }
        // A non-empty path is previewed and uploaded. Because a successful upload calls update,
        // picking a photo saves the card without the confirmation dialog.
        if (requestCode == 101) {// 卡
            pic = data.getStringExtra("data");
            if (!TextUtils.isEmpty(pic)) {
                Glide.with(UpdateCard.this).load(pic).asBitmap().into(img);
                upLoadImg();
            } else {
                showHint("未选择卡背景图", tvTitle);
            }
            log(pic);
        } else if (requestCode == 102) {// 卡
            pic = data.getStringExtra("data");
            if (!TextUtils.isEmpty(pic)) {
                Glide.with(UpdateCard.this).load(pic).asBitmap().into(img);
                upLoadImg();
            } else {
                showHint("未选择卡背景图", tvTitle);
            }
            log(pic);
        }
    }

    /**
     * Fills and shows the form for the card's type. An unknown type leaves the layout as inflated
     * with no fields filled.
     */
    public void switchType(String type) {
        switch (type) {
            case "会员卡":
                // "会员卡" hides the money row and fills discount, points and the discount line and
                // minus. Each cursor is placed at the end of its field.
                relaMoney.setVisibility(View.GONE);
                etDiscount.setText(dataBean.getDiscount() + "");
                etDiscount.setSelection(dataBean.getDiscount().length());
                etCredit.setText(dataBean.getCredit() + "");
                etCredit.setSelection((dataBean.getCredit() + "").length());
                etDiscountLines.setText(dataBean.getDiscountLine() + "");
                etDiscountLines.setSelection((dataBean.getDiscountLine() + "").length());
                etDiscountMinus.setText(dataBean.getDiscountMinus() + "");
                etDiscountMinus.setSelection((dataBean.getDiscountMinus() + "").length());
                break;
            case "储值卡":
                // "储值卡" reuses the discount row's label for the card's own discount. It fills the
                // top-up amount, face value and points, and shows the face-value row.
                txDiscount.setText("储值卡折扣");
                etDiscount.setText(dataBean.getValueCardDiscount() + "");//储值卡折扣
                etDiscount.setSelection((dataBean.getValueCardDiscount() + "").length());
                etMoney.setText(dataBean.getValueCardMoney() + "");//充值金额
                etMoney.setSelection((dataBean.getValueCardMoney() + "").length());
                etReality.setText(dataBean.getValueCardFace() + "");//面值

                etCredit.setText(dataBean.getCredit() + "");
                etCredit.setSelection((dataBean.getCredit() + "").length());

                etDiscountLines.setText(dataBean.getDiscountLine() + "");
                etDiscountLines.setSelection((dataBean.getDiscountLine() + "").length());
                relaRealite.setVisibility(View.VISIBLE);
                etDiscountMinus.setText(dataBean.getDiscountMinus() + "");
                etDiscountMinus.setSelection((dataBean.getDiscountMinus() + "").length());
                // The discount input and the audit, discount-rule and discount rows are hidden, so
                // the stored-value discount is loaded but not editable here. update also sends no
                // discount for this type.
                etDiscount.setVisibility(View.GONE);
                relaAudit.setVisibility(View.GONE);
                linearDiscountRule.setVisibility(View.GONE);
                relaDiscount.setVisibility(View.GONE);
                break;
            case "计次卡":
                // "计次卡" reuses the money row as the top-up total and the discount row as a per-use
                // price with the unit "次". The points text reads as points per use.
                linearDiscountRule.setVisibility(View.GONE);
                txMoney.setText("充值");
                txDiscount.setText("消费");
                txDiscountType.setText("次");
                // Unlike the other types, unitPrice goes in without string concatenation and
                // without moving the cursor.
                etDiscount.setText(dataBean.getUnitPrice());
                etMoney.setText(dataBean.getTotalPrice() + "");//充值金额
                etMoney.setSelection((dataBean.getTotalPrice() + "").length());
                etCredit.setText(dataBean.getCredit() + "");
                etCredit.setSelection((dataBean.getCredit() + "").length());
                tx_3.setText("每消费一次积");
                tx_4.setText("分");
                relaAudit.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Posts the edited card. The common fields are always sent, and type-specific fields are added
     * from the same views the save checks used. Setting codeType to 1 means a 901 re-login repeats
     * this post.
     */
    void update() {
        codeType = 1;
        String isAudit = "";
        // Checked maps to audit "0" and unchecked to "1".
        if (swIsAudit.isChecked()) {//是否自动审核：0:是 1:否
            isAudit = "0";
        } else
            isAudit = "1";
        // Closes the progress or upload dialog before the request starts.
        customizeAlertDialog.dismiss();
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("https://www.cardshop.example/kc-business-web/mem/card/update")
                .addParams("cardId", dataBean.getCardId())
                .addParams("title", edTitle.getText().toString())
                .addParams("rule", summary)
                .addParams("detail", detail)
                .addParams("audit", isAudit)
                .addParams("cardImgId", imgID + "")
                .addParams("type", dataBean.getTypeKey())
                .addParams("credit", etCredit.getText().toString());

        // Adds fields by type. For "储值卡", etMoney becomes valueCardMoney and etReality becomes
        // valueCardFace, while a "计次卡" sends etMoney as totalPrice and etDiscount as unitPrice.
        if ("会员卡".equals(dataBean.getType()))
            postFormBuilder.addParams("discount", etDiscount.getText().toString())
                    .addParams("discountLine", etDiscountLines.getText().toString())
                    .addParams("discountMinus", etDiscountMinus.getText().toString());
        else if ("计次卡".equals(dataBean.getType()))
            postFormBuilder
                    .addParams("totalPrice", etMoney.getText().toString())
                    .addParams("unitPrice", etDiscount.getText().toString());
        else if ("储值卡".equals(dataBean.getType()))
            postFormBuilder
                    .addParams("valueCardMoney", etMoney.getText().toString())
                    .addParams("valueCardFace", etReality.getText().toString());

        log(postFormBuilder);
        postFormBuilder
                .build()
                .execute(new GsonCallBack<String>() {


                    @Override
                    public void onSuccess(String response) {
                        log(response);
                        customizeAlertDialog.dismiss();
                        try {
                            final JSONObject jsonObject = new JSONObject(response);
                            // On success the page returns result code 1 with an empty intent, so
                            // the caller can tell the card changed.
                            if (2001 == jsonObject.getInt("code"))
                                customizeAlertDialog
                                        .setMsg("修改成功，点击确定退出当前页面！")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent();
                                                setResult(1, intent);
                                                finish();
                                            }
                                        }).show();
                            else if (901 == jsonObject.getInt("code")) {
                                loginBiz();
                            } else if (902 == jsonObject.getInt("code"))
                                new CustomizeAlertDialog(UpdateCard.this).builder()
                                        .setTitle("温馨提示").setMsg("您无权限操作！！")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        })
                                        .show();
                            else
                                new CustomizeAlertDialog(UpdateCard.this).builder()
                                        .setTitle("温馨提示").setMsg("修改失败，失败原因为：" + jsonObject
                                        .getString("message"))
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        })
                                        .show();

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            new CustomizeAlertDialog(UpdateCard.this).builder()
                                    .setTitle("温馨提示").setMsg("修改失败，失败原因为：" + e1.toString())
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
                        new CustomizeAlertDialog(UpdateCard.this).builder()
                                .setTitle("温馨提示").setMsg("修改失败，失败原因为：" + e.toString())
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .show();
                        log(e.toString());
                    }
                });
    }
    /**
     * Uploads the file at pic as multipart field "uploadFile". Code 4001 stores the returned image
     * id and saves at once with update. Setting codeType to 2 means a 901 re-login repeats the
     * upload.
     */
    public void upLoadImg() {
        codeType = 2;
        File file = new File(pic);
        OkHttpUtils.post()
                .url("https://www.cardshop.example/kc-business-web/memCardImg/cardbg/upload")
                .addFile("uploadFile", file.getName(), file)
                .build()
                .execute(new GsonCallBack<UplodeImage>() {
                    @Override
                    public void onSuccess(UplodeImage string) throws JSONException {
                        log(string);
                        customizeAlertDialog.builder().setMsg("上传图片中...");
                        if (4001 == string.getCode()) {
                            customizeAlertDialog.setMsg("卡背景上传成功");
                            imgID = string.getImgId();
                            update();
                        } else if (901 == string.getCode()) {
                            loginBiz();
                        } else
                            customizeAlertDialog.setMsg(string.getMessage());
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        // On a failed upload imgID is left as it was, so the card keeps its
                        // previous background id.
                        customizeAlertDialog.setMsg("卡背景上传失败");
                    }
                });
    }

    // -------------重连登录---------------
    @Override
    public SharedPreferencesHelper getSP() {
        // Re-login reads its saved values from the "user" preferences.
        return getSPHelper("user");
    }

    @Override
    public void onLoginSuccess() {
        // Repeats the request that got 901: 0 fetches again, 1 posts again, and any other value (2
        // from upLoadImg) uploads pic again.
        if (codeType == 0) {
            getCardDetail();
        } else if (1 == codeType) {
            update();
        } else {
            upLoadImg();
        }
    }

    @Override
    public String getLogin() {
        // The value returned by getPhoneimsiid is what the re-login uses.
        return getPhoneimsiid();
    }

    @Override
    public void onLoginError(String e) {
    }

    @Override
    public Context getC() {
        return this;
    }

    @Override
    public boolean isSave() {
        return false;
    }
}
