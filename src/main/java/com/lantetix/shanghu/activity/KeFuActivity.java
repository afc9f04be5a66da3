/*
 * Shows a contact screen whose five text fields are filled from a remote contact list, and lets
 * the user copy three of those values to the clipboard or call the number shown in the phone
 * field. initView and loadData override base-class hooks: initView sets the title and gets the
 * clipboard service, and loadData sends the request whose callback writes values into the bound
 * TextViews. The click handler relies on myClipboard from initView and on the text loaded by
 * loadData, so initView must run before any copy button is pressed. After a successful login,
 * loadData runs again.
 */
package com.lantetix.shanghu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.KeFuBean;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.zhy.http.okhttp.OkHttpUtils;

public class KeFuActivity extends SwipBaseActivity {

    @BindView(R.id.bar_left_back)
    RadioButton back;
    @BindView(R.id.title)
    TextView tv_title;

    @BindView(R.id.kefu_tv_weibo)
    TextView kefu_tv_weibo;
    @BindView(R.id.kefu_tv_weixin)
    TextView kefu_tv_weixin;
    @BindView(R.id.kefu_tv_email)
    TextView kefu_tv_email;
    @BindView(R.id.kefu_tv_phone)
    TextView kefu_tv_phone;
    @BindView(R.id.kefu_tv_QQ)
    TextView kefu_tv_qq;
    /**
     * Set once in initView; each copy button puts a new ClipData into it.
     */
    ClipboardManager myClipboard;
    ClipData myClip;
    /**
     * Holds the latest phone dialog so the cancel listener made in the same click can dismiss it;
     * another click on the phone field replaces it with a new dialog.
     */
    AlertDialog dialog;
    /**
     * One handler serves the back button, the three copy buttons and the phone TextView, and
     * branches on the clicked view's id.
     */
    @OnClick({R.id.bar_left_back,R.id.bt_qq,R.id.bt_weixin,R.id.bt_email,R.id.kefu_tv_phone})
    void click(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.bt_qq:
                // Copies what the QQ field shows at click time, so before loadData succeeds this
                // is the layout's initial text.
                myClip = ClipData.newPlainText("text", kefu_tv_qq.getText());
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_LONG).show();
                break;
            case R.id.bt_weixin:
                myClip = ClipData.newPlainText("text", kefu_tv_weixin.getText());
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_LONG).show();
                break;
            case R.id.bt_email:
                myClip = ClipData.newPlainText("text", kefu_tv_email.getText());
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_LONG).show();
                break;
            case R.id.kefu_tv_phone:
                // The dialog view is inflated fresh on each click, so the confirm and cancel
                // listeners below always act on the current dialog's widgets.
                View v = LayoutInflater.from(this).inflate(R.layout.dialog_default, null, false);
                dialog = getViewDialog(v);
                TextView message = (TextView) v.findViewById(R.id.text_message);
                TextView qd = (TextView) v.findViewById(R.id.text_qd);
                TextView qx = (TextView) v.findViewById(R.id.text_qx);
                TextView title = (TextView) v.findViewById(R.id.text_title);

                message.setText("确认拨打星港客服电话：" + kefu_tv_phone.getText() + "吗?");

                qd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The number is read from the phone field when confirm is pressed, not
                        // when the dialog opened.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri
                                .parse("tel:" + kefu_tv_phone.getText()));
                        // ACTION_CALL needs the CALL_PHONE runtime permission; without it no
                        // intent is started, the dialog stays open, and its message is replaced
                        // with a hint to enable the permission in settings.
                        if (ActivityCompat.checkSelfPermission(KeFuActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            message.setText("通话权限未开，请到设置中打开通话权限");
                            return;
                        }
                        startActivity(intent);
                    }
                });

                qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // Confirm does not close the dialog; only the cancel button dismisses it.
                dialog.show();
                break;
        }
    }
    @Override
    public void initView() {

        back.setVisibility(View.VISIBLE);
        tv_title.setText("联系方式");

        // Must run before any copy button is clicked, because click() uses this manager without a
        // null check.
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

    @Override
    public void loadData() {

        OkHttpUtils.get().url("https://www.merchant-portal.example/kc-business-web/contact/getcontact").build()
                .execute(new GsonCallBack<KeFuBean>() {
                    @Override
                    public void onSuccess(KeFuBean bean) {

                        // A code of 1 means success; any other code is only logged and the fields
                        // keep their previous text.
                        if (1 == bean.getCode()) {

                            log(bean);
                            // Entries are mapped by position: 0 to kefu_tv_qq, 1 to kefu_tv_weibo,
                            // 2 to kefu_tv_weixin, 3 to kefu_tv_email, 4 to kefu_tv_phone, so the
                            // response must hold at least five entries in that order.
                            kefu_tv_weibo.setText(bean.getData().get(1).getValue());
                            kefu_tv_weixin.setText(bean.getData().get(2).getValue());
                            kefu_tv_email.setText(bean.getData().get(3).getValue());
                            kefu_tv_phone.setText(bean.getData().get(4).getValue());
                            kefu_tv_qq.setText(bean.getData().get(0).getValue());
                        } else {
                            log(bean);
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        // Network or parse failures are only logged, and the screen keeps its
                        // layout text.
                        log(e.toString());
                    }
                });
    }

    @Override
    public Context getC() {
        return KeFuActivity.this;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_kefu;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        // Preferences are read from the store named "user".
        return getSPHelper("user");
    }

    @Override
    public void onLoginError(String msg) {

    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public void onLoginSuccess() {
        // After a successful login, the contact list is fetched again.
        loadData();
    }

    @Override
    public boolean isSave() {
        return false;
    }
}
