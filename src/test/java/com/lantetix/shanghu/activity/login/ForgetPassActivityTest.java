/*
 * Checks the forgotten-password screen, reached from the login screen. It sends an SMS code, which
 * starts a countdown on the send button, and submits the new password as an MD5 hash. The tests
 * also check input errors that send nothing and failures whose server message is shown. The
 * helpers read the texts of the latest dialog and fill the form.
 */
package com.lantetix.shanghu.activity.login;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.LoginActivity;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.tools.MD5Util;

import java.util.ArrayList;
import java.util.List;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPassActivityTest {

    private MerchantServer server;

    @Before
    public void setUp() {
        server = AppRun.server();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** The texts of the dialog shown last. */
    static List<String> dialogTexts() {
        // Walks the latest dialog's decor view, so the texts come from every shown TextView in the
        // dialog.
        List<String> list = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list);
        return list;
    }

    /**
     * A depth-first walk that adds a parent's text before its children's. Hidden TextViews are
     * skipped, and the loop does not run for a view that is not a ViewGroup.
     */
    private static void collect(View view, List<String> list) {
        if (view instanceof TextView && view.isShown()) {
            list.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), list);
        }
    }

    /**
     * Fills the phone and code with fixed values, so only the two password fields change between
     * calls.
     */
    private static void fill(ForgetPassActivity forget, String pass, String again) {
        type(forget, R.id.et_phone, "13912345678");
        type(forget, R.id.et_random, "1234");
        type(forget, R.id.et_newpass, pass);
        type(forget, R.id.et_newpasstwo, again);
    }

    @Test
    public void resetsThePasswordFromTheLoginScreen() {
        LoginActivity login = AppRun.open(LoginActivity.class);
        click(login, "忘记密码");
        ForgetPassActivity forget = AppRun.follow(login, ForgetPassActivity.class);

        server.answer("sendSMSCode", "{\"code\":2001}");
        type(forget, R.id.et_phone, "13912345678");
        click(forget, R.id.tx_random);
        assertEquals("13912345678", server.last("sendSMSCode").param("phone"));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        TextView send = (TextView) forget.findViewById(R.id.tx_random);
        // After a successful send, the button shows a countdown ending in "s" and cannot be
        // clicked.
        assertTrue(send.getText().toString().endsWith("s"));
        assertFalse(send.isClickable());

        server.answer("ptAccount/passWord/forget", "{\"code\":2001}");
        fill(forget, "newpw", "newpw");
        click(forget, R.id.bt_submit);
        MerchantServer.Received sent = server.last("ptAccount/passWord/forget");
        assertEquals("13912345678", sent.param("mobile"));
        assertEquals("1234", sent.param("randomCode"));
        // The new password is sent as its MD5 hash, never as plain text.
        assertEquals(MD5Util.encrypt("newpw"), sent.param("newPassWord"));
        assertTrue(dialogTexts().contains("修改成功"));
    }

    @Test
    public void checksTheFormAndShowsTheServersReason() {
        ForgetPassActivity forget = AppRun.open(ForgetPassActivity.class);
        // With no phone entered, the send button only shows a toast.
        click(forget, R.id.tx_random);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        fill(forget, "newpw", "other");
        click(forget, R.id.bt_submit);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // Neither check reached the server; no request of any kind was received.
        assertEquals(0, server.received().size());

        server.answer("sendSMSCode", "{\"code\":3001}");
        click(forget, R.id.tx_random);
        // Code 3001 is a failure for both requests. For the submit, the server's message is
        // appended to the fixed failure text.
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
        server.answer("ptAccount/passWord/forget", "{\"code\":3001,\"message\":\"验证码错误\"}");
        fill(forget, "newpw", "newpw");
        click(forget, R.id.bt_submit);
        assertTrue(dialogTexts().contains("修改失败，原因为:验证码错误"));
    }
}
