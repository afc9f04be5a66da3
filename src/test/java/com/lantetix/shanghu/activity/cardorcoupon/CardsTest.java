/*
 * Covers adding, editing and issuing member cards against a MerchantServer, after AppRun.login in
 * setUp. It also holds static helpers that other tests import: back hands a finished screen's
 * result to its caller, dialog and dialogShows click or find a text in the latest dialog, shows
 * walks a view tree, pageOn drags a list for its next page, and card builds one card row. Tests
 * fill fields with type, click by text or id, follow into the screens started and hand results
 * back with back. They then assert the request parameters and the dialog text.
 */
package com.lantetix.shanghu.activity.cardorcoupon;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.follow;
import static com.lantetix.shanghu.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.R;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {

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

    /** Hands the result of the screen that `to` ran back to `from`, as the system would. */
    public static void back(Activity from, Activity to) {
        // The launched intent of `to` is used as the request to match, and its result code and
        // intent are passed on as set; AppRun.settle follows, as after the other UI steps here.
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        AppRun.settle();
    }

    /** Taps "确定" (or another text) in the dialog shown last. */
    public static void dialog(String text) {
        // Searches the whole window of the latest dialog, so buttons in custom layouts are found
        // by their text.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Scrolls the list to its last row and drags up, as a person asking for the next page. */
    public static void pageOn(Activity activity, RecyclerView recy, int last) {
        // Scrolling first brings the last row into view. The drag then goes from y 400 to y 100,
        // 300 pixels upward, with both events sharing down time t and no ACTION_UP sent.
        recy.scrollToPosition(last);
        AppRun.settle();
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        AppRun.settle();
    }

    public static boolean dialogShows(String text) {
        return shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search for a TextView whose text equals `text` exactly. contentEquals compares
     * against any CharSequence, styled text included. Returns false when no view matches.
     */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * type is the display name and memShow is 1 or 0. Other tests expect memShow 1 to show as 已上架
     * and 0 as 已下架, and the issuing list to leave out memShow 0 cards.
     */
    public static String card(String id, String type, String memShow) {
        return "{'cardId':'" + id + "','title':'卡" + id + "','type':'" + type + "','memShow':'" + memShow
                + "','imageUrl':'','discount':'9.5','unitPrice':'10','valueCardFace':'100','valueCardDiscount':'9'}";
    }

    /** Writes the card's detail in the intro screen and picks a template; gives the rule text it showed. */
    private String introAndTemplate(AddCardActivity add, String detail, int template) {
        // The rule field is read before anything is typed: it is already filled from the card's
        // fields, which the member-card test checks for 折扣:9折 after typing discount 9.
        click(add, R.id.rela_detail);
        AddCardIntroActivity intro = follow(add, AddCardIntroActivity.class);
        String rule = ((EditText) intro.findViewById(R.id.et_addcardintro1)).getText().toString();
        type(intro, R.id.et_addcardintro2, detail);
        click(intro, "完成");
        back(add, intro);
        // Two backgrounds, ids 7 and 8. template is an adapter position, so 1 picks id 8, as the
        // saved card's cardImgId shows.
        server.answer("memCardImg/getCardBgImg", "{'code':100,'data':{'bgImgList':[{'id':7,'imgUrl':''},{'id':8,'imgUrl':''}]}}");
        click(add, R.id.fm);
        CardImgActivity pick = follow(add, CardImgActivity.class);
        ((RecyclerView) pick.findViewById(R.id.recy)).findViewHolderForAdapterPosition(template).itemView.performClick();
        // The picker finishes with result code 44, which back then hands to the add screen.
        assertEquals(44, shadowOf(pick).getResultCode());
        back(add, pick);
        return rule;
    }

    @Test
    public void addAMemberCardWithIntroAndTemplate() {
        // t 0 opens the member card form, titled 添加会员卡, and is sent as type 0.
        AddCardActivity add = AppRun.open(AddCardActivity.class, new Intent().putExtra("t", 0));
        assertEquals("添加会员卡", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        type(add, R.id.ed_title, "金卡");
        type(add, R.id.et_discount, "9");
        type(add, R.id.et_discountLines, "8");
        type(add, R.id.et_discountMinus, "100");
        type(add, R.id.et_credit, "10");
        assertTrue(introAndTemplate(add, "本店通用", 1).contains("折扣:9折"));

        // The first save fails with the server's message and the second succeeds; each save asks
        // for confirmation first.
        server.answer("mem/card/add", "{'code':500,'message':'重名'}", "{'code':2001}");
        click(add, "保存");
        dialog("确定");
        assertTrue(dialogShows("卡制作失败，原因为：重名"));
        click(add, "保存");
        dialog("确定");
        assertTrue(dialogShows("卡制作成功"));
        MerchantServer.Received sent = server.last("mem/card/add");
        assertEquals("金卡", sent.param("title"));
        assertEquals("0", sent.param("type"));
        assertEquals("8", sent.param("cardImgId"));
        assertEquals("本店通用", sent.param("detail"));
        assertEquals("100", sent.param("discountMinus"));
        // audit is not typed anywhere, yet it is expected as 1.
        assertEquals("1", sent.param("audit"));
        dialog("确定");
        // Confirming the success dialog closes the screen.
        assertTrue(add.isFinishing());
    }

    @Test
    public void aSelfMadeBackgroundIsUploadedBeforeTheCard() throws Exception {
        // t 1 is the count card: the value typed in et_discount is expected as unitPrice, and
        // et_money as totalPrice.
        AddCardActivity add = AppRun.open(AddCardActivity.class, new Intent().putExtra("t", 1));
        type(add, R.id.ed_title, "洗车卡");
        type(add, R.id.et_discount, "10");
        type(add, R.id.et_money, "300");
        type(add, R.id.et_credit, "1");
        // Template 0 is picked but then replaced by a picture of the merchant's own, so cardImgId
        // ends as the uploaded image's id, 99.
        introAndTemplate(add, "十次", 0);

        click(add, R.id.rb_yt);
        dialog("相册");
        // The 相册 choice starts the photo screen with flag 2, the gallery mode; an empty temp file
        // is handed back as its data path.
        Intent photo = shadowOf(add).getNextStartedActivity();
        assertEquals(2, photo.getIntExtra("flag", 0));
        java.io.File file = java.io.File.createTempFile("card", ".png");
        shadowOf(add).receiveResult(photo, Activity.RESULT_OK, new Intent().putExtra("data", file.getPath()));
        server.answer("memCardImg/cardbg/upload", "{'code':4001,'imgId':99}");
        server.answer("mem/card/add", "{'code':2001}");
        click(add, "保存");
        dialog("确定");
        // Saving uploads the picture once, then sends the card with the imgId from the upload
        // answer.
        assertEquals(1, server.received("memCardImg/cardbg/upload").size());
        assertEquals("99", server.last("mem/card/add").param("cardImgId"));
        assertEquals("300", server.last("mem/card/add").param("totalPrice"));
        assertEquals("10", server.last("mem/card/add").param("unitPrice"));
    }

    @Test
    public void aMissingFieldShowsAHintAndSendsNothing() {
        // t 2 with nothing filled: the title is checked before the detail, and neither hint sends
        // a request.
        AddCardActivity add = AppRun.open(AddCardActivity.class, new Intent().putExtra("t", 2));
        click(add, "保存");
        dialog("确定");
        assertTrue(dialogShows("请填写卡名称"));
        type(add, R.id.ed_title, "储值卡");
        click(add, "保存");
        dialog("确定");
        assertTrue(dialogShows("请填写卡详情"));
        assertEquals(0, server.received("mem/card/add").size());
    }

    @Test
    public void editACountCard() {
        // Answered at the card's own path; typeKey 1 with totalPrice 300 fills a count card form.
        server.answer("mem/card/5", "{'code':1,'data':{'cardId':'5','title':'洗车卡','type':'计次卡','typeKey':'1',"
                + "'rule':'规则','detail':'详情','cardImgId':'3','imageUrl':'','audit':'1','credit':'2',"
                + "'unitPrice':'10','totalPrice':'300'}}");
        UpdateCard up = AppRun.open(UpdateCard.class, new Intent().putExtra("d", "5"));
        assertEquals("300", ((EditText) up.findViewById(R.id.et_money)).getText().toString());
        // A count card hides the discount rule row and shows no face value.
        assertEquals(View.GONE, up.findViewById(R.id.linear_discount_rule).getVisibility());
        assertFalse(AppRun.shown(up).contains("面值"));
        type(up, R.id.ed_title, "洗车卡二");
        type(up, R.id.et_money, "500");
        server.answer("mem/card/update", "{'code':2001}");
        click(up, "修改保存");
        dialog("确定");
        MerchantServer.Received sent = server.last("mem/card/update");
        assertEquals("5", sent.param("cardId"));
        assertEquals("洗车卡二", sent.param("title"));
        // type is sent from typeKey 1, not from the display name 计次卡; unitPrice and cardImgId keep
        // their loaded values.
        assertEquals("1", sent.param("type"));
        assertEquals("500", sent.param("totalPrice"));
        assertEquals("10", sent.param("unitPrice"));
        assertEquals("3", sent.param("cardImgId"));
        assertTrue(dialogShows("修改成功，点击确定退出当前页面！"));
        dialog("确定");
        // Confirming the success dialog finishes with result code 1.
        assertEquals(1, shadowOf(up).getResultCode());
    }

    @Test
    public void aCardThatFailsToLoadSaysWhy() {
        // Code 0 with a message: the screen shows the message in its failure dialog.
        server.answer("mem/card/9", "{'code':0,'message':'卡不存在'}");
        AppRun.open(UpdateCard.class, new Intent().putExtra("d", "9"));
        assertTrue(dialogShows("未获取到卡信息，原因为：卡不存在"));
    }

    @Test
    public void issueACardFromTheShownCardsToAMobile() {
        StringBuilder page1 = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            // Ten cards on page 1, with types alternating 会员卡 and 储值卡; card 3 has memShow 0.
            page1.append(i > 0 ? "," : "").append(card("" + i, i % 2 == 0 ? "会员卡" : "储值卡", i == 3 ? "0" : "1"));
        }
        server.answer("mem/card/list", "{'code':100,'data':{'total':12,'rows':[" + page1 + "]}}",
                "{'code':100,'data':{'total':12,'rows':[" + card("10", "计次卡", "1") + "," + card("11", "会员卡", "1") + "]}}");
        SendCardListActivity list = AppRun.open(SendCardListActivity.class);
        RecyclerView recy = (RecyclerView) list.findViewById(R.id.recy);
        // Nine rows, since card 3 is left out; total 12 means two more remain.
        assertEquals(9, recy.getAdapter().getItemCount());
        assertEquals("1", server.last("mem/card/list").query.get("pageNumber"));

        // Position 8 is the last of the nine rows; page 2 adds cards 10 and 11, giving 11 rows.
        pageOn(list, recy, 8);
        assertEquals("2", server.last("mem/card/list").query.get("pageNumber"));
        assertEquals(11, recy.getAdapter().getItemCount());

        // Back to the top so position 1 has a bound view holder; positions 0 to 2 hold cards 0 to
        // 2, so card 1 is picked.
        recy.scrollToPosition(0);
        AppRun.settle();
        recy.findViewHolderForAdapterPosition(1).itemView.performClick();
        SendCardActivity send = follow(list, SendCardActivity.class);
        assertTrue(AppRun.shown(send).contains("卡1"));
        // Ten digits starting with 2 fail the mobile check, and nothing is sent.
        type(send, R.id.fk_sjh, "2391234567");
        click(send, R.id.ok);
        assertTrue(dialogShows("请输入正确手机号"));
        assertEquals(0, server.received("memUserCards/grantCard").size());

        server.answer("memUserCards/grantCard", "{'code':2001}");
        type(send, R.id.fk_sjh, "13912345678");
        click(send, R.id.ok);
        assertEquals("13912345678", server.last("memUserCards/grantCard").param("mobiles"));
        assertEquals("1", server.last("memUserCards/grantCard").param("cardId"));
        // The dialog names the mobile typed into fk_sjh.
        assertTrue(dialogShows("您已成功为" + ((EditText) send.findViewById(R.id.fk_sjh)).getText() + "用户发卡"));
    }
}
