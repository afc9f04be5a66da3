/*
 * Login view contract: supplies a context, login text, a save flag and a preferences helper, and
 * receives success or an error message.
 */
package com.lantetix.shanghu.login;

import android.content.Context;

import com.lantetix.shanghu.util.SharedPreferencesHelper;

public interface ILoginView {
    Context getC();
    String getLogin();

    boolean isSave();

    SharedPreferencesHelper getSP();

    void onLoginSuccess();

    void onLoginError(String error);
}
