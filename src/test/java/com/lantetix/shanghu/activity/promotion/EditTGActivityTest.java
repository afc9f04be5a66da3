/*
 * Robolectric tests for the screen that adds, edits and shows a promotion, driven from the
 * logged-in main screen against a scripted MerchantServer. Saving a new promotion uploads the
 * picked picture first, then posts the promotion with the returned address. The tests also cover
 * the checks that stop a save, a repeat after an expired session, and the edit and view modes
 * reached from the promotions list.
 */
package com.lantetix.shanghu.activity.promotion;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.ContentActivity;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.TakePhotoActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditTGActivityTest {

    private MerchantServer server;
    private ContentActivity main;

    @Before
    public void setUp() {
        server = AppRun.server();
        // Every test starts from a fresh login, which counts as one partnerlogin request.
        main = AppRun.login(server);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private EditTGActivity openAdd() {
        click(main, "添加活动");
        return AppRun.follow(main, EditTGActivity.class);
    }

    /** Taps the picture and answers TakePhotoActivity with a picture file. */
    private static void pickPicture(EditTGActivity tg) throws Exception {
        // Tapping the picture starts TakePhotoActivity for a result, and returnPicture answers it
        // with a file named promo.jpg.
        click(tg, R.id.edit_img);
        Intent pick = AppRun.returnPicture(tg, "promo.jpg");
        assertEquals(TakePhotoActivity.class.getName(), pick.getComponent().getClassName());
    }

    /** The message of the alert shown last (its second text). */
    private static String message() {
        // Assumes the alert's content holds one container whose second child is the message text.
        ViewGroup box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) box.getChildAt(1)).getText().toString();
    }

    @Test
    public void addPostsThePromotionWithItsUploadedPicture() throws Exception {
        EditTGActivity tg = openAdd();
        assertEquals("添加活动", ((TextView) tg.findViewById(R.id.tv_title)).getText().toString());
        type(tg, R.id.hd_bt, "双十二");
        type(tg, R.id.hd_jj_ed, "全场八折");
        type(tg, R.id.et_detail, "每人一次");
        pickPicture(tg);
        // Both answers must be ready before 保存, since one tap sends the upload and then the add.
        // Code 4001 with origUrl marks the upload as done.
        server.answer("mall/activity/imgUpload", "{\"code\":4001,\"origUrl\":\"http://img.example/p.jpg\"}");
        server.answer("mall/activity/add", "{\"code\":2001,\"message\":\"添加成功\"}");
        click(tg, "保存");

        // The file goes in the multipart form field uploadFile; listImg in the add then carries
        // origUrl.
        assertEquals("promo.jpg", server.last("mall/activity/imgUpload").form.get("uploadFile"));
        MerchantServer.Received add = server.last("mall/activity/add");
        // Left empty, the date range defaults to the whole of today in local time, from 00:00:00
        // to 23:59:59.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("双十二", add.param("title"));
        assertEquals("全场八折", add.param("summary"));
        assertEquals("每人一次", add.param("rule"));
        assertEquals(today + " 00:00:00", add.param("beginTime"));
        assertEquals(today + " 23:59:59", add.param("endTime"));
        assertEquals("http://img.example/p.jpg", add.param("listImg"));
        // An added promotion is expected to send applyShow 0, while the edit test expects 1.
        assertEquals("0", add.param("applyShow"));
        assertEquals("添加成功", message());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(tg.isFinishing());
    }

    @Test
    public void aMissingPictureOrValueSendsNothing() throws Exception {
        EditTGActivity tg = openAdd();
        type(tg, R.id.hd_bt, "双十二");
        type(tg, R.id.hd_jj_ed, "全场八折");
        type(tg, R.id.et_detail, "每人一次");
        click(tg, R.id.edit_img);
        Intent pick = shadowOf(tg).getNextStartedActivityForResult().intent;
        // A cancelled picker leaves the promotion without a picture, so saving stops at 请添加图片.
        shadowOf(tg).receiveResult(pick, Activity.RESULT_CANCELED, new Intent());
        click(tg, "保存");
        assertEquals("请添加图片", message());

        pickPicture(tg);
        // With a picture but an emptied summary, saving stops at 请完善信息. Neither refusal uploads
        // anything.
        type(tg, R.id.hd_jj_ed, "");
        click(tg, "保存");
        assertEquals("请完善信息", message());
        assertTrue(server.received("mall/activity/imgUpload").isEmpty());

        // Backing out before a successful save asks for confirmation and does not finish by
        // itself.
        click(tg, R.id.bar_left_back);
        assertFalse(tg.isFinishing());
        assertEquals("尚未保存成功,继续退出?", message());
    }

    @Test
    public void anExpiredSessionAfterTheUploadRepeatsTheAdd() throws Exception {
        EditTGActivity tg = openAdd();
        type(tg, R.id.hd_bt, "双十二");
        type(tg, R.id.hd_jj_ed, "全场八折");
        type(tg, R.id.et_detail, "每人一次");
        pickPicture(tg);
        server.answer("mall/activity/imgUpload", "{\"code\":4001,\"origUrl\":\"http://img.example/p.jpg\"}");
        // The two answers are used in order. The first add gets 901, which is expected to cause a
        // fresh login and a second add using the earlier upload's address. The totals are two
        // logins (setUp's and the renewed one), one upload and two adds.
        server.answer("mall/activity/add", "{\"code\":901}", "{\"code\":2001,\"message\":\"添加成功\"}");
        click(tg, "保存");
        assertEquals(2, server.received("partnerlogin").size());
        assertEquals(1, server.received("mall/activity/imgUpload").size());
        assertEquals(2, server.received("mall/activity/add").size());
        assertEquals("http://img.example/p.jpg", server.last("mall/activity/add").param("listImg"));
        assertEquals("添加成功", message());
    }

    @Test
    public void editSendsTheOldPictureAndViewOnlyShows() throws Exception {
        // One page holding one promotion, row 0, which the assertions expect to carry title 活动0,
        // id a0 and a range from 2026-12-01 to 2026-12-31.
        server.answer("mall/activity/list", com.lantetix.shanghu.fragment.PromotionsTabTest.page(0, 1, 1));
        click(main, "活动");
        com.lantetix.shanghu.fragment.PromotionsTabTest.pull((SwipeRefreshLayout) main.findViewById(R.id.swip));
        com.lantetix.shanghu.fragment.PromotionsTabTest.tapRow(main, 0);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修改");
        EditTGActivity tg = AppRun.follow(main, EditTGActivity.class);
        assertEquals("活动0", ((TextView) tg.findViewById(R.id.hd_bt)).getText().toString());
        type(tg, R.id.hd_bt, "新标题");
        server.answer("mall/activity/update", "{\"code\":300,\"message\":\"标题重复\"}");
        click(tg, "保存");
        MerchantServer.Received update = server.last("mall/activity/update");
        assertEquals("a0", update.param("activityId"));
        assertEquals("新标题", update.param("title"));
        assertEquals("2026-12-01 00:00:00", update.param("beginTime"));
        // An edit with an unchanged picture sends an empty listImg and uploads nothing.
        assertEquals("", update.param("listImg"));
        assertEquals("1", update.param("applyShow"));
        assertTrue(server.received("mall/activity/imgUpload").isEmpty());
        // A failing code shows the server's message, here the duplicate-title refusal.
        assertEquals("标题重复", message());

        com.lantetix.shanghu.fragment.PromotionsTabTest.tapRow(main, 0);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看");
        EditTGActivity view = AppRun.follow(main, EditTGActivity.class);
        assertTrue(AppRun.shown(view).containsAll(java.util.Arrays.asList("查看活动", "活动0", "起:2026-12-01", "止:2026-12-31")));
        // View mode shows the same data with its own title, disabled fields, and tv_text hidden.
        assertFalse(view.findViewById(R.id.hd_bt).isEnabled());
        assertFalse(view.findViewById(R.id.tv_text).isShown());
    }
}
