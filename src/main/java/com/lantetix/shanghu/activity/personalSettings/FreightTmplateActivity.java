/*
 * Lets a merchant view and edit a freight rule made of a base value with its base freight and a
 * step value with the freight added per step. The rule is fetched on load and again after a
 * successful login, and its fields are filled in, with the two value fields shown divided by 1000.
 * Submitting checks that all four fields are non-empty, multiplies the two value fields by 1000
 * and sends everything with a fixed calculation type. The server's reply message is shown as a
 * hint.
 */
package com.lantetix.shanghu.activity.personalSettings;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.FreightTmplateBean;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class FreightTmplateActivity extends SwipBaseActivity {

    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_calculateType)
    EditText etCalculateType;
    @BindView(R.id.et_baseValue)
    EditText etBaseValue;
    @BindView(R.id.et_BaseFreight)
    EditText etBaseFreight;
    @BindView(R.id.et_perPlusValue)
    EditText etPerPlusValue;
    @BindView(R.id.et_perPlusFreight)
    EditText etPerPlusFreight;

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("运费规则");
    }

    /**
     * A failed login goes to protectApp from the base class, and the rule is not loaded.
     */
    @Override
    public void onLoginError(String code) {
        protectApp();
    }

    /**
     * Any successful login only fetches the rule again, so a save that got a 901 reply is not sent
     * again.
     */
    @Override
    public void onLoginSuccess() {
        getFreightTmplate();
    }

    @Override
    public void loadData() {
        getFreightTmplate();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_freight_tmplate;
    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public Context getC() {
        return FreightTmplateActivity.this;
    }

    @Override
    public boolean isSave() {
        return false;
    }

    /**
     * Back closes the screen; submit checks the fields and then saves.
     */
    @OnClick({R.id.bar_left_back, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.bt_submit:
                // Fields are checked in this order and only the first empty one is reported. Only
                // emptiness is checked, so text such as "abc" gets past this point and fails later
                // when parsed.
                if (TextUtils.isEmpty(etBaseFreight.getText().toString())) {
                    showHint("基础运费不能为空", tvTitle);
                    return;
                }
                if (TextUtils.isEmpty(etBaseValue.getText().toString())) {
                    showHint("基准值不能为空", tvTitle);
                    return;
                }
                if (TextUtils.isEmpty(etPerPlusFreight.getText().toString())) {
                    showHint("增加运费不能为空", tvTitle);
                    return;
                }
                if (TextUtils.isEmpty(etPerPlusValue.getText().toString())) {
                    showHint("增加值不能为空", tvTitle);
                    return;
                }
                // Double.valueOf inside saveFreightTmplate throws while the request is still being
                // built, so a non-numeric value field shows this hint and nothing is sent. The two
                // freight fields are never parsed and are sent as typed.
                try {
                    saveFreightTmplate();
                } catch (NumberFormatException e) {
                    showHint("请输入正确的数值", tvTitle);
                }
                break;
        }
    }

    /**
     * Loads the saved rule. A code of 1 means success; any other code, or a null data object,
     * leaves the fields unchanged and shows no hint.
     */
    private void getFreightTmplate() {
        OkHttpUtils.get().url("https://api.merchant.example/kc-business-web/logistic/getFreightTmplate").build().execute(new GsonCallBack<FreightTmplateBean>() {
            @Override
            public void onSuccess(FreightTmplateBean freightTmplateBean) throws JSONException {
                log(freightTmplateBean);
                if (1 == freightTmplateBean.getCode()) {
                    if (freightTmplateBean.getData() != null) {
                        // Value fields are stored in thousandths, so a stored 2500 is shown as
                        // "2.5". Freights are shown as stored, with no scaling.
                        etBaseValue.setText(Double.valueOf(freightTmplateBean.getData().getBaseValue()) / 1000 + "");
                        etBaseFreight.setText(freightTmplateBean.getData().getBaseFreight() + "");
                        etPerPlusFreight.setText(freightTmplateBean.getData().getPerPlusFreight() + "");
                        etPerPlusValue.setText(Double.valueOf(freightTmplateBean.getData().getPerPlusValue()) /1000 + "");
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                // Network or parse failures show the raw exception text in the hint.
                showHint(e.toString(), tvTitle);
            }
        });
    }

    /**
     * Sends the rule as query parameters on a GET request. calculateType is always sent as "1",
     * whatever the calculate-type field holds.
     */
    private void saveFreightTmplate() {
        OkHttpUtils.get()
                .url("https://api.merchant.example/kc-business-web/logistic/saveFreightTmplate")
                .addParams("calculateType", "1")
                .addParams("baseValue", (int) (Double.valueOf(etBaseValue.getText().toString()) * 1000) + "")
                .addParams("baseFreight", etBaseFreight.getText().toString())
                .addParams("perPlusValue", (int) (Double.valueOf(etPerPlusValue.getText().toString()) * 1000) + "")
                .addParams("perPlusFreight", etPerPlusFreight.getText().toString())
                .build().execute(new GsonCallBack<String>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Logs the full URL, including its parameters, before the request goes out.
                log(request.url().toString());
            }

            @Override
            public void onSuccess(String s) throws JSONException {
                log(s);
                JSONObject jstr = new JSONObject(s);
                // 2001 means saved and 901 starts a new login through loginBiz. Both 2001 and
                // every other code show the server's message.
                if (2001 == jstr.getInt("code")) {
                    showHint(jstr.getString("message"), tvTitle);
                } else if (901 == jstr.getInt("code")) {
                    loginBiz();
                } else {
                    showHint(jstr.getString("message"),tvTitle);
                }

            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                showHint(e.toString(), tvTitle);
            }
        });
    }
}
