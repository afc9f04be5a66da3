/*
 * Walks the order-invoice flow of a logged-in merchant: the paged order list, an order's invoice
 * detail, and uploading a PDF found on external storage, then saving its URL for the order. The
 * list helper forces a layout so that rows have view holders to click, and message and tapInDialog
 * read and press the latest dialog. openOrder sets up a three-order list and opens order o1 with a
 * given detail answer, so later tests start from the detail screen. Files are written to the
 * external storage directory for the PDF picker to find.
 */
package com.lantetix.shanghu.activity.ordeInvoice;

import static com.lantetix.shanghu.AppRun.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.ContentActivity;
import com.lantetix.shanghu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InvoiceOrdersTest {

    /**
     * Detail answer with a %s slot for invoicePath. An empty path means the order has no invoice
     * yet, which brings up the upload button.
     */
    private static final String DETAIL = "{\"code\":1,\"data\":{\"invoiceType\":\"增值税普通发票\",\"invoiceTitle\":\"某某公司\","
            + "\"taxId\":\"TAX1\",\"fee\":\"5\",\"invoicePath\":\"%s\",\"realMomey\":\"25.0\",\"discountRate\":\"9折\","
            + "\"goodsDetails\":[{\"goodsName\":\"商品A\",\"price\":\"12.5\",\"num\":\"2\"}]}}";

    private MerchantServer server;
    /**
     * The main activity returned by login. Each flow starts by clicking a label on it.
     */
    private ContentActivity main;

    @Before
    public void setUp() {
        server = AppRun.server();
        main = AppRun.login(server);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Orders numbered from `from`, each with id "o" plus its number. The total is set apart from
     * the count so one page can promise more rows.
     */
    private static String orders(int from, int count, int total) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            rows.append(i > from ? "," : "").append("{\"orderId\":\"o").append(i).append("\",\"userName\":\"顾客")
                    .append(i).append("\",\"userPhone\":\"13900000000\",\"realTotalMoney\":25.0,")
                    .append("\"invoiceType\":\"增值税普通发票\",\"orderTime\":\"2026-12-01 10:00:00\"}");
        }
        return "{\"total\":" + total + ",\"rows\":[" + rows + "]}";
    }

    private static RecyclerView list(Activity a) {
        RecyclerView recy = (RecyclerView) a.findViewById(R.id.recy);
        // Measures and lays out at a fixed 480 by 4000 px so that rows get view holders. Without
        // this, findViewHolderForAdapterPosition returns null for rows not yet laid out.
        recy.measure(0, 0);
        recy.layout(0, 0, 480, 4000);
        return recy;
    }

    private InvoiceOrderDetailAcitivity openOrder(String detail) {
        server.answer("invoiceorder/list", orders(0, 3, 3));
        server.answer("invoiceorder/invoicedetail", detail);
        click(main, "订单发票管理");
        InvoiceOrderAcitivty orders = AppRun.follow(main, InvoiceOrderAcitivty.class);
        // Row 1 is order o1, the order that the save request of the upload test must name.
        list(orders).findViewHolderForAdapterPosition(1).itemView.performClick();
        return AppRun.follow(orders, InvoiceOrderDetailAcitivity.class);
    }

    private static String message() {
        // Reads the message as the second child of the dialog content's first child, so it depends
        // on that dialog layout.
        ViewGroup box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) box.getChildAt(1)).getText().toString();
    }

    private static void tapInDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static File onStorage(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Eight bytes, which the PDF picker shows as 8B.
            out.write("%PDF-1.4".getBytes());
        }
        return file;
    }

    @Test
    public void listsPagesOnAndOpensAnOrder() {
        server.answer("invoiceorder/list", orders(0, 10, 12), orders(10, 2, 12));
        click(main, "订单发票管理");
        InvoiceOrderAcitivty orders = AppRun.follow(main, InvoiceOrderAcitivty.class);
        RecyclerView recy = list(orders);
        assertEquals(10, recy.getAdapter().getItemCount());
        assertTrue(AppRun.shown(orders).containsAll(Arrays.asList("顾客0", "发票类型：增值税普通发票", "2026-12-01 10:00:00")));

        // Scrolls to the last row of the first page and lays out again. It then drags up by 300 px
        // so the list hits its end and loads page 2.
        recy.scrollToPosition(9);
        list(orders);
        long t = SystemClock.uptimeMillis();
        orders.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        orders.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        // Lets the pending load and its answer finish before the asserts run.
        AppRun.settle();
        assertEquals("2", server.last("invoiceorder/list").query.get("pageNumber"));
        assertEquals(12, list(orders).getAdapter().getItemCount());

        server.answer("invoiceorder/invoicedetail", String.format(DETAIL, "http://files.example/i.pdf"));
        // Row 11 is the second row of page 2, order o11.
        list(orders).findViewHolderForAdapterPosition(11).itemView.performClick();
        InvoiceOrderDetailAcitivity detail = AppRun.follow(orders, InvoiceOrderDetailAcitivity.class);
        assertEquals("o11", server.last("invoiceorder/invoicedetail").query.get("orderId"));
        // Lays out the detail's list so the goods row is shown and its texts can be found.
        list(detail);
        assertTrue(AppRun.shown(detail).containsAll(Arrays.asList("增值税普通发票", "某某公司", "TAX1", "5元",
                "商品A", "12.5元", "2", "25.0", "9折")));
        // With an invoice path present, the bank row and the PDF button stay hidden.
        assertFalse(detail.findViewById(R.id.rela_bank_name).isShown());
        assertFalse(detail.findViewById(R.id.bt_select_pdf).isShown());
    }

    @Test
    public void noOrdersOrAFailedDetailShowItAndAnExpiredSessionLoadsAgain() {
        server.answer("invoiceorder/list", "{\"total\":0,\"rows\":[]}");
        click(main, "订单发票管理");
        assertTrue(AppRun.shown(AppRun.follow(main, InvoiceOrderAcitivty.class)).contains("暂无数据"));

        // Code 300 on the detail shows the retry text instead of the data.
        InvoiceOrderDetailAcitivity detail = openOrder("{\"code\":300}");
        assertTrue(AppRun.shown(detail).contains("加载失败，点击重试"));

        // The retry gets 901 first, which costs a second partnerlogin beyond the one from setUp,
        // and then the real detail with an empty path.
        server.answer("invoiceorder/invoicedetail", "{\"code\":901}", String.format(DETAIL, ""));
        click(detail, "加载失败，点击重试");
        assertEquals(2, server.received("partnerlogin").size());
        assertTrue(AppRun.shown(detail).containsAll(Arrays.asList("某某公司", "上传电子发票")));
    }

    @Test
    public void aPdfFromStorageIsUploadedAndSavedForTheOrder() throws Exception {
        onStorage("Download/invoice.pdf");
        onStorage("notes.txt");
        InvoiceOrderDetailAcitivity detail = openOrder(String.format(DETAIL, ""));
        click(detail, "上传电子发票");
        GetPdfFileActivity pdf = AppRun.follow(detail, GetPdfFileActivity.class);
        // The refresh listener is private in SwipeRefreshLayout, so it is read by reflection and
        // called directly to start the file scan.
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(pdf.findViewById(R.id.swip))).onRefresh();
        AppRun.settle();
        assertTrue(AppRun.shown(pdf).containsAll(Arrays.asList("invoice.pdf", "8B")));
        // Only the .pdf file is listed, and the text file is left out.
        assertFalse(AppRun.shown(pdf).contains("notes.txt"));

        server.answer("invoiceorder/invoiceUpload", "{\"code\":4001,\"fileUrl\":\"http://files.example/i.pdf\"}");
        server.answer("invoiceorder/invoiceSave", "{\"code\":2001}");
        list(pdf).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.settle();
        // The confirmation text puts the file name directly before "PDF文件".
        assertEquals("是否上传invoice.pdfPDF文件？（一经上传则无法更改）", message());
        tapInDialog("确定");
        // The upload form sends the file name in uploadFile.
        assertEquals("invoice.pdf", server.last("invoiceorder/invoiceUpload").form.get("uploadFile"));
        MerchantServer.Received save = server.last("invoiceorder/invoiceSave");
        assertEquals("o1", save.query.get("orderId"));
        // The save request carries the fileUrl from the upload answer as invoicePath, for order
        // o1.
        assertEquals("http://files.example/i.pdf", save.query.get("invoicePath"));
        assertEquals("上传成功", message());
        tapInDialog("确定");
        // Acknowledging the success dialog closes the picker.
        assertTrue(pdf.isFinishing());
    }

    @Test
    public void noPdfOnStorageSaysSoAndRefusalsAreShown() throws Exception {
        onStorage("notes.txt");
        InvoiceOrderDetailAcitivity detail = openOrder(String.format(DETAIL, ""));
        click(detail, "上传电子发票");
        GetPdfFileActivity pdf = AppRun.follow(detail, GetPdfFileActivity.class);
        // With no PDF on storage, the retry ends in the empty state.
        click(pdf, "加载失败，点击重试");
        assertTrue(AppRun.shown(pdf).contains("暂无数据"));

        onStorage("invoice.pdf");
        // After a PDF is added, the search button scans again and lists it at row 0.
        click(pdf, "搜索本地文件");
        server.answer("invoiceorder/invoiceUpload", "{\"code\":902}");
        list(pdf).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.settle();
        tapInDialog("确定");
        // Upload code 902 is shown as a no-permission message, and no save follows.
        assertEquals("您无权限上传电子发票。", message());

        server.answer("invoiceorder/invoiceUpload", "{\"code\":4001,\"fileUrl\":\"http://files.example/i.pdf\"}");
        server.answer("invoiceorder/invoiceSave", "{\"code\":300,\"message\":\"订单已开票\"}");
        list(pdf).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.settle();
        tapInDialog("确定");
        // A failed save shows its message, and the picker stays open for another try.
        assertEquals("上传失败，原因为：订单已开票", message());
        assertFalse(pdf.isFinishing());
    }
}
