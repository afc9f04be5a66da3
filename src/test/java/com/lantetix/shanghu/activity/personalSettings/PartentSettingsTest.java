/*
 * Checks the takeaway settings screen, which loads food types and saved settings when it opens.
 * The first test checks the loaded values on screen, changes the type and the discount inputs, and
 * reads the query sent to "food/foodPartner/save". The second test checks the dialogs for a 902
 * refusal and for another failure code.
 */
package com.lantetix.shanghu.activity.personalSettings;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.type;
import static com.lantetix.shanghu.activity.promotion.GoodsTest.dialogShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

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
public class PartentSettingsTest {

    private MerchantServer server;

    @Before
    public void setUp() {
        server = AppRun.server();
        AppRun.login(server);
        // Queued after login, so every screen opened later reads two food types, with ids 1 and 2.
        // The saved times carry seconds, but the screen is expected to show them as 08:30 and
        // 21:00.
        server.answer("food/foodType", "{\"code\":1,\"data\":[{\"id\":\"1\",\"typeName\":\"中餐\"},{\"id\":\"2\",\"typeName\":\"西餐\"}]}")
                .answer("food/foodPartner", "{\"code\":1,\"data\":{\"isOpen\":\"1\",\"openTime\":\"08:30:00\",\"closeTime\":\"21:00:00\","
                        + "\"foodTypeName\":\"中餐\",\"firstPrice\":\"5\",\"upPrice\":\"20\",\"freight\":\"3\"}}");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void showsAndSavesTheTakeawaySettings() {
        PartentSettingsActivity settings = AppRun.open(PartentSettingsActivity.class);
        assertTrue(AppRun.shown(settings).containsAll(java.util.Arrays.asList("08:30", "21:00", "中餐", "5", "20", "3")));
        click(settings, R.id.rb_price_no);
        // Choosing the no-discount option is expected to hide the discount inputs.
        assertEquals(View.GONE, settings.findViewById(R.id.linear_yhq).getVisibility());
        click(settings, R.id.bt_type);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(null, 1, 1);
        // The test switches back to the discount option before typing, so the discount inputs are
        // in use again.
        click(settings, R.id.rb_price_yes);
        type(settings, R.id.et_factMoney, "50");
        type(settings, R.id.et_teamMoney, "10");
        server.answer("food/foodPartner/save", "{\"code\":2001}");
        click(settings, R.id.bt_save);
        MerchantServer.Received save = server.last("food/foodPartner/save");
        assertEquals("2", save.query.get("foodType"));
        assertEquals("1", save.query.get("isOpen"));
        // The times go back to the server with seconds, just as they were loaded, even though the
        // screen showed them without seconds.
        assertEquals("08:30:00", save.query.get("openTime"));
        assertEquals("21:00:00", save.query.get("closeTime"));
        assertEquals("5", save.query.get("firstPrice"));
        assertEquals("50", save.query.get("factPrice"));
        assertTrue(dialogShows().contains("提交成功。"));
    }

    @Test
    public void aRefusedSaveShowsWhy() {
        PartentSettingsActivity settings = AppRun.open(PartentSettingsActivity.class);
        // The first save gets 902 and the no-permission dialog. The second save gets 5, and the
        // dialog quotes that code as the reason.
        server.answer("food/foodPartner/save", "{\"code\":902}", "{\"code\":5}");
        click(settings, R.id.bt_save);
        // No type was picked in this test, so foodType stays 1, the id of the loaded type 中餐.
        assertEquals("1", server.last("food/foodPartner/save").query.get("foodType"));
        assertTrue(dialogShows().contains("您无权限对此操作。"));
        click(settings, R.id.bt_save);
        assertTrue(dialogShows().contains("提交失败，原因为：5"));
    }
}
