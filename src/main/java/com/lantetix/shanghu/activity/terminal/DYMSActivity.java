/*
 * Lets the user view and change which permissions a partner device has and the daily time window
 * they apply in. loadData reads the device id from the intent, and getPartPermiss fetches the
 * permission list, fills the checkbox list and time fields, and records already active entries in
 * map and list. Ticking boxes edits map and list. Submit runs getAllPermissionIDs, which dedupes
 * ids into builder, then savePermissions posts them as JSON. Each request sets codeType first, and
 * a 901 reply calls loginBiz so that onLoginSuccess can repeat whichever request was last started.
 */
package com.lantetix.shanghu.activity.terminal;

import android.app.TimePickerDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.PermissionListBean;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class DYMSActivity extends SwipBaseActivity {
    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_sd)
    RadioButton rbSd;
    @BindView(R.id.rb_zd)
    RadioButton rbZd;
    @BindView(R.id.tx_startime)
    TextView txStartime;
    @BindView(R.id.tx_endtime)
    TextView txEndtime;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.activity_dyms)
    RelativeLayout activityDyms;
    @BindView(R.id.linear_time)
    LinearLayout linearTime;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;
    @BindView(R.id.linear_permission)
    LinearLayout linearPermission;
    // 1 = automatic, 2 = manual start/end time
    private int timeType = 1;
    /**
     * Device whose permissions are shown; taken from the "id" intent extra in loadData and sent
     * with both the load and the save request.
     */
    private String partnerDeviceId;
    /**
     * Holds the last time picker shown; selectTime replaces it on each call.
     */
    private TimePickerDialog tdialog;
    /**
     * Rebuilt on every successful load around the server's permission list; the keys in map are
     * positions in that list.
     */
    private RecyclerAdapter<PermissionListBean.DataBean.PartnerPermissionInfoBean> adapter;
    /**
     * Permissions ticked since the list loaded; entries the server already marked active are added
     * when the list loads, and may be added again when their checkbox fires a checked change.
     */
    private List<PermissionListBean.DataBean.PartnerPermissionInfoBean> list = new ArrayList<>();
    /**
     * Adapter positions whose checkbox should show ticked. It is filled at load from server status
     * "1" and edited by the checkbox listener, and convert reads it back whenever a row is bound,
     * so ticks survive row recycling.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    // Request to repeat after re-login: 0 = load permissions, 1 = save permissions
    private int codeType = 0;
    /**
     * Ids sent as "permissionId"; getAllPermissionIDs rebuilds it from list on each submit.
     */
    List<Integer> builder = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.activity_dyms;
    }

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("权限设置");
        recy.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void loadData() {
        // Set before the first load because getPartPermiss sends it as the partnerDeviceId
        // parameter.
        partnerDeviceId = getIntent().getStringExtra("id");
        getPartPermiss();
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    /**
     * Repeating a save resends the builder ids from the last submit, since getAllPermissionIDs is
     * not run again on this path.
     */
    @Override
    public void onLoginSuccess() {
        if (codeType == 0) {
            getPartPermiss();
        } else {
            savePermissions();
        }
    }

    @Override
    public void onLoginError(String error) {

    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public Context getC() {
        return DYMSActivity.this;
    }

    @OnClick({R.id.bar_left_back, R.id.rb_sd, R.id.rb_zd, R.id.liear_startime, R.id.linear_endtime, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            // Both time rows open the same picker; the argument picks the field that receives the
            // result: 0 for start, 1 for end.
            case R.id.linear_endtime:
                selectTime(1);
                break;
            case R.id.liear_startime:
                selectTime(0);
                break;

            // The mode switch changes what savePermissions sends: manual mode adds the shown start
            // and end text, automatic mode leaves them out.
            case R.id.rb_sd:
                linearTime.setVisibility(View.VISIBLE);
                rbZd.setChecked(false);
                timeType = 2;
                break;
            case R.id.rb_zd:
                linearTime.setVisibility(View.GONE);
                rbSd.setChecked(false);
                timeType = 1;
                break;
            // Submit first collects deduplicated ids into builder; getAllPermissionIDs then calls
            // savePermissions itself.
            case R.id.bt_submit:
                getAllPermissionIDs();
                break;
        }
    }

    /**
     * Opens a 24-hour picker preset to 06:00 and writes the choice as HH:mm, padding an hour or
     * minute below 10 with a leading zero: 7:05 becomes "07:05", 9:45 becomes "09:45", and 14:30
     * stays "14:30".
     */
    void selectTime(final int id) {
        tdialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if (id == 0) {
                    if (minute < 10) {
                        if (hourOfDay < 10) {
                            txStartime.setText("0" + hourOfDay + ":0" + minute);
                        } else {
                            txStartime.setText(hourOfDay + ":0" + minute);
                        }
                    } else {
                        if (hourOfDay < 10) {
                            txStartime.setText("0" + hourOfDay + ":" + minute);
                        } else {
                            txStartime.setText(hourOfDay + ":" + minute);
                        }
                    }
                } else {
                    if (minute < 10) {
                        if (hourOfDay < 10) {
                            txEndtime.setText("0" + hourOfDay + ":0" + minute);
                        } else {
                            txEndtime.setText(hourOfDay + ":0" + minute);
                        }
                    } else {
                        if (hourOfDay < 10) {
                            txEndtime.setText("0" + hourOfDay + ":" + minute);
                        } else {
                            txEndtime.setText(hourOfDay + ":" + minute);
                        }
                    }
                }
            }
        }, 6, 0, true);
        tdialog.show();
    }

    public void getPartPermiss() {
        // Marks the load as the request to repeat if the server asks for a re-login.
        codeType = 0;
        OkHttpUtils.get()
                .url("https://api.merchant.example/kc-business-web/devicePermission/listPermission")
                .addParams("partnerDeviceId", partnerDeviceId)
                .build()
                .execute(new GsonCallBack<PermissionListBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(PermissionListBean response) throws JSONException {
                        log(response);
                        // 901 starts a re-login, 1 is the success case, and any other code shows a
                        // load-failure hint.
                        if (901 == response.getCode()) {
                            loginBiz();
                        } else if (1 == response.getCode()) {
                            if (!TextUtils.isEmpty(response.getData().getStartTime())) {
                                txStartime.setText(response.getData().getStartTime());
                            }
                            if (!TextUtils.isEmpty(response.getData().getEndTime())) {
                                txEndtime.setText(response.getData().getEndTime());
                            }
                            // If either time is present the screen switches to manual mode and
                            // shows the time row. For example, a start of "08:00" with an empty
                            // end still selects manual. With both times empty the automatic
                            // default stays.
                            if (TextUtils.isEmpty(response.getData().getStartTime()) && TextUtils.isEmpty(response.getData().getEndTime())) {
                            } else {
                                rbSd.setChecked(true);
                                rbZd.setChecked(false);
                                timeType = 2;
                                linearTime.setVisibility(View.VISIBLE);
                            }
                            // Entries with status "1" are pre-ticked: their index goes into map
                            // and the bean into list, so a submit without changes resends them.
                            for (int i = 0; i < response.getData().getPartnerPermissionInfo().size(); i++) {
                                if ("1".equals(response.getData().getPartnerPermissionInfo().get(i).getStatus())) {
                                    map.put(i, true);
                                    list.add(response.getData().getPartnerPermissionInfo().get(i));
                                }
                            }
                            adapter = new RecyclerAdapter<PermissionListBean.DataBean.PartnerPermissionInfoBean>(DYMSActivity.this, response.getData().getPartnerPermissionInfo(), R.layout.dyms_per_item) {

                                @Override
                                public void convert(RecycleHolder holder, final PermissionListBean.DataBean.PartnerPermissionInfoBean data, final int position) {
                                    holder.setText(R.id.tx_perName, data.getPermissionName());
                                    CheckBox c = holder.findView(R.id.checkbox);
                                    // The listener is replaced before setChecked below. Any
                                    // checked change caused by restoring the state therefore
                                    // reports this row's position and data, not those of the row
                                    // the view was last bound to.
                                    c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                            // Ticking records the position and appends the bean;
                                            // repeated beans in list are tolerated because
                                            // getAllPermissionIDs drops repeated ids.
                                            if (isChecked) {
                                                map.put(position, true);
                                                list.add(data);
                                                log(list);
                                            } else {
                                                map.remove(position);
                                                // Removes every entry with this permission id;
                                                // it walks backwards so a removal does not shift
                                                // entries still to be checked.
                                                for (int j = list.size() - 1; j >= 0; j--) {
                                                    if (list.get(j).getPermissionId() == data.getPermissionId()) {
                                                        list.remove(j);
                                                    }
                                                }
                                                log(list);
                                            }
                                        }
                                    });
                                    // Restores the tick from map rather than from the bean's
                                    // status, so changes made before scrolling stay visible.
                                    if (map != null && map.containsKey(position)) {
                                        c.setChecked(true);
                                    } else {
                                        c.setChecked(false);
                                    }
                                }
                            };
                            recy.setAdapter(adapter);
                        } else {
                            showHint("获取权限失败", tvTitle);
                        }
                    }

                    // Network or parsing failures show the exception text in a hint.
                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint("获取权限:" + e.toString(), tvTitle);
                    }
                })
        ;
    }

    /**
     * Copies each distinct permission id from list into builder in first-seen order, scanning
     * builder for every entry. For example, list ids 3, 5, 3 give builder [3, 5]. An empty list
     * gives an empty array, which is still sent.
     */
    public void getAllPermissionIDs() {
        builder.clear();
        for (int i = 0; i < list.size(); i++) {
            boolean is = true;
            for (int j = 0; j < builder.size(); j++) {
                if (list.get(i).getPermissionId() == builder.get(j)) {
                    is = false;
                }
            }
            if (is) {
                builder.add(list.get(i).getPermissionId());
            }

        }
        log(builder);
        savePermissions();
    }


    public void savePermissions() {
        // Marks the save as the request to repeat after a re-login.
        codeType = 1;
        Map<String, Object> p = new HashMap<>();
        p.put("partnerDeviceId", partnerDeviceId);
        p.put("permissionId", builder);
        if (2 == timeType) {//有效期
            p.put("startTime", txStartime.getText().toString());
            p.put("endTime", txEndtime.getText().toString());
        }
        // The JSON body carries the device id and permissionId as an array such as [3, 5]. In
        // manual mode it also carries startTime and endTime from the text fields, for example
        // "08:00".
        OkHttpUtils
                .postString()
                .url("https://api.merchant.example/kc-business-web/devicePermission/appSavePermission")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(p))
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(String response) throws JSONException {
                        log(response);
                        // The reply arrives as raw text and is parsed here. 2001 shows the
                        // server's own message, 901 starts a re-login, and anything else shows a
                        // save-failure hint. A body without an integer code makes getInt throw
                        // JSONException.
                        JSONObject json = new JSONObject(response);
                        if (2001 == json.getInt("code")) {
                            showHint(json.getString("message"), tvTitle);
                        } else if (901 == json.getInt("code")) {
                            loginBiz();
                        } else {
                            showHint("保存失败", tvTitle);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint("修改权限:" + e.toString(), tvTitle);
                    }
                });
    }
}
