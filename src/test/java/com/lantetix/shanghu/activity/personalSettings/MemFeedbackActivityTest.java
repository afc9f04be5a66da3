/*
 * Drives the feedback screen, reached from the logged-in main screen through "更多" and "用户反馈",
 * against a fake server whose queued answers to "suggest/add" decide each outcome. The tests check
 * the fields sent, the success and failure dialogs, the empty-field toast, and a resend after a
 * 901 answer.
 */
package com.lantetix.shanghu.activity.personalSettings;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.follow;
import static com.lantetix.shanghu.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.ContentActivity;
import com.lantetix.shanghu.R;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemFeedbackActivityTest {

    /**
     * A new fake server is started in setUp and shut down in tearDown, so answers queued in one
     * test do not reach the next.
     */
    private MerchantServer server;
    private MemFeedbackActivity feedback;

    @Before
    public void setUp() {
        server = AppRun.server();
        ContentActivity main = AppRun.login(server);
        click(main, "更多");
        click(main, "用户反馈");
        feedback = follow(main, MemFeedbackActivity.class);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Reads the message of the most recent dialog, so it has to run after the click that raises
     * that dialog.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void sendsTheFeedback() {
        server.answer("suggest/add", "{\"code\":2001}");
        type(feedback, R.id.yhfk_edit, "希望增加夜间模式");
        type(feedback, R.id.et_content, "13912345678");
        click(feedback, R.id.yhfk_button);
        assertEquals("希望增加夜间模式", server.last("suggest/add").param("content"));
        assertEquals("13912345678", server.last("suggest/add").param("contact"));
        assertEquals("用户反馈成功，请等待系统处理结果。", dialogMessage());
    }

    @Test
    public void needsBothFieldsLogsInAgainOn901AndShowsFailures() {
        type(feedback, R.id.yhfk_edit, "建议");
        click(feedback, R.id.yhfk_button);
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        // Only one field is filled, so the screen must stop before sending anything.
        assertEquals(0, server.received("suggest/add").size());

        // The first answer, 901, is expected to cause one new login and a resend. The resend takes
        // the second answer, 2001, which gives two requests in all.
        server.answer("suggest/add", "{\"code\":901}", "{\"code\":2001}");
        type(feedback, R.id.et_content, "a@b.example");
        int logins = server.received("partnerlogin").size();
        click(feedback, R.id.yhfk_button);
        assertEquals(logins + 1, server.received("partnerlogin").size());
        assertEquals(2, server.received("suggest/add").size());
        assertTrue(dialogMessage().startsWith("用户反馈成功"));

        // Both fields still hold their text, so this click sends again. A code other than 2001 or
        // 901, here 500, gives the network failure message.
        server.answer("suggest/add", "{\"code\":500}");
        click(feedback, R.id.yhfk_button);
        assertEquals("用户反馈失败，请检查网络后再试。", dialogMessage());
    }
}
