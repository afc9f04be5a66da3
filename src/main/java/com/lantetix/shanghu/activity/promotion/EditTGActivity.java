/*
 * Screen for adding (intent extra "t" = 0), editing (1) or viewing (2) a promotional activity. For
 * modes 1 and 2 the intent also carries the activity as JSON in extra "d". Saving takes one or two
 * requests: SaveHD checks the form and sends the picked image through upLoadImg, whose success
 * passes the returned URL on to upLoadContent. An edit that kept its old image calls upLoadContent
 * directly with the stored URL. codeType and imgUrl record which request is in flight, so
 * onLoginSuccess can send it again after a re-login; the one customizeAlertDialog opened when
 * saving starts then shows each outcome.
 */
package com.lantetix.shanghu.activity.promotion;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.TakePhotoActivity;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.UplodeImage;
import com.lantetix.shanghu.bean.ZXBean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class EditTGActivity extends SwipBaseActivity {

    @BindView(R.id.bar_left_back)
    RadioButton back;
    @BindView(R.id.tv_text)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.start_time)
    TextView tv_start;
    @BindView(R.id.close_time)
    TextView tv_end;
    /*bt*/
    @BindView(R.id.hd_bt)
    EditText ed_bt;
    /*hd*/
    @BindView(R.id.hd_jj_ed)
    EditText ed_jj;
    /**
     * Its state is sent as applyShow, 1 when checked and 0 otherwise; it is disabled in view mode
     * and for users whose isVip is not "1".
     */
    @BindView(R.id.hd_cb)
    CheckBox cb;//是否在商圈展示

    @BindView(R.id.edit_img)
    ImageView img;


    @BindView(R.id.lin_time)
    View time;
    @BindView(R.id.rela_isShow)
    RelativeLayout relaIsShow;

    @BindView(R.id.edit_hint_tv)
    TextView img_hint;
    @BindView(R.id.et_detail)
    EditText etDetail;

    /**
     * Created in initView, so back and onClick rely on initView having run; the save flow calls
     * builder() once and later steps only change its message or buttons.
     */
    private CustomizeAlertDialog customizeAlertDialog;
    /**
     * Set only in modes 0 and 1; showDateDialog reads it for the picker's starting day, and view
     * mode never opens the picker because onClick ignores the date rows there.
     */
    private Calendar calendar;                              // 日期控件
    private Date nowDate;
    private SimpleDateFormat sdf;
    /**
     * Dates only, as yyyy-MM-dd; upLoadContent adds the times of day, and showDateDialog parses
     * them to bound each picker.
     */
    private String start_time;
    private String end_time;
    private ZXBean.DataBean.RowsBean rowsBean;
    private String url;
    /**
     * Mode from extra "t": 0 add, 1 edit, 2 view; a value outside these matches no case in
     * switchType.
     */
    private int type;
    /**
     * Stays empty until a pick returns in onActivityResult; onClick uses the empty value to tell
     * that an edit kept its old image.
     */
    private String picturePath = "";
    /**
     * Set when the content request returns code 2001, letting back leave without asking in modes 0
     * and 1.
     */
    boolean saveSuccess = false;
    /**
     * True after a new image is picked; in edit mode it decides between uploading the image first
     * and resending the stored URL.
     */
    boolean chanageImg = false;
    /**
     * What onLoginSuccess resends: the local path while the upload is pending, then the remote URL
     * from the moment upLoadContent is called.
     */
    private String imgUrl;
    String msg;

    /**
     * Leaves at once in view mode or after a successful save; otherwise it asks before leaving.
     * The keyboard is hidden before finish on every path.
     */
    @OnClick(R.id.bar_left_back)
    public void back(View view) {
        if (saveSuccess) {
            if (type == 0 || type == 1) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                return;
            }
        }
        if (type == 2) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            finish();
            return;
        }
        customizeAlertDialog.builder().setTitle("温馨提示").setMsg("尚未保存成功,继续退出?").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
            }
        }).show();
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public void initView() {

        customizeAlertDialog = new CustomizeAlertDialog(this);

        back.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("保存");
        switchType();
    }

    // 0/1: 仅提交内容, 2: 先上传图片
    private int codeType = 0;

    /**
     * Fills the form for the current mode. Edit and view decode extra "d" with Gson and keep the
     * first 10 characters of begin and end time, so a value of the form "yyyy-MM-dd HH:mm:ss"
     * shows just its date part; both strings must be at least 10 characters long.
     */
    private void switchType() {
        type = getIntent().getIntExtra("t", 0);
        switch (type) {
            case 0://添加活动
                title.setText("添加活动");
                codeType = 0;
                url = "https://api.shop-service.example/business-web/mall/activity/add";
                nowDate = new Date();
                calendar = Calendar.getInstance();
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Start and end both default to today, so an unchanged form submits an activity
                // lasting one day.
                start_time = sdf.format(nowDate);
                end_time = sdf.format(nowDate);
                tv_start.setText(start_time + " 起");
                tv_end.setText(end_time + " 止");
                // Only users whose isVip is "1" can change the showcase box; the same check is
                // repeated for edit mode.
                if (!"1".equals(Base.userState.getData().getIsVip())) {
                    cb.setEnabled(false);
                }
                break;
            case 1://编辑活动
                title.setText("编辑活动");
                codeType = 1;
                url = "https://api.shop-service.example/business-web/mall/activity/update";
                rowsBean = new Gson().fromJson(getIntent().getStringExtra("d"), ZXBean.DataBean.RowsBean.class);
                log(getIntent().getStringExtra("d"));
                img_hint.setVisibility(View.GONE);
                Glide.with(this).load(rowsBean.getListImg()).into(img);
                ed_bt.setText(rowsBean.getTitle());
                // Puts the cursor after the loaded title.
                ed_bt.setSelection(rowsBean.getTitle().length());
                ed_jj.setText(rowsBean.getSummary());
                etDetail.setText(rowsBean.getRule());
                nowDate = new Date();
                calendar = Calendar.getInstance();
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                start_time = rowsBean.getBeginTime().substring(0, 10);
                end_time = rowsBean.getEndTime().substring(0, 10);
                // These labels use the prefix form; picking a new date in showDateDialog switches
                // a label to the suffix form that add mode uses.
                tv_start.setText("起:" + rowsBean.getBeginTime().substring(0, 10));
                tv_end.setText("止:" + rowsBean.getEndTime().substring(0, 10));
                // As in view mode, any isShow other than "0" starts checked.
                cb.setChecked(!"0".equals(rowsBean.getIsShow()));
                if (!"1".equals(Base.userState.getData().getIsVip())) {
                    cb.setEnabled(false);
                }
                break;
            case 2://查看
                title.setText("查看活动");
                rowsBean = new Gson().fromJson(getIntent().getStringExtra("d"), ZXBean.DataBean.RowsBean.class);
                log(rowsBean);
                tv_right.setVisibility(View.GONE);
                img_hint.setVisibility(View.GONE);
                ed_jj.setText(rowsBean.getSummary());
                etDetail.setText(rowsBean.getRule());
                // Every input is disabled so the loaded activity can only be read.
                etDetail.setEnabled(false);
                ed_bt.setText(rowsBean.getTitle());
                ed_bt.setEnabled(false);
                ed_jj.setEnabled(false);
                tv_start.setText("起:" + rowsBean.getBeginTime().substring(0, 10));
                tv_end.setText("止:" + rowsBean.getEndTime().substring(0, 10));
                tv_start.setEnabled(false);
                tv_end.setEnabled(false);
                cb.setEnabled(false);

                if (!"0".equals(rowsBean.getIsShow())) {
                    cb.setChecked(true);
                }
                img.setEnabled(false);
                Glide.with(this).load(rowsBean.getListImg()).into(img);
                break;
        }
    }

    /**
     * Save opens the dialog first so validation and responses can set its message. Add always goes
     * through SaveHD; edit goes through SaveHD only after a new image was picked. In view mode the
     * save button is hidden and the date rows do nothing.
     */
    @OnClick({R.id.start_time, R.id.close_time, R.id.edit_img, R.id.tv_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_text://保存
                customizeAlertDialog.builder().setMsg("提交信息中...").setTitle("温馨提示").show();

                switch (type) {
                    case 0://添加
                        SaveHD();
                        break;
                    case 1://编辑
                        if (chanageImg) {
                            SaveHD();
                            return;
                        }
                        if (!chanageImg && "".equals(picturePath)) {
                            // With no new image the upload is skipped; imgUrl is set so that a
                            // re-login resends this content request.
                            imgUrl = rowsBean.getListImg();
                            upLoadContent(rowsBean.getListImg() + "");
                        }
                        break;
                }
                break;
            case R.id.start_time:
                if (type == 2) {
                    break;
                }
                showDateDialog(1);
                break;
            case R.id.close_time:
                if (type == 2) {
                    break;
                }
                showDateDialog(2);
                break;
            case R.id.edit_img://图片
                openPhoto();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 102 matches the request code in openPhoto; a cancelled pick keeps the previous image.
            case 102:
                if (resultCode != RESULT_OK) {
                    break;
                }
                chanageImg = true;
                // The picked file's path comes back in extra "data" and is loaded as a bitmap into
                // the preview.
                picturePath = data.getStringExtra("data");
                log(picturePath);
                Glide.with(this).load(picturePath).asBitmap().into(img);
                img_hint.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * An empty picturePath makes a File that does not exist, so add mode stops until an image is
     * picked; edit reaches this only after a new pick. If isEempt returns true for the title,
     * summary and detail fields, the save also stops. Both stops report through the dialog onClick
     * has already opened.
     */
    private void SaveHD() {
        File file = new File(picturePath);
        if (!file.exists() && type == 0) {
            customizeAlertDialog.setMsg("请添加图片");
            return;
        }
        if (isEempt(ed_bt, ed_jj, etDetail)) {
            customizeAlertDialog.setMsg("请完善信息");
            return;
        }
        // Recorded before the upload so that a re-login in the middle retries the same file.
        imgUrl = picturePath;
        upLoadImg(picturePath);
    }

    /**
     * 进入相机
     */
    protected void openPhoto() {
        // Request code 102 must match the case in onActivityResult; flag 2 is passed on to
        // TakePhotoActivity.
        startActivityForResult(new Intent(this, TakePhotoActivity.class).putExtra("flag", 2), 102);
    }

    /**
     * 上传图片;
     */
    private void upLoadImg(String path) {
        // codeType 2 makes onLoginSuccess repeat the upload if the reply calls loginBiz. On code
        // 4001 the returned original URL becomes imgUrl and goes on to upLoadContent; any other
        // code shows the server's message, and a network error goes to showHint with the title
        // view.
        File file = new File(path);
        codeType = 2;
        OkHttpUtils.post()//
                .url("https://api.shop-service.example/business-web/mall/activity/imgUpload")
                .addFile("uploadFile", file.getName(), file)
                .build()//
                .execute(new GsonCallBack<UplodeImage>() {
                    @Override
                    public void onSuccess(UplodeImage updateImg) throws JSONException {
                        log(updateImg);
                        if (4001 == updateImg.getCode()) {
                            customizeAlertDialog.setMsg("图片上传成功");
                            imgUrl = updateImg.getOrigUrl();
                            upLoadContent(updateImg.getOrigUrl());
                        } else if (901 == updateImg.getCode()) {
                            loginBiz();
                        } else {
                            customizeAlertDialog.setMsg(updateImg.getMessage());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString(), title);
                    }
                });
    }


    /**
     * Posts the form to the add or update url chosen in switchType, with type always "1" and
     * listImg set to the given image URL.
     */
    public void upLoadContent(String origUrl) {
        // From here a re-login repeats this request (with imgUrl, now the remote URL), not the upload.
        codeType = type;
        int isShow = 0;
        if (cb.isChecked()) {
            isShow = 1;
        }
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url)
                .addParams("title", ed_bt.getText().toString())
                .addParams("summary", ed_jj.getText().toString())
                .addParams("applyShow", isShow + "")
                .addParams("rule", etDetail.getText().toString())
                .addParams("beginTime", start_time + " 00:00:00")
                .addParams("endTime", end_time + " 23:59:59")
                .addParams("type", "1")
                .addParams("listImg", origUrl);
        // Only an edit sends activityId, which comes from the decoded activity.
        if (type == 1) {
            builder.addParams("activityId", rowsBean.getActivityId());
        }
        log(builder);
        builder.build()//
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(String content) {
                        log("content:" + content);
                        try {
                            JSONObject mJsonObject = new JSONObject(content);
                            // On 2001 the dialog gets a button that closes the screen, and
                            // saveSuccess lets back leave without asking. On 901 loginBiz runs;
                            // any other code shows the message and clears saveSuccess. A reply
                            // that is not JSON shows the exception text.
                            if (2001 == mJsonObject.getInt("code")) {
                                customizeAlertDialog.setMsg(mJsonObject.getString("message")).setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                                saveSuccess = true;
                            } else if (901 == mJsonObject.getInt("code")) {
                                loginBiz();
                            } else {
                                customizeAlertDialog.setMsg(mJsonObject.getString("message"));
                                saveSuccess = false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            customizeAlertDialog.setMsg(e.toString());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log("content:" + e.toString());
                        showHint(e.toString(), title);
                    }
                });
    }

    /**
     * 日期选择
     */
    public void showDateDialog(final int number) {
        // number 1 sets the start date and 2 the end date. The picker opens on calendar's day
        // (today, from switchType), not on the current choice. DatePicker months are 0-based, so
        // month + 1 is used, and one-digit parts are zero-padded: March 5 becomes "03" and "05",
        // which matches the yyyy-MM-dd format parsed below.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                log(year + "-" + (month + 1) + "-" + dayOfMonth);
                switch (number) {
                    case 1:
                        String monthStr = (month + 1) < 10 ? "0" + (month + 1) : (month + 1) + "";
                        String dayStr = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
                        start_time = year + "-" + monthStr + "-" + dayStr;
                        tv_start.setText(start_time + " 起");
                        break;
                    case 2:
                        String j = (month + 1) < 10 ? "0" + (month + 1) : (month + 1) + "";
                        String d = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
                        end_time = year + "-" + j + "-" + d;
                        tv_end.setText(end_time + " 止");
                        break;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The end cannot be set before the start, and the start cannot be set after the end. If a
        // date fails to parse, the picker opens without that limit.
        if (!TextUtils.isEmpty(start_time) && number == 2) {
            try {
                Date date = sdf.parse(start_time);
                dpd.getDatePicker().setMinDate(date.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(end_time) && number == 1) {
            try {
                Date date = sdf.parse(end_time);
                dpd.getDatePicker().setMaxDate(date.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        dpd.show();
    }


    @Override
    public int setLayout() {
        return R.layout.activity_edit_tg;
    }

    @Override
    public void loadData() {

    }

    @Override
    public Context getC() {
        return this;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    /**
     * Resumes the save after a re-login: codeType 0 or 1 resends the content with imgUrl, and 2
     * uploads the file at imgUrl again.
     */
    @Override
    public void onLoginSuccess() {
        if (codeType == 0 || 1 == codeType) {
            upLoadContent(imgUrl);
        } else {
            upLoadImg(imgUrl);
        }
    }

    @Override
    public void onLoginError(String msg) {

    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }
}
