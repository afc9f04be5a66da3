/*
 * Tests two screens from the "更多" page of a logged-in session: the phone change screen and the
 * device move screen. The phone change screen asks for an SMS code and then posts to
 * "ptPartnerDevice/simOrDevice/change". The device move screen posts to
 * "memRandomCodeListController/replaceMobile". Each test queues answers, clicks through the
 * screen, and checks the parameters sent, the toast, and whether the screen finishes.
 */
package com.lantetix.shanghu.activity.personalSettings;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.follow;
import static com.lantetix.shanghu.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.ContentActivity;
import com.lantetix.shanghu.R;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneAndDeviceTest {

    private MerchantServer server;
    private ContentActivity main;

    @Before
    public void setUp() {
        server = AppRun.server();
        main = AppRun.login(server);
        click(main, "更多");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Opens the change screen directly with the current number in the "name" extra, which the
     * screen shows in its phone field and sends as userName.
     */
    private GHSJHActivity openChange() {
        return AppRun.open(GHSJHActivity.class, new Intent().putExtra("name", "13912345678"));
    }

    @Test
    public void changesThePhoneOrDeviceWithAnSmsCode() {
        GHSJHActivity change = openChange();
        assertEquals("13912345678", ((EditText) change.findViewById(R.id.ed_p)).getText().toString());
        server.answer("sendSMSCode", "{\"code\":2001,\"message\":\"验证码已发送\"}");
        click(change, R.id.send);
        assertEquals("13912345678", server.last("sendSMSCode").param("phone"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // After a successful code request the send button stops taking clicks. In the failure case
        // below it stays clickable.
        assertFalse(change.findViewById(R.id.send).isClickable());

        server.answer("ptPartnerDevice/simOrDevice/change", "{\"code\":2001}");
        type(change, R.id.ed_rc, "5678");
        click(change, R.id.bt);
        MerchantServer.Received sent = server.last("ptPartnerDevice/simOrDevice/change");
        assertEquals("13912345678", sent.param("userName"));
        assertEquals("5678", sent.param("randomCode"));
        // The test never types the imsi, so the screen must supply it without user input.
        assertEquals("460001234567890", sent.param("imsi"));
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        // Only a successful change closes the screen. The failed change below leaves it open.
        assertTrue(change.isFinishing());
    }

    @Test
    public void aChangeLogsInAgainOn901AndShowsAFailure() {
        GHSJHActivity change = openChange();
        // The 901 answer causes one new login and one resend. The resend gets 3001, which shows
        // the failure toast.
        server.answer("ptPartnerDevice/simOrDevice/change", "{\"code\":901}", "{\"code\":3001}");
        int logins = server.received("partnerlogin").size();
        click(change, R.id.bt);
        assertEquals(logins + 1, server.received("partnerlogin").size());
        assertEquals(2, server.received("ptPartnerDevice/simOrDevice/change").size());
        assertEquals("修改失败!", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        // When a code request fails, the toast shows the server's own message.
        server.answer("sendSMSCode", "{\"code\":3001,\"message\":\"号码有误\"}");
        click(change, R.id.send);
        assertEquals("号码有误", ShadowToast.getTextOfLatestToast());
        assertTrue(change.findViewById(R.id.send).isClickable());
    }

    @Test
    public void movesTheAccountToAnotherDevice() {
        click(main, "更换手机设备");
        GHSJSBActivity move = follow(main, GHSJSBActivity.class);
        // The move screen opens with "shop01" in its phone field. The test replaces it with a
        // number, and that number is later sent as username.
        assertEquals("shop01", ((EditText) move.findViewById(R.id.ed_p)).getText().toString());
        server.answer("sendSMSCode", "{\"code\":2001}");
        type(move, R.id.ed_p, "13912345678");
        click(move, R.id.send);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());

        // Here code 0 counts as a failure and code 1 as a success, unlike the 2001 success code on
        // the change screen. The first click fails and the second succeeds.
        server.answer("memRandomCodeListController/replaceMobile", "{\"code\":0}", "{\"code\":1}");
        type(move, R.id.ed_rc, "2468");
        click(move, R.id.bt);
        assertEquals("修改失败!", ShadowToast.getTextOfLatestToast());
        assertFalse(move.isFinishing());
        click(move, R.id.bt);
        assertEquals("13912345678", server.last("memRandomCodeListController/replaceMobile").param("username"));
        assertEquals("2468", server.last("memRandomCodeListController/replaceMobile").param("randomCode"));
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(move.isFinishing());
    }
}
