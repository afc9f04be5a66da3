/*
 * Drives the screen reached from the main menu entry "其他店铺" through Robolectric, against a
 * MerchantServer that answers the store list with two rows. Each test logs in, scripts the answers
 * it needs and then opens the screen with open(), which lays the RecyclerView out so its rows can
 * be clicked. fill() always writes into the most recently shown dialog, so it must come right
 * after the tap that opens the add or edit dialog. The tests check the parameters of add, update
 * and delete requests, the list reload after each change, the input checks, and how a row opens in
 * the web view screen and returns.
 */
package com.lantetix.shanghu.activity.promotion;

import static com.lantetix.shanghu.AppRun.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.ContentActivity;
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
public class OtherStoreActivityTest {

    /**
     * Row order matters to the tests: the edit test taps adapter position 1, which must be urlId
     * u2, and the delete test expects the first row's id u1 to be sent.
     */
    private static final String STORES = "{\"code\":1,\"data\":{\"rows\":[{\"urlId\":\"u1\",\"name\":\"淘宝店\","
            + "\"website\":\"https://shop.example/1\"},{\"urlId\":\"u2\",\"name\":\"京东店\",\"website\":\"https://shop.example/2\"}]}}";

    private MerchantServer server;
    private ContentActivity main;

    @Before
    public void setUp() {
        // A new server per test, shut down in tearDown, so answers and received requests never
        // carry over between tests.
        server = AppRun.server();
        main = AppRun.login(server);
        // Scripted after login but before open(), so the screen's first list request already gets
        // both rows.
        server.answer("PtPartnerUrls/list", STORES);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private OtherStoreActivity open() {
        click(main, "其他店铺");
        OtherStoreActivity store = AppRun.follow(main, OtherStoreActivity.class);
        RecyclerView recy = (RecyclerView) store.findViewById(R.id.recy);
        // A measure and layout pass with room for both rows makes the adapter bind them, so
        // findViewHolderForAdapterPosition returns holders the tests can click.
        recy.measure(0, 0);
        recy.layout(0, 0, 480, 2000);
        return store;
    }

    /** Fills the shown name and address dialog and taps its button. */
    private static void fill(String name, String url, String button) {
        // Only the latest dialog is searched, so an older dialog still open is never filled by
        // mistake.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.ed_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.ed_url)).setText(url);
        click(dialog, button);
    }

    @Test
    public void listsAddsEditsAndDeletesStores() {
        OtherStoreActivity store = open();
        assertTrue(AppRun.shown(store).containsAll(java.util.Arrays.asList("其他店铺", "淘宝店", "https://shop.example/2")));
        // No dialog exists until "添加店铺" or an edit button is tapped.
        assertEquals(null, ShadowDialog.getLatestDialog());

        server.answer("PtPartnerUrls/add", "{\"code\":2001}");
        click(store, "添加店铺");
        // Kept before filling, because after a successful add the latest dialog can no longer be
        // used to check that this one closed.
        Dialog add = ShadowDialog.getLatestDialog();
        fill("拼多多店", "https://shop.example/3", "添加");
        assertEquals("拼多多店", server.last("PtPartnerUrls/add").param("name"));
        assertEquals("https://shop.example/3", server.last("PtPartnerUrls/add").param("website"));
        assertFalse(add.isShowing());
        // Two list requests: one from opening the screen and one reload after the add.
        assertEquals(2, server.received("PtPartnerUrls/list").size());

        server.answer("PtPartnerUrls/update", "{\"code\":2001}");
        ((RecyclerView) store.findViewById(R.id.recy)).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.bianji).performClick();
        // Lets the posted work run so the edit dialog, prefilled from row 1, exists before it is
        // read.
        AppRun.settle();
        View edit = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("京东店", ((EditText) edit.findViewById(R.id.ed_name)).getText().toString());
        fill("京东旗舰店", "https://shop.example/2", "确定");
        MerchantServer.Received update = server.last("PtPartnerUrls/update");
        assertEquals("u2", update.param("urlId"));
        assertEquals("京东旗舰店", update.param("name"));

        // The two answers are used in order. The asserts below expect the 901 answer to cause one
        // more login request and a repeated delete that gets 2001. That makes four list requests
        // in all: the first load plus one reload each after add, update and delete.
        server.answer("PtPartnerUrls/delete", "{\"code\":901}", "{\"code\":2001}");
        click(store, "删除");
        assertEquals(2, server.received("partnerlogin").size());
        assertEquals(2, server.received("PtPartnerUrls/delete").size());
        assertEquals("u1", server.last("PtPartnerUrls/delete").param("urlIds"));
        assertEquals(4, server.received("PtPartnerUrls/list").size());
    }

    @Test
    public void aMissingOrBadAddressSendsNothingAndAFailureIsShown() {
        OtherStoreActivity store = open();
        click(store, "添加店铺");
        // An empty address is rejected with a toast before any request; the malformed address on
        // the next fill is rejected by the format check, so the add count stays at zero.
        fill("拼多多店", "", "添加");
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        fill("拼多多店", "not an address", "添加");
        assertEquals("该网址格式错误或为无效网址，请确定后重新提交！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("PtPartnerUrls/add").isEmpty());

        // A failing add shows the server's message after the fixed prefix and leaves the dialog
        // open, so the same dialog can be filled again.
        server.answer("PtPartnerUrls/add", "{\"code\":300,\"message\":\"名称重复\"}");
        fill("拼多多店", "https://shop.example/3", "添加");
        assertEquals("添加失败,名称重复", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        server.answer("PtPartnerUrls/add", "{\"code\":2001}");
        // The add now succeeds, but the reload that follows gets a failing code; the list is left
        // with no adapter at all.
        server.answer("PtPartnerUrls/list", "{\"code\":300,\"data\":{\"rows\":[]}}");
        fill("拼多多店", "https://shop.example/3", "添加");
        assertEquals("获取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((RecyclerView) store.findViewById(R.id.recy)).getAdapter());
    }

    @Test
    public void aStoreOpensInTheWebViewAndBackListsAgain() {
        OtherStoreActivity store = open();
        ((RecyclerView) store.findViewById(R.id.recy)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(store.isFinishing());
        OtherStoreWebView web = AppRun.follow(store, OtherStoreWebView.class);
        assertTrue(AppRun.shown(web).contains("京东店"));
        WebView webview = (WebView) web.findViewById(R.id.webview);
        assertEquals("https://shop.example/2", shadowOf(webview).getLastLoadedUrl());
        assertTrue(webview.getSettings().getJavaScriptEnabled());

        // "返回" finishes the web view screen and starts the list screen again rather than only
        // closing.
        click(web, "返回");
        assertTrue(web.isFinishing());
        AppRun.follow(web, OtherStoreActivity.class);
    }
}
