/*
 * Sets up a WebView supplied by the caller for in-app browsing: JavaScript on, a marked user
 * agent, links kept inside the view, zoom without on-screen controls, and UTF-8 as the default
 * encoding. The constructor does all setup at once and keeps no reference to the WebView. The only
 * state held is an optional listener, which the chrome client feeds with page load progress.
 */
package com.lantetix.shanghu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class KWebView {

    private OnLoadChangeListener listener;

    public KWebView(Context context, WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings =webView.getSettings();
        String sUserAgent = webSettings.getUserAgentString();
        // String.replace swaps every occurrence, so "Linux; Android 9" becomes "Linux; HFWSH_USER
        // Android 9".
        sUserAgent = sUserAgent.replace("Android", "HFWSH_USER Android");
        webSettings.setUserAgentString(sUserAgent);
        webView.requestFocusFromTouch();
        //设置不用系统浏览器打开,直接显示在当前Webview
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url into the same view and returning true keeps every link
                // navigation inside this WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);

        //优先呈现网页的内容
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小

        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        //单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //仅查询是否支持多窗口，返回值未使用
        webSettings.supportMultipleWindows();
        //允许WebView来使用File协议
        webSettings.setAllowFileAccess(true);
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置获取焦点
        webSettings.setNeedInitialFocus(true);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {

            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100, and updates that arrive before a listener is set
                // are dropped.
                if (listener != null) {
                    listener.onChange(newProgress);
                }
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {

            }
        });
    }

    /**
     * This can be called any time after construction, because the chrome client reads the field on
     * each update; passing null stops the forwarding.
     */
    public void setProgressLister(OnLoadChangeListener listener) {
        this.listener = listener;
    }

}
