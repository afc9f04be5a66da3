/*
 * Covers the card and coupon management screen, adding and editing coupons, and granting a coupon,
 * each test against its own MerchantServer. setUp only starts the server. Each test logs in
 * itself, through loginAsManager when it needs the card:save right and through AppRun.login
 * otherwise. Tests queue JSON answers per path, drive screens by text and id, and use CardsTest's
 * helpers for dialogs, intro screens and results. They then assert the sent parameters together
 * with the toast or dialog shown.
 */
package com.lantetix.shanghu.activity.cardorcoupon;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.follow;
import static com.lantetix.shanghu.AppRun.type;
import static com.lantetix.shanghu.activity.cardorcoupon.CardsTest.back;
import static com.lantetix.shanghu.activity.cardorcoupon.CardsTest.card;
import static com.lantetix.shanghu.activity.cardorcoupon.CardsTest.dialog;
import static com.lantetix.shanghu.activity.cardorcoupon.CardsTest.dialogShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.LoginActivity;
import com.lantetix.shanghu.R;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    private MerchantServer server;

    @Before
    public void setUp() {
        server = AppRun.server();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** Logs in as a user who may also add cards and coupons ("card:save"). */
    private void loginAsManager() {
        // Takes the standard login answer with permission:card replaced by card:save, then logs in
        // through the login screen's own fields. addingNeedsThePermission shows that the unchanged
        // answer lacks the right to add.
        server.answer("partnerlogin", AppRun.LOGIN_OK.replace("permission:card", "card:save"));
        LoginActivity login = AppRun.open(LoginActivity.class);
        type(login, R.id.et_name, "shop01");
        type(login, R.id.et_password, "secret");
        click(login, R.id.bt_login);
    }

    /**
     * type is the display name; expireTime decides whether the coupon can still be granted.
     */
    private static String coupon(String id, String type, String expire) {
        return "{'couponId':'" + id + "','title':'券" + id + "','type':'" + type + "','expireTime':'" + expire
                + "','teamPrice':'20','factMoney':'100'}";
    }

    /**
     * The position must have a bound view holder, so only rows on screen can be tapped.
     */
    private static void tap(RecyclerView recy, int position) {
        recy.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.settle();
    }

    /**
     * Sets the date on the latest dialog, which must be a DatePickerDialog, and confirms it. month
     * is zero-based as in DatePicker, so 0 is January and is sent as 01.
     */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
    }

    @Test
    public void manageCardsAndCoupons() {
        loginAsManager();
        server.answer("mem/card/list", "{'code':100,'data':{'total':2,'rows':[" + card("1", "会员卡", "1") + ","
                + card("2", "储值卡", "0") + "]}}");
        // Card 1 has memShow 1 and card 2 has memShow 0, shown as 已上架 and 已下架.
        HYKGuanliActivity manage = AppRun.open(HYKGuanliActivity.class);
        RecyclerView recy = (RecyclerView) manage.findViewById(R.id.recy);
        assertTrue(AppRun.shown(manage).containsAll(java.util.Arrays.asList("卡1", "已上架", "卡2", "已下架")));

        server.answer("mem/card/memShow", "{'code':2001}");
        // Row 1 is card 2, listed as off; choosing 上下架 and confirming sends its id with memShow
        // flipped to 1.
        tap(recy, 1);
        dialog("上下架");
        dialog("确定");
        assertEquals("2", server.last("mem/card/memShow").query.get("cardId"));
        assertEquals("1", server.last("mem/card/memShow").query.get("memShow"));
        assertTrue(dialogShows("操作成功。"));

        // The failure's message is shown as a toast, not a dialog.
        server.answer("mem/card/delete", "{'code':500,'message':'卡已发放'}");
        tap(recy, 0);
        dialog("删除");
        dialog("确定");
        assertEquals("1", server.last("mem/card/delete").param("cardIds"));
        assertEquals("卡已发放", ShadowToast.getTextOfLatestToast());

        tap(recy, 0);
        // 修改 starts the edit screen with the card id in extra d.
        dialog("修改");
        assertEquals("1", shadowOf(manage).getNextStartedActivity().getStringExtra("d"));

        server.answer("memCardCoupon/list", "{'code':100,'data':{'total':1,'rows':[" + coupon("5", "代金券", "2030-01-01 00:00:00") + "]}}");
        // The coupon tab loads the coupon list; the expiry shows only its date part.
        click(manage, R.id.rb_coupon);
        assertTrue(AppRun.shown(manage).contains("到期时间：2030-01-01"));
        server.answer("memCardCoupon/delete", "{'code':2001}");
        tap(recy, 0);
        dialog("删除");
        dialog("确定");
        assertEquals("5", server.last("memCardCoupon/delete").param("couponIds"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // 添加 offers the coupon kinds; 代金券 starts AddCouponActivity with t 1, the type the edit
        // test sends for 代金券.
        click(manage, "添加");
        dialog("代金券");
        Intent add = shadowOf(manage).getNextStartedActivity();
        assertEquals(AddCouponActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1, add.getIntExtra("t", 0));
    }

    @Test
    public void addingNeedsThePermission() {
        // Plain login without card:save, so 添加 only shows a toast.
        AppRun.login(server);
        server.answer("mem/card/list", "{'code':100,'data':{'total':0,'rows':[]}}");
        HYKGuanliActivity manage = AppRun.open(HYKGuanliActivity.class);
        click(manage, "添加");
        assertEquals("无权限使用该功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addADiscountCoupon() {
        AppRun.login(server);
        // t 2 opens the 优惠券 form with its title prefilled. Dates are checked before the amount,
        // and neither hint sends a request.
        AddCouponActivity add = AppRun.open(AddCouponActivity.class, new Intent().putExtra("t", 2));
        assertEquals("优惠券", ((EditText) add.findViewById(R.id.et_title)).getText().toString());
        click(add, "提交");
        assertTrue(dialogShows("请选择起止时间"));
        click(add, R.id.start_time);
        pickDate(2027, 0, 5);
        click(add, R.id.close_time);
        pickDate(2027, 1, 28);
        click(add, "提交");
        assertTrue(dialogShows("请输入优惠金额"));
        assertEquals(0, server.received("memCardCoupon/add").size());

        // The intro screen's first field becomes the coupon's summary.
        click(add, R.id.tela_detail);
        AddCardIntroActivity intro = follow(add, AddCardIntroActivity.class);
        type(intro, R.id.et_addcardintro1, "周末可用");
        click(intro, "完成");
        back(add, intro);
        type(add, R.id.et_factMoney, "100");
        type(add, R.id.et_teamMoney, "10");
        server.answer("memCardCoupon/add", "{'code':2001}");
        click(add, "提交");
        MerchantServer.Received sent = server.last("memCardCoupon/add");
        assertEquals("2", sent.param("type"));
        // The start date is sent at the start of its day, and the end date at 23:59:59, the last
        // second of its day.
        assertEquals("2027-01-05 00:00:00", sent.param("startTime"));
        assertEquals("2027-02-28 23:59:59", sent.param("expireTime"));
        assertEquals("100", sent.param("factMoney"));
        assertEquals("10", sent.param("teamPrice"));
        assertEquals("周末可用", sent.param("summary"));
        assertTrue(dialogShows("券制作成功"));
    }

    @Test
    public void editAVoucher() {
        AppRun.login(server);
        // visibleRange 0 leaves the visibility box unchecked, and summaryTitle prefills the intro
        // field.
        server.answer("memCardCoupon/3", "{'code':1,'data':{'title':'十元券','type':'代金券','startTime':'2027-01-01 00:00:00',"
                + "'expireTime':'2027-03-01 23:59:59','visibleRange':'0','teamPrice':'10','summaryTitle':'旧须知'}}");
        UpdateCoupon up = AppRun.open(UpdateCoupon.class, new Intent().putExtra("d", "3"));
        assertEquals("10", ((EditText) up.findViewById(R.id.et_teamPrice)).getText().toString());
        assertFalse(((CheckBox) up.findViewById(R.id.check_visibity)).isChecked());
        click(up, R.id.tela_detail);
        AddCardIntroActivity intro = follow(up, AddCardIntroActivity.class);
        EditText notes = (EditText) intro.findViewById(R.id.et_addcardintro1);
        assertEquals("旧须知", notes.getText().toString());
        notes.setText("新须知");
        click(intro, "完成");
        back(up, intro);
        type(up, R.id.et_teamPrice, "15");
        server.answer("memCardCoupon/update", "{'code':2001}");
        click(up, "提交");
        MerchantServer.Received sent = server.last("memCardCoupon/update");
        assertEquals("3", sent.param("couponId"));
        // The display type 代金券 is sent as 1, and the unchanged expireTime is sent as loaded.
        assertEquals("1", sent.param("type"));
        assertEquals("15", sent.param("teamPrice"));
        assertEquals("0", sent.param("visibleRange"));
        assertEquals("新须知", sent.param("summary"));
        assertEquals("2027-03-01 23:59:59", sent.param("expireTime"));
    }

    @Test
    public void editingACouponForAllMembersKeepsItSo() {
        AppRun.login(server);
        server.answer("memCardCoupon/3", "{'code':1,'data':{'title':'十元券','type':'代金券','startTime':'2027-01-01 00:00:00',"
                + "'expireTime':'2027-03-01 23:59:59','visibleRange':'1','teamPrice':'10','summaryTitle':'旧须知'}}");
        UpdateCoupon up = AppRun.open(UpdateCoupon.class, new Intent().putExtra("d", "3"));
        server.answer("memCardCoupon/update", "{'code':2001}");
        click(up, "提交");
        assertEquals("10", server.last("memCardCoupon/update").param("teamPrice"));
        assertEquals("旧须知", server.last("memCardCoupon/update").param("summary"));
        // With visibleRange 1 the parameter is left out, while teamPrice and summary keep their
        // loaded values.
        assertNull(server.last("memCardCoupon/update").param("visibleRange"));
    }

    @Test
    public void grantACouponInItsModes() {
        AppRun.login(server);
        // Coupon 8 expired long ago and is left out of the grant list, so coupon 9 is the only
        // row.
        server.answer("memCardCoupon/list", "{'code':100,'data':{'total':2,'rows':[" + coupon("8", "优惠券", "2000-01-01 00:00:00")
                + "," + coupon("9", "优惠券", "2099-01-01 00:00:00") + "]}}");
        SendCouponListActivity list = AppRun.open(SendCouponListActivity.class);
        RecyclerView recy = (RecyclerView) list.findViewById(R.id.recy);
        assertEquals(1, recy.getAdapter().getItemCount());
        tap(recy, 0);
        SendCouponActivity send = follow(list, SendCouponActivity.class);

        server.answer("memUserCardcoupon/grant", "{'code':2001,'message':'已发放3张'}");
        // cb1 grants by a range. min 100 with max 50 is refused with a hint; max 500 then sends
        // choice 0 with both bounds and shows the server's message.
        click(send, R.id.cb1);
        type(send, R.id.ed_1, "100");
        type(send, R.id.ed_2, "50");
        click(send, "发券");
        dialog("确定");
        assertTrue(dialogShows("请输入正确发券范围1"));
        type(send, R.id.ed_2, "500");
        click(send, "发券");
        dialog("确定");
        MerchantServer.Received sent = server.last("memUserCardcoupon/grant");
        assertEquals("9", sent.param("couponId"));
        assertEquals("0", sent.param("choice"));
        assertEquals("100", sent.param("min"));
        assertEquals("500", sent.param("max"));
        assertTrue(dialogShows("已发放3张"));

        // cb5 needs no input and sends choice 4.
        click(send, R.id.cb5);
        click(send, "发券");
        dialog("确定");
        assertEquals("4", server.last("memUserCardcoupon/grant").param("choice"));
        assertEquals(2, server.received("memUserCardcoupon/grant").size());

        // cb6 grants by phone: an empty phone only brings a warning, and code 401 brings the
        // no-permission dialog.
        click(send, R.id.cb6);
        click(send, "发券");
        dialog("确定");
        assertTrue(dialogShows("请输入会员手机号!"));
        assertEquals(0, server.received("memUserCardcoupon/grant/byPhone").size());
        server.answer("memUserCardcoupon/grant/byPhone", "{'code':401}");
        type(send, R.id.et_userPhone, "13912345678");
        click(send, "发券");
        dialog("确定");
        assertEquals("13912345678", server.last("memUserCardcoupon/grant/byPhone").param("userName"));
        assertTrue(dialogShows("您无权限操作！！"));
    }
}
