/*
 * Tests the add and edit screens for goods and service goods against fake answers queued in setUp:
 * create data, platform types and the edit data of item 42. Each test fills the form, may pick a
 * picture through the album with a queued upload answer, taps save, and confirms in a dialog. It
 * then checks the form fields of the last save request and the dialog text. The static helpers
 * here are also used by the settings and spec tests.
 */
package com.lantetix.shanghu.activity.promotion;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.follow;
import static com.lantetix.shanghu.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.ContentActivity;
import com.lantetix.shanghu.R;

import java.util.List;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    /**
     * Create data offers two shop types: 饮料, value 5, and 零食, value 6.
     */
    private static final String CREATE = "{\"code\":1,\"data\":{\"partnerGoodsType\":[{\"label\":\"饮料\",\"value\":\"5\"},{\"label\":\"零食\",\"value\":\"6\"}]}}";
    /**
     * The only platform type is 食品 with value 11, and the add test expects it to be sent as
     * platGoodsType.
     */
    private static final String TYPES = "{\"code\":1,\"data\":[{\"label\":\"食品\",\"value\":\"11\"}]}";
    /**
     * Edit data for item 42 with shop type 6 (零食) and one spec with two values. On save the screen
     * is expected to join the values as "330ml^500ml".
     */
    public static final String EDIT = "{\"code\":1,\"data\":{\"baseInfo\":{\"goodsName\":\"可乐\",\"typeId\":\"11\",\"typeName\":\"食品\","
            + "\"partnerGoodsType\":\"6\",\"introduce\":\"冰爽\",\"mainImageUrl\":\"http://img/m.jpg\",\"smallImageUrl\":\"http://img/s.jpg\","
            + "\"unit\":\"瓶\",\"weight\":\"500\",\"price\":\"3\",\"oldPrice\":\"4\",\"jian\":\"0\",\"cu\":\"0\",\"you\":\"0\",\"zhe\":\"0\",\"freeFreight\":\"1\"},"
            + "\"goodsImagesList\":[{\"imageUrl\":\"http://img/m.jpg\",\"smallImageUrl\":\"http://img/s.jpg\"}],"
            + "\"specInfoList\":[{\"specName\":\"容量\",\"specValList\":[{\"specVal\":\"330ml\"},{\"specVal\":\"500ml\"}]}],"
            + "\"partnerGoodsType\":[{\"label\":\"饮料\",\"value\":\"5\"},{\"label\":\"零食\",\"value\":\"6\"}]}}";

    private MerchantServer server;
    private ContentActivity main;

    @Before
    public void setUp() {
        server = AppRun.server();
        main = AppRun.login(server);
        server.answer("partner/goods/initCreate", CREATE).answer("partner/goods/goodsType", TYPES)
                .answer("partner/goods/initEdit/42", EDIT);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Taps the view showing the given text in the latest dialog, so a dialog must already be open.
     */
    static void tapInDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The texts the latest dialog shows. */
    public static List<String> dialogShows() {
        List<String> texts = new java.util.ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Walks the view tree depth first and adds the text of each shown TextView. Hidden views are
     * left out, so the list holds only what is visible.
     */
    private static void collect(android.view.View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        // The loop condition also checks for a ViewGroup, so a leaf view runs no iterations.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            collect(((android.view.ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Picks a picture from the album as a person would, and lets the upload answer. */
    static void pickPicture(Activity screen) throws Exception {
        click(screen, R.id.imgBt_mainImageUrl);
        tapInDialog("相册");
        Intent pick = AppRun.returnPicture(screen, "pic.jpg");
        // The upload answer has to be queued before this call, because the returned picture is
        // uploaded and its URLs are put into the save. The pick intent is expected to carry flag
        // 2.
        assertEquals(2, pick.getIntExtra("flag", 0));
    }

    static EditText row(Activity screen, int list, int position, int id) {
        RecyclerView recy = (RecyclerView) screen.findViewById(list);
        // The position must currently be laid out. Otherwise findViewHolderForAdapterPosition
        // returns null and this line throws.
        return (EditText) recy.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void addAGoodsItemWithASpecAndAPicture() throws Exception {
        click(main, "更多");
        click(main, "添加商品");
        AddGoodActivity add = follow(main, AddGoodActivity.class);
        assertTrue(AppRun.shown(add).containsAll(java.util.Arrays.asList("饮料", "食品")));
        click(add, R.id.bt_foodTypeForPt);
        android.widget.ListView list = (android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // Position 1 is 零食, so partnerGoodsType is sent as 6.
        list.performItemClick(null, 1, 1);
        type(add, R.id.et_title, "薯片");
        type(add, R.id.et_unit, "袋");
        // A weight typed as 1.5 is sent as "1500", a factor of 1000.
        type(add, R.id.et_weight, "1.5");
        type(add, R.id.et_skuName, "口味");
        // Two taps create two spec rows. Their values are joined with "^" into specValue, giving
        // "原味^辣味".
        click(add, R.id.imgBt_addSku);
        click(add, R.id.imgBt_addSku);
        row(add, R.id.recy_sku, 0, R.id.et_specification).setText("原味");
        row(add, R.id.recy_sku, 1, R.id.et_specification).setText("辣味");
        server.answer("partner/goods/imgUpload", "{\"code\":4001,\"origUrl\":\"http://img/1.jpg\",\"thumbUrl\":\"http://img/1s.jpg\"}");
        pickPicture(add);
        type(add, R.id.et_description, "好吃");

        server.answer("partner/goods/save", "{\"code\":2001}");
        click(add, R.id.bt_save);
        // Save first raises a confirm dialog, and the request is sent only after "确定" is tapped.
        tapInDialog("确定");
        MerchantServer.Received save = server.last("partner/goods/save");
        assertEquals("薯片", save.form.get("goodsName"));
        assertEquals("6", save.form.get("partnerGoodsType"));
        assertEquals("11", save.form.get("platGoodsType"));
        assertEquals("1500", save.form.get("weight"));
        assertEquals("原味^辣味", save.form.get("specValue"));
        assertEquals("http://img/1.jpg", save.form.get("mainImageUrl"));
        assertEquals("http://img/1s.jpg", save.form.get("smallGoodsImageUrl"));
        assertTrue(dialogShows().contains("您已添加成功"));
    }

    @Test
    public void aMissingValueShowsAHintAndSendsNothing() throws Exception {
        // With the create data refused, no shop type exists. Once a title is typed, the next hint
        // therefore asks for the shop type.
        server.answer("partner/goods/initCreate", "{\"code\":0,\"message\":\"无分类\"}");
        AddGoodActivity add = AppRun.open(AddGoodActivity.class);
        click(add, R.id.bt_save);
        tapInDialog("确定");
        assertTrue(dialogShows().contains("请输入商品名称"));
        type(add, R.id.et_title, "薯片");
        click(add, R.id.bt_save);
        tapInDialog("确定");
        assertTrue(dialogShows().contains("请选择店铺类别"));
        // A null from last means no save request arrived at all.
        assertNull(server.last("partner/goods/save"));
    }

    @Test
    public void editAGoodsItem() {
        UpGoodActivity up = AppRun.open(UpGoodActivity.class, new Intent().putExtra("id", "42"));
        assertTrue(AppRun.shown(up).containsAll(java.util.Arrays.asList("可乐", "零食", "食品", "容量", "330ml", "500ml", "冰爽")));
        type(up, R.id.et_title, "百事可乐");
        server.answer("partner/goods/save", "{\"code\":2001}");
        click(up, R.id.bt_save);
        tapInDialog("确定");
        MerchantServer.Received save = server.last("partner/goods/save");
        assertEquals("42", save.form.get("goodsId"));
        assertEquals("百事可乐", save.form.get("goodsName"));
        assertEquals("6", save.form.get("partnerGoodsType"));
        assertEquals("330ml^500ml", save.form.get("specValue"));
        assertEquals("1", save.form.get("freeFreight"));
        assertTrue(dialogShows().contains("修改成功"));
    }

    @Test
    public void addAServiceItemKeepsThePriceAtMostTheOldPrice() throws Exception {
        click(main, "更多");
        click(main, "添加服务商品");
        AddServiceGoodActivity add = follow(main, AddServiceGoodActivity.class);
        type(add, R.id.et_title, "洗车");
        type(add, R.id.et_oldPrice, "50");
        // A price of 80, above the original price of 50, is cut back to 50. The later price of 40
        // is kept because it is lower.
        type(add, R.id.et_Price, "80");
        assertEquals("50", ((EditText) add.findViewById(R.id.et_Price)).getText().toString());
        type(add, R.id.et_Price, "40");
        type(add, R.id.et_description, "精洗");
        server.answer("partner/goods/imgUpload", "{\"code\":4001,\"origUrl\":\"http://img/c.jpg\",\"thumbUrl\":\"http://img/cs.jpg\"}");
        pickPicture(add);
        server.answer("partner/goods/services/save", "{\"code\":3001,\"message\":\"名称重复\"}");
        click(add, R.id.bt_save);
        tapInDialog("确定");
        MerchantServer.Received save = server.last("partner/goods/services/save");
        assertEquals("40", save.form.get("price"));
        assertEquals("50", save.form.get("oldPrice"));
        // No shop type was picked, so the first one, value 5, is sent.
        assertEquals("5", save.form.get("partnerGoodsType"));
        // The 3001 answer shows the server message as the reason in the failure dialog.
        assertTrue(dialogShows().contains("添加商品失败，原因为：名称重复"));
    }

    @Test
    public void editAServiceItem() {
        UpServiceGoodActivity up = AppRun.open(UpServiceGoodActivity.class, new Intent().putExtra("id", "42"));
        // The edit screen fills its price field from the item's "price" of 3 in EDIT, and that
        // value is sent back unchanged.
        assertEquals("3", ((EditText) up.findViewById(R.id.et_Price)).getText().toString());
        assertTrue(AppRun.shown(up).containsAll(java.util.Arrays.asList("可乐", "零食", "330ml")));
        type(up, R.id.et_oldPrice, "6");
        server.answer("partner/goods/services/save", "{\"code\":2001}");
        click(up, R.id.bt_save);
        tapInDialog("确定");
        MerchantServer.Received save = server.last("partner/goods/services/save");
        assertEquals("42", save.form.get("goodsId"));
        assertEquals("6", save.form.get("oldPrice"));
        assertEquals("3", save.form.get("price"));
    }
}
