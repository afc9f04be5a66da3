/*
 * Robolectric tests for terminal management, run against a fresh scripted MerchantServer per test.
 * They cover the branch and node list, the add and edit form for branches and nodes, the device
 * list, and the per-device permission screen. Some tests log in and navigate from the main screen;
 * others open a screen directly with its list answer already scripted. Each server answer is set
 * before the tap that sends the matching request, and server.received and last then check what was
 * posted.
 */
package com.lantetix.shanghu.activity.terminal;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.follow;
import static com.lantetix.shanghu.AppRun.shown;
import static com.lantetix.shanghu.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.ContentActivity;
import com.lantetix.shanghu.LoginActivity;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.personalSettings.SelectAdressActivity;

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
public class TerminalsTest {

    /**
     * Two groups: a 分主端 branch with contact details, accountId A1 and partnerId P1, and a 分端 node
     * with accountId A2. The list is expected to show two rows.
     */
    private static final String GROUPS = "{\"code\":1,\"data\":["
            + "{\"title\":\"一楼\",\"userName\":\"f1\",\"type\":\"分主端\",\"contactPhone\":\"13800000000\",\"qq\":\"123\","
            + "\"contactAddress\":\"东路1号\",\"accountId\":\"A1\",\"partnerId\":\"P1\"},"
            + "{\"title\":\"收银台\",\"userName\":\"n1\",\"type\":\"分端\",\"accountId\":\"A2\"}]}";

    private MerchantServer server;

    @Before
    public void setUp() {
        server = AppRun.server();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private static void confirm() {
        // Confirms the latest dialog; several flows ask before sending or after answering.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    @Test
    public void listsGroupsAndEditsABranch() {
        ContentActivity main = AppRun.login(server);
        server.answer("ptPartnerDevice/group/list", GROUPS);
        click(main, "终端管理");
        SZZDActivity szzd = follow(main, SZZDActivity.class);
        assertTrue(shown(szzd).containsAll(java.util.Arrays.asList("一楼", "13800000000", "东路1号")));
        assertEquals(2, szzd.recy.getAdapter().getItemCount());
        // The header title 测试商户 does not come from GROUPS; the test expects the logged-in
        // merchant's title.
        assertEquals("测试商户", szzd.etTitle.getText().toString());

        // The branch row's edit button opens the form prefilled, with the branch address in
        // etFenzhuduan.
        szzd.recy.getChildAt(0).findViewById(R.id.img_upbranch).performClick();
        ZDUpOrAddActivity edit = follow(szzd, ZDUpOrAddActivity.class);
        assertEquals("修改分主端", edit.tvTitle.getText().toString());
        assertEquals("东路1号", edit.etFenzhuduan.getText().toString());
        type(edit, R.id.et_title, "二楼");
        server.answer("ptPartnerDevice/branch/update", "{\"code\":2001,\"message\":\"修改成功\"}");
        click(edit, R.id.bt_submit);
        confirm();
        // The update keeps the row's partnerId and accountId and sends the retyped title. The
        // server's message appears as a toast and the form closes.
        MerchantServer.Received r = server.last("ptPartnerDevice/branch/update");
        assertEquals("P1", r.param("partnerId"));
        assertEquals("A1", r.param("accountId"));
        assertEquals("二楼", r.param("title"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aTerminalAccountSeesItsTerminalsAndEditsOne() {
        // Login type 3 instead of 1 is a terminal account. It gets the 分端管理 view and no 添加分端
        // action.
        server.answer("partnerlogin", AppRun.LOGIN_OK.replace("\"type\":\"1\"", "\"type\":\"3\""));
        LoginActivity login = AppRun.open(LoginActivity.class);
        type(login, R.id.et_name, "shop01");
        type(login, R.id.et_password, "secret");
        click(login, R.id.bt_login);
        ContentActivity main = follow(login, ContentActivity.class);
        click(main, "更多");
        server.answer("ptPartnerDevice/group/list", "{\"code\":1,\"data\":[{\"title\":\"收银台\",\"userName\":\"n1\","
                + "\"type\":\"分端\",\"accountId\":\"A2\"}]}");
        click(main, "终端管理");
        SZZDActivity szzd = follow(main, SZZDActivity.class);
        assertTrue(shown(szzd).containsAll(java.util.Arrays.asList("分端管理", "收银台", "n1")));
        assertFalse(shown(szzd).contains("添加分端"));

        szzd.recy.getChildAt(0).findViewById(R.id.img_update).performClick();
        ZDUpOrAddActivity edit = follow(szzd, ZDUpOrAddActivity.class);
        assertEquals("修改分端", edit.tvTitle.getText().toString());
        type(edit, R.id.et_remark, "一号台");
        server.answer("ptPartnerDevice/node/update", "{\"code\":2001,\"message\":\"修改成功\"}");
        click(edit, R.id.bt_submit);
        confirm();
        MerchantServer.Received r = server.last("ptPartnerDevice/node/update");
        // A node edit sends the row's accountId and userName, with the remark field as title.
        assertEquals(java.util.Arrays.asList("A2", "n1", "一号台"),
                java.util.Arrays.asList(r.param("accountId"), r.param("userName"), r.param("title")));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void addingANodeNeedsEveryFieldAndRepeatsAfterALoginThenABranch() {
        ContentActivity main = AppRun.login(server);
        server.answer("ptPartnerDevice/group/list", "{\"code\":1,\"data\":[]}");
        click(main, "终端管理");
        SZZDActivity szzd = follow(main, SZZDActivity.class);
        // Adding a node asks for confirmation before the form opens.
        click(szzd, "添加分端");
        confirm();
        ZDUpOrAddActivity add = follow(szzd, ZDUpOrAddActivity.class);
        assertEquals("添加分端", add.tvTitle.getText().toString());

        type(add, R.id.ed_loginphone, "n2");
        type(add, R.id.et_remark, "二号台");
        click(add, R.id.bt_submit);
        // With the password missing, submit shows 请完善内容。 and nothing is sent.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请完善内容。");
        confirm();
        assertEquals(0, server.received("ptPartnerDevice/node/add").size());

        type(add, R.id.ed_mima, "pw");
        // The first add gets 901 and the second gets 3001. The expectation is one extra login and
        // a repeated add, with the 3001 message as a toast while the form stays open.
        server.answer("ptPartnerDevice/node/add", "{\"code\":901}", "{\"code\":3001,\"message\":\"账号已存在\"}");
        // The baseline includes the login from the start of the test, so only the renewal is
        // counted.
        int logins = server.received("partnerlogin").size();
        click(add, R.id.bt_submit);
        confirm();
        assertEquals(logins + 1, server.received("partnerlogin").size());
        assertEquals(2, server.received("ptPartnerDevice/node/add").size());
        MerchantServer.Received r = server.last("ptPartnerDevice/node/add");
        assertEquals("n2", r.param("userName"));
        assertEquals("pw", r.param("passWord"));
        assertEquals("二号台", r.param("title"));
        assertEquals("账号已存在", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // 多组 switches the list to groups, which offers 添加分主端.
        click(szzd, "多组");
        click(szzd, "添加分主端");
        ZDUpOrAddActivity branch = follow(szzd, ZDUpOrAddActivity.class);
        assertEquals("添加分主端", branch.tvTitle.getText().toString());
        type(branch, R.id.et_title, "三楼");
        type(branch, R.id.ed_username, "f3");
        type(branch, R.id.ed_password, "pw");
        type(branch, R.id.et_mobile, "13800000003");
        type(branch, R.id.et_qq, "333");
        click(branch, R.id.linear_ads);
        Intent pick = shadowOf(branch).getNextStartedActivityForResult().intent;
        assertEquals(SelectAdressActivity.class.getName(), pick.getComponent().getClassName());
        // Stands in for the address picker with result code 2 and extras adress, lat and lng.
        // These are expected to be sent as contactAddress, lat and lng, with the numbers as 31.2
        // and 121.5.
        shadowOf(branch).receiveResult(pick, 2, new Intent().putExtra("adress", "人民路3号").putExtra("lat", 31.2).putExtra("lng", 121.5));
        server.answer("ptPartnerDevice/branch/add", "{\"code\":2001,\"message\":\"添加成功\"}");
        click(branch, R.id.bt_submit);
        confirm();
        r = server.last("ptPartnerDevice/branch/add");
        assertEquals(java.util.Arrays.asList("三楼", "f3", "pw", "13800000003", "333", "人民路3号", "31.2", "121.5"),
                java.util.Arrays.asList(r.param("title"), r.param("userName"), r.param("passWord"), r.param("contactPhone"),
                        r.param("qq"), r.param("contactAddress"), r.param("lat"), r.param("lng")));
        assertTrue(branch.isFinishing());
    }

    @Test
    public void savesTheChosenPermissionsOfADevice() throws Exception {
        // Code 100 is what this list request treats as success, unlike the 500 in the failure
        // test. Each row shows 登入名： before the title.
        server.answer("ptPartnerDevice/group/list", "{\"code\":100,\"data\":["
                + "{\"title\":\"收银台\",\"userName\":\"n1\",\"type\":\"分端\",\"partnerDeviceId\":\"D7\",\"online\":\"0\"}]}");
        JurisdictionActivity list = AppRun.open(JurisdictionActivity.class);
        assertTrue(shown(list).containsAll(java.util.Arrays.asList("登入名：收银台", "分端", "n1")));

        server.answer("devicePermission/listPermission", "{\"code\":1,\"data\":{\"startTime\":\"\",\"endTime\":\"\","
                + "\"partnerPermissionInfo\":[{\"permissionId\":3,\"permissionName\":\"收款\",\"status\":\"1\"},"
                + "{\"permissionId\":5,\"permissionName\":\"退款\",\"status\":\"0\"}]}}");
        list.recy.getChildAt(0).performClick();
        DYMSActivity dyms = follow(list, DYMSActivity.class);
        // The permission screen asks for the tapped row's partnerDeviceId, taken from the list
        // data.
        assertEquals("D7", server.last("devicePermission/listPermission").query.get("partnerDeviceId"));
        // Empty start and end times keep the time range hidden.
        assertEquals(View.GONE, dyms.linearTime.getVisibility());
        // Permission 3 comes checked (status 1) and 5 unchecked (status 0). Checking 5 makes the
        // saved list [3,5]. rb_sd brings in the time range, whose fields are set directly.
        dyms.recy.getChildAt(1).findViewById(R.id.checkbox).performClick();
        click(dyms, R.id.rb_sd);
        dyms.txStartime.setText("08:00");
        dyms.txEndtime.setText("20:30");
        server.answer("devicePermission/appSavePermission", "{\"code\":2001,\"message\":\"保存成功\"}");
        click(dyms, R.id.bt_submit);
        JSONObject body = new JSONObject(server.last("devicePermission/appSavePermission").body);
        assertEquals("D7", body.getString("partnerDeviceId"));
        assertEquals("[3,5]", body.getJSONArray("permissionId").toString());
        assertEquals("08:00", body.getString("startTime"));
        assertEquals("20:30", body.getString("endTime"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Unchecking 5 again leaves [3], so the saved list follows the current checkboxes.
        dyms.recy.getChildAt(1).findViewById(R.id.checkbox).performClick();
        click(dyms, R.id.bt_submit);
        body = new JSONObject(server.last("devicePermission/appSavePermission").body);
        assertEquals("[3]", body.getJSONArray("permissionId").toString());
    }

    @Test
    public void aScrolledDeviceListShowsEachDevicesOwnState() {
        // Thirty rows: 台0 to 台14 are offline (online 0) and 台15 to 台29 are online (1).
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            rows.append(i > 0 ? "," : "").append("{\"title\":\"台").append(i).append("\",\"type\":\"分端\",\"online\":\"")
                    .append(i < 15 ? "0" : "1").append("\"}");
        }
        server.answer("ptPartnerDevice/group/list", "{\"code\":100,\"data\":[" + rows + "]}");
        JurisdictionActivity list = AppRun.open(JurisdictionActivity.class);
        // Forty scrolls of 60 px, 2400 px in all, are expected to reach the end, so the last child
        // sits at position 29.
        for (int i = 0; i < 40; i++) {
            list.recy.scrollBy(0, 60);
        }
        View last = list.recy.getChildAt(list.recy.getChildCount() - 1);
        assertEquals(29, list.recy.getChildAdapterPosition(last));
        for (int i = 0; i < list.recy.getChildCount(); i++) {
            View row = list.recy.getChildAt(i);
            // Rows are reused while scrolling, so each visible row must show the icon of its own
            // position: lixian below 15 and zaixian from 15.
            int icon = list.recy.getChildAdapterPosition(row) < 15 ? R.drawable.lixian : R.drawable.zaixian;
            assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.zd_icon)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void failedAnswersShowTheError() {
        // A failing list shows the retry text instead of rows.
        server.answer("ptPartnerDevice/group/list", "{\"code\":500,\"data\":[]}");
        JurisdictionActivity list = AppRun.open(JurisdictionActivity.class);
        assertTrue(shown(list).contains("加载失败，点击重试"));

        server.answer("devicePermission/listPermission", "{\"code\":0}");
        DYMSActivity dyms = AppRun.open(DYMSActivity.class, new Intent().putExtra("id", "D7"));
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast());
        server.answer("devicePermission/appSavePermission", "{\"code\":0}");
        click(dyms, R.id.bt_submit);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // Code 0 gives toasts for both the load and the save. With no time range chosen, the saved
        // body carries no startTime.
        assertFalse(server.last("devicePermission/appSavePermission").body.contains("startTime"));
    }
}
