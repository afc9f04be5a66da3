/*
 * Checks the manual bookkeeping screen: listing entries, adding one, and the flow chart it opens.
 * Adding shows a toast for a missing amount and logs in again after a code 901 before retrying.
 * The chart test switches source and period and checks the query values, the column labels and
 * sums, and the error text.
 */
package com.lantetix.shanghu.activity.manualAccounting;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.follow;
import static com.lantetix.shanghu.AppRun.shown;
import static com.lantetix.shanghu.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.statistics.StatisticsTest;

import java.util.Arrays;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ManualAccountingTest {

    /**
     * One entry of type MT, which the list shows under its Meituan label.
     */
    private static final String ENTRIES = "{\"code\":1,\"data\":[{\"type\":\"MT\",\"money\":\"35.5\","
            + "\"remark\":\"午餐\",\"createAt\":\"2026-12-01 12:00:00\"}]}";

    private MerchantServer server;

    @Before
    public void setUp() {
        server = AppRun.server();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void listsAndAddsEntries() {
        AppRun.login(server);
        server.answer("memFlowingWaterList/list", ENTRIES);
        SGJZActivity sgjz = AppRun.open(SGJZActivity.class);
        assertTrue(shown(sgjz).containsAll(Arrays.asList("美团", "35.5", "午餐", "2026-12-01 12:00:00")));

        // With no amount, submitting shows a toast and sends no add request.
        click(sgjz, R.id.bt_submit);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.received("memFlowingWaterList/add").size());

        // Choosing Ele.me sets the entry type to EL.
        click(sgjz, "饿了么");
        type(sgjz, R.id.et_money, "20");
        type(sgjz, R.id.et_remark, "晚餐");
        // The first answer, code 901, makes the screen log in once more and send the add again.
        // The second answer succeeds and its message is shown as a toast.
        server.answer("memFlowingWaterList/add", "{\"code\":901}", "{\"code\":2001,\"message\":\"记账成功\"}");
        int logins = server.received("partnerlogin").size();
        click(sgjz, R.id.bt_submit);
        assertEquals(logins + 1, server.received("partnerlogin").size());
        assertEquals(2, server.received("memFlowingWaterList/add").size());
        MerchantServer.Received r = server.last("memFlowingWaterList/add");
        assertEquals("EL", r.param("type"));
        assertEquals("20", r.param("money"));
        assertEquals("晚餐", r.param("remark"));
        assertEquals("记账成功", ShadowToast.getTextOfLatestToast());
        // After a successful add, the amount field is cleared and the list is fetched again.
        assertEquals("", sgjz.etMoney.getText().toString());
        assertEquals(2, server.received("memFlowingWaterList/list").size());
    }

    @Test
    public void opensTheFlowChartBySourceAndDate() {
        // This test does not log in before opening the screen.
        server.answer("memFlowingWaterList/list", ENTRIES);
        SGJZActivity sgjz = AppRun.open(SGJZActivity.class);
        server.answer("statistic/consume", "{\"code\":1,\"data\":[{\"date\":\"2026-12-02\",\"sum\":\"8\"},"
                + "{\"date\":\"2026-11-30\",\"sum\":\"12.25\"}]}");
        click(sgjz, "流水统计");
        FlowingWaterBarCharActivity chart = follow(sgjz, FlowingWaterBarCharActivity.class);
        assertEquals("day", server.last("statistic/consume").query.get("dateType"));
        // Columns are sorted by date and labelled by month-day, with sums read as numbers:
        // 2026-11-30 comes before 2026-12-02, and "8" becomes 8.0.
        assertEquals("[11-30=12.25, 12-02=8.0]", StatisticsTest.columns(chart.charts.getColumnChartData()).toString());

        server.answer("memFlowingWaterList/statistics", "{\"code\":1,\"data\":[{\"date\":\"2026-12\",\"sum\":\"99\"}]}");
        // Picking a source and the month period switches to the per-source statistics endpoint
        // with type MT and dateType month. The date 2026-12 is labelled "12".
        click(chart, "美团");
        click(chart, "月");
        MerchantServer.Received r = server.last("memFlowingWaterList/statistics");
        assertEquals("MT", r.query.get("type"));
        assertEquals("month", r.query.get("dateType"));
        assertEquals("[12=99.0]", StatisticsTest.columns(chart.charts.getColumnChartData()).toString());

        // The all source sends type ALL; a code-0 answer shows the retry text.
        server.answer("memFlowingWaterList/statistics", "{\"code\":0}");
        click(chart, "全部");
        assertEquals("ALL", server.last("memFlowingWaterList/statistics").query.get("type"));
        assertTrue(shown(chart).contains("加载失败，点击重试"));
    }
}
