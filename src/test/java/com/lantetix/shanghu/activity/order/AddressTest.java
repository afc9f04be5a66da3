/*
 * Tests adding a shipping address and the region picker behind it. The picker loads provinces from
 * systemProvinceCity and lists them sorted by index letter, with a text filter. On a pick, it asks
 * usercontroller/City and then usercontroller/County with the chosen id, showing each level in a
 * dialog list. After the county pick, it finishes with result code 2 and the chosen names and ids.
 * AddAddressActivity puts these into its form and sends them with the address.
 */
package com.lantetix.shanghu.activity.order;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.follow;
import static com.lantetix.shanghu.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.location.SortAdapter;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Given out of order, so the sort check below sees the picker reorder them.
     */
    private static final String PROVINCES = "{\"code\":1,\"data\":[{\"name\":\"浙江\",\"province_id\":\"33\"},"
            + "{\"name\":\"北京\",\"province_id\":\"11\"},{\"name\":\"上海\",\"province_id\":\"31\"},"
            + "{\"name\":\"安徽\",\"province_id\":\"34\"},{\"name\":\"广东\",\"province_id\":\"44\"}]}";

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
     * Clicks a row as the user would, building its view from the adapter. It then settles so the
     * request it starts and its answer are handled before the caller asserts.
     */
    private static void pick(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppRun.settle();
    }

    /**
     * Joins the shown names with spaces. Rows may be plain strings or province beans, so both
     * kinds are read.
     */
    private static String names(ListView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            s.append(list.getAdapter().getItem(i) instanceof String ? list.getAdapter().getItem(i)
                    : ((com.lantetix.shanghu.location.LocationBean.DataBean) list.getAdapter().getItem(i)).getName()).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void addAnAddressWithARegionFromTheStart() {
        com.lantetix.shanghu.ContentActivity main = AppRun.login(server);
        click(main, "更多");
        click(main, "发货地址");
        AddressActivcity addresses = follow(main, AddressActivcity.class);
        click(addresses, "添加");
        AddAddressActivity add = follow(addresses, AddAddressActivity.class);
        type(add, R.id.dz_name, "张三");
        type(add, R.id.dz_phone, "13912345678");
        type(add, R.id.adress, "文三路1号");

        server.answer("systemProvinceCity", PROVINCES);
        click(add, R.id.text_address);
        // Kept to hand the picker's result back to the form later.
        Intent request = shadowOf(add).peekNextStartedActivity();
        CLocationActivity picker = follow(add, CLocationActivity.class);
        ListView provinces = (ListView) picker.findViewById(R.id.country_lvcountry);
        server.answer("usercontroller/City", "{\"code\":1,\"data\":[{\"name\":\"宁波\",\"province_id\":\"3302\"},"
                + "{\"name\":\"杭州\",\"province_id\":\"3301\"}]}");
        // Position 4 in sorted order is 浙江, whose id 33 must go out as province_id.
        pick(provinces, 4);
        assertEquals("33", server.last("usercontroller/City").query.get("province_id"));
        ListView dialog = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
        server.answer("usercontroller/County", "{\"code\":1,\"data\":[{\"name\":\"西湖区\",\"province_id\":\"330106\"},"
                + "{\"name\":\"上城区\",\"province_id\":\"330102\"},{\"name\":\"余杭区\",\"province_id\":\"330110\"}]}");
        // Row 1 of the city dialog is 杭州, id 3301, which loads the counties.
        pick(dialog, 1);
        assertEquals("3301", server.last("usercontroller/County").query.get("province_id"));
        // Row 2 is 余杭区, the last level, so the picker finishes with code 2 instead of asking
        // further.
        pick(dialog, 2);
        assertEquals(2, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertTrue(picker.isFinishing());

        // The result is handed back through the shadow with the request captured earlier.
        shadowOf(add).receiveResult(request, 2, result);
        // The region line joins the province, city and county names in that order.
        assertEquals("浙江杭州余杭区", ((android.widget.TextView) add.findViewById(R.id.text_address)).getText().toString());
        server.answer("usercontroller/adduseraddress", "{\"code\":1}");
        click(add, R.id.bt_submit);
        MerchantServer.Received sent = server.last("usercontroller/adduseraddress");
        assertEquals("张三", sent.param("name"));
        assertEquals("13912345678", sent.param("phone"));
        // userid is not on the form, and the expected 77 must match what the login in this test
        // leaves for the app.
        assertEquals("77", sent.param("userid"));
        assertEquals("文三路1号", sent.param("detailAddress"));
        assertEquals("33", sent.param("provinceId"));
        assertEquals("3301", sent.param("cityId"));
        assertEquals("余杭区", sent.param("county"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void provincesSortByPinyinIndexAndFilter() {
        server.answer("systemProvinceCity", PROVINCES);
        CLocationActivity picker = AppRun.open(CLocationActivity.class);
        ListView provinces = (ListView) picker.findViewById(R.id.country_lvcountry);
        assertEquals("安徽 北京 广东 上海 浙江", names(provinces));
        // Section letter G maps to 广东 at position 2. K matches no name and gives -1.
        assertEquals(2, ((SortAdapter) provinces.getAdapter()).getPositionForSection('G'));
        assertEquals(-1, ((SortAdapter) provinces.getAdapter()).getPositionForSection('K'));

        // The filter matches by letters, so "sh" keeps only 上海.
        type(picker, R.id.filter_edit, "sh");
        assertEquals("上海", names(provinces));
        server.answer("usercontroller/City", "{\"code\":1,\"data\":[]}");
        pick(provinces, 0);
        assertEquals("31", server.last("usercontroller/City").query.get("province_id"));
        // An empty city list ends in a toast instead of a dialog.
        assertEquals("无子城市", ShadowToast.getTextOfLatestToast());
        // The filter also matches Chinese characters within names.
        type(picker, R.id.filter_edit, "江");
        assertEquals("浙江", names(provinces));
        type(picker, R.id.filter_edit, "");
        assertEquals(5, provinces.getAdapter().getCount());
    }

    @Test
    public void failedRegionAnswersShowHints() {
        CLocationActivity picker = AppRun.open(CLocationActivity.class);
        // With no answer registered, the province load fails and a network hint is shown.
        assertEquals("暂时无法加载，请检查网络设置", ShadowToast.getTextOfLatestToast());

        server.answer("systemProvinceCity", PROVINCES);
        picker = AppRun.open(CLocationActivity.class);
        server.answer("usercontroller/City", "{\"code\":0}");
        pick((ListView) picker.findViewById(R.id.country_lvcountry), 0);
        assertEquals("获取城市失败", ShadowToast.getTextOfLatestToast());
        // A failed city load keeps the picker open.
        assertFalse(picker.isFinishing());
    }

    @Test
    public void aRefusedAddressKeepsTheForm() {
        AppRun.login(server);
        AddAddressActivity add = AppRun.open(AddAddressActivity.class);
        server.answer("usercontroller/adduseraddress", "{\"code\":0}");
        click(add, R.id.bt_submit);
        // Submitting without a region is stopped before any request is sent.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("usercontroller/adduseraddress").isEmpty());
        click(add, R.id.text_address);
        Intent request = shadowOf(add).getNextStartedActivity();
        // Feeds a result with the same extras the form reads from the picker.
        shadowOf(add).receiveResult(request, 2, new Intent().putExtra("address", "浙江杭州余杭区")
                .putExtra("provienceId", "33").putExtra("cityCode", "3301").putExtra("county", "余杭区"));
        click(add, R.id.bt_submit);
        // Code 0 on submit shows a failure toast and keeps the form open.
        assertEquals("添加失败", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
