/*
 * Robolectric tests of the charge screens PayActivity and XKSFActivity, each opened with an Intent
 * whose "data" extra is a card answer built by card(). Each test sets the answers for the
 * endpoints the screen calls, then enters amounts and picks options. It then submits and checks
 * both the parameters the server received and the text of the dialog shown last. The cases cover a
 * member card paid in cash with a coupon, a member card charge refused by the server, a count card
 * with a session that must log in again, and a stored-value card whose charge is capped at its
 * balance.
 */
package com.lantetix.shanghu.pay;

import static com.lantetix.shanghu.AppRun.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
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
public class CashierTest {

    /**
     * One coupon with id C9, factMoney 100 and teamPrice 10; the cash test later expects C9 sent
     * as userCardcouponId and 10 shown as the team price.
     */
    private static final String COUPONS = "{\"code\":1,\"data\":[{\"userCardcouponId\":\"C9\",\"title\":\"满100减10\","
            + "\"type\":\"优惠券\",\"expireTime\":\"2027-01-31 00:00:00\",\"factMoney\":\"100\",\"teamPrice\":\"10\"}]}";

    private MerchantServer server;

    @Before
    public void setUp() {
        server = AppRun.server();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private static Intent card(String type, String more) {
        // The card ids are fixed (userCardId U5, cardId K3), type picks the card kind, and more is
        // pasted inside the data object, so it must begin with a comma or be empty.
        return new Intent().putExtra("data", "{\"code\":1,\"data\":{\"userCardId\":\"U5\",\"cardId\":\"K3\",\"cardNum\":\"8800123\","
                + "\"title\":\"金卡\",\"type\":\"" + type + "\",\"userName\":\"13900000000\",\"createAt\":\"2026-05-01 10:00:00\"" + more + "}}");
    }

    /** The texts of the dialog shown last. */
    private static String dialogText() {
        StringBuilder s = new StringBuilder();
        // Reads every visible text of the latest dialog's window, so assertions can match a
        // message without knowing its view ids.
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), s);
        return s.toString();
    }

    private static void texts(View v, StringBuilder s) {
        // EditText is also a TextView, so typed contents count too; hidden views are skipped.
        if (v instanceof TextView && v.isShown()) {
            // The '|' separator keeps the texts of neighbouring views apart in the joined string.
            s.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), s);
            }
        }
    }

    private static void enter(EditText box, String text) {
        // Focus is moved to the box first so the change happens on the focused field, as when the
        // user types.
        box.requestFocus();
        box.setText(text);
    }

    @Test
    public void chargesAMemberCardAsCashWithACoupon() {
        server.answer("memUserCardcoupon/userConditions/list", COUPONS);
        PayActivity pay = AppRun.open(PayActivity.class, card("会员卡", ",\"discount\":\"8\",\"credit\":\"120\""));
        // Only the date part of createAt is shown after the 办理日期 label.
        assertTrue(AppRun.shown(pay).containsAll(java.util.Arrays.asList("金卡", "13900000000", "8800123", "办理日期：2026-05-01")));
        assertEquals("8", pay.discount.getMoneyText());
        // Coupons are asked for with the card's userName as memUserId.
        assertEquals("13900000000", server.last("memUserCardcoupon/userConditions/list").param("memUserId"));

        Dialog coupons = ShadowDialog.getLatestDialog();
        assertTrue(dialogText().contains("满100减10"));
        android.support.v7.widget.RecyclerView recy = (android.support.v7.widget.RecyclerView) coupons.findViewById(R.id.recy);
        // Tapping the first row picks coupon C9; its title and its teamPrice of 10 are then shown
        // on the pay screen.
        recy.getChildAt(0).performClick();
        AppRun.settle();
        assertEquals("满100减10", pay.txYhq.getText().toString());
        assertEquals("10", pay.txTeamPrice.getText().toString());

        // A lone "." is entered first so the screen must accept it before the real amount is
        // typed.
        enter(pay.etUnDiscountMoney, ".");
        enter(pay.etUnDiscountMoney, "125");
        // With discount "8" the discounted amount is 80% of what is typed: 125 × 0.8 = 100.00.
        assertEquals("100.00", pay.etDiscountMoney.getText().toString());
        enter(pay.etDiscountMoney, "72");
        // Editing the discounted field works backwards: 72 / 0.8 = 90.00, which becomes the amount
        // charged.
        assertEquals("90.00", pay.etUnDiscountMoney.getText().toString());

        // With cash checked the charge goes to memUserCards/pushCash, and a 2001 answer brings the
        // 交易成功 dialog.
        pay.rbCashPay.setChecked(true);
        server.answer("memUserCards/pushCash", "{\"code\":2001}");
        click(pay, R.id.bt_submit);
        MerchantServer.Received r = server.last("memUserCards/pushCash");
        assertEquals("U5", r.param("userCardId"));
        assertEquals("90.00", r.param("consumeMoney"));
        assertEquals("C9", r.param("userCardcouponId"));
        assertTrue(dialogText().contains("交易成功"));
        // Confirming the success dialog finishes the pay screen.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(pay.isFinishing());
    }

    @Test
    public void pushesTheChargeForTheMemberAndShowsARefusal() {
        // A code 0 answer means no coupons: the dialog and the coupon field both say so, and the
        // team price is hidden.
        server.answer("memUserCardcoupon/userConditions/list", "{\"code\":0}");
        PayActivity pay = AppRun.open(PayActivity.class, card("会员卡", ",\"discount\":\"9.5\""));
        assertTrue(dialogText().contains("该用户暂无券"));
        assertEquals("暂无券", pay.txYhq.getText().toString());
        assertEquals(View.GONE, pay.txTeamPrice.getVisibility());

        enter(pay.etUnDiscountMoney, "33");
        // With discount "9.5": 33 × 0.95 = 31.35.
        assertEquals("31.35", pay.etDiscountMoney.getText().toString());
        server.answer("memUserCards/push", "{\"code\":3002,\"message\":\"余额不足\"}");
        click(pay, R.id.bt_submit);
        MerchantServer.Received r = server.last("memUserCards/push");
        assertEquals("K3", r.param("cardId"));
        // The undiscounted amount is sent exactly as typed, "33", while the discounted one has two
        // decimals.
        assertEquals("33", r.param("consumeMoney"));
        assertEquals("31.35", r.param("discountMoney"));
        assertNull(r.param("userCardcouponId"));
        // The server's message follows the failure prefix in the dialog.
        assertTrue(dialogText().contains("交易失败，原因为：余额不足"));
        // Without cash checked the charge never reaches pushCash.
        assertEquals(0, server.received("memUserCards/pushCash").size());
    }

    @Test
    public void chargesUsesOfACountCard() {
        // The login comes first so that a name and password are saved for the re-login that the
        // 901 answer triggers.
        AppRun.login(server);
        XKSFActivity xksf = AppRun.open(XKSFActivity.class, card("计次卡",
                ",\"remainNum\":\"2\",\"totalPrice\":\"100\",\"unitPrice\":\"10\",\"detail\":\"洗车十次\""));
        assertTrue(AppRun.shown(xksf).containsAll(java.util.Arrays.asList("计次卡", "次数：2次", "洗车十次", "积分：0")));
        // The undiscounted-amount row is hidden for a count card.
        assertFalse(xksf.relaUnDiscount.isShown());
        click(xksf.amountView, "+");
        click(xksf.amountView, "+");
        click(xksf.amountView, "+");
        // Three taps on "+" stop at 2, the card's remainNum.
        assertEquals(2, xksf.amountView.amount);

        // an expired session logs in again with the saved name and password
        server.answer("memUserCards/push", "{\"code\":901}", "{\"code\":2001}");
        int logins = server.received("partnerlogin").size();
        click(xksf, R.id.bt_submit);
        assertEquals(logins + 1, server.received("partnerlogin").size());
        click(xksf, R.id.bt_submit);
        MerchantServer.Received r = server.last("memUserCards/push");
        assertEquals("2", r.param("consumeTime"));
        // discountMoney is uses × unitPrice, 2 × 10 = 20.0; no consumeMoney is sent for a count
        // card.
        assertEquals("20.0", r.param("discountMoney"));
        assertNull(r.param("consumeMoney"));
        assertTrue(dialogText().contains("已推送给该用户，等待用户消费。"));
    }

    @Test
    public void aStoredValueCardIsChargedAtMostItsBalance() {
        AppRun.login(server);
        XKSFActivity xksf = AppRun.open(XKSFActivity.class, card("储值卡", ",\"money\":\"50\",\"valueCardDiscount\":\"9\""));
        // A lone "." first, then 80 on a card whose money is 50.
        xksf.etUnDiscountMoney.setText(".");
        xksf.etUnDiscountMoney.setText("80");
        // The typed amount is cut down to the balance, 50.
        assertEquals("50", xksf.etUnDiscountMoney.getText().toString());
        // valueCardDiscount 9 means 90%: 50 × 0.9 = 45.00.
        assertEquals("45.00", xksf.moneyDiscount.getMoneyText());
        server.answer("memUserCards/push", "{\"code\":2001}");
        click(xksf, R.id.bt_submit);
        assertEquals("50", server.last("memUserCards/push").param("consumeMoney"));
        assertEquals("45.00", server.last("memUserCards/push").param("discountMoney"));
    }
}
