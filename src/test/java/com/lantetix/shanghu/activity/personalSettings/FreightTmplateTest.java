/*
 * Tests the freight rule screen, which loads a template, shows weights in kilograms and saves them
 * in grams. setUp logs in and answers the template with 2500 and 1000, so each test opens on 2.5
 * and 1.0. Saving sends all four fields. An expired session leads to a new login and a fresh
 * template load.
 */
package com.lantetix.shanghu.activity.personalSettings;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.R;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FreightTmplateTest {

    private MerchantServer server;

    @Before
    public void setUp() {
        server = AppRun.server();
        AppRun.login(server);
        // Weights arrive in grams as numbers, and freights arrive as strings.
        server.answer("logistic/getFreightTmplate", "{\"code\":1,\"data\":{\"baseValue\":2500,\"baseFreight\":\"8\","
                + "\"perPlusValue\":1000,\"perPlusFreight\":\"3\"}}");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private static String text(FreightTmplateActivity freight, int id) {
        return ((android.widget.TextView) freight.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRuleInKgAndSavesItInGrams() {
        FreightTmplateActivity freight = AppRun.open(FreightTmplateActivity.class);
        assertEquals("2.5", text(freight, R.id.et_baseValue));
        assertEquals("1.0", text(freight, R.id.et_perPlusValue));
        assertEquals("8", text(freight, R.id.et_BaseFreight));

        server.answer("logistic/saveFreightTmplate", "{\"code\":2001,\"message\":\"保存成功\"}");
        // The typed 0.5 is sent as 500, while the unchanged 2.5 goes back as 2500, a factor of
        // 1000. Freights are sent as typed.
        type(freight, R.id.et_perPlusValue, "0.5");
        type(freight, R.id.et_perPlusFreight, "2");
        click(freight, R.id.bt_submit);
        MerchantServer.Received saved = server.last("logistic/saveFreightTmplate");
        assertEquals("2500", saved.param("baseValue"));
        assertEquals("500", saved.param("perPlusValue"));
        assertEquals("8", saved.param("baseFreight"));
        assertEquals("2", saved.param("perPlusFreight"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFieldSendsNothingAndAnExpiredSessionReloads() {
        FreightTmplateActivity freight = AppRun.open(FreightTmplateActivity.class);
        type(freight, R.id.et_baseValue, "");
        click(freight, R.id.bt_submit);
        // An empty base value blocks the save, so no request is received and a toast explains why.
        assertNull(server.last("logistic/saveFreightTmplate"));
        assertEquals("基准值不能为空", ShadowToast.getTextOfLatestToast());

        type(freight, R.id.et_baseValue, "3");
        server.answer("logistic/saveFreightTmplate", "{\"code\":901}");
        // Counts are taken before the click so the asserts measure only what the 901 answer
        // causes.
        int logins = server.received("partnerlogin").size();
        int loads = server.received("logistic/getFreightTmplate").size();
        click(freight, R.id.bt_submit);
        assertEquals(logins + 1, server.received("partnerlogin").size());
        assertEquals(loads + 1, server.received("logistic/getFreightTmplate").size());
        // The reload puts back the server's 2.5, replacing the typed 3.
        assertEquals("2.5", text(freight, R.id.et_baseValue));
    }
}
