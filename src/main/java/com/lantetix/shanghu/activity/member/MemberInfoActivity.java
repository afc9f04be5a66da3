/*
 * Shows one member's profile, fetched with a GET to Base.getMemberInfoUrl when loadData runs. A
 * reply with code 1 and data fills the bound text fields and the avatar. Code 901 runs loginBiz,
 * and onLoginSuccess then calls loadData again, so the request repeats once the session is
 * renewed. Any other code, or a network error, shows a 温馨提示 dialog with the reason and leaves the
 * fields as they were.
 */
package com.lantetix.shanghu.activity.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.MemberInfoBean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.view.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

/**
 * 会员信息: one member's details from memUser/detail, asked for by the member ("memUserId") or by
 * a card the member applied for ("userCardId").
 */
public class MemberInfoActivity extends SwipBaseActivity {

    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.tx_userName)
    TextView txUserName;
    @BindView(R.id.tx_realName)
    TextView txRealName;
    @BindView(R.id.tx_nickName)
    TextView txNickName;
    @BindView(R.id.tx_qq)
    TextView txQq;
    @BindView(R.id.tx_age)
    TextView txAge;
    @BindView(R.id.tx_email)
    TextView txEmail;

    @Override
    public int setLayout() {
        return R.layout.activity_member_info;
    }

    @Override
    public void initView() {
        tvTitle.setText("会员信息");
        // The back control is made visible here and only closes the screen.
        barLeftBack.setVisibility(View.VISIBLE);
        barLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        GetBuilder builder = OkHttpUtils.get().url(Base.getMemberInfoUrl);
        String memUserId = getIntent().getStringExtra("memUserId");
        // An empty or missing memUserId falls through to the card id, which is passed exactly as
        // read from the intent, even when that extra is absent too.
        if (!TextUtils.isEmpty(memUserId)) {
            builder.addParams("memUserId", memUserId);
        } else {
            builder.addParams("userCardId", getIntent().getStringExtra("userCardId"));
        }
        builder.build().execute(new GsonCallBack<MemberInfoBean>() {
            @Override
            public void onSuccess(MemberInfoBean response) {
                log(response);
                // Both checks are needed: a code of 1 with null data is not 901, so it falls to
                // the dialog branch and shows the reply's message.
                if (1 == response.getCode() && response.getData() != null) {
                    MemberInfoBean.DataBean data = response.getData();
                    txUserName.setText(settingPhone(data.getUserName()));
                    txRealName.setText(data.getRealName());
                    txNickName.setText(data.getNickName());
                    txQq.setText(data.getQq());
                    txAge.setText(data.getAge());
                    txEmail.setText(data.getEmail());
                    // With no avatar URL the image view keeps what the layout gave it. The
                    // application context ties the Glide load to the app rather than to this
                    // screen.
                    if (!TextUtils.isEmpty(data.getAvatar())) {
                        Glide.with(getApplicationContext()).load(data.getAvatar()).into(circleImageView);
                    }
                } else if (901 == response.getCode()) {
                    // Re-login is the only recovery here; onLoginError below does nothing, so a
                    // failed re-login leaves the fields empty with no message.
                    loginBiz();
                } else {
                    new CustomizeAlertDialog(MemberInfoActivity.this).builder().setTitle("温馨提示")
                            .setMsg("未获取到会员信息，原因为：" + response.getMessage()).show();
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                // The dialog shows the exception's toString, so the text includes the exception
                // class name.
                new CustomizeAlertDialog(MemberInfoActivity.this).builder().setTitle("温馨提示")
                        .setMsg("未获取到会员信息，原因为：" + e.toString()).show();
            }
        });
    }

    @Override
    public void onLoginSuccess() {
        loadData();
    }

    @Override
    public void onLoginError(String msg) {
    }

    @Override
    public SharedPreferencesHelper getSP() {
        // Same "user" store the login screen writes, so a re-login here uses the name and digest
        // saved there.
        return getSPHelper("user");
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
