/*
 * Drives the promotions tab under Robolectric against a local MerchantServer. Each test queues
 * JSON answers per endpoint, logs in, opens the tab, then checks the list, the row dialogs and the
 * requests the server received. The helpers build list pages, lay out the RecyclerView so rows get
 * bound, fire the refresh listener and send a touch swipe. Each helper that acts ends with
 * AppRun.settle, so posted work runs before the asserts.
 */
package com.lantetix.shanghu.fragment;

import static com.lantetix.shanghu.AppRun.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.ContentActivity;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.promotion.EditTGActivity;

import merchantserver.MerchantServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PromotionsTabTest {

    /**
     * Made fresh in setUp and shut down in tearDown, so no server or its queued answers outlive a
     * test.
     */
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
     * Builds a list answer of count rows numbered from `from`, under a total that may exceed the
     * rows given; page(10, 2, 12) yields rows a10 and a11 of 12, the page that completes page(0,
     * 10, 12).
     */
    public static String page(int from, int count, int total) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            // The comma is only prepended from the second row on, keeping the array valid JSON;
            // count 0 gives an empty rows array.
            rows.append(i > from ? "," : "").append("{\"activityId\":\"a").append(i).append("\",\"title\":\"活动")
                    .append(i).append("\",\"summary\":\"简介").append(i).append("\",\"rule\":\"规则\",\"listImg\":\"\",")
                    .append("\"beginTime\":\"2026-12-01 00:00:00\",\"endTime\":\"2026-12-31 23:59:59\",\"isShow\":\"1\"}");
        }
        return "{\"code\":100,\"data\":{\"total\":" + total + ",\"rows\":[" + rows + "]}}";
    }

    /** Logs in and opens the promotions tab; the list answers are set before. */
    static ContentActivity openTab(MerchantServer server) {
        ContentActivity main = AppRun.login(server);
        click(main, "活动");
        return main;
    }

    public static RecyclerView list(Activity main) {
        RecyclerView recy = (RecyclerView) main.findViewById(R.id.recy);
        // Measuring and laying out at a fixed 480 by 4000 makes the list bind its rows, so
        // findViewHolderForAdapterPosition finds them; callers repeat it after scrolling.
        recy.measure(0, 0);
        recy.layout(0, 0, 480, 4000);
        return recy;
    }

    /** Pulls the list down, as the finger does. */
    public static void pull(SwipeRefreshLayout swip) throws Exception {
        // Reads the private mListener by reflection and calls onRefresh directly, the listener a
        // real pull triggers, without any drag.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swip)).onRefresh();
        AppRun.settle();
    }

    /** Taps row i of the list. */
    public static void tapRow(Activity main, int i) {
        // Rows not bound give no view holder here, so this relies on list() laying out first.
        list(main).findViewHolderForAdapterPosition(i).itemView.performClick();
        AppRun.settle();
    }

    private static void swipeUp(Activity main) {
        long t = SystemClock.uptimeMillis();
        // Down at y 400, move to y 100 and up there: a 300 pixel upward drag, which with the last
        // row showing is expected to request the next page.
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
        AppRun.settle();
    }

    @Test
    public void listsPagesOnAndRefreshes() throws Exception {
        // Answers are used in order: the first list request gets rows 0 to 9 of 12, the second
        // gets the last two.
        server.answer("mall/activity/list", page(0, 10, 12), page(10, 2, 12));
        ContentActivity main = openTab(server);
        RecyclerView recy = list(main);
        assertEquals(10, recy.getAdapter().getItemCount());
        assertTrue(AppRun.shown(main).containsAll(java.util.Arrays.asList("活动0", "简介0", "结束时间：2026-12-31")));
        assertEquals("1", server.last("mall/activity/list").query.get("pageNumber"));

        recy.scrollToPosition(9);
        // Lays out again after scrollToPosition so the last row is really bound before the swipe.
        list(main);
        swipeUp(main);
        assertEquals("2", server.last("mall/activity/list").query.get("pageNumber"));
        assertEquals(12, list(main).getAdapter().getItemCount());

        // With no answers queued, the refresh is expected to fail and show the retry label.
        server.answer("mall/activity/list");
        pull((SwipeRefreshLayout) main.findViewById(R.id.swip));
        assertTrue(AppRun.shown(main).contains("加载失败，点击重试"));
        server.answer("mall/activity/list", page(0, 10, 12));
        click(main, "加载失败，点击重试");
        assertEquals("1", server.last("mall/activity/list").query.get("pageNumber"));
        assertEquals(10, list(main).getAdapter().getItemCount());

        // back on the tab after the entries, a touch still finds the tab's views
        click(main, "更多");
        click(main, "活动");
        swipeUp(main);
    }

    @Test
    public void aRowIsViewedEditedOrDeletedFromItsDialog() throws Exception {
        server.answer("mall/activity/list", page(0, 3, 3));
        ContentActivity main = openTab(server);
        tapRow(main, 1);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看");
        Intent view = shadowOf(main).getNextStartedActivity();
        // Viewing is expected to pass t 2 and editing t 1, each with the tapped row as JSON in d.
        assertEquals(2, view.getIntExtra("t", 0));
        assertEquals("a1", new JSONObject(view.getStringExtra("d")).getString("activityId"));

        tapRow(main, 2);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修改");
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditTGActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("t", 0));
        assertEquals("活动2", new JSONObject(edit.getStringExtra("d")).getString("title"));
        int loads = server.received("mall/activity/list").size();
        // Returning RESULT_OK from the edit screen is expected to reload the list exactly once,
        // counted against loads.
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null);
        AppRun.settle();
        assertEquals(loads + 1, server.received("mall/activity/list").size());

        // The test pairs delete code 2001 with the success toast and a reload, and code 300 with
        // the failure toast.
        server.answer("mall/activity/delete", "{\"code\":2001}");
        tapRow(main, 0);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        assertEquals("a0", server.last("mall/activity/delete").param("activityIds"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(loads + 2, server.received("mall/activity/list").size());

        server.answer("mall/activity/delete", "{\"code\":300}");
        click(main, "删除");
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredSessionLogsInAgainAndReloads() throws Exception {
        // The first list answer carries code 901; the test then expects a second partnerlogin
        // request and the two rows of the next answer.
        server.answer("mall/activity/list", "{\"code\":901}", page(0, 2, 2));
        ContentActivity main = openTab(server);
        assertEquals(2, server.received("partnerlogin").size());
        assertEquals(2, list(main).getAdapter().getItemCount());

        // A well-formed empty page under code 300 still shows the retry label, so the code and not
        // the rows decides failure.
        server.answer("mall/activity/list", "{\"code\":300,\"data\":{\"total\":0,\"rows\":[]}}");
        pull((SwipeRefreshLayout) main.findViewById(R.id.swip));
        assertTrue(AppRun.shown(main).contains("加载失败，点击重试"));
    }
}
