package com.lantetix.shanghu.activity.inventory;

import static com.lantetix.shanghu.AppRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lantetix.shanghu.AppRun;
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

    private static String members(int from, int count, int total) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            rows.append(i > from ? "," : "").append("{\"nickName\":\"会员").append(i)
                    .append("\",\"userName\":\"1390000000").append(i % 10).append("\",\"creatAt\":\"2026-12-01 10:00:00Z\"}");
        }
        return "{\"code\":1,\"data\":{\"total\":" + total + ",\"rows\":[" + rows + "]}}";
    }

    private static Intent detail(String choice) {
        return new Intent().putExtra("choice", choice).putExtra("cardId", "K1").putExtra("name", "金卡")
                .putExtra("statTime", "2026-12-01").putExtra("endTime", "2026-12-05");
    }

    @Test
    public void cardDetailPagesOn() {
        server.answer("statistic/grantCards", members(0, 10, 12), members(10, 2, 12));
        CheckDetailActivity d = AppRun.open(CheckDetailActivity.class, detail("a0"));
        MerchantServer.Received r = server.last("statistic/grantCards");
        assertEquals("a0", r.query.get("choice"));
        assertEquals("K1", r.query.get("cardId"));
        assertEquals("2026-12-01 00:00:00", r.query.get("startTime"));
        assertEquals("2026-12-05 23:59:59", r.query.get("endTime"));
        assertEquals("1", r.query.get("pageNumber"));
        assertTrue(shown(d).containsAll(Arrays.asList("金卡", "会员0", "13900000000", "领取时间：2026-12-01 10:00:00Z")));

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
        server.answer("statistic/grantCoupons", members(0, 1, 1));
        CheckDetailActivity d = AppRun.open(CheckDetailActivity.class, detail("1"));
        MerchantServer.Received r = server.last("statistic/grantCoupons");
        assertEquals("K1", r.query.get("couponId"));
        assertEquals("1", r.query.get("choice"));
        assertTrue(shown(d).contains("领取时间：2026-12-01 10:00:00"));

        AppRun.login(server);
        int logins = server.received("partnerlogin").size();
        server.answer("statistic/grantCards", "{\"code\":901}", "{\"code\":500,\"data\":{\"total\":0,\"rows\":[]}}");
        d = AppRun.open(CheckDetailActivity.class, detail("b0"));
        assertEquals(logins + 1, server.received("partnerlogin").size());
        assertEquals(2, server.received("statistic/grantCards").size());
        assertEquals(LoadingLayout.Error, d.load.getStatus());
    }

    @Test
    public void branchListShowsItsState() {
        LookSubbranch look = AppRun.open(LookSubbranch.class);
        assertTrue(shown(look).contains("查看分端"));
        assertEquals(LoadingLayout.Success, look.load.getStatus());
    }
}
