/*
 * Robolectric tests for the merchant settings screen and its map address picker, each run against
 * a fresh MerchantServer whose answers are scripted before the request that needs them. setUp
 * answers the category and partner-URL lists for every test, and tearDown shuts the server down.
 * The helpers log in with or without the save permission, open settings on a canned shop record,
 * read or click texts in the latest dialog, tap the map, and pass an activity result back by hand.
 * The tests cover a full edit and submit, the path without permission, a failed load, and the
 * picker with neither a location fix nor a city.
 */
package com.lantetix.shanghu.activity.personalSettings;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.follow;
import static com.lantetix.shanghu.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.ContentActivity;
import com.lantetix.shanghu.LoginActivity;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.TakePhotoActivity;

import java.util.ArrayList;
import java.util.List;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Canned shop record for ptPartner/partnerSet with code 1, which the first test expects to see
     * on screen. Category 5 is 餐饮, and scope 2 is expected to appear as 全省.
     */
    private static final String INFO = "{\"code\":1,\"data\":{\"title\":\"老王面馆\",\"categoryId\":\"5\",\"columnName\":\"餐饮\","
            + "\"logoUrl\":\"http://img.example/logo.png\",\"contactAddress\":\"人民路1号\",\"contact\":\"老王\","
            + "\"contactPhone\":\"13912345678\",\"qq\":\"10001\",\"summary\":\"手工面\",\"bankNo\":\"6222\","
            + "\"bankName\":\"工商银行\",\"scope\":\"2\",\"lng\":121.47,\"lat\":31.23}}";

    private MerchantServer server;

    @Before
    public void setUp() {
        // A new server for each test, so counts from received() start at zero unless login adds to
        // them.
        server = AppRun.server();
        // The category dialog offers these two rows; choosing 小吃 is expected to send categoryId 8
        // in the update.
        server.answer("memCategory/list", "{\"code\":1,\"data\":[{\"categoryId\":\"5\",\"name\":\"餐饮\"},{\"categoryId\":\"8\",\"name\":\"小吃\"}]}");
        server.answer("PtPartnerUrls/list", "{\"code\":1,\"data\":{\"rows\":[{\"name\":\"官网\",\"website\":\"http://shop.example\"}]}}");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** Logs in as a merchant whose permissions include saving the shop's settings, or not. */
    private ContentActivity login(boolean mayChange) {
        ContentActivity main = AppRun.login(server);
        if (mayChange) {
            // Swaps the permission:manage entry in the login answer for businessinfo:save and logs
            // in again through the login form, so the returned screen belongs to a session that
            // may save.
            server.answer("partnerlogin", AppRun.LOGIN_OK.replace("\"permission:manage\"", "\"businessinfo:save\""));
            LoginActivity login = AppRun.open(LoginActivity.class);
            type(login, R.id.et_password, "secret");
            click(login, R.id.bt_login);
            main = follow(login, ContentActivity.class);
            click(main, "更多");
        }
        click(main, "更多");
        return main;
    }

    private SettingsActivity open(boolean mayChange) {
        ContentActivity main = login(mayChange);
        // Scripted after login but before the tap, because the settings screen asks for the shop
        // record as it opens.
        server.answer("ptPartner/partnerSet", INFO);
        click(main, "商家设置");
        return follow(main, SettingsActivity.class);
    }

    /**
     * Texts of every visible TextView in the latest dialog, in depth-first order with parents
     * before children, so tests can check a message without knowing the dialog's layout.
     */
    static List<String> dialogTexts() {
        List<String> list = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list);
        return list;
    }

    private static void collect(View view, List<String> list) {
        if (view instanceof TextView && view.isShown()) {
            list.add(((TextView) view).getText().toString());
        }
        // The instanceof test sits in the loop condition, so a leaf view ends the loop before any
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), list);
        }
    }

    private static void clickInDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Sends a down and then an up at the same point 50 ms apart, which is a tap rather than a
     * drag, then lets posted work run.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.settle();
    }

    /** Hands the result that the screen started last sends back to it. */
    private static void returnResult(Activity from, Activity to) {
        // Takes the request that from started and feeds it the result code and intent that to set.
        // Call it only after to has set its result, or from receives an empty result.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(started.intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        AppRun.settle();
    }

    /** Picks a picture from the album for this row; its upload answers with this address. */
    private void pickPicture(SettingsActivity settings, int row, String url) throws Exception {
        // The row opens a source dialog, and 相册 launches the photo screen for a result.
        click(settings, row);
        clickInDialog("相册");
        // The upload is sent as soon as the picture comes back, so its answer must be scripted
        // before returnPicture.
        server.answer("pic/upload/personal", "{\"code\":4001,\"origUrl\":\"" + url + "\"}");
        Intent pick = AppRun.returnPicture(settings, "shop.png");
        assertEquals(TakePhotoActivity.class.getName(), pick.getComponent().getClassName());
    }

    @Test
    public void changesTheShopsSettings() throws Exception {
        SettingsActivity settings = open(true);
        assertTrue(AppRun.shown(settings).containsAll(java.util.Arrays.asList(
                "老王面馆", "餐饮", "全省", "人民路1号", "老王", "13912345678", "手工面", "6222", "工商银行")));
        // Fields stay read-only until 修改 is pressed.
        assertFalse(settings.findViewById(R.id.et_user).isEnabled());

        click(settings, "修改");
        assertTrue(settings.findViewById(R.id.et_user).isEnabled());
        type(settings, R.id.et_user, "王五");
        click(settings, R.id.tx_scope);
        // Choosing 全市 is expected to send scope 3 at submit.
        clickInDialog("全市");

        click(settings, R.id.rela_group);
        clickInDialog("小吃");
        assertTrue(AppRun.shown(settings).contains("小吃"));

        // a new shop picture and a new logo from the album, each uploaded at once
        pickPicture(settings, R.id.img_splogo, "http://img.example/shop.png");
        pickPicture(settings, R.id.rela_logo, "http://img.example/logo2.png");
        // Each pick uploads once: one upload for the shop picture and one for the logo.
        assertEquals(2, server.received("pic/upload/personal").size());

        // the address, picked on the map where the device is
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.5);
        LocationManager locations = (LocationManager) settings.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        click(settings, R.id.rela_address);
        SelectAdressActivity select = follow(settings, SelectAdressActivity.class);
        View map = select.findViewById(R.id.bmapView);
        tap(map, map.getWidth() / 2f, map.getHeight() / 2f);
        assertEquals("北纬31.20000 东经121.50000", ((TextView) select.findViewById(R.id.edit_adress)).getText().toString());
        assertTrue(AppRun.shown(select).contains("北纬31.20000 东经121.50000"));
        // The nearby-place list holds just the one entry for the tapped point.
        assertEquals(1, ((RecyclerView) select.findViewById(R.id.select_adress_recy)).getAdapter().getItemCount());
        type(select, R.id.edit_adress, "北纬31.20000 东经121.50000 人民路2号");
        click(select, "确定");
        // The confirmation quotes the text as the user edited it.
        assertTrue(dialogTexts().contains("确定将当前位置北纬31.20000 东经121.50000 人民路2号选为商家地址吗？"));
        clickInDialog("确定");
        assertTrue(select.isFinishing());
        // The picker has finished with its result, which is now delivered to settings by hand.
        returnResult(settings, select);
        assertEquals("北纬31.20000 东经121.50000 人民路2号", ((TextView) settings.findViewById(R.id.et_address)).getText().toString());

        server.answer("ptPartner/partnerSet/update", "{\"code\":1,\"message\":\"保存成功\"}");
        click(settings, "提交");
        // Submitting asks for confirmation first; the update is sent only after 确定.
        clickInDialog("确定");
        MerchantServer.Received sent = server.last("ptPartner/partnerSet/update");
        assertEquals("老王面馆", sent.param("title"));
        assertEquals("8", sent.param("categoryId"));
        assertEquals("王五", sent.param("contact"));
        assertEquals("3", sent.param("scope"));
        assertEquals("北纬31.20000 东经121.50000 人民路2号", sent.param("contactAddress"));
        assertEquals(31.2, Double.parseDouble(sent.param("lat")), 1e-9);
        assertEquals(121.5, Double.parseDouble(sent.param("lng")), 1e-9);
        // The rows map to different fields: rela_logo fills logoUrl and img_splogo fills
        // backgroundUrl.
        assertEquals("http://img.example/logo2.png", sent.param("logoUrl"));
        assertEquals("http://img.example/shop.png", sent.param("backgroundUrl"));
        assertTrue(dialogTexts().contains("保存成功"));
        // A successful save returns the form to read-only.
        assertFalse(settings.findViewById(R.id.et_user).isEnabled());
    }

    @Test
    public void withoutThePermissionNothingCanBeChanged() {
        SettingsActivity settings = open(false);
        // Without businessinfo:save, 修改 only explains the refusal. The form stays locked, the
        // address row starts nothing, and no update reaches the server.
        click(settings, "修改");
        assertTrue(dialogTexts().contains("您目前没有商户信息更新权限，无法更新商家信息"));
        assertFalse(settings.findViewById(R.id.et_user).isEnabled());
        click(settings, R.id.rela_address);
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals(0, server.received("ptPartner/partnerSet/update").size());
    }

    @Test
    public void aFailedLoadShowsTheReasonAndCloses() {
        ContentActivity main = login(false);
        // A non-1 code puts the server's message into the failure text, and confirming it closes
        // the screen.
        server.answer("ptPartner/partnerSet", "{\"code\":500,\"message\":\"商户不存在\"}");
        click(main, "商家设置");
        SettingsActivity settings = follow(main, SettingsActivity.class);
        assertTrue(dialogTexts().contains("获取商家信息失败，原因为：商户不存在,请稍后再试。"));
        clickInDialog("确定");
        assertTrue(settings.isFinishing());
    }

    @Test
    public void withoutAFixOrACityThePickerFindsNothingAndAsksBeforeLeaving() {
        // Opened directly, with no login, permission or last known location.
        SelectAdressActivity select = AppRun.open(SelectAdressActivity.class);
        // With no fix, the locate button leaves the address empty.
        click(select, R.id.request);
        assertEquals("", ((TextView) select.findViewById(R.id.edit_adress)).getText().toString());
        type(select, R.id.edit_adress, "文三路");
        click(select, R.id.button_search);
        assertTrue(dialogTexts().contains("搜索不到有关于文三路位置信息"));
        clickInDialog("确定");
        // Leaving asks first, and the picker closes only after 确定.
        click(select, "取消");
        assertTrue(dialogTexts().contains("离开后当前位置信息消失，确定离开吗？"));
        assertFalse(select.isFinishing());
        clickInDialog("确定");
        assertTrue(select.isFinishing());
    }
}
