/*
 * Robolectric tests of the order screens against MerchantServer. They cover loading and showing an
 * order, accepting or rejecting with a remark, refunds, choosing a courier, shipping, the invoice
 * sheet, logistics, service orders, an expired session, and printing a receipt to a shadowed
 * Bluetooth printer. The public static helpers order, dialog, dialogShows, texts, confirm and
 * field are imported by AfterSaleTest too, so changing them changes those tests. loginAs swaps
 * businessType in AppRun's canned login reply: 2 for the freight test and 3 for printing.
 */
package com.lantetix.shanghu.activity.order;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.follow;
import static com.lantetix.shanghu.AppRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gprinter.aidl.GpService;
import com.gprinter.service.GpPrintService;
import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.LoginActivity;
import com.lantetix.shanghu.R;

import java.nio.charset.Charset;
import java.util.List;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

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
     * Builds an order detail reply with the given order and refund status. ("2", "0") gets 拒单 and
     * 接单, ("4", "3") gets the refund buttons and ("5", "0") gets logistics. Totals are 30, real
     * 25, card discount 5 and coupon 0, so the screen shows -5元 and must hide the zero coupon.
     */
    public static String order(String status, String refund) {
        return "{\"code\":1,\"data\":{\"orderNo\":\"NO123\",\"orderTime\":\"2026-12-01 10:00:00\",\"orderStatus\":\"" + status
                + "\",\"refundStatus\":\"" + refund + "\",\"shipName\":\"张三\",\"shipPhone\":\"13912345678\",\"province\":\"浙江\","
                + "\"city\":\"杭州\",\"area\":\"西湖区\",\"shipAddress\":\"文三路1号\",\"totalMoney\":\"30\",\"realMoney\":\"25\","
                + "\"cardJian\":\"5\",\"couponJian\":\"0\",\"fee\":\"0\",\"invoiceType\":\"2\",\"invoiceTitle\":\"某公司\","
                + "\"expressName\":\"顺丰\",\"expressCode\":\"SF001\","
                + "\"goodsInfos\":[{\"goodsName\":\"毛巾\",\"goodsImage\":\"\",\"price\":\"15\",\"num\":\"2\",\"skuDetail\":\"红^大\"}]}}";
    }

    /**
     * Always opens order O1, the id the assertions check in queries.
     */
    static OrderDetailActivity open() {
        return AppRun.open(OrderDetailActivity.class, new Intent().putExtra("orderId", "O1"));
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Matches substrings of the joined text, so a message counts even when it sits in a longer
     * TextView.
     */
    public static boolean dialogShows(String text) {
        return texts(dialog().getWindow().getDecorView()).contains(text);
    }

    /**
     * Walks the view tree depth first and appends each TextView's text with a trailing "|". A
     * title "A" and a message "B" give "A|B|". Buttons and EditTexts are TextViews, so their text
     * is included and their children are not searched.
     */
    public static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                s.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return s.toString();
    }

    /** Types the remark into the dialog's field and confirms it. */
    public static void confirm(String remark) {
        View root = dialog().getWindow().getDecorView();
        if (remark != null) {
            field(root).setText(remark);
        }
        click(root, "确定");
    }

    /**
     * Returns the first EditText found depth first, or null when the tree has none; EditText is
     * checked before ViewGroup.
     */
    public static EditText field(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = field(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    private void loginAs(String businessType) {
        // The swap only takes effect if LOGIN_OK contains businessType written exactly as "1";
        // otherwise the reply is sent unchanged.
        server.answer("partnerlogin", AppRun.LOGIN_OK.replace("\"businessType\":\"1\"", "\"businessType\":\"" + businessType + "\""));
        LoginActivity login = AppRun.open(LoginActivity.class);
        AppRun.type(login, R.id.et_name, "shop01");
        AppRun.type(login, R.id.et_password, "secret");
        click(login, R.id.bt_login);
    }

    @Test
    public void shippingShowsTheFreightRuleOrOffersToAddOne() {
        loginAs("2");
        // Two answers are queued for successive requests: the first open gets a template and the
        // second gets code 1 with no data. baseValue 1500 shows as 1.5 kg and perPlusValue 500 as
        // 0.5 kg, so weights are divided by 1000.
        server.answer("logistic/getFreightTmplate", "{\"code\":1,\"data\":{\"baseValue\":1500,\"baseFreight\":\"8\","
                + "\"perPlusValue\":500,\"perPlusFreight\":\"2\"}}", "{\"code\":1}");
        Intent ship = new Intent().putExtra("orderId", "O1").putExtra("expressName", "顺丰速运").putExtra("expressValue", "SF");
        DeliverGoodsActivity deliver = AppRun.open(DeliverGoodsActivity.class, ship);
        assertTrue(shown(deliver).containsAll(java.util.Arrays.asList("1.5 kg", "8", "0.5 kg", "2", "重量")));
        deliver = AppRun.open(DeliverGoodsActivity.class, ship);
        // Without a template the rule block is hidden and 添加运费模板 leads to FreightTmplateActivity.
        assertEquals(View.GONE, deliver.findViewById(R.id.linear2).getVisibility());
        click(deliver, "添加运费模板");
        assertEquals(com.lantetix.shanghu.activity.personalSettings.FreightTmplateActivity.class.getName(),
                shadowOf(deliver).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOrderShowsAndIsAcceptedThenShippedByCourier() {
        AppRun.login(server);
        server.answer("order/getDeital", order("2", "0"));
        OrderDetailActivity detail = open();
        assertEquals("O1", server.last("order/getDeital").query.get("orderId"));
        List<String> shown = shown(detail);
        // The address joins province, city, area and street with no separator. skuDetail 红^大 shows
        // as 红 大, num 2 as x2, realMoney as ￥25 and totalMoney as ￥30.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("收货人：张三", "地址：浙江杭州西湖区文三路1号",
                "NO123", "￥25", "￥30", "-5元", "增值税  某公司", "毛巾", "红 大", "x2", "拒单", "接单")));
        assertFalse(shown.contains("-0元"));

        server.answer("order/confirm", "{\"code\":2001}");
        click(detail, "接单");
        // The text typed into the accept dialog is sent as confirmRemark.
        confirm("马上发货");
        assertEquals("马上发货", server.last("order/confirm").query.get("confirmRemark"));
        ExpressDelivery express = follow(detail, ExpressDelivery.class);
        // Accepting only moves on to ExpressDelivery; no ship request is made yet.
        assertEquals(0, server.received("order/ship").size());

        server.answer("logistic/expresslist", "{\"code\":1,\"data\":[{\"expressName\":\"顺丰速运\",\"expressValue\":\"SF\"},"
                + "{\"expressName\":\"圆通快递\",\"expressValue\":\"YTO\"}]}");
        // A fresh courier screen is opened after the express list answer is queued, so it loads
        // both couriers.
        express = AppRun.open(ExpressDelivery.class, new Intent().putExtra("orderId", "O1"));
        AppRun.type(express, R.id.et_search, "圆通");
        AppRun.settle();
        // The search box filters the list, so typing 圆通 hides 顺丰速运.
        assertFalse(shown(express).contains("顺丰速运"));
        click(express, "圆通快递");
        DeliverGoodsActivity deliver = follow(express, DeliverGoodsActivity.class);
        assertTrue(shown(deliver).containsAll(java.util.Arrays.asList("订单号：O1", "快递公司：圆通快递")));
        assertEquals(View.GONE, deliver.findViewById(R.id.linear2).getVisibility());

        server.answer("order/ship", "{\"code\":901}", "{\"code\":2001}");
        click(deliver, "确认发货");
        // An empty waybill number is stopped with a toast before any request.
        assertEquals("请输入运单号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.received("order/ship").size());
        AppRun.type(deliver, R.id.et_expressCode, "YT9988");
        click(deliver, "确认发货");
        assertEquals(2, server.received("order/ship").size());
        MerchantServer.Received ship = server.last("order/ship");
        assertEquals("O1", ship.query.get("orderId"));
        // The courier's code, YTO, is sent rather than its display name.
        assertEquals("YTO", ship.query.get("expressCompany"));
        assertEquals("YT9988", ship.query.get("expressCode"));
        assertTrue(dialogShows("发货成功，点击确定返回订单详情页。"));
        click(dialog().getWindow().getDecorView(), "确定");
        // Confirming the success dialog closes the shipping screen.
        assertTrue(deliver.isFinishing());
    }

    @Test
    public void rejectsAnOrderAndHandlesARefund() {
        AppRun.login(server);
        server.answer("order/getDeital", order("2", "0"));
        OrderDetailActivity detail = open();
        server.answer("order/reject", "{\"code\":2001}");
        click(detail, "拒单");
        confirm("缺货");
        // The reject remark travels in the same confirmRemark field as the accept remark.
        assertEquals("缺货", server.last("order/reject").query.get("confirmRemark"));
        assertTrue(dialogShows("拒绝成功"));

        // Order status 4 with refund status 3 is what shows the two refund buttons.
        server.answer("order/getDeital", order("4", "3"));
        detail = open();
        assertTrue(shown(detail).containsAll(java.util.Arrays.asList("确认退款", "拒绝退款")));
        server.answer("order/rejectRefund", "{\"code\":500,\"message\":\"已过期\"}");
        click(detail, "拒绝退款");
        confirm("不同意");
        assertEquals("不同意", server.last("order/rejectRefund").query.get("confirmRemark"));
        assertTrue(dialogShows("拒绝退款失败，原因为：已过期"));
        server.answer("order/acceptRefund", "{\"code\":2001}");
        // 确认退款 sends at once with the order id; no remark dialog is confirmed first.
        click(detail, "确认退款");
        assertEquals("O1", server.last("order/acceptRefund").query.get("orderId"));
        assertTrue(dialogShows("退款成功"));
    }

    @Test
    public void aFailedLoadShowsTheReasonAndClosesAndAnExpiredSessionLogsInAgain() {
        AppRun.login(server);
        server.answer("order/getDeital", "{\"code\":0,\"message\":\"无此订单\"}");
        OrderDetailActivity detail = open();
        // A failed detail load shows the reply's message, and confirming it closes the screen.
        assertTrue(dialogShows("获取订单详情失败，原因为：无此订单"));
        click(dialog().getWindow().getDecorView(), "确定");
        assertTrue(detail.isFinishing());

        int logins = server.received("partnerlogin").size();
        // The first answer, 901, makes the screen log in again, and the queued order then fills
        // it.
        server.answer("order/getDeital", "{\"code\":901}", order("2", "0"));
        detail = open();
        assertTrue(server.received("partnerlogin").size() > logins);
        assertTrue(shown(detail).contains("NO123"));
    }

    @Test
    public void theInvoiceShowsReadOnlyAndNoneShowsNothing() {
        AppRun.login(server);
        server.answer("order/getDeital", order("2", "0"));
        OrderDetailActivity detail = open();
        server.answer("order/getInvoiceDeital", "{\"code\":1,\"data\":{\"invoiceType\":\"0\"}}");
        click(detail, R.id.liear_invoice);
        // Invoice type 0 means no invoice, so no sheet is shown.
        assertNull(dialog());
        server.answer("order/getInvoiceDeital", "{\"code\":1,\"data\":{\"invoiceType\":\"2\",\"invoiceTitle\":\"某公司\","
                + "\"taxId\":\"TAX1\",\"bankName\":\"某银行\",\"bankNo\":\"6222\"}}");
        click(detail, R.id.liear_invoice);
        View sheet = dialog().getWindow().getDecorView();
        assertEquals("某公司", ((TextView) sheet.findViewById(R.id.et_companyName)).getText().toString());
        assertEquals("TAX1", ((TextView) sheet.findViewById(R.id.et_identifier)).getText().toString());
        // Type 2 shows the sheet read-only: the submit button is hidden and the fields disabled.
        assertEquals(View.GONE, sheet.findViewById(R.id.bt_submit).getVisibility());
        assertFalse(sheet.findViewById(R.id.et_companyName).isEnabled());
    }

    @Test
    public void aTakeawayOrderIsPrintedOnThePairedPrinter() {
        loginAs("3");
        // Both Bluetooth permissions are granted so the screen may scan and connect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        // Binding to GpPrintService yields a real GpPrintService binder, whose static OPENED and
        // SENT lists record opened ports and sent commands.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), GpPrintService.class), new GpPrintService().onBind(null));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);

        server.answer("order/getDeital", order("2", "0"));
        OrderDetailActivity detail = open();
        server.answer("order/confirm", "{\"code\":2001}");
        click(detail, "接单");
        confirm(null);
        // A device named GP Printer is announced by the discovery broadcasts, as if a scan had
        // found it.
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("GP Printer");
        detail.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        detail.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        AppRun.settle();
        // The port is opened off the main thread, so the test waits up to 10 seconds of real time
        // for OPENED to fill.
        long end = System.currentTimeMillis() + 10000;
        while (GpPrintService.OPENED.isEmpty() && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        assertEquals("00:11:22:33:44:55", GpPrintService.OPENED.get(0));

        // Connect status 3 in this broadcast is what makes the screen send the receipt.
        detail.sendBroadcast(new Intent(OrderDetailActivity.ACTION_CONNECT_STATUS).putExtra("connect.status", 3));
        AppRun.settle();
        // SENT holds Base64 text; decoding it as GB2312 gives the receipt, which must carry the
        // order number, goods, paid amount and joined address.
        String receipt = new String(Base64.decode(GpPrintService.SENT.get(0), Base64.DEFAULT), Charset.forName("GB2312"));
        assertTrue(receipt, receipt.contains("订单号： NO123") && receipt.contains("毛巾") && receipt.contains("25元")
                && receipt.contains("浙江杭州西湖区文三路1号"));
        // A loading status of 0 is expected once printing has finished.
        assertEquals(0, ((com.weavey.loading.lib.LoadingLayout) detail.findViewById(R.id.load)).getStatus());

        // the next order, while the service still reports the printer connected, is printed at once
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), GpPrintService.class), new GpService.Stub() {
                    @Override
                    public int getPrinterConnectStatus(int printerId) {
                        return 3;
                    }

                    @Override
                    public int openPort(int printerId, int portType, String deviceName, int portNumber) {
                        return 0;
                    }

                    @Override
                    public void closePort(int printerId) {
                    }

                    @Override
                    public int sendEscCommand(int printerId, String b64) {
                        GpPrintService.SENT.add(b64);
                        return 0;
                    }
                });
        int sent = GpPrintService.SENT.size();
        // The next screen reuses the last queued order and accept answers.
        OrderDetailActivity next = open();
        click(next, "接单");
        confirm(null);
        next.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        next.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        end = System.currentTimeMillis() + 10000;
        // Here the receipt is expected to go out without a connect-status broadcast, so the loop
        // keeps settling until SENT grows or 10 seconds pass.
        while (GpPrintService.SENT.size() == sent && System.currentTimeMillis() < end) {
            AppRun.settle();
        }
        // Exactly one more receipt is sent for the second order.
        assertEquals(sent + 1, GpPrintService.SENT.size());
        assertEquals(0, ((com.weavey.loading.lib.LoadingLayout) next.findViewById(R.id.load)).getStatus());
    }

    @Test
    public void aShippedOrderShowsItsLatestStepAndTheLogistics() {
        AppRun.login(server);
        server.answer("order/getDeital", order("5", "0"));
        server.answer("order/logistic", "{\"code\":1,\"data\":[{\"acceptStation\":\"已揽收\",\"acceptTime\":\"12-01 10:00\"},"
                + "{\"acceptStation\":\"派送中\",\"acceptTime\":\"12-02 09:00\"}]}");
        OrderDetailActivity detail = open();
        // The detail shows the last entry of the logistic list and its time.
        assertTrue(shown(detail).containsAll(java.util.Arrays.asList("派送中", "12-02 09:00")));
        click(detail, R.id.rela_expre);
        LogisticActivity logistic = follow(detail, LogisticActivity.class);
        List<String> shown = shown(logistic);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("顺丰", "SF001", "派送中", "已揽收")));
        // The logistics page lists newest first, reversing the reply's order.
        assertTrue(shown.indexOf("派送中") < shown.indexOf("已揽收"));
        // The detail is fetched with POST, even though its parameters are read back from the
        // query.
        assertEquals("POST", server.last("order/getDeital").method);
    }

    @Test
    public void aServiceOrderShowsAndIsAcceptedOrRefused() {
        AppRun.login(server);
        // payTime is inserted before orderTime, and it is what the service order screen shows.
        server.answer("order/getDeital", order("2", "0").replace("\"orderTime\"", "\"payTime\":\"2026-12-01 10:05:00\",\"orderTime\""));
        ServiceOrderDetailActivity detail = AppRun.open(ServiceOrderDetailActivity.class, new Intent().putExtra("orderId", "S1"));
        assertEquals("S1", server.last("order/getDeital").query.get("orderId"));
        assertTrue(shown(detail).containsAll(java.util.Arrays.asList("NO123", "2026-12-01 10:05:00", "￥25", "毛巾")));
        // A service order with no consume time hides that row.
        assertEquals(View.GONE, detail.findViewById(R.id.linear_consumeTime).getVisibility());

        server.answer("order/confirm", "{\"code\":401}");
        click(detail, "接单");
        confirm("");
        // Code 401 on accept shows the no-permission dialog.
        assertTrue(dialogShows("您无权限操作！"));
        server.answer("order/confirm", "{\"code\":2001}");
        int loads = server.received("order/getDeital").size();
        click(detail, "接单");
        confirm("好");
        assertEquals("好", server.last("order/confirm").query.get("confirmRemark"));
        assertTrue(dialogShows("接单成功"));
        // A successful accept reloads the detail exactly once.
        assertEquals(loads + 1, server.received("order/getDeital").size());

        server.answer("order/reject", "{\"code\":500,\"message\":\"已接单\"}");
        click(detail, "拒单");
        confirm("没空");
        // A failed reject shows the server's message after the fixed prefix.
        assertTrue(dialogShows("拒绝订单失败，原因为：已接单"));
    }
}
