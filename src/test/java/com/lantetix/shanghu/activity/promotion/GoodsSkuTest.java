/*
 * Tests the per-spec price and stock editors for goods id 42. The screens load their rows from
 * "partner/goods/lstSku/42" and save a JSON body. The service variant starts with no rows and
 * allows at most four. Row fields are reached with GoodsTest.row, and outcomes are read from the
 * latest dialog with GoodsTest.dialogShows.
 */
package com.lantetix.shanghu.activity.promotion;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.activity.promotion.GoodsTest.dialogShows;
import static com.lantetix.shanghu.activity.promotion.GoodsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.R;

import merchantserver.MerchantServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsSkuTest {

    /**
     * Two spec rows are loaded. The 500ml row has zero prices and is the row edited below; its
     * zero current price is expected to show as an empty field.
     */
    static final String SKUS = "{\"code\":1,\"data\":{\"specNameList\":[\"容量\"],\"skuList\":["
            + "{\"skuName\":\"330ml\",\"origPrice\":4.0,\"currentPrice\":3.0,\"stock\":\"10\"},"
            + "{\"skuName\":\"500ml\",\"origPrice\":0,\"currentPrice\":0,\"stock\":\"0\"}]}}";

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

    @Test
    public void editPricesAndStockPerSpec() throws Exception {
        server.answer("partner/goods/lstSku/42", SKUS).answer("partner/goods/skuSave/42", "{\"code\":2001}");
        AddSkuActivity sku = AppRun.open(AddSkuActivity.class, new Intent().putExtra("id", "42"));
        assertTrue(AppRun.shown(sku).containsAll(java.util.Arrays.asList("容量", "330ml", "4.0", "3.0", "10", "500ml")));
        assertEquals("", row(sku, R.id.recy, 1, R.id.et_price).getText().toString());
        row(sku, R.id.recy, 1, R.id.et_oldPrice).setText("6");
        // An original price of 6 is typed first, and then a current price of 9. The current price
        // stays at 6, so it is kept at or below the original price. The save body therefore holds
        // 6.0 for both prices.
        row(sku, R.id.recy, 1, R.id.et_price).setText("9");
        assertEquals("6", row(sku, R.id.recy, 1, R.id.et_price).getText().toString());
        row(sku, R.id.recy, 1, R.id.et_stock).setText("25");
        click(sku, R.id.bt_save);
        // The save sends a JSON body rather than form fields. Index 1 of goodsSkuList is the
        // edited 500ml row.
        JSONObject sent = new JSONObject(server.last("partner/goods/skuSave/42").body);
        assertEquals("42", sent.getString("goodsId"));
        JSONObject second = sent.getJSONArray("goodsSkuList").getJSONObject(1);
        assertEquals(6.0, second.getDouble("origPrice"), 0);
        assertEquals(6.0, second.getDouble("currentPrice"), 0);
        assertEquals("25", second.getString("stock"));
        assertTrue(dialogShows().contains("您已添加成功"));
    }

    @Test
    public void aFailedSaveShowsTheReasonAndAnExpiredSessionLogsInAgain() {
        server.answer("partner/goods/lstSku/42", SKUS)
                .answer("partner/goods/skuSave/42", "{\"code\":3001,\"message\":\"库存有误\"}", "{\"code\":901}");
        AddSkuActivity sku = AppRun.open(AddSkuActivity.class, new Intent().putExtra("id", "42"));
        click(sku, R.id.bt_save);
        assertTrue(dialogShows().contains("库存管理失败，原因为：库存有误"));
        int logins = server.received("partnerlogin").size();
        click(sku, R.id.bt_save);
        assertEquals(logins + 1, server.received("partnerlogin").size());
    }

    @Test
    public void serviceSpecsAddUpToFourRows() throws Exception {
        // A list answer with code 0 carries no specs, so the service screen starts without rows.
        server.answer("partner/goods/lstSku/42", "{\"code\":0}").answer("partner/goods/services/skuSave/42", "{\"code\":2001}");
        AddServiceSkuActivity sku = AppRun.open(AddServiceSkuActivity.class, new Intent().putExtra("id", "42"));
        // There are five add taps against a limit of four. The fifth tap shows the limit dialog,
        // the adapter keeps 4 rows, and all four rows go out in the save body.
        for (int i = 0; i < 5; i++) {
            click(sku, R.id.imgBt_add);
        }
        assertTrue(dialogShows().contains("规格值最多只能添加4项。"));
        assertEquals(4, ((RecyclerView) sku.findViewById(R.id.recy)).getAdapter().getItemCount());
        row(sku, R.id.recy, 0, R.id.et_oldPrice).setText("30");
        click(sku, R.id.bt_save);
        JSONObject sent = new JSONObject(server.last("partner/goods/services/skuSave/42").body);
        assertEquals(4, sent.getJSONArray("goodsSkuList").length());
        assertEquals(30.0, sent.getJSONArray("goodsSkuList").getJSONObject(0).getDouble("origPrice"), 0);
    }
}
