/*
 * Checks the member-card review list and the shop QR code screen, each test against its own
 * MerchantServer after AppRun.login. The review test queues list answers built by waiting and row,
 * filters and selects rows, and asserts the approve and reject requests and the messages shown.
 * The QR test decodes the shown image back to text.
 */
package com.lantetix.shanghu.activity;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.activity.cardorcoupon.CardsTest.dialogShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.R;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReviewAndShopCodeTest {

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

    /**
     * Total equals the number of rows given, so every list fits in one page.
     */
    private static String waiting(String... rows) {
        return "{'code':1,'data':{'total':" + rows.length + ",'rows':[" + String.join(",", rows) + "]}}";
    }

    /**
     * Only id, name and newUser vary; the fixed mobile lets the masked form be checked.
     */
    private static String row(String id, String name, String newUser) {
        return "{'id':'" + id + "','userName':'" + name + "','mobile':'13912345678','cardTitle':'金卡',"
                + "'applyTime':'2026-12-01','newUser':'" + newUser + "'}";
    }

    @Test
    public void approveAndRejectApplications() {
        // The second answer serves the reload after id 1 is approved, which leaves only 李四.
        server.answer("audit/waitCardlist", waiting(row("1", "张三", "1"), row("2", "李四", "0")), waiting(row("2", "李四", "0")));
        ReviewCardActivity review = AppRun.open(ReviewCardActivity.class);
        RecyclerView recy = (RecyclerView) review.findViewById(R.id.recy);
        assertEquals(2, recy.getAdapter().getItemCount());
        // 老会员 keeps rows whose newUser is 0, here only 李四; the mobile is shown with its middle
        // four of eleven digits masked.
        click(review, "老会员");
        assertEquals(1, recy.getAdapter().getItemCount());
        assertTrue(AppRun.shown(review).contains("李四  139****5678"));
        // Back to all members, so position 0 is 张三 (id 1) again.
        click(review, "全部会员");

        // Approving with nothing selected only shows a toast; no request is sent.
        click(review, "通过");
        assertEquals("请选择要审核的申请", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.received("audit/auditingYES").size());

        server.answer("audit/auditingYES", "{'code':2001}");
        recy.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(review, "通过");
        assertEquals("1", server.last("audit/auditingYES").param("id"));
        assertEquals("已通过", ShadowToast.getTextOfLatestToast());
        assertEquals(1, recy.getAdapter().getItemCount());

        // 901 is answered first, so the app logs in again and repeats the reject, which then gets
        // the 500 with its message; both requests carry id 2.
        server.answer("audit/auditingNO", "{'code':901}", "{'code':500,'message':'已处理'}");
        recy.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(review, "拒绝");
        assertEquals(2, server.received("audit/auditingNO").size());
        assertEquals("2", server.last("audit/auditingNO").param("id"));
        assertTrue(dialogShows("审核失败，原因为：已处理"));
    }

    @Test
    public void theShopCodeCarriesTheMemberLink() throws Exception {
        MyEWMActivity ewm = AppRun.open(MyEWMActivity.class);
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) ewm.findViewById(R.id.img)).getDrawable()).getBitmap();
        // getPixels fills ARGB ints row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The decoded text must match the member link exactly, including the pid and code
        // parameters.
        assertEquals("https://www.merchant-portal.example/kc-member/open-app.html?pid=77&_=B77shop01", link);
    }
}
