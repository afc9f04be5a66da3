/*
 * Runs the merchant login screen. It prefills the last saved name. On the login button it saves
 * the trimmed name and the password's MD5 in the "user" preferences, then calls loginBiz. The
 * login answers through onLoginSuccess, which opens ContentActivity and closes this screen, or
 * onLoginError, which blanks the saved password and shows the message. getC, getLogin, isSave and
 * getSP hand the login its context, key, save flag and store.
 */
package com.lantetix.shanghu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lantetix.shanghu.activity.login.ForgetPassActivity;
import com.lantetix.shanghu.activity.register.RegisterSubmitActivity;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.login.LoginBiz;
import com.lantetix.shanghu.tools.MD5Util;
import com.lantetix.shanghu.util.SharedPreferencesHelper;

/**
 * The launcher: the name and the password's MD5 are kept where LoginBiz reads them, and LoginBiz
 * logs in; success opens ContentActivity, a refused login forgets the password.
 */
public class LoginActivity extends SwipBaseActivity {

    private EditText etName;
    private EditText etPassword;

    @Override
    public int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        etName = (EditText) findViewById(R.id.et_name);
        etPassword = (EditText) findViewById(R.id.et_password);
        ((TextView) findViewById(R.id.tv_title)).setText("商户登录");
        etName.setText(getSP().getStringValue("name"));
        findViewById(R.id.bt_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed, but the password below is not, so spaces typed in it are
                // hashed with it.
                getSP().putStringValue("name", etName.getText().toString().trim());
                // Only the password's MD5, which is what the server is sent, is kept for the
                // logins that follow.
                String password = etPassword.getText().toString();
                // An empty field is stored as an empty string, the same value onLoginError leaves,
                // so a blank password and a refused one leave identical stored state.
                getSP().putStringValue("password", TextUtils.isEmpty(password) ? "" : MD5Util.encrypt(password));
                // Must follow both puts, since the login reads the name and digest from the store
                // rather than from the fields.
                loginBiz();
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(RegisterSubmitActivity.class);
            }
        });
        findViewById(R.id.tv_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(ForgetPassActivity.class);
            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onLoginSuccess() {
        startActivity(new Intent(this, ContentActivity.class));
        // Finishing removes the login screen, so Back from ContentActivity does not return here.
        finish();
    }

    @Override
    public void onLoginError(String error) {
        // Blanking the digest keeps a refused password from being reused by later calls to
        // loginBiz that read the same "user" store.
        getSP().putStringValue("password", "");
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getC() {
        return this;
    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public boolean isSave() {
        // This screen answers true, while MemberInfoActivity answers false for the same hook.
        return true;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }
}
