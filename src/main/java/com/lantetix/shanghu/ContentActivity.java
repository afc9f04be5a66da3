package com.lantetix.shanghu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantetix.shanghu.activity.KeFuActivity;
import com.lantetix.shanghu.activity.MsgActivity;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.util.SharedPreferencesHelper;

/**
 * The main screen after the login: the tabs, and an entry for each screen that no other screen
 * opens.
 */
public class ContentActivity extends SwipBaseActivity {

    /** The entries: a label and the screen it opens. */
    private static final Object[][] ENTRIES = {
            {"联系方式", KeFuActivity.class},
            {"消息中心", MsgActivity.class},
    };

    @Override
    public int setLayout() {
        return R.layout.activity_content;
    }

    @Override
    public void initView() {
        if (Base.userState != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(Base.userState.getData().getTitle());
        }
        LinearLayout entries = (LinearLayout) findViewById(R.id.entries);
        for (final Object[] entry : ENTRIES) {
            Button button = new Button(this);
            button.setText((String) entry[0]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ContentActivity.this, (Class<?>) entry[1]));
                }
            });
            entries.addView(button);
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onLoginError(String error) {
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
        return false;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }
}
