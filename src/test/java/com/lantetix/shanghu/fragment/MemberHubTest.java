/*
 * Robolectric tests of the member hub tab of ContentActivity, run against a MerchantServer that
 * AppRun.server() gives fresh to each test and that is shut down after it. One test checks that
 * every ENTRIES label, the merchant name and the waiting-card badge are shown. It then checks that
 * the badge follows the count from audit/waitCardlist each time the screen pauses and resumes. The
 * other test logs in twice through loginToHub, each time with a different permission list
 * rewritten into the login answer. For each login, walk taps every entry and expects either its
 * screen or the no-permission toast with nothing started. Each server.answer must be set before
 * the step that makes its request.
 */
package com.lantetix.shanghu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.ContentActivity;
import com.lantetix.shanghu.LoginActivity;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.MyEWMActivity;
import com.lantetix.shanghu.activity.ReviewCardActivity;
import com.lantetix.shanghu.activity.cardorcoupon.HYKGuanliActivity;
import com.lantetix.shanghu.activity.cardorcoupon.SendCardListActivity;
import com.lantetix.shanghu.activity.cardorcoupon.SendCouponListActivity;
import com.lantetix.shanghu.activity.inventory.CheckActivity;
import com.lantetix.shanghu.activity.manualAccounting.SGJZActivity;
import com.lantetix.shanghu.activity.member.MemUserListActivity;
import com.lantetix.shanghu.activity.statistics.BarChartActivity;
import com.lantetix.shanghu.activity.terminal.JurisdictionActivity;

import java.util.Arrays;
import java.util.List;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberHubTest {

    /**
     * Each entry of the hub: its label, its view, the permission it needs
     * (null: none) and the screen it opens. */
    private static final Object[][] ENTRIES = {
            {"会员信息", R.id.huiyuan_ll_hyxx, null, MemUserListActivity.class},
            {"卡券设置", R.id.huiyuan_ll_hyksz, null, HYKGuanliActivity.class},
            {"发卡", R.id.huiyuan_ll_faka, "card:grant", SendCardListActivity.class},
            {"审卡", R.id.huiyuan_ll_shenka, "card:audit", ReviewCardActivity.class},
            {"数据统计", R.id.huiyuan_ll_tongji, "static:manage", BarChartActivity.class},
            {"发券", R.id.huiyuan_ll_faquan, "coupon:batchgrant", SendCouponListActivity.class},
            {"盘点", R.id.huiyuan_ll_pandian, "inventory:manage", CheckActivity.class},
            {"手工记账", R.id.huiyuan_ll_sgjz, "bookkeeping:manage", SGJZActivity.class},
            {"权限管理", R.id.zdgl, "permission:manage", JurisdictionActivity.class},
            {"二维码", R.id.erweima, null, MyEWMActivity.class},
    };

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
     * Builds a success answer with an empty row list, whose total is what the badge shows;
     * waiting(3) gives {"code":1,"data":{"total":3,"rows":[]}}.
     */
    private static String waiting(int total) {
        return "{\"code\":1,\"data\":{\"total\":" + total + ",\"rows\":[]}}";
    }

    /** Logs in from the launcher with an answer that grants these permissions, and opens the hub tab. */
    private ContentActivity loginToHub(String... permissions) {
        // Quotes and joins the permissions into JSON array items; ("a","b") gives "a","b" with
        // each quoted.
        String granted = "\"" + String.join("\",\"", permissions) + "\"";
        // Replaces the first "permission":[...] array in LOGIN_OK with the granted list; the
        // pattern stops at the first ']', and if LOGIN_OK has no such array replaceFirst leaves it
        // unchanged and no grants apply.
        server.answer("partnerlogin", AppRun.LOGIN_OK.replaceFirst("\"permission\":\\[[^\\]]*\\]", "\"permission\":[" + granted + "]"));
        LoginActivity login = AppRun.open(LoginActivity.class);
        AppRun.type(login, R.id.et_name, "shop01");
        AppRun.type(login, R.id.et_password, "secret");
        AppRun.click(login, R.id.bt_login);
        ContentActivity content = AppRun.follow(login, ContentActivity.class);
        // The hub tab is reached by tapping its label once the login has led to ContentActivity.
        AppRun.click(content, "会员");
        return content;
    }

    private static boolean badgeShown(ContentActivity content) {
        // isShown is false when the badge or any of its ancestors is not visible, so this tests
        // what the user actually sees.
        return content.findViewById(R.id.mDragView).isShown();
    }

    /** The hub's screen goes to the background and comes back. */
    private static void comeBack(ContentActivity content) {
        // Pausing and resuming the hub is what re-reads the waiting count here, so the answer set
        // just before it is the one the badge must reflect.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(content);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(content);
        AppRun.settle();
    }

    @Test
    public void hubShowsEntriesAndWaitingCards() {
        server.answer("audit/waitCardlist", waiting(3));
        // Logs in with the default login answer rather than loginToHub, so no permissions are
        // rewritten.
        ContentActivity content = AppRun.login(server);
        AppRun.click(content, "会员");
        List<String> shown = AppRun.shown(content);
        for (Object[] entry : ENTRIES) {
            assertTrue(entry[0] + " shown", shown.contains((String) entry[0]));
        }
        assertEquals("测试商户", ((TextView) content.findViewById(R.id.name)).getText().toString());
        // This label appears on the hub besides the ten entries.
        assertTrue(shown.contains("总主端"));
        assertTrue(badgeShown(content));
        // The badge text is the total from the answer, 3.
        assertEquals("3", ((TextView) content.findViewById(R.id.mDragView)).getText().toString());

        // Back on the hub after the applications were handled elsewhere: none waiting hides the badge.
        server.answer("audit/waitCardlist", waiting(0));
        comeBack(content);
        // A total of 0 hides the badge rather than showing "0".
        assertFalse(badgeShown(content));

        server.answer("audit/waitCardlist", waiting(2));
        comeBack(content);
        assertEquals("2", ((TextView) content.findViewById(R.id.mDragView)).getText().toString());
        assertTrue(badgeShown(content));

        // An error answer hides it too.
        server.answer("audit/waitCardlist", "{\"code\":500,\"message\":\"错误\"}");
        // A code other than 1 (here 500) also hides the badge, as the next assertion checks.
        comeBack(content);
        assertFalse(badgeShown(content));
    }

    /** Taps every entry: those it may use open their screen, the others show the hint and open none. */
    private void walk(ContentActivity content, String... granted) {
        List<String> grants = Arrays.asList(granted);
        for (Object[] entry : ENTRIES) {
            // Clears earlier toasts so a hint left over from the previous entry is not read for
            // this one.
            ShadowToast.reset();
            AppRun.click(content, (int) entry[1]);
            Class<?> screen = (Class<?>) entry[3];
            // An entry may be used when it needs no permission or when its permission is among the
            // granted ones.
            if (entry[2] == null || grants.contains(entry[2])) {
                assertNull(entry[0] + " hint", ShadowToast.getTextOfLatestToast());
                // asSubclass throws ClassCastException if an entry's screen is not an Activity
                // class.
                Activity opened = AppRun.follow(content, screen.asSubclass(Activity.class));
                if (screen == HYKGuanliActivity.class) {
                    // Sent with no extra "t": the card settings, with their add button.
                    assertTrue(AppRun.shown(opened).containsAll(Arrays.asList("卡券设置", "添加")));
                }
            } else {
                assertEquals(entry[0] + " hint", "无权限使用该功能", ShadowToast.getTextOfLatestToast());
                // getNextStartedActivity returns null when no Intent is waiting, so a denied tap
                // must have started nothing.
                Intent next = shadowOf(content).getNextStartedActivity();
                assertNull(entry[0] + " opened " + next, next);
            }
        }
    }

    @Test
    public void entriesOpenThroughThePermissionCheck() {
        // The two lists together grant each permission in ENTRIES in exactly one login, so every
        // guarded entry is seen both allowed and denied.
        String[] some = {"card:grant", "static:manage", "inventory:manage", "permission:manage"};
        walk(loginToHub(some), some);
        // "permission:card" matches no entry; with this list 权限管理 is denied because
        // "permission:manage" is absent, showing that a similar permission does not unlock it.
        String[] others = {"card:audit", "coupon:batchgrant", "bookkeeping:manage", "permission:card"};
        walk(loginToHub(others), others);
    }
}
