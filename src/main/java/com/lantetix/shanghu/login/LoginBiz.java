/*
 * Sends a merchant login request built from the stored name and password, the value of
 * view.getLogin(), a value read under the key "shanghuRandom" and the push registration ID, then
 * reports the result to an ILoginView. The constructor must run before the static login and
 * protectApp methods, because they read the view and context it stores. A reply with code 100 is
 * recorded in Base, and its random value is saved. Any other code, and any request error, goes to
 * onLoginError.
 */
package com.lantetix.shanghu.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lantetix.shanghu.LoginActivity;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.BaseBiz;
import com.lantetix.shanghu.base.UserState;
import com.lantetix.shanghu.util.GsonCallBack;
import com.zhy.http.okhttp.OkHttpUtils;

public class LoginBiz extends BaseBiz {
    /**
     * Static, so each new LoginBiz replaces the view that login() reports to.
     */
    private static ILoginView view;

    public LoginBiz(ILoginView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public static void login() {
        Log.e("TAG", view.getSP().getStringValue("name"));
        Log.e("TAG", view.getLogin());
        Log.e("TAG", readObjFromSDCard("shanghuRandom") + "");
        Log.e("TAG", JPushInterface.getRegistrationID(context) + "");

        // If any input is empty, no request is sent; the app goes back to LoginActivity and the
        // view gets an error.
        if (TextUtils.isEmpty(view.getSP().getStringValue("name")) ||
                TextUtils.isEmpty(view.getSP().getStringValue("password")) ||
                TextUtils.isEmpty(view.getLogin()) ||
                TextUtils.isEmpty(readObjFromSDCard("shanghuRandom") + "")||
                TextUtils.isEmpty(JPushInterface.getRegistrationID(context) + "")){
            protectApp();
            view.onLoginError("登入失败");
        } else {
            String imsi = view.getLogin();
            if (TextUtils.isEmpty(view.getLogin()))
                imsi = "!";
            OkHttpUtils
                    .post()
                    .url("https://www.merchant.example/business-web/partnerlogin")
                    .addParams("userName", view.getSP().getStringValue("name"))
                    .addParams("password", view.getSP().getStringValue("password"))
                    .addParams("imsi", imsi + "")
                    .addHeader("user-agent", "Android")
                    .addParams("random", readObjFromSDCard("shanghuRandom") + "")
                    .addParams("registerKey", JPushInterface.getRegistrationID(context) + "")
                    .build()
                    .execute(new GsonCallBack<UserState>() {
                        @Override
                        public void onSuccess(final UserState response) {
                            Log.e(getClass().getName() + "类", new Gson().toJson(response));
                            int status = response.getCode();
                            // Only code 100 counts as success; a reply that parses with any other
                            // code is still reported as a login error.
                            if (100 == status) {
                                Base.isShow = true;
                                view.onLoginSuccess();
                                // Saves the new random value under "shanghuRandom", the key
                                // login() reads, so the next login sends the value returned by
                                // this one.
                                fileCardBean("shanghuRandom", response.getData().getRandom());
                                view.getSP().putIntValue("type", 0);
                                Base.userState = response;
                            } else {
                                view.onLoginError("登入失败");
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // Request exceptions are logged, and their toString text is what the
                            // view shows.
                            Log.e(getClass().getName() + "类", new Gson().toJson(e));
                            view.onLoginError(e.toString());
                        }
                    });
        }
    }

    public static void protectApp() {
        Intent intent = new Intent(context, LoginActivity.class);
        // With CLEAR_TOP, an existing LoginActivity in the task has the activities above it closed
        // rather than a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

}
