/*
 * Checks the screen that shows a customer's review of a whole order and lets the merchant reply to
 * each product's comment. One test reaches the screen from the order detail page, reads the
 * ratings and comment rows, and sends a reply. The other covers a reply the server refuses and an
 * order with no review, which closes the screen once the dialog is confirmed.
 */
package com.lantetix.shanghu.activity.comment;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cb.ratingbar.CBRatingBar;
import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.order.OrderDetailActivity;
import com.lantetix.shanghu.activity.order.OrderTest;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class OrderCommentTest {

    /**
     * A review fixture with three service ratings and two products. The first product has one
     * customer item. The second has an empty customer item followed by an item of type "2", so the
     * test treats it as already answered.
     */
    private static final String EVAL = "{\"code\":1,\"data\":{\"deliverSpeed\":4,\"deliverService\":5,\"businessService\":3,\"goodsItems\":["
            + "{\"commentId\":\"C1\",\"goodsName\":\"毛巾\",\"goodsImage\":\"\",\"evalGrade\":5,\"commentItems\":["
            + "{\"commentType\":\"1\",\"commentContent\":\"很好\",\"commentTime\":\"12-01\",\"smallPic\":\"\"}]},"
            + "{\"commentId\":\"C2\",\"goodsName\":\"牙刷\",\"goodsImage\":\"\",\"evalGrade\":2,\"commentItems\":["
            + "{\"commentType\":\"1\",\"commentContent\":\"\",\"commentTime\":\"12-02\",\"smallPic\":\"\"},"
            + "{\"commentType\":\"2\",\"commentContent\":\"抱歉\",\"commentTime\":\"12-03\",\"smallPic\":\"\"}]}]}}";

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

    @Test
    public void anOrderCommentShowsAndIsAnswered() {
        // Inserts evalStatus 1 ahead of the orderStatus key of the shared order fixture, so the
        // detail page offers the link to view the review.
        server.answer("order/getDeital", OrderTest.order("6", "0").replace("\"orderStatus\"", "\"evalStatus\":1,\"orderStatus\""));
        server.answer("order/getEvalDetail", EVAL);
        OrderDetailActivity detail = AppRun.open(OrderDetailActivity.class, new Intent().putExtra("orderId", "O1"));
        click(detail, "查看评价");
        LookOrderCommentActivity look = AppRun.follow(detail, LookOrderCommentActivity.class);
        assertEquals("O1", server.last("order/getEvalDetail").query.get("orderId"));
        // Ratings are shown as percentages of five stars. deliverSpeed 4 gives 80. The
        // service-attitude bar gives 60, which matches businessService 3 in the fixture, not
        // deliverService 5.
        assertEquals(80F, ((CBRatingBar) look.findViewById(R.id.rb_deliver_speed)).getStarProgress(), 0.01);
        assertEquals(60F, ((CBRatingBar) look.findViewById(R.id.rb_service_attitude)).getStarProgress(), 0.01);
        assertTrue(shown(look).toString(), shown(look).containsAll(java.util.Arrays.asList("毛巾", "用户评价", "很好", "牙刷", "此用户没有填写评价。", "商家回复", "抱歉")));
        RecyclerView recy = (RecyclerView) look.findViewById(R.id.recy);
        View answered = recy.findViewHolderForAdapterPosition(1).itemView;
        // The answered product, the second row, has its reply button hidden.
        assertEquals(View.GONE, answered.findViewById(R.id.bt_reply).getVisibility());

        View open = recy.findViewHolderForAdapterPosition(0).itemView;
        // Pressing reply with an empty box shows a prompt dialog and sends nothing.
        open.findViewById(R.id.bt_reply).performClick();
        assertTrue(OrderTest.dialogShows("请输入回复内容"));
        assertEquals(0, server.received("order/replyEval").size());
        ((EditText) open.findViewById(R.id.et_reply_content)).setText("谢谢");
        // Code 2001 is the success answer for a reply.
        server.answer("order/replyEval", "{\"code\":2001}");
        open.findViewById(R.id.bt_reply).performClick();
        // settle lets the pending request and its callback finish before the assertions run.
        AppRun.settle();
        assertEquals("C1", server.last("order/replyEval").query.get("commentId"));
        assertEquals("谢谢", server.last("order/replyEval").query.get("commentContent"));
        assertTrue(OrderTest.dialogShows("回复成功。"));
        // A successful reply fetches the review detail again, so there are two requests.
        assertEquals(2, server.received("order/getEvalDetail").size());
    }

    @Test
    public void noCommentClosesAndARefusedReplyShowsTheReason() {
        server.answer("order/getEvalDetail", EVAL);
        LookOrderCommentActivity look = AppRun.open(LookOrderCommentActivity.class, new Intent().putExtra("orderId", "O1"));
        View open = ((RecyclerView) look.findViewById(R.id.recy)).findViewHolderForAdapterPosition(0).itemView;
        ((EditText) open.findViewById(R.id.et_reply_content)).setText("谢谢");
        // A refused reply shows the server's message after the fixed failure text.
        server.answer("order/replyEval", "{\"code\":500,\"message\":\"已回复\"}");
        open.findViewById(R.id.bt_reply).performClick();
        AppRun.settle();
        assertTrue(OrderTest.dialogShows("回复失败，原因为：已回复"));

        // A code-1 answer without data means no review was found; confirming the dialog finishes
        // the screen.
        server.answer("order/getEvalDetail", "{\"code\":1}");
        look = AppRun.open(LookOrderCommentActivity.class, new Intent().putExtra("orderId", "O2"));
        assertTrue(OrderTest.dialogShows("未获取到评价详情，请稍后再试。"));
        click(OrderTest.dialog().getWindow().getDecorView(), "确定");
        assertTrue(look.isFinishing());
    }
}
