/*
 * Shows a single card, passed in as JSON under the intent extra "t", and sends it to the phone
 * number typed into sjh. loadData parses the extra into card and shows it as the only row of the
 * recycler. Tapping ok checks the number, disables the button and calls FK, which posts the number
 * and the card id and then acts on the reply code. Code 901 calls loginBiz, and onLoginSuccess
 * then reruns FK with whatever sjh and card hold at that moment. Both FK callbacks re-enable ok.
 */
package com.lantetix.shanghu.activity.cardorcoupon;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.CardList;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.tools.IsMoile;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.view.PhoneFormatWatcher;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SendCardActivity extends SwipBaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_text)
    TextView right_tv;
    @BindView(R.id.bar_left_back)
    RadioButton back;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.ok)
    Button ok;
    @BindView(R.id.zk_lin)
    View zklin;
    @BindView(R.id.center_zk)
    EditText ed_zk;
    @BindView(R.id.fk_title)
    TextView title;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.fk_center)
    EditText center;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.fk_sjh)
    EditText sjh;
    /**
     * Set in loadData and read by FK for the cardId parameter, so loadData must have run before ok
     * is tapped.
     */
    private CardList.DataBean.RowsBean card;
    String type;

    @Override
    public int setLayout() {
        return R.layout.activity_fk;
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public void initView() {
        tv_title.setText("发卡");
        back.setVisibility(View.VISIBLE);
        recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The watcher formats sjh as the user types. Spaces in the text are removed with replace
        // before the number is checked and before it is posted.
        sjh.addTextChangedListener(new PhoneFormatWatcher(sjh));
    }

    @Override
    public void loadData() {
        String t = getIntent().getStringExtra("t");
        // The extra is parsed into one RowsBean, and the adapter receives a one-item list
        // containing it.
        card = new Gson().fromJson(t, CardList.DataBean.RowsBean.class);
        log(card);
        List<CardList.DataBean.RowsBean> beans = new ArrayList<>();
        beans.add(card);

        RecyclerAdapter<CardList.DataBean.RowsBean> adapter = new RecyclerAdapter<CardList.DataBean.RowsBean>(this, beans, R.layout.item_yhq) {
            @Override
            public void convert(RecycleHolder holder, CardList.DataBean.RowsBean item, int position) {
                // The logo and both header name fields come from the signed-in merchant in
                // Base.userState. The card title and background image come from the item itself.
                holder.setImageCircle(R.id.img_logo, Base.userState.getData().getLogoUrl());
                holder.setBackgroundForRela(R.id.rela, item.getImageUrl(), true);
                holder.setText(R.id.tx_time, Base.userState.getData().getTitle())
                        .setText(R.id.tx_name, item.getTitle())
                        .setText(R.id.tx_partentName, Base.userState.getData().getTitle())
                        .setVisibility(R.id.tx_integral, View.GONE);
                // The type string picks the card face. 会员卡 shows the discount. 储值卡 shows the face
                // value and hides both discount views. 计次卡 shows the unit price with 次 as its
                // suffix. Any other type leaves only the common fields set.
                switch (item.getType()) {
                    case "会员卡":
                        holder.setText(R.id.tx_cardtype, "会员卡").setVisibility(R.id.linear_money, View.INVISIBLE)
                                .setMoney(R.id.discount, item.getDiscount());
                        break;

                    case "储值卡":
                        holder.setText(R.id.tx_cardtype, "储值卡").setVisibility(R.id.linear_money, View.VISIBLE)
                                .setText(R.id.money, "" + item.getValueCardFace())
                                .setVisibility(R.id.rela_discount, View.GONE).setVisibility(R.id.discount, View.GONE);
                        break;

                    case "计次卡":
                        holder.setText(R.id.tx_cardtype, "计次卡").setVisibility(R.id.linear_money, View.INVISIBLE)
                                .setMoney(R.id.discount, "" + item.getUnitPrice())
                                .setText(R.id.tx_discount, "次");
                        break;

                }
            }
        };
        recy.setAdapter(adapter);
    }

    @OnClick({R.id.bar_left_back, R.id.ok, R.id.tv_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                // The keyboard is hidden before finish so it does not stay on screen after this
                // activity closes.
                InputMethodManager imm = (InputMethodManager) SendCardActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                break;
            // Taps on the right-hand text fall into this empty case and do nothing.
            case R.id.tv_text:

                break;
            case R.id.ok:
                // Spaces are removed before IsMoile checks the number. For example, "138 0000
                // 0000" is checked as 13800000000.
                if (!IsMoile.isMoile(sjh.getText().toString().replace(" ", ""))) {

                    new CustomizeAlertDialog(this).builder().setTitle("温馨提示").setMsg("请输入正确手机号").show();
                } else {
                    // Disabling the button blocks repeat sends while the request is in flight.
                    // Both callbacks in FK enable it again.
                    view.setEnabled(false);
                    FK();
                }

                break;
        }
    }

    private void FK() {

        // Only the posted mobiles value has its spaces stripped. The success dialog later reads
        // sjh again, as typed.
        String mobile = sjh.getText().toString();
        log(mobile.replace(" ",""));
        OkHttpUtils.post().url("https://api.merchant.example/kc-business-web/memUserCards/grantCard")
                .addParams("mobiles", mobile.replace(" ",""))
                .addParams("cardId", card.getCardId())//卡卷Id
                .build().execute(new GsonCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                // ok is re-enabled before the body is parsed, so the button works again whatever
                // the reply is, including the parse-failure path.
                ok.setEnabled(true);
                log(string);
                try {
                    JSONObject o = new JSONObject(string);
                    // Reply codes handled: 2001 shows a success dialog whose button closes the
                    // activity, 901 starts a login, 902 shows a no-permission notice, and any
                    // other code shows the server's message field.
                    if (2001 == o.getInt("code")) {

                        new CustomizeAlertDialog(SendCardActivity.this).builder().setTitle("温馨提示").setMsg("您已成功为" + sjh.getText().toString() + "用户发卡").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
                    }else if(901 == o.getInt("code")){
                        // After this login, onLoginSuccess calls FK again without waiting for
                        // another tap. The resend re-reads sjh and card.
                        loginBiz();
                    }else if(902 ==o.getInt("code")){
                        new CustomizeAlertDialog(SendCardActivity.this).builder().setTitle("温馨提示").setMsg("您无权限操作！").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                    } else {
                        new CustomizeAlertDialog(SendCardActivity.this).builder().setTitle("温馨提示").setMsg("发卡失败，原因为：" + o.getString("message")).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    new CustomizeAlertDialog(SendCardActivity.this).builder().setTitle("温馨提示").setMsg("没有此用户或此用户无消费").show();
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                ok.setEnabled(true);
                new CustomizeAlertDialog(SendCardActivity.this).builder().setTitle("温馨提示").setMsg("发卡失败，原因为：" + e.toString()).show();
            }
        });
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void onLoginSuccess() {
        FK();
    }

    @Override
    public void onLoginError(String s) {

    }

    @Override
    public String getLogin() {
        // Supplies the value from getPhoneimsiid to the base class's login flow.
        return getPhoneimsiid();
    }

    @Override
    public Context getC() {
        return this;
    }
}
