/*
 * Checks the statistics screens for issued cards, issued coupons and turnover, the detail pages
 * they open, and how failures show. The server answers fixed JSON, and some answers are queued in
 * order so that a code 901 is followed by a retry. Tests assert on query values such as date
 * ranges, choice codes and page numbers, and on LoadingLayout status.
 */
package com.lantetix.shanghu.activity.inventory;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.member.MemberConsumeActivity;
import com.weavey.loading.lib.LoadingLayout;

import java.util.Arrays;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockCheckTest {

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
     * Builds one page of member rows numbered from `from`. Each phone ends in i % 10, and total is
     * reported as given. For example, members(10, 2, 12) gives the rows 会员10 with 13900000000 and
     * 会员11 with 13900000001, out of a total of 12.
     */
    private static String members(int from, int count, int total) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            rows.append(i > from ? "," : "").append("{\"nickName\":\"会员").append(i)
                    .append("\",\"userName\":\"1390000000").append(i % 10).append("\",\"creatAt\":\"2026-12-01 10:00:00Z\"}");
        }
        return "{\"code\":1,\"data\":{\"total\":" + total + ",\"rows\":[" + rows + "]}}";
    }

    /**
     * Extras for a detail page. The dates are bare days, which the page widens to a whole-day
     * range.
     */
    private static Intent detail(String choice) {
        return new Intent().putExtra("choice", choice).putExtra("cardId", "K1").putExtra("name", "金卡")
                .putExtra("statTime", "2026-12-01").putExtra("endTime", "2026-12-05");
    }

    /**
     * Two card rows. Only K1 carries sum and money values.
     */
    private static final String CARDS = "{\"code\":1,\"data\":{\"rows\":[{\"cardId\":\"K1\",\"title\":\"金卡\",\"type\":\"储值卡\","
            + "\"count\":3,\"sum\":\"300\",\"money\":\"100\"},{\"cardId\":\"K2\",\"title\":\"银卡\",\"type\":\"会员卡\",\"count\":2}]}}";

    @Test
    public void checksIssuedCardsCouponsAndTurnover() {
        AppRun.login(server);
        server.answer("statistic/grantCards", CARDS);
        CheckActivity check = AppRun.open(CheckActivity.class);
        // The overview queries today in local time from 00:00:00 to 23:59:59. The date is
        // formatted here the same way so it can be compared.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Opening the screen loads two lists from the same endpoint, one with choice a0 and one
        // with b0. A set is used because their order is not asserted.
        assertEquals(2, server.received("statistic/grantCards").size());
        java.util.Set<String> choices = new java.util.HashSet<>();
        MerchantServer.Received r = null;
        for (MerchantServer.Received each : server.received("statistic/grantCards")) {
            r = each;
            choices.add(r.query.get("choice"));
            assertEquals(today + " 00:00:00", r.query.get("startTime"));
            assertEquals(today + " 23:59:59", r.query.get("endTime"));
        }
        assertEquals(new java.util.HashSet<>(Arrays.asList("a0", "b0")), choices);
        assertTrue(shown(check).containsAll(Arrays.asList("金卡", "储值卡", "3张", "300", "100", "银卡", "会员卡")));
        // Tapping the first card row opens its detail page, which requests the list for cardId K1.
        check.recy1.getChildAt(0).performClick();
        CheckDetailActivity detail = AppRun.follow(check, CheckDetailActivity.class);
        assertEquals("K1", server.last("statistic/grantCards").query.get("cardId"));
        assertTrue(shown(detail).contains("金卡"));

        server.answer("statistic/grantCoupons", "{\"code\":1,\"data\":{\"rows\":[{\"couponId\":\"Q7\",\"title\":\"满减券\","
                + "\"type\":\"优惠券\",\"count\":5}]}}");
        click(check, "发券");
        assertTrue(shown(check).containsAll(Arrays.asList("满减券", "优惠券", "5张")));
        check.recy2.getChildAt(0).performClick();
        // A coupon row starts the detail page with choice "1" and carries the coupon id in the
        // cardId extra.
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals("Q7", next.getStringExtra("cardId"));
        assertEquals("1", next.getStringExtra("choice"));

        // Two answers are queued. The first, code 901, makes the screen request again, so the
        // endpoint is hit twice and the second answer fills the amounts, each shown with the 元
        // suffix.
        server.answer("statistic/KCConsume", "{\"code\":901}", "{\"code\":1,\"data\":[{\"payType\":\"卡巢现金交易额\",\"sum\":\"12.5\"},"
                + "{\"payType\":\"卡巢微信支付额\",\"sum\":\"8\"}]}");
        click(check, "交易额");
        assertEquals(2, server.received("statistic/KCConsume").size());
        assertEquals("12.5元", check.txKcxj.getText().toString());
        assertEquals("8元", check.txWx.getText().toString());
        server.answer("statistic/Consume/detail", "{\"code\":100,\"data\":{\"total\":0,\"rows\":[]}}");
        // The cash row opens member consumption with payTypeCode 0 and today's start time.
        click(check, R.id.rela_xjPay);
        AppRun.follow(check, MemberConsumeActivity.class);
        r = server.last("statistic/Consume/detail");
        assertEquals("0", r.query.get("payTypeCode"));
        assertEquals(today + " 00:00:00", r.query.get("startTime"));
    }

    @Test
    public void aFailedListShowsTheErrorState() {
        AppRun.login(server);
        // A code-500 answer puts both list areas into the error state.
        server.answer("statistic/grantCards", "{\"code\":500,\"data\":{\"rows\":[]}}");
        CheckActivity check = AppRun.open(CheckActivity.class);
        assertEquals(LoadingLayout.Error, check.load1.getStatus());
        assertEquals(LoadingLayout.Error, check.load2.getStatus());
        click(check, "查看分端");
        LookSubbranch look = AppRun.follow(check, LookSubbranch.class);
        // The sub-branch list page is expected to show these rows and to end in the success state.
        assertTrue(shown(look).containsAll(java.util.Arrays.asList("查看分端", "达达0店", "13000000000", "达达1店")));
        assertEquals(LoadingLayout.Success, look.load.getStatus());
    }

    @Test
    public void cardDetailPagesOn() {
        // Two pages are queued: ten of twelve rows, then the last two.
        server.answer("statistic/grantCards", members(0, 10, 12), members(10, 2, 12));
        CheckDetailActivity d = AppRun.open(CheckDetailActivity.class, detail("a0"));
        MerchantServer.Received r = server.last("statistic/grantCards");
        assertEquals("a0", r.query.get("choice"));
        assertEquals("K1", r.query.get("cardId"));
        assertEquals("2026-12-01 00:00:00", r.query.get("startTime"));
        assertEquals("2026-12-05 23:59:59", r.query.get("endTime"));
        // Paging starts at 1.
        assertEquals("1", r.query.get("pageNumber"));
        assertTrue(shown(d).containsAll(Arrays.asList("金卡", "会员0", "13900000000", "领取时间：2026-12-01 10:00:00Z")));

        // Scrolls to the last loaded row, then drags upward from y 400 to y 100 so the list asks
        // for the next page. It ends with 10 + 2 = 12 rows.
        d.recy.scrollToPosition(9);
        AppRun.settle();
        long t = SystemClock.uptimeMillis();
        d.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        d.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        AppRun.settle();
        assertEquals("2", server.last("statistic/grantCards").query.get("pageNumber"));
        assertEquals(12, d.recy.getAdapter().getItemCount());
    }

    @Test
    public void couponDetailAndErrors() {
        // Choice "1" uses the coupon endpoint and sends the cardId extra as couponId.
        server.answer("statistic/grantCoupons", members(0, 1, 1));
        CheckDetailActivity d = AppRun.open(CheckDetailActivity.class, detail("1"));
        MerchantServer.Received r = server.last("statistic/grantCoupons");
        assertEquals("K1", r.query.get("couponId"));
        assertEquals("1", r.query.get("choice"));
        // The test expects the claim time here without the trailing Z that the card detail page
        // shows.
        assertTrue(shown(d).contains("领取时间：2026-12-01 10:00:00"));

        // After a code 901, the page logs in once more and retries. The retry's code 500 leaves
        // the list in the error state.
        AppRun.login(server);
        int logins = server.received("partnerlogin").size();
        server.answer("statistic/grantCards", "{\"code\":901}", "{\"code\":500,\"data\":{\"total\":0,\"rows\":[]}}");
        d = AppRun.open(CheckDetailActivity.class, detail("b0"));
        assertEquals(logins + 1, server.received("partnerlogin").size());
        assertEquals(2, server.received("statistic/grantCards").size());
        assertEquals(LoadingLayout.Error, d.load.getStatus());
    }
}
