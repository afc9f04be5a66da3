/*
 * Tests the goods tab that shows first after login, for a shop whose business type is 1 (goods
 * with categories) or 3 (dishes). login() swaps the business type into the login answer and
 * scripts the freight rule and takeaway settings answers the tab relies on. menu() finds a row by
 * its shown text, taps the row and then a menu entry, and dialog() taps a button in the latest
 * dialog. The tests check which screen each menu entry opens, the requests for shelving and
 * deleting, the category rename and delete requests, and how a missing freight rule or missing
 * takeaway settings sends the user to those screens instead.
 */
package com.lantetix.shanghu.fragment;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.follow;
import static com.lantetix.shanghu.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.ContentActivity;
import com.lantetix.shanghu.LoginActivity;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.comment.LookGoodCommentActivity;
import com.lantetix.shanghu.activity.personalSettings.FreightTmplateActivity;
import com.lantetix.shanghu.activity.personalSettings.PartentSettingsActivity;
import com.lantetix.shanghu.activity.promotion.AddFoodSkuActivity;
import com.lantetix.shanghu.activity.promotion.AddServiceSkuActivity;
import com.lantetix.shanghu.activity.promotion.AddSkuActivity;
import com.lantetix.shanghu.activity.promotion.GoodsTest;
import com.lantetix.shanghu.activity.promotion.UpGoodActivity;
import com.lantetix.shanghu.activity.promotion.UpServiceGoodActivity;
import com.lantetix.shanghu.activity.promotion.UpTakeAwayActivity;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoodsTabTest {

    /**
     * A freight rule answer with data; a test that answers only the code instead ends up on the
     * freight rule screen.
     */
    private static final String FREIGHT = "{\"code\":1,\"data\":{\"baseValue\":1000,\"baseFreight\":\"8\",\"perPlusValue\":1000,\"perPlusFreight\":\"2\"}}";

    private MerchantServer server;
    private ContentActivity main;

    @Before
    public void setUp() {
        server = AppRun.server();
        // Goods 42 is on the shelf with goodsType 1 and goods 43 is off the shelf with goodsType
        // 2; the tests show the two types opening different edit and spec screens. Dish 9 is off
        // the shelf.
        server.answer("memPartnerGoodsType/list", "{\"code\":1,\"data\":{\"rows\":[{\"id\":\"1\",\"name\":\"饮料\"},{\"id\":\"2\",\"name\":\"零食\"}]}}")
                .answer("partner/goods/list", "{\"code\":1,\"data\":{\"rows\":["
                        + "{\"goodsId\":\"42\",\"goodsName\":\"可乐\",\"introduce\":\"冰爽\",\"mainImageUrl\":\"\",\"price\":\"3\",\"status\":\"1\",\"goodsType\":\"1\"},"
                        + "{\"goodsId\":\"43\",\"goodsName\":\"雪碧\",\"introduce\":\"清爽\",\"mainImageUrl\":\"\",\"price\":\"3\",\"status\":\"0\",\"goodsType\":\"2\"}]}}")
                .answer("food/foodListType/list", "{\"code\":1,\"data\":[{\"id\":\"7\",\"typeName\":\"主食\"}]}")
                .answer("food/list", "{\"code\":1,\"data\":{\"rows\":[{\"foodId\":\"9\",\"foodName\":\"牛肉面\",\"description\":\"大碗\","
                        + "\"mainImageUrl\":\"\",\"price\":\"18\",\"status\":\"0\"}]}}");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** Logs in from the launcher as a shop of this business type; the goods tab shows first. */
    private void login(String businessType, String freight, String settings) {
        server.answer("logistic/getFreightTmplate", freight).answer("food/foodPartner", settings);
        // All answers are scripted before the launch, so the requests made while the main screen
        // loads already get them.
        server.answer("partnerlogin", AppRun.LOGIN_OK.replace("\"businessType\":\"1\"", "\"businessType\":\"" + businessType + "\""));
        LoginActivity login = AppRun.open(LoginActivity.class);
        type(login, R.id.et_name, "shop01");
        type(login, R.id.et_password, "secret");
        click(login, R.id.bt_login);
        main = follow(login, ContentActivity.class);
    }

    /** The shown view that shows this text, or with no text the first EditText. */
    private static View find(View root, String text) {
        // With null text the first EditText in depth-first order is returned, shown or not; with
        // text, only a shown TextView whose text matches is returned. Null means no match anywhere
        // below root.
        if (text == null ? root instanceof EditText
                : root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the item that shows this name and then the menu entry. */
    private void menu(String item, String entry) {
        View view = find(main.getWindow().getDecorView(), item);
        // Climbs from the label to the row with id line_sp, since that row, not the label, opens
        // the menu.
        while (view.getId() != R.id.line_sp) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets the menu dialog appear before its entry is tapped.
        AppRun.settle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry);
    }

    private void dialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    @Test
    public void goodsByCategoryOpenTheirScreens() {
        login("1", FREIGHT, "{}");
        assertTrue(AppRun.shown(main).containsAll(java.util.Arrays.asList("饮料", "零食", "可乐", "冰爽", "雪碧", "未上架")));
        // The first category's id is sent when the tab opens; tapping another category reloads
        // with its id.
        assertEquals("1", server.last("partner/goods/list").query.get("partnerGoodsType"));
        click(main, "零食");
        assertEquals("2", server.last("partner/goods/list").query.get("partnerGoodsType"));

        // The spec list answers a failing code, yet the spec screen still opens and makes exactly
        // one request.
        server.answer("partner/goods/initEdit/42", GoodsTest.EDIT).answer("partner/goods/lstSku/42", "{\"code\":0,\"message\":\"x\"}")
                .answer("partner/goods/getUserEval", "{\"code\":100,\"data\":{\"total\":0,\"rows\":[]}}")
                .answer("partner/goods/goodsType", "{\"code\":1,\"data\":[{\"label\":\"食品\",\"value\":\"11\"}]}");
        menu("可乐", "商品修改");
        UpGoodActivity up = follow(main, UpGoodActivity.class);
        assertEquals(1, server.received("partner/goods/initEdit/42").size());
        type(up, R.id.et_unit, "");
        click(up, R.id.bt_save);
        dialog("确定");
        // An empty unit is caught after the confirm, and no save request is sent.
        assertTrue(GoodsTest.dialogShows().contains("请输入商品单位"));
        assertNull(server.last("partner/goods/save"));
        menu("可乐", "库存管理");
        follow(main, AddSkuActivity.class);
        assertEquals(1, server.received("partner/goods/lstSku/42").size());
        menu("可乐", "查看评价");
        LookGoodCommentActivity look = follow(main, LookGoodCommentActivity.class);
        assertTrue(AppRun.shown(look).contains("可乐"));
        assertEquals("42", server.last("partner/goods/getUserEval").query.get("goodsId"));
        // The edit load for 43 fails, but the service goods edit screen still opens and requests
        // it once.
        server.answer("partner/goods/initEdit/43", "{\"code\":0,\"message\":\"x\"}").answer("partner/goods/lstSku/43", "{\"code\":0}");
        menu("雪碧", "商品修改");
        follow(main, UpServiceGoodActivity.class);
        assertEquals(1, server.received("partner/goods/initEdit/43").size());
        menu("雪碧", "规格管理");
        follow(main, AddServiceSkuActivity.class);
        assertEquals(1, server.received("partner/goods/lstSku/43").size());
    }

    @Test
    public void goodsOnAndOffTheShelfAndDeleted() {
        login("1", FREIGHT, "{}");
        server.answer("partner/goods/putOffShelves/42", "{\"code\":2001}").answer("partner/goods/delete/43", "{\"code\":2001}");
        menu("可乐", "商品上下架");
        // Shelving an on-shelf item sends the request right at the menu tap, before the dialog is
        // confirmed.
        assertEquals(1, server.received("partner/goods/putOffShelves/42").size());
        dialog("确定");
        menu("可乐", "商品删除");
        dialog("确定");
        // Deleting the on-shelf goods 42 sends nothing even after confirming.
        assertNull(server.last("partner/goods/delete/42"));
        int loads = server.received("memPartnerGoodsType/list").size();
        menu("雪碧", "商品删除");
        // The off-shelf goods 43 is deleted at the menu tap with no confirm, followed by one
        // reload of the category list.
        assertEquals(1, server.received("partner/goods/delete/43").size());
        assertEquals(loads + 1, server.received("memPartnerGoodsType/list").size());
    }

    @Test
    public void withoutAFreightRuleTheShelfOpensTheRule() {
        // The freight answer has a code but no data, so confirming the shelving sends nothing and
        // opens the freight rule screen.
        login("1", "{\"code\":1}", "{}");
        menu("雪碧", "商品上下架");
        dialog("确定");
        assertNull(server.last("partner/goods/putOnShelves/43"));
        follow(main, FreightTmplateActivity.class);
    }

    /** Long-presses the category, renames it, then long-presses it again and deletes it. */
    private void renameAndDelete(String category, String name) {
        find(main.getWindow().getDecorView(), category).performLongClick();
        AppRun.settle();
        dialog("修改");
        ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null)).setText(name);
        dialog("确定");
        // The category is found again by its old text, since the scripted list still answers the
        // old name after the rename.
        find(main.getWindow().getDecorView(), category).performLongClick();
        AppRun.settle();
        dialog("删除");
        dialog("确定");
    }

    @Test
    public void renameAndDeleteACategory() {
        login("1", FREIGHT, "{}");
        server.answer("memPartnerGoodsType/update", "{\"code\":2001,\"message\":\"修改成功\"}")
                .answer("memPartnerGoodsType/delete", "{\"code\":2001}");
        renameAndDelete("零食", "小吃");
        // Goods categories send name, id and ids as form fields.
        assertEquals("小吃", server.last("memPartnerGoodsType/update").form.get("name"));
        assertEquals("2", server.last("memPartnerGoodsType/update").form.get("id"));
        assertEquals("2", server.last("memPartnerGoodsType/delete").form.get("ids"));
    }

    @Test
    public void renameAndDeleteADishCategory() {
        login("3", FREIGHT, "{}");
        server.answer("food/foodListType/update", "{\"code\":2001,\"message\":\"修改成功\"}")
                .answer("food/foodListType/delete", "{\"code\":2001}");
        renameAndDelete("主食", "面食");
        // Dish categories send typeName and id as form fields on update, but the delete sends id
        // in the query.
        assertEquals("面食", server.last("food/foodListType/update").form.get("typeName"));
        assertEquals("7", server.last("food/foodListType/update").form.get("id"));
        assertEquals("7", server.last("food/foodListType/delete").query.get("id"));
    }

    @Test
    public void dishesByCategoryOpenTheirScreens() {
        // Takeaway settings that contain data let dish shelving go ahead; the last test answers
        // empty data to reach the settings screen.
        login("3", FREIGHT, "{\"code\":1,\"data\":{\"closeTime\":\"21:00:00\"}}");
        assertTrue(AppRun.shown(main).containsAll(java.util.Arrays.asList("主食", "牛肉面", "大碗", "未上架")));
        assertEquals("7", server.last("food/list").query.get("typeId"));
        server.answer("food/putOnShelves/9", "{\"code\":2001}").answer("food/delete", "{\"code\":2001}")
                .answer("food/9", "{\"code\":0,\"message\":\"x\"}").answer("food/lstSku/9", "{\"code\":0,\"message\":\"x\"}")
                .answer("partner/goods/getUserEval", "{\"code\":100,\"data\":{\"total\":0,\"rows\":[]}}");
        menu("牛肉面", "商品上下架");
        // Putting dish 9 on the shelf is sent at the menu tap, with foodId also in the query.
        assertEquals("9", server.last("food/putOnShelves/9").query.get("foodId"));
        dialog("确定");
        menu("牛肉面", "商品修改");
        follow(main, UpTakeAwayActivity.class);
        assertEquals(1, server.received("food/9").size());
        menu("牛肉面", "库存管理");
        follow(main, AddFoodSkuActivity.class);
        assertEquals(1, server.received("food/lstSku/9").size());
        menu("牛肉面", "查看评价");
        LookGoodCommentActivity look = follow(main, LookGoodCommentActivity.class);
        assertTrue(AppRun.shown(look).contains("牛肉面"));
        menu("牛肉面", "商品删除");
        // The dish delete is sent at the menu tap with no confirm, carrying foodId in the query.
        assertEquals("9", server.last("food/delete").query.get("foodId"));
    }

    @Test
    public void withoutTakeawaySettingsTheShelfOpensTheSettings() {
        login("3", FREIGHT, "{\"code\":1,\"data\":{}}");
        menu("牛肉面", "商品上下架");
        dialog("确定");
        // Settings with empty data make the confirmed shelving send nothing and open the settings
        // screen.
        assertNull(server.last("food/putOnShelves/9"));
        follow(main, PartentSettingsActivity.class);
    }
}
