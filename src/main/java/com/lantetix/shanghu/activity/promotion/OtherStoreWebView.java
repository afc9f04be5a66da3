/*
 * Shows one store page in a WebView, using the "url" and "name" extras that OtherStoreActivity
 * puts in when a row is tapped. Pull-to-refresh loads the starting url again. The back button
 * opens a new OtherStoreActivity before closing, since that screen finished itself when it opened
 * this one.
 */
package com.lantetix.shanghu.activity.promotion;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.view.KWebView;

public class OtherStoreWebView extends SwipBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private String url;
    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    private String name;


    @Override
    public int setLayout() {
        return R.layout.other_store_webview;
    }

    @Override
    public void initView() {
        // Both extras are read once here; refresh reuses this url.
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        tvTitle.setText(name);
        // KWebView turns JavaScript on and keeps every link and redirect in this WebView.
        new KWebView(this, webview);
        webview.loadUrl(url);
        swipe.setOnRefreshListener(() -> {
            // Reloads the starting url, not the page the user has browsed to, and stops the
            // spinner without waiting for the load.
            webview.loadUrl(url);
            swipe.setRefreshing(false);
        });
        barLeftBack.setOnClickListener(view -> {
            // Back returns through a new list screen because the earlier one has already finished.
            start(OtherStoreActivity.class);
            finish();
        });
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginError(String s) {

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
