/*
 * Screen for entering a new shipping address: contact name, phone, postal code, region and street
 * detail. The region comes from CLocationActivity, started for result with request code 1.
 * onActivityResult copies the returned region names and ids into fields, and submitAddress refuses
 * to post until those fields are set. The form is then posted with OkHttpUtils. A response whose
 * code is 1 shows a success hint and closes the screen; any other code, or a request error, shows
 * a hint and leaves the form open for another try.
 */
package com.lantetix.shanghu.activity.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends SwipBaseActivity {
    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.dz_name)
    EditText dzName;
    @BindView(R.id.dz_phone)
    EditText dzPhone;
    @BindView(R.id.dz_postal_code)
    EditText dzPostalCode;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.adress)
    EditText adress;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Region values returned by the picker. They stay null until a result with resultCode 2
     * arrives, and submitAddress treats null as "no region chosen". Only provienceId, cityCode and
     * county are sent; the rest are only stored.
     */
    private String provience, city, county, provienceId, cityCode, countyId;


    @Override
    public int setLayout() {
        return R.layout.activity_adddz;
    }

    @Override
    public void initView() {

        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("添加发货地址");
        // The region text gets its own listener here, because text_address is not in the @OnClick
        // id list below.
        textAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddAddressActivity.this, CLocationActivity.class);
                // Request code 1 must match the check in onActivityResult, or the picked region is
                // ignored.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onLoginError(String s) {
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public Context getC() {
        return AddAddressActivity.this;
    }

    /**
     * Only the back and submit ids are wired through this annotation, and the handler branches on
     * the clicked view's id.
     */
    @OnClick({R.id.bar_left_back, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.text_address:
                startActivityForResult(new Intent(AddAddressActivity.this, CLocationActivity.class), 1);
                break;
            case R.id.bt_submit:
                submitAddress();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 2 counts as a chosen region; any other result, such as
        // leaving the picker without choosing, keeps the earlier values.
        if (requestCode == 1 && resultCode == 2) {
            textAddress.setText(data.getStringExtra("address"));
            provience = data.getStringExtra("provience");
            provienceId = data.getStringExtra("provienceId");
            cityCode = data.getStringExtra("cityCode");
            city = data.getStringExtra("city");
            county = data.getStringExtra("county");
            countyId = data.getStringExtra("countyId");
        }
    }

    void submitAddress() {
        // Only the region is checked; name, phone and detail text are sent exactly as typed, empty
        // strings included.
        if (provienceId == null || cityCode == null || county == null) {
            showHint("请选择所在地区", tvTitle);
            return;
        }
        // userid is the partner id of the current Base.userState, turned into a String by
        // concatenating it with an empty string.
        OkHttpUtils.post().url("https://shop.example/kc-business-web/usercontroller/adduseraddress")
                .addParams("phone", dzPhone.getText().toString())
                .addParams("name", dzName.getText().toString())
                .addParams("userid", Base.userState.getData().getPartnerID() + "")
                .addParams("detailAddress", adress.getText().toString())
                .addParams("provinceId", provienceId)
                .addParams("cityId", cityCode)
                .addParams("county", county).build().execute(new GsonCallBack<String>() {
            @Override
            public void onSuccess(String response) throws JSONException {
                log(response);

                // getInt throws JSONException when "code" is missing or is not a number, and
                // onSuccess passes that exception up to the callback.
                JSONObject object = new JSONObject(response);
                int type = object.getInt("code");
                // A code of 1 means the address was saved; finish then returns to the screen that
                // opened this one.
                if (1 == (type)) {
                    showHint("添加成功", tvTitle);
                    finish();
                } else
                    showHint("添加失败", tvTitle);
            }

            @Override
            public void onError(Exception e) {
                // Every request failure is reported as a network problem, whatever the exception.
                showHint("请检查网络后重试", tvTitle);
            }
        });
    }
}
