/*
 * Checks the contact screen and the notice centre of the logged-in app against a MerchantServer
 * that each test starts afresh. setUp logs in through AppRun.login and keeps the main screen that
 * results. Each test then queues JSON answers per endpoint path, reaches a screen by clicking a
 * visible text and following the activity it starts, and asserts both what is shown and what the
 * server received. The tests rely on several answers given together for one path being served in
 * order, which stages page two, a failure then a success, or an expired session then a retry.
 */
package com.lantetix.shanghu.activity;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.ContentActivity;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.cardorcoupon.CardsTest;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactAndNoticesTest {

    private MerchantServer server;
    /**
     * Screen reached after logging in; its menu texts lead to the contact and notice screens.
     */
    private ContentActivity main;

    @Before
    public void setUp() {
        server = AppRun.server();
        main = AppRun.login(server);
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so no server outlives its test.
        server.shutdown();
    }

    /**
     * Builds one page of the notice list: rows numbered from `from` up to from+count-1, while
     * `total` is the count across all pages that tells the list whether to ask for more. For
     * notices(10, 3, 13) the rows are 通知10 to 通知12, with types 2, 3, 1 (1 + i % 3) and days 2, 3,
     * 4 (1 + i % 9).
     */
    private static String notices(int from, int count, int total) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            // A comma goes before every row except the first, so the rows form a valid JSON array.
            rows.append(i > from ? "," : "").append("{\"title\":\"通知").append(i)
                    .append("\",\"detail\":\"内容\",\"noticeTime\":\"2026-12-0").append(1 + i % 9)
                    .append(" 10:00:00\",\"type\":\"").append(1 + i % 3).append("\"}");
        }
        return "{\"code\":100,\"data\":{\"total\":" + total + ",\"rows\":[" + rows + "]}}";
    }

    @Test
    public void contactShowsTheServersValues() {
        server.answer("contact/getcontact", "{\"code\":1,\"data\":[{\"value\":\"12345\"},{\"value\":\"@shop\"},"
                + "{\"value\":\"wx-shop\"},{\"value\":\"a@b.example\"},{\"value\":\"400-800-1234\"}]}");
        click(main, "联系方式");
        KeFuActivity kefu = follow(main, KeFuActivity.class);
        assertTrue(AppRun.shown(kefu).containsAll(java.util.Arrays.asList(
                "联系方式", "12345", "@shop", "wx-shop", "a@b.example", "400-800-1234")));
    }

    @Test
    public void contactCopiesAHandleAndDialsThePhone() {
        // Distinct short values make the mapping visible: bt_qq must copy the first value,
        // bt_email the fourth, and the fifth is the number dialled.
        server.answer("contact/getcontact", "{\"code\":1,\"data\":[{\"value\":\"1\"},{\"value\":\"2\"},"
                + "{\"value\":\"3\"},{\"value\":\"4\"},{\"value\":\"400-800-1234\"}]}");
        click(main, "联系方式");
        KeFuActivity kefu = follow(main, KeFuActivity.class);
        ClipboardManager clipboard = (ClipboardManager) kefu.getSystemService(Context.CLIPBOARD_SERVICE);
        click(kefu, R.id.bt_qq);
        // Each copy replaces the primary clip, so reading item 0 after each click checks only that
        // click.
        assertEquals("1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(kefu, R.id.bt_email);
        assertEquals("4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // CALL_PHONE is granted before the tap so the dialling path is taken; the tap opens a
        // confirmation dialog whose text_qd view is then clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(kefu, R.id.kefu_tv_phone);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_qd), "确定");
        Intent call = shadowOf(kefu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent's data is the fifth contact value with tel: in front.
        assertEquals("tel:400-800-1234", call.getData().toString());
    }

    @Test
    public void noticesListPageOnAndMarkAllRead() {
        // Two pages for a total of 13: ten rows, then three.
        server.answer("ptNotice", notices(0, 10, 13), notices(10, 3, 13));
        click(main, "消息中心");
        MsgActivity msg = follow(main, MsgActivity.class);
        RecyclerView recy = (RecyclerView) msg.findViewById(R.id.recy);
        assertEquals(10, recy.getAdapter().getItemCount());
        // Row 0 has type 1 (1 + 0 % 3) and day 1, so type 1 is expected to show as 平台通知, along
        // with the date part of noticeTime.
        assertTrue(AppRun.shown(msg).containsAll(java.util.Arrays.asList("通知0", "内容", "2026-12-01", "平台通知")));
        // Paging is 1-based: the first load asks for page 1.
        assertEquals("1", server.last("ptNotice").query.get("pageNumber"));

        // Position 9 is the last of the ten loaded rows, so dragging there asks for page 2, which
        // is appended: 10 + 3 = 13 rows, equal to total.
        CardsTest.pageOn(msg, recy, 9);
        assertEquals("2", server.last("ptNotice").query.get("pageNumber"));
        assertEquals(13, recy.getAdapter().getItemCount());

        // Marking all read is followed by a reload from page 1, so both pages are queued again;
        // the count drops back to 10 instead of growing, and paging on still reaches 13.
        server.answer("memNotice/read", "{\"code\":2001}");
        server.answer("ptNotice", notices(0, 10, 13), notices(10, 3, 13));
        click(msg, "全部已读");
        assertEquals(1, server.received("memNotice/read").size());
        assertEquals("标为已读成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.last("ptNotice").query.get("pageNumber"));
        assertEquals(10, recy.getAdapter().getItemCount());
        CardsTest.pageOn(msg, recy, 9);
        assertEquals(13, recy.getAdapter().getItemCount());
    }

    @Test
    public void leavingTheNoticesMarksThemReadOnceTheScreenIsGone() {
        server.answer("ptNotice", notices(0, 1, 1));
        server.answer("memNotice/read", "{\"code\":2001}");
        // Built directly rather than from the main screen, so its pause, stop and destroy can be
        // driven by hand.
        ActivityController<MsgActivity> msg = Robolectric.buildActivity(MsgActivity.class).setup();
        AppRun.settle();
        // Back is clicked and then the lifecycle is ended; the single mark-read request and the
        // second list load are checked only after destroy and a settle.
        msg.get().findViewById(R.id.bar_left_back).performClick();
        msg.pause().stop().destroy();
        AppRun.settle();
        assertEquals(1, server.received("memNotice/read").size());
        assertEquals(2, server.received("ptNotice").size());
    }

    @Test
    public void anExpiredSessionLogsInAgainAndRepeatsTheRequest() {
        server.answer("ptNotice", notices(0, 1, 1));
        click(main, "消息中心");
        MsgActivity msg = follow(main, MsgActivity.class);
        // The first answer, code 901, is what this test treats as an expired session; the second
        // succeeds.
        server.answer("memNotice/read", "{\"code\":901}", "{\"code\":2001}");
        // Logins are counted before the click because setUp has already logged in once.
        int logins = server.received("partnerlogin").size();
        click(msg, "全部已读");
        // Exactly one new login, the read request sent twice, and no activity started, so the user
        // is not sent elsewhere.
        assertEquals(logins + 1, server.received("partnerlogin").size());
        assertEquals(2, server.received("memNotice/read").size());
        assertNull(shadowOf(msg).getNextStartedActivity());
    }
}
