/*
 * Covers the security-question screens in three cases: setting questions for the first time,
 * changing questions already set, and answering a named partner's questions to verify them. Each
 * case first loads the questions from "usercontroller/getQuestion". The first two cases then pass
 * an SMS code check and submit the answers. The third sends the answers and a mobile number for
 * validation. setUp only starts the server, so each test logs in itself.
 */
package com.lantetix.shanghu.activity.personalSettings;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.follow;
import static com.lantetix.shanghu.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
public class SecurityQuestionsTest {

    private MerchantServer server;

    @Before
    public void setUp() {
        server = AppRun.server();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Reads the message of the latest dialog, so it is called after the submit click that raises
     * the success dialog.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void setsTheQuestions() {
        ContentActivity main = AppRun.login(server);
        click(main, "更多");
        // An empty data object means no questions are set yet, so the screen shows its main
        // button. In the second test, where questions exist, that button starts hidden.
        server.answer("usercontroller/getQuestion", "{\"code\":1,\"data\":{}}");
        click(main, "设置密保");
        SZMBActivity szmb = follow(main, SZMBActivity.class);
        assertEquals("77", server.last("usercontroller/getQuestion").query.get("id"));

        click(szmb, R.id.tv_1);
        // Tapping a question label opens a chooser dialog. Tapping a question in that dialog
        // writes it into the label.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你喜欢的运动？");
        assertEquals("你喜欢的运动？", ((TextView) szmb.findViewById(R.id.tv_1)).getText().toString());
        click(szmb, R.id.tv_2);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你父亲的名字？");
        click(szmb, R.id.tv_3);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你母亲的名字？");
        type(szmb, R.id.ed_1, "篮球");
        type(szmb, R.id.ed_2, "张三");
        type(szmb, R.id.ed_3, "李四");

        server.answer("sendSMSCode", "{\"code\":2001,\"message\":\"ok\"}");
        // The number is typed with spaces, but the request carries "13912345678", so the screen
        // removes the spaces before sending.
        type(szmb, R.id.ed_p, "139 1234 5678");
        click(szmb, R.id.send);
        assertEquals("13912345678", server.last("sendSMSCode").param("phone"));
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());

        server.answer("checkSMSCode", "{\"code\":1}");
        server.answer("usercontroller/securitySetting", "{\"code\":1}");
        type(szmb, R.id.ed_rc, "4321");
        // After this first click the code has been checked, as the toast shows, and exactly one
        // securitySetting request has reached the server.
        click(szmb, R.id.bt);
        assertEquals("4321", server.last("checkSMSCode").query.get("randomCode"));
        assertEquals("验证码验证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.received("usercontroller/securitySetting").size());
        // The second click submits again. The test checks only the last request, which holds the
        // chosen questions and typed answers.
        click(szmb, R.id.bt);
        MerchantServer.Received sent = server.last("usercontroller/securitySetting");
        assertEquals("77", sent.param("id"));
        assertEquals("你喜欢的运动？", sent.param("askone"));
        assertEquals("你父亲的名字？", sent.param("asktwo"));
        assertEquals("李四", sent.param("answerthree"));
        assertEquals("提交成功", dialogMessage());
    }

    @Test
    public void changesTheQuestionsAlreadySet() {
        ContentActivity main = AppRun.login(server);
        server.answer("usercontroller/getQuestion", "{\"code\":1,\"data\":{\"question1\":\"你喜欢的颜色？\","
                + "\"question2\":\"你喜欢的运动？\",\"question3\":\"你母亲的名字？\"}}");
        click(main, "设置密保");
        SZMBActivity szmb = follow(main, SZMBActivity.class);
        // Because questions are already set, the main button starts hidden and is shown by tapping
        // "修改".
        assertEquals(android.view.View.GONE, szmb.findViewById(R.id.bt).getVisibility());
        click(szmb, "修改");
        type(szmb, R.id.ed_1, "红");
        type(szmb, R.id.ed_2, "跑步");
        type(szmb, R.id.ed_3, "王五");
        server.answer("usercontroller/securityvalidation", "{\"code\":1}");
        // In change mode the first click validates the current answers through securityvalidation.
        // After that the code field is shown.
        click(szmb, R.id.bt);
        assertEquals("王五", server.last("usercontroller/securityvalidation").param("answerthree"));
        assertTrue(szmb.findViewById(R.id.ed_rc).isShown());

        click(szmb, R.id.tv_1);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你父亲的名字？");
        type(szmb, R.id.ed_1, "张三");
        type(szmb, R.id.ed_p, "13912345678");
        type(szmb, R.id.ed_rc, "4321");
        server.answer("checkSMSCode", "{\"code\":1}");
        server.answer("usercontroller/securityupdate", "{\"code\":1}");
        assertEquals("修改", ((TextView) szmb.findViewById(R.id.bt)).getText().toString());
        // As in the first-time case, the button is clicked twice. The last securityupdate request
        // then carries the newly chosen first question and answer.
        click(szmb, R.id.bt);
        click(szmb, R.id.bt);
        MerchantServer.Received sent = server.last("usercontroller/securityupdate");
        assertEquals("你父亲的名字？", sent.param("askone"));
        assertEquals("张三", sent.param("answerone"));
        assertEquals("提交成功", dialogMessage());
    }

    @Test
    public void answersTheQuestionsOfThePartnerTheHostNames() {
        AppRun.login(server);
        // This answer has no code or data wrapper; the questions sit at the top level, and the
        // screen still shows all three.
        server.answer("usercontroller/getQuestion", "{\"question1\":\"你喜欢的颜色？\",\"question2\":\"你喜欢的运动？\",\"question3\":\"你母亲的名字？\"}");
        MBYZActivity mbyz = AppRun.open(MBYZActivity.class, new Intent().putExtra("id", "88"));
        assertEquals("88", server.last("usercontroller/getQuestion").query.get("partnerId"));
        assertTrue(AppRun.shown(mbyz).containsAll(java.util.Arrays.asList("你喜欢的颜色？", "你喜欢的运动？", "你母亲的名字？")));

        type(mbyz, R.id.ed_1, "红");
        type(mbyz, R.id.ed_2, "跑步");
        type(mbyz, R.id.ed_3, "王五");
        // A seven-digit number is rejected before any request. The toast asks for a valid number,
        // and securityvalidation receives nothing.
        type(mbyz, R.id.ed_p, "1391234");
        click(mbyz, R.id.bt);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.received("usercontroller/securityvalidation").size());

        // This endpoint answers with a string "status" rather than "code": "500" gives a failure
        // and "200" a success. The answers stay typed, so each later click resends them.
        server.answer("usercontroller/securityvalidation", "{\"status\":\"500\"}");
        type(mbyz, R.id.ed_p, "13912345678");
        click(mbyz, R.id.bt);
        MerchantServer.Received sent = server.last("usercontroller/securityvalidation");
        // The partner id from the intent's "id" extra is sent again with the answers, as it was
        // with the question request.
        assertEquals("88", sent.query.get("partnerId"));
        assertEquals("王五", sent.query.get("answerthree"));
        assertEquals("13912345678", sent.query.get("mobile"));
        assertEquals("验证失败", ShadowToast.getTextOfLatestToast());

        server.answer("usercontroller/securityvalidation", "{\"status\":\"200\"}");
        click(mbyz, R.id.bt);
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        // On success the screen sets RESULT_OK and finishes, so whichever screen started it
        // receives the result.
        assertEquals(Activity.RESULT_OK, shadowOf(mbyz).getResultCode());
        assertTrue(mbyz.isFinishing());
    }
}
