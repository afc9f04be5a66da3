/*
 * Drives MemberConsumeActivity against a MerchantServer in two modes. Given a memUserId, it
 * fetches one member's history from userConsume/user. Given a payType with start and end dates, it
 * fetches paged transactions from statistic/Consume/detail. Each test registers answers on the
 * server before opening the activity, then checks what was sent and what reached the screen.
 */
package com.lantetix.shanghu.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.cardorcoupon.CardsTest;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberConsumeTest {

    private MerchantServer server;

    @Before
    public void setUp() {
        // A fresh server per test, shut down in tearDown, so answers and received requests never
        // carry over between tests.
        server = AppRun.server();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Builds count comma-joined rows numbered from `from`. For example, rows(10, 2) gives
     * customers 顾客10 and 顾客11 with money 10.5 and 11.5, the second page after rows(0, 10).
     */
    private static String rows(int from, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            rows.append(i > from ? "," : "").append("{'money':'").append(i).append(".5','consumeTime':'2026-12-01 10:00:00',"
                    + "'payType':'现金','userName':'顾客").append(i).append("'}");
        }
        return rows.toString();
    }

    @Test
    public void aMembersHistory() {
        server.answer("userConsume/user", "{'code':100,'data':[{'money':'12.5','consumeTime':'2026-12-01 10:00:00.0',"
                + "'payType':'微信','consumeType':'储值卡消费'}]}");
        MemberConsumeActivity consume = AppRun.open(MemberConsumeActivity.class, new Intent().putExtra("memUserId", "42"));
        // The member id passed as an extra must reach the request query unchanged.
        assertEquals("42", server.last("userConsume/user").query.get("memUserId"));
        List<String> shown = AppRun.shown(consume);
        // The answer's time carries a trailing ".0" that the screen must not show, and payType and
        // consumeType feed the two type lines.
        assertTrue(shown.containsAll(java.util.Arrays.asList("会员消费记录", "交易时间：2026-12-01 10:00:00", "交易类型：微信", "消费类型：储值卡消费")));
    }

    @Test
    public void theTransactionsOfAPayTypePageOn() {
        // Two answers for the same path serve the first and second page: a total of 12 means 10
        // rows, then 2.
        server.answer("statistic/Consume/detail", "{'code':100,'data':{'total':12,'rows':[" + rows(0, 10) + "]}}",
                "{'code':100,'data':{'total':12,'rows':[" + rows(10, 2) + "]}}");
        MemberConsumeActivity consume = AppRun.open(MemberConsumeActivity.class, new Intent().putExtra("payType", "2")
                .putExtra("startTime", "2026-12-01").putExtra("endTime", "2026-12-07"));
        MerchantServer.Received sent = server.last("statistic/Consume/detail");
        assertEquals("2", sent.query.get("payTypeCode"));
        // The bare dates from the extras widen to whole days, starting at midnight and ending at
        // the last second.
        assertEquals("2026-12-01 00:00:00", sent.query.get("startTime"));
        assertEquals("2026-12-07 23:59:59", sent.query.get("endTime"));
        assertTrue(AppRun.shown(consume).contains("消费者：顾客0"));
        RecyclerView recy = (RecyclerView) consume.findViewById(R.id.recy);
        assertTrue(recy.getChildCount() > 1);
        // Pages on from position 9, the last row of the first page. This must fetch page 2 and
        // grow the list to 10 + 2 = 12 items.
        CardsTest.pageOn(consume, recy, 9);
        assertEquals("2", server.last("statistic/Consume/detail").query.get("pageNumber"));
        assertEquals(12, recy.getAdapter().getItemCount());
    }

    @Test
    public void anErrorAnswerShowsTheErrorState() {
        server.answer("userConsume/user", "{'code':500,'data':[]}");
        MemberConsumeActivity consume = AppRun.open(MemberConsumeActivity.class, new Intent().putExtra("memUserId", "42"));
        // A code other than 100 must put the LoadingLayout into its error state instead of showing
        // an empty list.
        assertEquals(LoadingLayout.Error, ((LoadingLayout) consume.findViewById(R.id.load)).getStatus());
    }
}
