/*
 * Checks the statistics chart screen: it requests one series per tab with a dateType and an
 * optional time range, and plots the returned rows in date order as columns. columns() turns the
 * chart data into "label=value" strings so whole charts can be compared as one list. The second
 * test checks the failure toast shown for each series when its answer carries a failing code.
 */
package com.lantetix.shanghu.activity.statistics;

import static com.lantetix.shanghu.AppRun.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    private MerchantServer server;

    @Before
    public void setUp() {
        server = AppRun.server();
        AppRun.login(server);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** The chart's columns as "label=value". */
    public static List<String> columns(ColumnChartData data) {
        List<String> list = new ArrayList<>();
        List<AxisValue> labels = data.getAxisXBottom().getValues();
        for (int i = 0; i < data.getColumns().size(); i++) {
            Column c = data.getColumns().get(i);
            list.add(new String(labels.get(i).getLabelAsChars()) + "=" + c.getValues().get(0).getValue());
        }
        return list;
    }

    @Test
    public void drawsEachSeriesSortedByDate() {
        // The rows arrive out of date order; the expected list shows them sorted ascending, with
        // day mode labels without the year.
        server.answer("statistic/consume", "{\"code\":1,\"data\":[{\"date\":\"2026-12-03\",\"sum\":\"30.5\"},"
                + "{\"date\":\"2026-12-01\",\"sum\":\"10\"},{\"date\":\"2026-12-02\",\"sum\":\"0\"}]}");
        BarChartActivity chart = AppRun.open(BarChartActivity.class);
        assertEquals("day", server.last("statistic/consume").query.get("dateType"));
        // With no dates picked, no range is sent.
        assertFalse(server.last("statistic/consume").query.containsKey("startTime"));
        assertEquals("[12-01=10.0, 12-02=0.0, 12-03=30.5]", columns(chart.charts.getColumnChartData()).toString());

        server.answer("statistic/memNumber", "{\"code\":1,\"data\":[{\"date\":\"2026-01-01\",\"sum\":\"7\"},"
                + "{\"date\":\"2025-01-01\",\"sum\":\"4\"}]}");
        click(chart, "新增会员");
        click(chart, "年");
        assertEquals("year", server.last("statistic/memNumber").query.get("dateType"));
        // In year mode the full date is the label and the rows are sorted in the same way.
        assertEquals("[2025-01-01=4.0, 2026-01-01=7.0]", columns(chart.charts.getColumnChartData()).toString());

        ((TextView) chart.findViewById(R.id.tx_startTime)).setText("2026-11-01");
        click(chart, R.id.bt_search);
        // A start date alone still sends no range; both ends are needed.
        assertFalse(server.last("statistic/memNumber").query.containsKey("startTime"));
        ((TextView) chart.findViewById(R.id.tx_endTime)).setText("2026-11-30");
        server.answer("statistic/orderCount", "{\"code\":1,\"data\":[{\"date\":\"2026-11-05\",\"sum\":\"3\"}]}");
        click(chart, "订单数");
        MerchantServer.Received r = server.last("statistic/orderCount");
        // The start date is sent from the first second of its day and the end date up to its last
        // second, and the range carries over to the series chosen next.
        assertEquals("2026-11-01 00:00:00", r.query.get("startTime"));
        assertEquals("2026-11-30 23:59:59", r.query.get("endTime"));
        assertEquals("[2026-11-05=3.0]", columns(chart.charts.getColumnChartData()).toString());
    }

    @Test
    public void anErrorAnswerShowsTheError() {
        server.answer("statistic/consume", "{\"code\":0}");
        BarChartActivity chart = AppRun.open(BarChartActivity.class);
        // Each series has its own failure toast; code 0 here and 901 for the order count are both
        // treated as failures.
        assertEquals("交易额加载失败", ShadowToast.getTextOfLatestToast());
        click(chart, "消费储值比");
        assertEquals("消费储值比加载失败", ShadowToast.getTextOfLatestToast());
        // A series switch keeps the day dateType.
        assertEquals("day", server.last("statistic/consumeStoreRate").query.get("dateType"));
        server.answer("statistic/orderCount", "{\"code\":901}");
        click(chart, "订单数");
        assertEquals("订单数加载失败", ShadowToast.getTextOfLatestToast());
    }
}
