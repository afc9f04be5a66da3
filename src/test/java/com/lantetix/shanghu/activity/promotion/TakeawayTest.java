/*
 * Robolectric tests for the takeaway dish screens: adding a dish with its categories and picture,
 * the checks that stop an incomplete save, editing a loaded dish, and saving stock per spec. setUp
 * logs in and scripts the dish category list, the top-level food types, the sub-types answered for
 * food/foodType/1, and an image upload answer whose two URLs must come back in the saved form.
 * Dialog, picture and row helpers come from GoodsTest. Each test asserts on the form or JSON body
 * of the last save request.
 */
package com.lantetix.shanghu.activity.promotion;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.follow;
import static com.lantetix.shanghu.AppRun.type;
import static com.lantetix.shanghu.activity.promotion.GoodsTest.dialogShows;
import static com.lantetix.shanghu.activity.promotion.GoodsTest.pickPicture;
import static com.lantetix.shanghu.activity.promotion.GoodsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.ContentActivity;
import com.lantetix.shanghu.R;

import merchantserver.MerchantServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TakeawayTest {

    private MerchantServer server;
    private ContentActivity main;

    @Before
    public void setUp() {
        server = AppRun.server();
        main = AppRun.login(server);
        // answer() returns the server, so the answers chain. The upload answer's origUrl and
        // thumbUrl are later expected in the mainImageUrl and smallImageUrl fields of food/save.
        server.answer("food/foodListType/list", "{\"code\":1,\"data\":[{\"id\":\"7\",\"typeName\":\"主食\"},{\"id\":\"8\",\"typeName\":\"饮品\"}]}")
                .answer("food/foodType", "{\"code\":1,\"data\":[{\"id\":\"1\",\"typeName\":\"中餐\"}]}")
                .answer("food/foodType/1", "{\"code\":1,\"data\":[{\"id\":\"12\",\"typeName\":\"面食\"}]}")
                .answer("food/imgUpload", "{\"code\":4001,\"message\":\"上传成功\",\"origUrl\":\"http://img/f.jpg\",\"thumbUrl\":\"http://img/fs.jpg\"}");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void addADish() throws Exception {
        // The add screen is reached from the "更多" tab, then its menu entry.
        click(main, "更多");
        click(main, "添加外卖商品");
        AddTakeawayActivity add = follow(main, AddTakeawayActivity.class);
        assertTrue(AppRun.shown(add).contains("主食"));
        click(add, R.id.bt_foodTypeForPt);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(null, 1, 1);
        click(add, R.id.bt_foodTypeForKc);
        ListView kc = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // The second picker lists the entry scripted for food/foodType/1.
        assertEquals("面食", kc.getAdapter().getItem(0));
        pickPicture(add);
        type(add, R.id.et_title, "牛肉面");
        type(add, R.id.et_description, "大碗");
        type(add, R.id.et_oldPrice, "20");
        type(add, R.id.et_price, "18");
        type(add, R.id.et_unit, "碗");
        // Scripted just before the tap so the save request gets this answer.
        server.answer("food/save", "{\"code\":2001}");
        click(add, R.id.bt_save);
        MerchantServer.Received save = server.last("food/save");
        assertEquals("牛肉面", save.form.get("foodTitle"));
        assertEquals("8", save.form.get("typeId"));
        assertEquals("18", save.form.get("price"));
        assertEquals("http://img/f.jpg", save.form.get("mainImageUrl"));
        assertEquals("http://img/fs.jpg", save.form.get("smallImageUrl"));
        // The pack price field is never typed, and an empty pack price is left out of the form
        // entirely rather than sent empty.
        assertFalse(save.form.containsKey("packPrice"));
        assertTrue(dialogShows().contains("您已添加成功"));
    }

    @Test
    public void aDishWithoutPictureOrNameSendsNothing() throws Exception {
        // Opened directly, not through the menu, since only the save checks matter here.
        AddTakeawayActivity add = AppRun.open(AddTakeawayActivity.class);
        type(add, R.id.et_title, "牛肉面");
        click(add, R.id.bt_save);
        // The title is already set, yet the picture message appears, so the picture is checked
        // before the name.
        assertEquals("商品主图未选择", ShadowToast.getTextOfLatestToast());
        pickPicture(add);
        type(add, R.id.et_title, "");
        click(add, R.id.bt_save);
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        // No save request is sent for either missing field.
        assertNull(server.last("food/save"));
    }

    @Test
    public void editADish() {
        server.answer("food/9", "{\"code\":1,\"data\":{\"food\":[{\"foodName\":\"牛肉面\",\"description\":\"大碗\",\"unit\":\"碗\","
                + "\"oldPrice\":\"20\",\"price\":\"18\",\"packPrice\":\"1\",\"mainImageUrl\":\"http://img/f.jpg\",\"smallImageUrl\":\"http://img/fs.jpg\","
                + "\"foodTypeId\":\"12\",\"foodTypeName\":\"面食\",\"foodListId\":\"7\",\"foodListName\":\"主食\"}]}}");
        // The foodId extra makes the screen load food/9 and fill its fields from the first entry
        // of the food array.
        UpTakeAwayActivity up = AppRun.open(UpTakeAwayActivity.class, new Intent().putExtra("foodId", "9"));
        assertTrue(AppRun.shown(up).containsAll(java.util.Arrays.asList("牛肉面", "大碗", "碗", "20", "18", "面食", "主食")));
        type(up, R.id.et_price, "16");
        server.answer("food/save", "{\"code\":2001,\"message\":\"修改成功\"}");
        click(up, R.id.bt_save);
        MerchantServer.Received save = server.last("food/save");
        assertEquals("9", save.form.get("foodId"));
        assertEquals("16", save.form.get("price"));
        // typeId carries the loaded foodListId 7, not the foodTypeId 12, and the loaded pack price
        // 1 is sent back unchanged.
        assertEquals("7", save.form.get("typeId"));
        assertEquals("1", save.form.get("packPrice"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // After a successful save the server's message is toasted and the screen finishes.
        assertTrue(up.isFinishing());
    }

    @Test
    public void dishStockPerSpec() throws Exception {
        // GoodsSkuTest.SKUS is reused as the spec list, so the screen shows that answer's spec
        // name, value and stock.
        server.answer("food/lstSku/9", GoodsSkuTest.SKUS).answer("food/skuSave/9", "{\"code\":2001}");
        AddFoodSkuActivity sku = AppRun.open(AddFoodSkuActivity.class, new Intent().putExtra("foodId", "9"));
        assertTrue(AppRun.shown(sku).containsAll(java.util.Arrays.asList("容量", "330ml", "10")));
        // Row 0's stock field is edited directly in the list before saving.
        row(sku, R.id.recy, 0, R.id.et_stock).setText("3");
        click(sku, R.id.bt_save);
        // The spec save sends a JSON body, not form fields, holding the food id and one entry per
        // spec row.
        JSONObject sent = new JSONObject(server.last("food/skuSave/9").body);
        assertEquals("9", sent.getString("foodId"));
        assertEquals("3", sent.getJSONArray("foodIdSkuList").getJSONObject(0).getString("stock"));
    }
}
