/*
 * Shows and edits a merchant's profile settings. On start it fetches the category list, the
 * current profile and the merchant's linked websites, then fills the form from the replies. The
 * bottom button switches between a read-only view (type 1) and editing (type 2). While editing,
 * picking a logo or background image opens an album or camera picker; the chosen file is uploaded,
 * the returned URL is kept in logo or backImg, and upInfo later sends it with the form. When any
 * request gets code 901, codeType records which request it was and loginBiz is called, so that
 * onLoginSuccess can repeat that same request.
 */
package com.lantetix.shanghu.activity.personalSettings;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.GroupBean;
import com.lantetix.shanghu.bean.OtherStireBean;
import com.lantetix.shanghu.bean.SHrefreshBean;
import com.lantetix.shanghu.bean.UplodeImage;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.view.BottomPopupOption;
import com.lantetix.shanghu.view.CircleImageView;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsActivity extends SwipBaseActivity {
    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    @BindView(R.id.rela_logo)
    RelativeLayout relaLogo;
    @BindView(R.id.img_splogo)
    ImageView imgSplogo;
    @BindView(R.id.rela_splogo)
    RelativeLayout relaSplogo;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rela_title)
    RelativeLayout relaTitle;
    @BindView(R.id.tx_group)
    TextView txGroup;
    @BindView(R.id.rela_group)
    RelativeLayout relaGroup;
    @BindView(R.id.tx_scope)
    TextView txScope;
    @BindView(R.id.rela_scope)
    RelativeLayout relaScope;
    @BindView(R.id.activity_settings)
    LinearLayout activitySettings;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_userphone)
    EditText etUserphone;
    @BindView(R.id.et_landline)
    EditText etLandline;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.et_yhkh)
    EditText etYhkh;
    @BindView(R.id.et_ssyh)
    EditText etSsyh;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.img_url)
    ImageView imgUrl;
    @BindView(R.id.recy_url)
    SwipeMenuRecyclerView recyUrl;
    @BindView(R.id.rela_url)
    RelativeLayout relaUrl;
    @BindView(R.id.bt)
    Button bt;
    /**
     * Records which request last got code 901: 0 is getInfo, 1 groupList, 2 upInfo, 3 upLoadLogo
     * and 4 getUrlList. onLoginSuccess reads it to choose the retry, and any value other than 0 to
     * 3 falls through to getUrlList.
     */
    private int codeType = 0;
    /**
     * Built only when groupList gets code 1. It binds the category list shown inside dialog.
     */
    private RecyclerAdapter<GroupBean.DataBean> adapter;
    private SwipeMenuRecyclerView listView;
    /**
     * The category picker. It stays null until groupList succeeds, which is why the rela_group
     * click checks it for null before showing it.
     */
    private AlertDialog dialog;
    /**
     * Local path of the last picked image. It is kept in a field so that onLoginSuccess can upload
     * the same file again after upLoadLogo got a 901.
     */
    private String pic;
    /**
     * logotype 1 sends an upload result to the logo and 2 to the background. type 1 is view-only
     * and 2 is editing. urlType 0 means the website list is collapsed and 1 means expanded.
     */
    private int logotype = 1, type = 1, urlType = 0;
    /**
     * categoryId, logo and backImg hold the values upInfo sends. getInfo fills them first; the
     * category picker and image uploads replace them afterwards.
     */
    private String categoryId, logo, backImg;
    /**
     * Coordinates of the contact address. They start at 0.0, getInfo loads them, and an address
     * picked in SelectAdressActivity replaces them.
     */
    private double lng, lat;
    private int scope = 1;//1全国2全省3全市

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("商家设置");
        groupList();
        getInfo();
        recyUrl.setLayoutManager(new LinearLayoutManager(this));
        getUrlList();
    }

    @Override
    public void loadData() {
        // Comparing as "3".equals(...) avoids a NullPointerException when the business type is
        // null. For type 3 the scope row is hidden, but scope keeps whatever getInfo loaded and
        // upInfo still sends it.
        if ("3".equals(Base.userState.getData().getBusinessType())) {
            relaScope.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_splogo, R.id.rela_logo, R.id.rela_group, R.id.bt, R.id.rela_address, R.id.tx_scope, R.id.img_url, R.id.bar_left_back,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rela_group:
                // The category picker built by groupList opens only while editing.
                if (2 == type && dialog != null) {
                    dialog.show();
                }
                break;
            case R.id.rela_logo:
            case R.id.img_splogo:
                // The logo (rela_logo, logotype 1) and the background picture (logotype 2) can
                // only be changed while editing (type 2). Position 0 (album) uses request 102 and
                // position 1 (camera) uses 101, matching the cases in onActivityResult.
                if (2 == type) {
                    logotype = R.id.rela_logo == view.getId() ? 1 : 2;
                    final BottomPopupOption logoPopupOption = new BottomPopupOption(this);
                    logoPopupOption.setItemText("相册", "拍照");
                    logoPopupOption.showPopupWindow();
                    logoPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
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
                            logoPopupOption.dismiss();
                        }
                    });
                }
                break;
            case R.id.rela_address:
                // The address picker opens whenever the screen is not in view mode. Its reply
                // arrives as request 1 in onActivityResult, together with the coordinates.
                if (1 != type) {
                    Intent intent = new Intent(this, SelectAdressActivity.class);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.img_url:
                // Toggles the website list. urlType remembers whether it is open, so the arrow
                // icon and the visibility always change together.
                if (urlType == 0) {
                    imgUrl.setImageResource(R.drawable.arrow_up);
                    recyUrl.setVisibility(View.VISIBLE);
                    urlType = 1;
                } else if (1 == urlType) {
                    imgUrl.setImageResource(R.drawable.down_arrow);
                    recyUrl.setVisibility(View.GONE);
                    urlType = 0;
                }
                break;
            case R.id.tx_scope:
                // This case does not check type. Taps only reach it while txScope is enabled, and
                // the bt case enables txScope for editing and disables it after saving.
                final BottomPopupOption scopePopupOption = new BottomPopupOption(this);
                scopePopupOption.setItemText("全国", "全省", "全市");
                scopePopupOption.showPopupWindow();
                scopePopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Each menu position maps to scope = position + 1. For example, tapping
                        // the second item (position 1) shows its label and sets scope 2, which
                        // upInfo sends as "2".
                        switch (position) {
                            case 0:
                                txScope.setText("全国");
                                scope = 1;
                                break;
                            case 1:
                                txScope.setText("全省");
                                scope = 2;
                                break;
                            case 2:
                                txScope.setText("全市");
                                scope = 3;
                                break;
                        }
                        scopePopupOption.dismiss();
                    }
                });

                break;
            case R.id.bt:
                // The button acts only if the user's permission list contains businessinfo:save.
                // In view mode it unlocks the phone, contact, landline, QQ, detail and scope
                // fields and enters editing. In edit mode it asks for confirmation before saving.
                // The title, address and bank fields are not toggled here.
                boolean isPermission = false;
                for (String p : Base.userState.getData().getPermission()) {
                    if ("businessinfo:save".equals(p)) {
                        isPermission = true;
                        if (1 == type) {
                            bt.setText("提交");
                            etUserphone.setEnabled(true);
                            etUser.setEnabled(true);
                            etLandline.setEnabled(true);
                            etQq.setEnabled(true);
                            etDetail.setEnabled(true);
                            txScope.setEnabled(true);
                            type = 2;
                        } else if (type == 2) {
                            // Confirming starts the asynchronous upInfo and returns to view mode
                            // at once, without waiting for the server's reply. Cancelling leaves
                            // editing on.
                            CustomizeAlertDialog dialog = new CustomizeAlertDialog(this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("是否保存修改内容？")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            upInfo();
                                            bt.setText("修改");
                                            type = 1;
                                            etUserphone.setEnabled(false);
                                            etUser.setEnabled(false);
                                            etLandline.setEnabled(false);
                                            etQq.setEnabled(false);
                                            etDetail.setEnabled(false);
                                            txScope.setEnabled(false);
                                        }
                                    })
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                            dialog.show();

                        }
                    }
                }
                // Without the permission, the only effect is a notice; type and the fields stay as
                // they were.
                if (!isPermission) {
                    CustomizeAlertDialog dialog = new CustomizeAlertDialog(this).builder()
                            .setTitle("温馨提示")
                            .setMsg("您目前没有商户信息更新权限，无法更新商家信息");
                    dialog.show();
                }

                break;
            case R.id.bar_left_back:
                // While editing, the back button only shows a hint. The user can leave only after
                // confirming a save, which sets type back to 1.
                if (1 == type) {
                    finish();
                } else {
                    showHint("请保存设置后退出", tvTitle);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            etAddress.setText(data.getStringExtra("adress"));
            lng = data.getDoubleExtra("lng", 0);
            lat = data.getDoubleExtra("lat", 0);
        }
        if (requestCode == 101) {
            pic = data.getStringExtra("data");
            Glide.with(this).load(pic).asBitmap().into(imgLogo);
            if (!TextUtils.isEmpty(pic)) {
                upLoadLogo(pic);
            }
            log(pic);
        } else if (requestCode == 102) {
            pic = data.getStringExtra("data");
            if (!TextUtils.isEmpty(pic)) {
                upLoadLogo(pic);
            }
            log(pic);
        }
    }

    /**
     * A GET whose reply only builds the picker dialog. It does not change txGroup or categoryId
     * until the user taps an item.
     */
    void groupList() {
        OkHttpUtils.get().url("https://api.shop-portal.example/kc-business-web/memCategory/list").build().execute(new GsonCallBack<GroupBean>() {
            @Override
            public void onSuccess(final GroupBean response) throws JSONException {
                log(response);
                // 901 means the login has lapsed. Code 1 builds the category picker dialog from
                // the returned list; a tap on rela_group shows it while editing.
                if (901 == response.getCode()) {
                    codeType = 1;
                    loginBiz();
                } else if (1 == response.getCode()) {
                    View view = LayoutInflater.from(SettingsActivity.this)
                            .inflate(R.layout.dialog_recy, null, false);
                    dialog = getViewDialog(view);
                    listView = (SwipeMenuRecyclerView) view.findViewById(R.id.recy);
                    listView.setLayoutManager(new LinearLayoutManager(SettingsActivity.this));
                    // Each row shows the category's name in the text view of list_dialog_item.
                    adapter = new RecyclerAdapter<GroupBean.DataBean>(SettingsActivity.this, response.getData(), R.layout.list_dialog_item) {
                        @Override
                        public void convert(RecycleHolder holder, GroupBean.DataBean dataBean, int position) {
                            holder.setText(R.id.text, dataBean.getName());
                        }
                    };
                    listView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClickListener(View view, int position) {
                            // position indexes the same list the adapter was built from. The tap
                            // sets both the label and the categoryId that upInfo sends, then
                            // closes the picker.
                            txGroup.setText(response.getData().get(position).getName());
                            categoryId = response.getData().get(position).getCategoryId();
                            dialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onError(Exception e) {
                // On failure it only logs. dialog stays null, so tapping the group row does
                // nothing.
                log(e.toString());
            }
        });
    }

    //更新商家信息

    public void upInfo() {
        // Sends every form field as a form parameter, taking the text as it currently reads.
        // Numbers become strings through concatenation; for example, lat 31.2 is sent as "31.2"
        // and scope 3 as "3".
        PostFormBuilder fb = OkHttpUtils.post().url("https://api.shop-portal.example/kc-business-web/ptPartner/partnerSet/update")
                .addParams("title", etTitle.getText().toString())
                .addParams("categoryId", categoryId)
                .addParams("contactAddress", etAddress.getText().toString())
                .addParams("contactPhone", etUserphone.getText().toString())
                .addParams("contact", etUser.getText().toString())
                .addParams("bankNo", etYhkh.getText().toString())
                .addParams("bankName", etSsyh.getText().toString())
                .addParams("lng", lng + "")
                .addParams("lat", lat + "")
                .addParams("summary", etDetail.getText().toString())
                .addParams("scope", scope + "")
                .addParams("qq", etQq.getText().toString());
        // Image URLs are added only when one is known; otherwise the logoUrl and backgroundUrl
        // parameters are left out of the form.
        if (!TextUtils.isEmpty(logo)) {
            fb.addParams("logoUrl", logo);
        }
        if (!TextUtils.isEmpty(backImg)) {
            fb.addParams("backgroundUrl", backImg);
        }
        fb.build().execute(new GsonCallBack<String>() {
            @Override
            public void onSuccess(String s) throws JSONException {
                log(s);
                // The reply is parsed by hand as JSON. getInt and getString throw JSONException if
                // "code" or "message" is missing. After a 901, login is retried and the message
                // dialog is still shown, as it is for every other code.
                JSONObject object = new JSONObject(s);
                if (901 == object.getInt("code")) {
                    codeType = 2;
                    loginBiz();
                }
                CustomizeAlertDialog dialog = new CustomizeAlertDialog(SettingsActivity.this).builder()
                        .setTitle("温馨提示")
                        .setMsg(object.getString("message"))
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                dialog.show();
            }

            @Override
            public void onError(Exception e) {
                // Network or parse failures are logged and shown to the user together with the
                // exception text.
                log(e.toString());
                CustomizeAlertDialog dialog = new CustomizeAlertDialog(SettingsActivity.this).builder()
                        .setTitle("温馨提示")
                        .setMsg("修改失败，原因为：" + e.toString())
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                dialog.show();
            }
        });
    }

    //获取商家信息

    public void getInfo() {
        // A POST with no parameters. Code 1 fills the form, 901 triggers a re-login with codeType
        // 0, and any other code, like a network error, shows a dialog whose button closes the
        // activity.
        OkHttpUtils.post().url("https://api.shop-portal.example/kc-business-web/ptPartner/partnerSet").build().execute(new GsonCallBack<SHrefreshBean>() {
            @Override
            public void onSuccess(final SHrefreshBean bean) throws JSONException {
                log(bean);
                if (1 == bean.getCode()) {
                    // The scope arrives as a string. Integer.valueOf throws NumberFormatException
                    // on non-numeric text. A number outside 1 to 3 is stored in scope but leaves
                    // txScope's text unchanged.
                    scope = Integer.valueOf(bean.getData().getScope());
                    if (1 == scope) {
                        txScope.setText("全国");
                    } else if (2 == scope) {
                        txScope.setText("全省");
                    } else if (3 == scope) {
                        txScope.setText("全市");
                    }
                    lng = bean.getData().getLng();
                    lat = bean.getData().getLat();
                    if (!TextUtils.isEmpty(bean.getData().getTitle())) {
                        etTitle.setText(bean.getData().getTitle());
                        // Moves the cursor to the end of the loaded title, so typing continues
                        // after it.
                        etTitle.setSelection(bean.getData().getTitle().length());
                    }

                    if (!TextUtils.isEmpty(bean.getData().getCategoryId())) {
                        // First shows the raw category id. The block further down replaces it with
                        // the column name, and sets categoryId, only when both are present. If the
                        // column name is empty, the label shows the id but categoryId stays unset.
                        txGroup.setText(bean.getData().getCategoryId() + "");
                    }
                    if (!TextUtils.isEmpty(bean.getData().getLogoUrl()))

                    {
                        Glide.with(getApplicationContext()).load(bean.getData().getLogoUrl()).asBitmap().into(imgLogo);
                        // The loaded URL is kept so that upInfo sends the current logo back even
                        // when no new one is uploaded; backImg works the same way below.
                        logo = bean.getData().getLogoUrl();
                    }

                    if (!TextUtils.isEmpty(bean.getData().getBackgroundUrl()))

                    {
                        Glide.with(getApplicationContext()).load(bean.getData().getBackgroundUrl()).into(imgSplogo);
                        backImg = bean.getData().getBackgroundUrl();
                    }
                    if (!TextUtils.isEmpty(bean.getData().getContactAddress())) {
                        etAddress.setText(bean.getData().getContactAddress() + "");
                    }
                    if (!TextUtils.isEmpty(bean.getData().getContact())) {
                        etUser.setText(bean.getData().getContact() + "");
                    }
                    if (!TextUtils.isEmpty(bean.getData().getContactPhone())) {
                        etUserphone.setText(bean.getData().getContactPhone() + "");
                    }

                    if (!TextUtils.isEmpty(bean.getData().getQq())) {
                        etQq.setText(bean.getData().getQq() + "");
                    }
                    if (!TextUtils.isEmpty(bean.getData().getCategoryId()) && !TextUtils.isEmpty(bean.getData().getColumnName())) {
                        categoryId = bean.getData().getCategoryId();
                        txGroup.setText(bean.getData().getColumnName());
                    }
                    // The summary is set without an emptiness check, unlike the other fields.
                    etDetail.setText(bean.getData().getSummary());
                    // The bank fields are filled only when both the number and the bank name are
                    // present; if either is empty, both fields are left alone.
                    if (!TextUtils.isEmpty(bean.getData().getBankNo()) && !TextUtils.isEmpty(bean.getData().getBankName())) {
                        etYhkh.setText(bean.getData().getBankNo());
                        etSsyh.setText(bean.getData().getBankName());
                    }
                } else if (901 == bean.getCode()) {
                    codeType = 0;
                    loginBiz();
                } else {
                    CustomizeAlertDialog dialog = new CustomizeAlertDialog(SettingsActivity.this).builder()
                            .setTitle("温馨提示")
                            .setMsg("获取商家信息失败，原因为：" + bean.getMessage() + ",请稍后再试。")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                    dialog.show();
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                CustomizeAlertDialog dialog = new CustomizeAlertDialog(SettingsActivity.this).builder()
                        .setTitle("温馨提示")
                        .setMsg("获取商家信息失败，原因为：" + e.toString() + ",请稍后再试。")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                dialog.show();
            }
        });
    }

    //上传图片

    public void upLoadLogo(String url) {
        // Uploads the local file as the multipart field uploadFile, using the file's own name.
        // Success here is code 4001, not the 1 that the other requests use.
        File f = new File(url);
        OkHttpUtils.post().url("https://api.shop-portal.example/kc-business-web/pic/upload/personal").addFile("uploadFile", f.getName(), f).build().execute(new GsonCallBack<UplodeImage>() {
            @Override
            public void onSuccess(UplodeImage image) throws JSONException {
                log(image);
                if (4001 == image.getCode()) {
                    // logotype picks which image the upload result fills: 1 sets the logo (logo
                    // and imgLogo), any other value sets the background (backImg and imgSplogo).
                    // Choosing the logo sets it to 1 and a background picture to 2 before the
                    // picker opens, so the result lands in the right slot.
                    if (1 == logotype) {
                        logo = image.getOrigUrl();
                        Glide.with(getApplicationContext()).load(image.getOrigUrl()).asBitmap().into(imgLogo);
                    } else {
                        backImg = image.getOrigUrl();
                        Glide.with(getApplicationContext()).load(image.getOrigUrl()).asBitmap().into(imgSplogo);
                    }
                } else if (901 == image.getCode()) {
                    // Re-login with codeType 3 makes onLoginSuccess call upLoadLogo again with
                    // pic, the same path that was last picked.
                    codeType = 3;
                    loginBiz();
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                // The error text is shown as a hint next to the title field; logo and backImg keep
                // their previous URLs.
                showHint(e.toString(), etTitle);
            }
        });
    }

    //加载网址

    private void getUrlList() {
        // A GET for the merchant's websites. The adapter is set only when the code is 1 and rows
        // is not null, so an empty reply leaves the list without an adapter.
        OkHttpUtils.get().url("https://api.shop-portal.example/kc-business-web/PtPartnerUrls/list").build().execute(new GsonCallBack<OtherStireBean>() {
            @Override
            public void onSuccess(OtherStireBean otherStireBean) throws JSONException {
                log(otherStireBean);
                if (1 == otherStireBean.getCode()) {
                    if (otherStireBean.getData().getRows() != null) {
                        RecyclerAdapter urlAdapter = new RecyclerAdapter<OtherStireBean.DataBean.RowsBean>(SettingsActivity.this, otherStireBean.getData().getRows(), R.layout.store_item) {
                            @Override
                            public void convert(RecycleHolder holder, OtherStireBean.DataBean.RowsBean rowsBean, int position) {
                                // The edit and delete buttons of store_item are hidden, so this
                                // screen only lists each site's name and address.
                                holder.setVisibility(R.id.bianji, View.GONE)
                                        .setVisibility(R.id.shanchu, View.GONE)
                                        .setText(R.id.name, rowsBean.getName()).setText(R.id.url, rowsBean.getWebsite());
                            }
                        };
                        recyUrl.setAdapter(urlAdapter);
                    }
                } else if (901 == otherStireBean.getCode()) {
                    codeType = 4;
                    loginBiz();
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_settings;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void onLoginSuccess() {
        // Repeats the request recorded in codeType. The field keeps only the last value written,
        // so if several requests got 901, only the one that wrote last is repeated.
        if (codeType == 0) {
            getInfo();
        } else if (1 == codeType) {
            groupList();
        } else if (2 == codeType) {
            upInfo();
        } else if (3 == codeType) {
            upLoadLogo(pic);
        } else {
            getUrlList();
        }

    }

    @Override
    public void onLoginError(String msg) {
        // When re-login fails, the hint is shown and protectApp is called; no request is retried.
        showHint("登录失效，需重新登陆！", textView);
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
}
