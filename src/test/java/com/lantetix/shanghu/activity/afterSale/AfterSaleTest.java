/*
 * Robolectric tests of the after-sale screens against a MerchantServer with canned replies. Each
 * test logs in and taps 更多 first. It then drives AfterSaleListActivity or RefundDetailActivity by
 * taps. It checks the query each request carried and the dialog or screen that followed. rows and
 * detail build the JSON replies. openDetail queues the detail and address answers before opening
 * the screen, so both are ready when the screen asks.
 */
package com.lantetix.shanghu.activity.afterSale;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.follow;
import static com.lantetix.shanghu.AppRun.shown;
import static com.lantetix.shanghu.activity.order.OrderTest.dialog;
import static com.lantetix.shanghu.activity.order.OrderTest.dialogShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.ContentActivity;
import com.lantetix.shanghu.R;

import java.util.Arrays;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    private MerchantServer server;
    private ContentActivity main;

    @Before
    public void setUp() {
        server = AppRun.server();
        main = AppRun.login(server);
        // Every test starts from the 更多 page of the main screen, where the 退款/售后 entry lives.
        click(main, "更多");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Builds one page of the list reply. For example, rows(0, 10, 12) gives ids S0 to S9 with
     * total 12. S0 has type 1, shown as 仅退款, and the rest type 2, shown as 退款退货. Only S1 has
     * status 用户已发货, which is why position 1 carries the 确认收货 button; the rest are 商家未处理.
     */
    private static String rows(int from, int count, int total) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            // A comma goes before every row except the first, keeping the array valid.
            rows.append(i > from ? "," : "").append("{\"id\":\"S").append(i).append("\",\"goodsName\":\"商品").append(i)
                    .append("\",\"skuDetail\":\"红\",\"goodsImage\":\"\",\"patnerName\":\"本店\",\"type\":\"").append(i == 0 ? "1" : "2")
                    .append("\",\"status\":\"").append(i == 1 ? "用户已发货" : "商家未处理").append("\"}");
        }
        return "{\"code\":1,\"data\":{\"total\":" + total + ",\"rows\":[" + rows + "]}}";
    }

    /**
     * Only the status varies between callers. orderId O9 is what the logistics test expects to be
     * forwarded.
     */
    private static String detail(String status) {
        return "{\"code\":1,\"data\":{\"afterSale\":{\"orderId\":\"O9\",\"goodsName\":\"毛巾\",\"skuDetail\":\"红\",\"reason\":\"破损\","
                + "\"money\":\"12.5\",\"applyTime\":\"2026-12-01 10:00:00\",\"status\":\"" + status + "\",\"type\":\"退货退款\","
                + "\"expressName\":\"顺丰\",\"expressCode\":\"SF77\"}}}";
    }

    private static final String ADDRESS = "{\"code\":1,\"data\":{\"contactName\":\"李四\",\"contactPhone\":\"13800000000\","
            + "\"contactAddress\":\"杭州仓库\"}}";

    /**
     * Answers are queued for sale id S1, the only id these tests open.
     */
    private RefundDetailActivity openDetail(String status, String address) {
        server.answer("afterSale/S1", detail(status));
        server.answer("afterSale/getAddress", address);
        return AppRun.open(RefundDetailActivity.class, new Intent().putExtra("saleId", "S1"));
    }

    @Test
    public void theListPagesOnConfirmsAReturnAndOpensARequest() {
        server.answer("afterSale/list", rows(0, 10, 12));
        click(main, "退款/售后");
        AfterSaleListActivity list = follow(main, AfterSaleListActivity.class);
        // Page numbers start at 1.
        assertEquals("1", server.last("afterSale/list").query.get("pageNumber"));
        assertTrue(shown(list).containsAll(Arrays.asList("商品0", "仅退款", "商品1", "退款退货", "用户已发货", "确认收货")));

        // Code 2001 is treated as success, giving the 确认成功 dialog.
        server.answer("afterSale/confirm", "{\"code\":2001}");
        RecyclerView recy = (RecyclerView) list.findViewById(R.id.recy);
        recy.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_evaluation).performClick();
        // Lets the asynchronous reply be delivered before the query and dialog are checked.
        AppRun.settle();
        assertEquals("S1", server.last("afterSale/confirm").query.get("id"));
        assertTrue(dialogShows("确认成功"));

        recy.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_see_details).performClick();
        assertEquals("S1", follow(list, RefundDetailActivity.class).getIntent().getStringExtra("saleId"));

        // Page 2 is queued before the scroll so the load-more request finds it.
        server.answer("afterSale/list", rows(10, 2, 12));
        recy.scrollToPosition(9);
        AppRun.settle();
        long t = SystemClock.uptimeMillis();
        // Having scrolled to row 9, a drag from y 400 up to y 100 past the end triggers loading
        // the next page.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        AppRun.settle();
        assertEquals("2", server.last("afterSale/list").query.get("pageNumber"));
        // 10 rows from page 1 plus 2 from page 2 give 12.
        assertEquals(12, ((RecyclerView) list.findViewById(R.id.recy)).getAdapter().getItemCount());
    }

    @Test
    public void aRequestIsAgreedWithTheReturnAddressOrRefused() {
        RefundDetailActivity refund = openDetail("商家未处理", ADDRESS);
        // Contact name and phone appear as one string joined by spaces.
        assertTrue(shown(refund).containsAll(Arrays.asList("毛巾", "破损", "商家未处理", "李四         13800000000", "杭州仓库", "同意", "拒绝")));
        server.answer("afterSale/agree", "{\"code\":2001}");
        click(refund, "同意");
        // 同意 and 拒绝 both ask for confirmation before anything is sent.
        click(dialog().getWindow().getDecorView(), "确定");
        MerchantServer.Received agree = server.last("afterSale/agree");
        assertEquals("S1", agree.query.get("id"));
        assertEquals("1", agree.query.get("agree"));
        assertEquals("李四", agree.query.get("contactName"));
        assertEquals("杭州仓库", agree.query.get("contactAddress"));
        assertEquals("13800000000", agree.query.get("contactPhone"));
        assertTrue(dialogShows("处理成功"));

        click(refund, "拒绝");
        click(dialog().getWindow().getDecorView(), "确定");
        assertEquals("0", server.last("afterSale/agree").query.get("agree"));
    }

    @Test
    public void withoutTheReturnAddressNothingIsSentAndAFailedLoadCloses() {
        // An address reply with code 0 leaves the screen without a return address.
        RefundDetailActivity refund = openDetail("商家未处理", "{\"code\":0}");
        click(refund, "同意");
        assertTrue(dialogShows("请刷新获取店铺地址信息"));
        int asked = server.received("afterSale/getAddress").size();
        click(dialog().getWindow().getDecorView(), "确定");
        // Confirming the prompt asks for the address once more and still sends no agree request.
        assertEquals(asked + 1, server.received("afterSale/getAddress").size());
        assertEquals(0, server.received("afterSale/agree").size());

        // A detail reply with a non-success code reports its message and closes the screen when
        // confirmed.
        server.answer("afterSale/S1", "{\"code\":0,\"message\":\"无此售后\"}");
        refund = AppRun.open(RefundDetailActivity.class, new Intent().putExtra("saleId", "S1"));
        assertTrue(dialogShows("获取失败，失败原因为：无此售后"));
        click(dialog().getWindow().getDecorView(), "确定");
        assertTrue(refund.isFinishing());
    }

    @Test
    public void aTapBeforeTheDetailAndAnAnswerAfterLeavingDoNoHarm() {
        // No detail is queued, so the server answers 404; the early tap on bt_modify_application
        // must not throw, and the load failure is reported with the exception text.
        server.answer("afterSale/getAddress", ADDRESS);
        RefundDetailActivity refund = AppRun.open(RefundDetailActivity.class, new Intent().putExtra("saleId", "S1"));
        refund.findViewById(R.id.bt_modify_application).performClick();
        assertTrue(dialogShows("获取失败，失败原因为：java.io.IOException: request failed, response's code is : 404"));

        server.answer("afterSale/S1", detail("商家未处理"));
        ActivityController<RefundDetailActivity> left = Robolectric.buildActivity(RefundDetailActivity.class,
                new Intent(main, RefundDetailActivity.class).putExtra("saleId", "S1")).setup();
        AppRun.settle();
        left.pause().stop().destroy();
        // getDetail runs after the screen is destroyed, and its answer must be handled without
        // error. Three requests are expected: one from the first screen, one from this screen's
        // setup and this late call.
        left.get().getDetail();
        AppRun.settle();
        assertEquals(3, server.received("afterSale/S1").size());
    }

    @Test
    public void aReturnedParcelOpensItsLogisticsAndIsConfirmed() {
        // Status 用户已发货 is what offers 确认完成 and the logistics entry.
        RefundDetailActivity refund = openDetail("用户已发货", ADDRESS);
        assertTrue(shown(refund).contains("确认完成"));
        click(refund, "查看物流");
        // The logistics screen gets the detail's orderId, O9, not the sale id.
        assertEquals("O9", follow(refund, com.lantetix.shanghu.activity.order.LogisticActivity.class).getIntent().getStringExtra("orderId"));
        server.answer("afterSale/confirm", "{\"code\":500,\"message\":\"未签收\"}");
        click(refund, "确认完成");
        click(dialog().getWindow().getDecorView(), "确定");
        assertEquals("S1", server.last("afterSale/confirm").query.get("id"));
        assertTrue(dialogShows("确认失败，原因为：未签收"));
        // After a failed confirmation the action bar stays visible, so the merchant can try again.
        assertEquals(View.VISIBLE, refund.findViewById(R.id.rela_caozuo).getVisibility());
    }
}
