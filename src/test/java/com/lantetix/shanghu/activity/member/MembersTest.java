/*
 * Covers the member screens of a logged-in merchant: the member list with sorting, search and
 * paging; one member's detail with cards, coupons, recharge, balance edit and grants; and the
 * member info page. Answers are registered on the MerchantServer before the action that sends the
 * request. The test then checks the request parameters, the list or dialog content, and the next
 * started activity. Dialog buttons and texts go through CardsTest helpers, while text fields
 * inside dialogs are found by walking the view tree with edit.
 */
package com.lantetix.shanghu.activity.member;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.follow;
import static com.lantetix.shanghu.activity.cardorcoupon.CardsTest.card;
import static com.lantetix.shanghu.activity.cardorcoupon.CardsTest.dialog;
import static com.lantetix.shanghu.activity.cardorcoupon.CardsTest.dialogShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.cardorcoupon.CardsTest;

import java.util.Arrays;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MembersTest {

    private MerchantServer server;

    @Before
    public void setUp() {
        server = AppRun.server();
        // Every test here starts logged in before any member screen is opened.
        AppRun.login(server);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * One member row. member(4) has id "4", a user name ending in 4 and real name 会员4, which the
     * search and detail asserts below rely on.
     */
    private static String member(int i) {
        return "{'memUserId':'" + i + "','userName':'1391234000" + i + "','realName':'会员" + i
                + "','tradeMoney':'100','tradeTotal':'3'}";
    }

    /**
     * Wraps the rows for the given ids in a list answer with the given total. The total may differ
     * from the row count, as the paging and search tests need.
     */
    private static String members(int total, int... ids) {
        StringBuilder rows = new StringBuilder();
        for (int i : ids) {
            rows.append(rows.length() > 0 ? "," : "").append(member(i));
        }
        return "{'code':100,'message':'无此会员','data':{'total':" + total + ",'rows':[" + rows + "]}}";
    }

    /** Types into the text field of the dialog shown last. */
    private static void typeInDialog(String text) {
        // Searches the dialog's decor view, so it works whatever layout the dialog uses. It throws
        // NullPointerException if the dialog has no shown EditText.
        edit(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(text);
    }

    /**
     * Depth-first search that returns the first EditText that is shown, or null when none is.
     * Hidden fields are skipped, so text never goes into a field the user could not see.
     */
    private static EditText edit(View view) {
        if (view instanceof EditText && view.isShown()) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void findMembersSortAndSearch() {
        server.answer("memUser/list", members(12, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9));
        MemUserListActivity list = AppRun.open(MemUserListActivity.class);
        // The first load asks for page 1 in the default order a1.
        assertEquals("1", server.last("memUser/list").query.get("pageNumber"));
        assertEquals("a1", server.last("memUser/list").query.get("orderBy"));
        // The header shows the total of 12, not the ten rows loaded. The user name is masked to
        // its first three and last four digits.
        assertTrue(AppRun.shown(list).containsAll(Arrays.asList("会员（12）", "会员0", "139****0000", "100元", "3次")));
        RecyclerView recy = (RecyclerView) list.findViewById(R.id.recy);
        assertTrue(recy.getChildCount() > 1);
        // Each laid-out row must have its money and count text actually visible on screen, not
        // clipped away.
        for (int i = 0; i < recy.getChildCount(); i++) {
            assertTrue(recy.getChildAt(i).findViewById(R.id.tv_money).getGlobalVisibleRect(new Rect()));
            assertTrue(recy.getChildAt(i).findViewById(R.id.tv_time).getGlobalVisibleRect(new Rect()));
        }

        click(list, "消费次数");
        // Tapping the count column switches the sort key from a1 to b0 and reloads.
        assertEquals("b0", server.last("memUser/list").query.get("orderBy"));

        // Two answers in order: first the one-member search hit, then a failure whose message is
        // expected inside the error dialog.
        server.answer("memUser/list", members(1, 4), "{'code':500,'message':'无此会员'}");
        click(list, "搜索");
        typeInDialog("13912340004");
        dialog("确定");
        assertEquals("13912340004", server.last("memUser/list").query.get("userName"));
        // The hit replaces the ten rows with its single row.
        assertEquals(1, recy.getAdapter().getItemCount());
        click(list, "搜索");
        typeInDialog("13900000000");
        dialog("确定");
        assertTrue(dialogShows("查找失败，原因为：无此会员"));

        // The failed search left the earlier result in place, so row 0 is still member 4. Its
        // click starts the detail with id 4 and that member's user name.
        recy.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals("4", detail.getStringExtra("id"));
        assertEquals("13912340004", detail.getStringExtra("userName"));
    }

    @Test
    public void theMemberListPagesOn() {
        // Page 1 holds ten members and page 2 the last two of 12.
        server.answer("memUser/list", members(12, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9), members(12, 10, 11));
        MemUserListActivity list = AppRun.open(MemUserListActivity.class);
        RecyclerView recy = (RecyclerView) list.findViewById(R.id.recy);
        CardsTest.pageOn(list, recy, 9);
        assertEquals("2", server.last("memUser/list").query.get("pageNumber"));
        assertEquals(12, recy.getAdapter().getItemCount());
    }

    @Test
    public void aMembersCardsCouponsAndActions() {
        // Answers for every list the detail screen loads: the member's cards, coupons, card
        // consumption, grantable coupons and grantable cards.
        server.answer("memUserCards/list", "{'code':1,'data':[{'userCardId':'7','type':'储值卡','title':'储值金卡',"
                + "'cardNum':'NO.7','creatAt':'2026-10-01 09:00:00','valueCardFace':'100','money':'500'}]}");
        server.answer("memUserCardcoupon/list", "{'code':1,'data':[{'title':'满百减十','type':'优惠券',"
                + "'expireTime':'2027-01-01 00:00:00','teamPrice':'10','factMoney':'100'}]}");
        server.answer("userConsume/userCardConsume", "{'code':1,'data':[{'type':'储值卡','money':'500'}]}");
        server.answer("memCardCoupon/list", "{'code':1,'data':{'total':1,'rows':[{'couponId':'5','title':'十元券',"
                + "'type':'代金券','expireTime':'2027-01-01 00:00:00','teamPrice':'10'}]}}");
        server.answer("mem/card/list", "{'code':1,'data':{'total':2,'rows':[" + card("3", "会员卡", "0") + ","
                + card("4", "会员卡", "1") + "]}}");
        MemUserInfoActivity info = AppRun.open(MemUserInfoActivity.class,
                new Intent().putExtra("id", "42").putExtra("userName", "13912345678"));
        // The balance ￥500 must appear, along with the coupon's expiry shown as a date without its
        // time.
        assertTrue(AppRun.shown(info).containsAll(Arrays.asList("￥500", "储值金卡", "NO.7", "满百减十", "到期时间：2027-01-01")));
        // The first row of the horizontal card list is the stored-value card with id 7.
        View held = ((ViewGroup) info.findViewById(R.id.horiz_list)).getChildAt(0);

        server.answer("memUserCards/recharge", "{'code':2001}");
        held.performClick();
        dialog("充值");
        assertTrue(dialogShows("是否充值100元到该卡"));
        dialog("确定");
        MerchantServer.Received sent = server.last("memUserCards/recharge");
        // Recharge sends the member 42, the card 7 and type 2 as form params.
        assertEquals(Arrays.asList("42", "7", "2"), Arrays.asList(sent.param("memUserId"), sent.param("userCardId"), sent.param("type")));
        assertTrue(dialogShows("充值成功"));

        // The update path gets 901 first and 2001 next. The asserts check that the query holds
        // card 7 and the typed money. The recharge count of 1 shows that the balance edit sent no
        // recharge.
        server.answer("memUserCards/update", "{'code':901}", "{'code':2001}");
        // Fetched from the list again so the click lands on the row currently shown.
        held = ((ViewGroup) info.findViewById(R.id.horiz_list)).getChildAt(0);
        held.performClick();
        dialog("修改卡余额");
        typeInDialog("300");
        dialog("确定");
        assertEquals("7", server.last("memUserCards/update").query.get("userCardId"));
        assertEquals("300", server.last("memUserCards/update").query.get("money"));
        assertEquals(1, server.received("memUserCards/recharge").size());

        server.answer("memUserCardcoupon/grant/one", "{'code':2001,'message':'发放成功'}");
        click(info, R.id.tx_menuGrant);
        // The coupon picker is a RecyclerView inside the latest dialog, and its first row is
        // coupon 5.
        RecyclerView coupons = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recy);
        coupons.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog("确定");
        assertEquals("5", server.last("memUserCardcoupon/grant/one").param("couponId"));
        assertEquals("42", server.last("memUserCardcoupon/grant/one").param("userId"));
        assertEquals("发放成功", ShadowToast.getTextOfLatestToast());

        server.answer("memUserCards/grantCard", "{'code':401}");
        click(info, R.id.tx_menuCard);
        RecyclerView cards = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recy);
        // Of the two cards answered, only one reaches the picker. It is card 4, which is sent with
        // the member's user name as mobiles.
        assertEquals(1, cards.getAdapter().getItemCount());
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog("确定");
        assertEquals("4", server.last("memUserCards/grantCard").param("cardId"));
        assertEquals("13912345678", server.last("memUserCards/grantCard").param("mobiles"));
        // Code 401 is shown as a no-permission dialog.
        assertTrue(dialogShows("您无权限操作！！"));
    }

    @Test
    public void memberInfoFromTheDetailMenu() {
        server.answer("memUserCards/list", "{'code':1,'data':[]}");
        MemUserInfoActivity info = AppRun.open(MemUserInfoActivity.class, new Intent().putExtra("id", "42"));
        click(info, R.id.tx_menuUserInfo);
        // The detail answer is set after the click but before follow, because the request only
        // goes out once the info activity is started.
        server.answer("memUser/detail", "{'code':1,'data':{'userName':'13912345678','realName':'张三','qq':'10001',"
                + "'age':'30','email':'z@example.com'}}");
        MemberInfoActivity member = follow(info, MemberInfoActivity.class);
        assertEquals("42", server.last("memUser/detail").query.get("memUserId"));
        // The info page masks the user name as the list does and shows the other fields as given.
        assertTrue(AppRun.shown(member).containsAll(Arrays.asList("139****5678", "张三", "10001", "30", "z@example.com")));

        server.answer("memUser/detail", "{'code':500,'message':'会员不存在'}");
        // Opened with only a userCardId, the page queries by that id instead of memUserId. A
        // failed answer puts its message into the failure dialog.
        AppRun.open(MemberInfoActivity.class, new Intent().putExtra("userCardId", "7"));
        assertEquals("7", server.last("memUser/detail").query.get("userCardId"));
        assertTrue(dialogShows("未获取到会员信息，原因为：会员不存在"));
    }
}
