/*
 * Edits a merchant's takeaway settings: opening hours, food category, open flag and several price
 * fields. loadData starts two independent async requests, one filling ptTypeList with the
 * categories and one writing the current settings into the widgets. The category dialog and
 * submitPtSetting both read ptTypeList, so until it loads the dialog shows a hint and no category
 * id can be found. Saving packs every field into query parameters for the save endpoint. It then
 * reacts to the numeric code in the JSON reply.
 */
package com.lantetix.shanghu.activity.personalSettings;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.FoodTypeForLantetixBean;
import com.lantetix.shanghu.bean.PartentSettingsBean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class PartentSettingsActivity extends SwipBaseActivity {
    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tx_startime)
    TextView txStartime;
    @BindView(R.id.liear_startime)
    LinearLayout liearStartime;
    @BindView(R.id.tx_endtime)
    TextView txEndtime;
    @BindView(R.id.linear_endtime)
    LinearLayout linearEndtime;
    @BindView(R.id.linear_time)
    LinearLayout linearTime;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.bt_type)
    Button btType;
    @BindView(R.id.rela_firstFace)
    RelativeLayout relaFirstFace;
    @BindView(R.id.et_firstPrice)
    EditText etFirstPrice;
    @BindView(R.id.et_upPrice)
    EditText etUpPrice;
    @BindView(R.id.et_freight)
    EditText etFreight;
    @BindView(R.id.et_factMoney)
    EditText etFactMoney;
    @BindView(R.id.et_teamMoney)
    EditText etTeamMoney;
    @BindView(R.id.rb_price_yes)
    RadioButton rbPriceYes;
    @BindView(R.id.rb_price_no)
    RadioButton rbPriceNo;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.rela_freight)
    RelativeLayout relaFreight;
    @BindView(R.id.linear_yhq)
    LinearLayout linearYhq;
    @BindView(R.id.rb_isOpen_yes)
    RadioButton rbIsOpenYes;
    @BindView(R.id.rb_isOpen_no)
    RadioButton rbIsOpenNo;
    /**
     * A new picker is built on every tap on a time row; the field keeps only the latest one.
     */
    private TimePickerDialog tdialog;
    private ListView type_list;
    /**
     * Replaced on each tap on the category button; the item listener reads this field, so it
     * dismisses the dialog that is currently open.
     */
    private Dialog dialog;
    /**
     * Names in the same order as ptTypeList, so a list position indexes both lists.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Stays empty until a category is picked in the dialog; saving without picking looks up the
     * name shown on the button in ptTypeList.
     */
    private String typeId = "";
    /**
     * getPtType appends to this and never clears it; loadData requests it once.
     */
    private List<FoodTypeForLantetixBean.DataBean> ptTypeList = new ArrayList<>();

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("店铺设置");
    }

    @Override
    public void loadData() {
        // The replies can arrive in either order. The category button may show the saved name from
        // getPtSetting before ptTypeList is filled.
        getPtType();
        getPtSetting();
    }

    @OnClick({R.id.bar_left_back, R.id.bt_save, R.id.bt_type, R.id.rb_no, R.id.rb_yes, R.id.rb_price_no, R.id.rb_price_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.rb_no:     /*首单减免金额不可用*/
                relaFirstFace.setVisibility(View.GONE);
                break;
            case R.id.rb_yes:    /*首单减免金额可用*/
                relaFirstFace.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_type:
                // A fresh list view and dialog are made on each tap, so no old adapter carries
                // over.
                View view2 = inflateView(R.layout.dialog_list);
                type_list = ((ListView) view2.findViewById(R.id.list));
                dialog = showViewDialog(view2, "选择分类");
                // An empty ptTypeList means the category request failed, returned no data, or has
                // not answered yet.
                if (ptTypeList.size() != 0) {
                    // Cleared first so that opening the dialog again does not duplicate the names.
                    list.clear();
                    for (FoodTypeForLantetixBean.DataBean b : ptTypeList) {
                        list.add(b.getTypeName());
                    }
                    log(list);
                    if (list != null && list.size() != 0) {
                        type_list.setAdapter(new ArrayAdapter(PartentSettingsActivity.this, android.R.layout.simple_list_item_1, list));
                        type_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                btType.setText(list.get(position));
                                // Because list was built from ptTypeList in order, position 2
                                // takes the id of the third bean; the id becomes a string by
                                // concatenation.
                                typeId = ptTypeList.get(position).getId() + "";
                                dialog.dismiss();
                            }
                        });
                    }
                    dialog.show();
                } else {
                    showHint("获取外卖商品大类列表失败", tvTitle);
                }
                break;
            case R.id.bt_save:
                submitPtSetting();
                break;
            case R.id.rb_price_yes:  /*优惠券模块有效*/
                linearYhq.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_price_no:   /*优惠券模块无效*/
                linearYhq.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * The two time rows have their own handler; each opens the picker for its own label.
     */
    @OnClick({R.id.liear_startime, R.id.linear_endtime})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.liear_startime:
                selectTime(0);
                break;
            case R.id.linear_endtime:
                selectTime(1);
                break;
        }
    }

    /**
     * id 0 writes the start label and any other value writes the end label. The picker opens at
     * 06:00 in 24-hour mode. Values below 10 get a leading zero, so 9 and 5 give "09:05" and 14
     * and 30 give "14:30". The label always holds HH:MM, which submitPtSetting extends with
     * seconds.
     */
    void selectTime(final int id) {
        tdialog = new TimePickerDialog(this,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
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

    /*获取外卖大商品分类列表**/
    private void getPtType() {
        // Code 1 appends the returned categories, 901 calls loginBiz, and any other code or error
        // is only logged, so the dialog later reports failure.
        OkHttpUtils.get().url("https://www.shop-service.example/kc-business-web/food/foodType").build().execute(new GsonCallBack<FoodTypeForLantetixBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(FoodTypeForLantetixBean response) throws JSONException {
                log(response);
                if (1 == response.getCode()) {
                    if (null != response.getData()) {
                        ptTypeList.addAll(response.getData());
                    }
                } else if (901 == response.getCode()) {
                    loginBiz();
                }
                log(ptTypeList);
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
            }
        });
    }

    /*获取商户外卖设置详情**/
    private void getPtSetting() {
        // Only fields present in the reply are written; absent ones keep their layout defaults.
        // setChecked does not fire the click handlers, so the visibility of linearYhq and
        // relaFirstFace is not changed here. Errors are logged and also shown as a hint.
        OkHttpUtils.get().url("https://www.shop-service.example/kc-business-web/food/foodPartner").build().execute(new GsonCallBack<PartentSettingsBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(PartentSettingsBean response) throws JSONException {
                log(response);
                if (1 == response.getCode()) {
                    if (response.getData() != null) {
                        if (response.getData().getOpenTime() != null && response.getData().getCloseTime() != null) {
                            // substring(0, 5) keeps HH:MM, so "08:30:00" shows as "08:30"; a value
                            // shorter than five characters throws here.
                            txStartime.setText(response.getData().getOpenTime().substring(0, 5));
                            txEndtime.setText(response.getData().getCloseTime().substring(0, 5));
                        }
                        // The price-enabled option is checked only when both the fact and team
                        // prices are present; one alone leaves both fields empty.
                        if (response.getData().getFactPrice() != null && response.getData().getTeamPrice() != null) {
                            rbPriceYes.setChecked(true);
                            rbPriceNo.setChecked(false);
                            etFactMoney.setText(response.getData().getFactPrice());
                            etTeamMoney.setText(response.getData().getTeamPrice());
                        }
                        if (response.getData().getFirstPrice() != null) {
                            rbNo.setChecked(false);
                            rbYes.setChecked(true);
                            etFirstPrice.setText(response.getData().getFirstPrice());
                        }
                        if (response.getData().getFoodTypeName() != null) {
                            btType.setText(response.getData().getFoodTypeName());
                        }
                        if (response.getData().getUpPrice() != null) {
                            etUpPrice.setText(response.getData().getUpPrice());
                        }
                        // The literal is compared first, so a null isOpen simply leaves the open
                        // option as the layout set it.
                        if (("1").equals(response.getData().getIsOpen())) {
                            rbIsOpenYes.setChecked(true);
                        }
                        if (response.getData().getFreight() != null) {
                            etFreight.setText(response.getData().getFreight());
                        }
                    }
                } else if (901 == response.getCode()) {
                    loginBiz();
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                showHint(e.toString(), tvTitle);
            }
        });
    }

    /*外卖设置提交详情**/
    private void submitPtSetting() {
        // Uses the id picked in the dialog. If none was picked, it matches the button text against
        // category names, which covers the saved name shown by getPtSetting. With no match, for
        // example before categories load, foodType is sent as an empty string.
        Map aMap = new HashMap<>();
        String foodType = typeId;
        if (foodType.isEmpty()) {
            for (FoodTypeForLantetixBean.DataBean b : ptTypeList) {
                if (btType.getText().toString().equals(b.getTypeName())) {
                    foodType = b.getId() + "";
                    break;
                }
            }
        }
        aMap.put("foodType", foodType);
        // Anything but the yes option, including neither being checked, is sent as "0".
        if (rbIsOpenYes.isChecked()) {
            aMap.put("isOpen", "1");
        } else {
            aMap.put("isOpen", "0");
        }
        // Adds seconds, so "09:05" is sent as "09:05:00", the longer form that getPtSetting trims
        // back to five characters.
        aMap.put("openTime", txStartime.getText().toString() + ":00");
        aMap.put("closeTime", txEndtime.getText().toString() + ":00");
        // Prices are sent as raw text with no validation, even when their rows are hidden by the
        // yes/no options.
        aMap.put("factPrice", etFactMoney.getText().toString());
        aMap.put("firstPrice", etFirstPrice.getText().toString());
        aMap.put("teamPrice", etTeamMoney.getText().toString());
        aMap.put("freight", etFreight.getText().toString());
        aMap.put("upPrice", etUpPrice.getText().toString());
        log(aMap);
        // The parameters travel as a GET query. The reply is read as a plain string and parsed by
        // hand, and success here is code 2001, not the 1 used by the two load requests.
        OkHttpUtils.get().url("https://www.shop-service.example/kc-business-web/food/foodPartner/save").params(aMap).build().execute(new GsonCallBack<String>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(String response) throws JSONException {
                log(response);
                // Text that is not JSON, or a reply with no integer code, throws JSONException out
                // of onSuccess.
                JSONObject bean = new JSONObject(response);
                if (2001 == bean.getInt("code")) {
                    new CustomizeAlertDialog(PartentSettingsActivity.this).builder()
                            .setTitle("温馨提示")
                            .setMsg("提交成功。")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The screen closes only after the user confirms the success
                                    // dialog.
                                    finish();
                                }
                            })
                            .show();
                } else if (901 == bean.getInt("code")) {
                    loginBiz();
                } else if (902 == bean.getInt("code")) {
                    new CustomizeAlertDialog(PartentSettingsActivity.this).builder()
                            .setTitle("温馨提示")
                            .setMsg("您无权限对此操作。")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .show();
                } else {
                    // Any other code is shown to the user as its number.
                    new CustomizeAlertDialog(PartentSettingsActivity.this).builder()
                            .setTitle("温馨提示")
                            .setMsg("提交失败，原因为：" + bean.getInt("code"))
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
                // Transport or parsing errors reach the user as the exception's text in a dialog.
                new CustomizeAlertDialog(PartentSettingsActivity.this).builder()
                        .setTitle("温馨提示")
                        .setMsg("提交失败，原因为：" + e.toString())
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_partent_settings;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public boolean isSave() {
        return false;
    }

    /**
     * A failed login reported by the base class leads to protectApp. The empty success handler
     * means the screen does not request its data again after a login.
     */
    @Override
    public void onLoginError(String info) {
        protectApp();
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public Context getC() {
        return this;
    }
}
