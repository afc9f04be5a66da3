/*
 * Checks the screen that lists the customer comments on one product, run under Robolectric against
 * a local merchant server. Setup logs in, registers a canned comment list and opens the screen
 * with the product id, name and image. The tests then read the rendered rows, the requests the
 * server received, and what the reply button and the filter tabs send.
 */
package com.lantetix.shanghu.activity.comment;

import static com.lantetix.shanghu.AppRun.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cb.ratingbar.CBRatingBar;
import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.R;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class LookGoodCommentTest {

    /**
     * Two comments, each with a list of comment items. The first has grade 1, replied "0" and a
     * smallPic field holding two comma-separated image URLs. The second has grade 5, replied "1",
     * an empty first item and a second item of type "2" whose text the test expects under the
     * merchant-reply heading.
     */
    private static final String EVALS = "{\"code\":100,\"data\":{\"total\":2,\"rows\":["
            + "{\"commentId\":\"c1\",\"userDisName\":\"小王\",\"evalGrade\":1,\"replied\":\"0\",\"commentItems\":["
            + "{\"commentType\":\"1\",\"commentContent\":\"太咸\",\"commentTime\":\"2026-12-01 10:00\",\"smallPic\":\"http://img/a.jpg,http://img/b.jpg\"}]},"
            + "{\"commentId\":\"c2\",\"userDisName\":\"小李\",\"evalGrade\":5,\"replied\":\"1\",\"commentItems\":["
            + "{\"commentType\":\"1\",\"commentContent\":\"\",\"commentTime\":\"2026-12-02 10:00\"},"
            + "{\"commentType\":\"2\",\"commentContent\":\"谢谢\",\"commentTime\":\"2026-12-02 11:00\"}]}]}}";

    private MerchantServer server;
    private LookGoodCommentActivity look;

    @Before
    public void setUp() {
        server = AppRun.server();
        AppRun.login(server);
        // The answer is registered before the screen opens because the list is requested while the
        // screen opens.
        server.answer("partner/goods/getUserEval", EVALS);
        look = AppRun.open(LookGoodCommentActivity.class,
                new Intent().putExtra("goodId", "42").putExtra("goodName", "可乐").putExtra("goodImage", ""));
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this relies
     * on the row being on screen; the h1200dp qualifier gives a tall screen.
     */
    private View row(int position) {
        return ((RecyclerView) look.findViewById(R.id.recy)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheCommentsWithTheirGradesAndRepliesToOne() {
        // The goodId extra reaches the server as the goodsId query parameter.
        assertEquals("42", server.last("partner/goods/getUserEval").query.get("goodsId"));
        assertTrue(AppRun.shown(look).containsAll(java.util.Arrays.asList("可乐", "小王", "太咸", "用户评价",
                "小李", "此用户没有填写评价。", "商家回复", "谢谢")));
        // A grade of 1 is labelled as a bad review and a grade of 5 as a good one.
        assertEquals("差评", ((TextView) row(0).findViewById(R.id.tx_eveal_type)).getText().toString());
        assertEquals("好评", ((TextView) row(1).findViewById(R.id.tx_eveal_type)).getText().toString());
        // The star bar shows the grade as a percentage: grade 1 of 5 gives 20.
        assertEquals(20f, ((CBRatingBar) row(0).findViewById(R.id.cb_eval_grade)).getStarProgress(), 0);
        // The two comma-separated URLs in smallPic become two photos in the inner list.
        assertEquals(2, ((RecyclerView) row(0).findViewById(R.id.recy_photo)).getAdapter().getItemCount());
        // A comment whose replied flag is "1" has its reply button hidden.
        assertEquals(View.GONE, row(1).findViewById(R.id.bt_reply).getVisibility());

        // With the reply box still empty, the click sends no request.
        server.answer("order/replyEval", "{\"code\":2001}");
        click(row(0), "回复");
        assertNull(server.last("order/replyEval"));
        ((EditText) row(0).findViewById(R.id.et_reply_content)).setText("抱歉，已改进");
        click(row(0), "回复");
        assertEquals("c1", server.last("order/replyEval").query.get("commentId"));
        assertEquals("抱歉，已改进", server.last("order/replyEval").query.get("commentContent"));
        // A successful reply (code 2001) reloads the list, so the list has been requested twice:
        // once on open and once after the reply.
        assertEquals(2, server.received("partner/goods/getUserEval").size());
    }

    @Test
    public void theFiltersSendTheirConditions() {
        // Each filter tab sends only its own condition. The bad-review tab sends maxGrade 2, the
        // unreplied tab sends replied 0 and drops maxGrade, and the all tab drops replied.
        click(look, "差评");
        assertEquals("2", server.last("partner/goods/getUserEval").query.get("maxGrade"));
        click(look, "未回复");
        assertEquals("0", server.last("partner/goods/getUserEval").query.get("replied"));
        assertNull(server.last("partner/goods/getUserEval").query.get("maxGrade"));
        click(look, "全部");
        assertNull(server.last("partner/goods/getUserEval").query.get("replied"));
    }
}
