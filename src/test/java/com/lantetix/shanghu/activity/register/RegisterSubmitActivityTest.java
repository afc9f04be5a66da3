/*
 * Walks the merchant registration screen, reached from the login screen's "注册", through a
 * MerchantServer scripted with categories, three levels of region lists, an account check and an
 * SMS code check. fillForm() sets the category, text fields and region; upload() scripts one
 * picture answer and returns a picture per document button; submit() taps the submit button and
 * confirms the dialog that follows. Child screens for the address and the market hand back their
 * results through returnResult(). The tests assert the parameters of businessRegister, the order
 * in which missing documents are reported before anything is sent, and what the screen refuses
 * without a city or with a taken phone.
 */
package com.lantetix.shanghu.activity.register;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.follow;
import static com.lantetix.shanghu.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.LoginActivity;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.personalSettings.SelectAdressActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegisterSubmitActivityTest {

    private MerchantServer server;
    private RegisterSubmitActivity reg;

    @Before
    public void setUp() {
        server = AppRun.server();
        // fillForm picks list position 0, yet the screen then shows 餐饮 and sends categoryId 5, so
        // the entry with id 0 is not offered as a choice.
        server.answer("memCategory/list", "{\"code\":1,\"data\":[{\"categoryId\":\"0\",\"name\":\"全部\"},"
                + "{\"categoryId\":\"5\",\"name\":\"餐饮\"}]}");
        // The three answers are used in order, one per level: the province tap fetches cities and
        // the city tap fetches counties, which is why the last request asks for id 3301.
        server.answer("systemProvinceCity", "{\"code\":1,\"data\":[{\"id\":\"33\",\"name\":\"浙江省\"}]}",
                "{\"code\":1,\"data\":[{\"id\":\"3301\",\"name\":\"杭州\"}]}",
                "{\"code\":1,\"data\":[{\"id\":\"330106\",\"name\":\"西湖区\"}]}");
        // Code 0 lets the typed phone pass; the last test answers code 1 to get the taken-phone
        // dialog.
        server.answer("ptAccount/checkAccountExist", "{\"code\":0}");
        server.answer("checkSMSCode", "{\"code\":1}");
        LoginActivity login = AppRun.open(LoginActivity.class);
        click(login, "注册");
        reg = follow(login, RegisterSubmitActivity.class);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static List<String> dialogTexts() {
        List<String> list = new ArrayList<>();
        collect(dialog(), list);
        return list;
    }

    /**
     * Depth-first walk from the given view that records the text of every shown TextView, buttons
     * included since they are TextViews, in layout order.
     */
    private static void collect(View view, List<String> list) {
        if (view instanceof TextView && view.isShown()) {
            list.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), list);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric does not deliver activity results on its own here, so the pending request
     * started by from is answered with to's result code and intent. Each call uses up one started
     * request, so it must follow the tap that started that child screen.
     */
    private static void returnResult(Activity from, Activity to) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(started.intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        AppRun.settle();
    }

    /** Picks a picture from the album for the button; the stand-in answers the upload with the url. */
    private void upload(int button, String url) throws IOException {
        // The picture answer is scripted before the picture returns so the upload gets this
        // button's URL; each call replaces it, so every document gets its own URL.
        click(reg, button);
        click(dialog(), "相册");
        server.answer("pic/upload/cert", "{\"code\":4001,\"origUrl\":\"" + url + "\"}");
        AppRun.returnPicture(reg, "doc.png");
    }

    /** Fills the fields, the category and the region. */
    private void fillForm() {
        // Position 0 of the category list; see the note on the category answer above.
        click(reg, R.id.bt_category);
        ((ListView) dialog().findViewById(R.id.list)).performItemClick(null, 0, 0);
        type(reg, R.id.et_user_name, "13912345678");
        type(reg, R.id.et_random, "1234");
        type(reg, R.id.et_pass_word, "pw1");
        type(reg, R.id.et_pass_word_too, "pw1");
        type(reg, R.id.et_title, "杭州老王面馆有限公司");
        type(reg, R.id.et_short_name, "老王面馆");
        type(reg, R.id.et_contact, "老王");
        type(reg, R.id.et_contact_phone, "13912345678");
        type(reg, R.id.et_contact_email, "wang@example.com");
        type(reg, R.id.et_bank_name, "工商银行");
        type(reg, R.id.et_bank_user, "王一");
        type(reg, R.id.et_bank_no, "6222000011112222");
        // The region dialog is filled one level at a time, each tap using the next scripted
        // answer, and "确定" applies the choice.
        click(reg, R.id.bt_contact_province_city);
        click(dialog(), "浙江省");
        click(dialog(), "杭州");
        click(dialog(), "西湖区");
        click(dialog(), "确定");
    }

    private void submit() {
        // The submit tap shows a confirm dialog, and only "确定" in it starts the checks and
        // requests.
        click(reg, R.id.bt);
        click(dialog(), "确定");
    }

    @Test
    public void registersAShop() throws IOException {
        fillForm();
        assertEquals("餐饮", text(reg, R.id.bt_category));
        // The three region names are joined, with 市 added after the city.
        assertEquals("浙江省杭州市西湖区", text(reg, R.id.bt_contact_province_city));
        assertEquals("3301", server.last("systemProvinceCity").query.get("id"));
        assertEquals("13912345678", server.last("ptAccount/checkAccountExist").param("userName"));

        server.answer("sendSMSCode", "{\"code\":2001}");
        click(reg, R.id.bt_time);
        assertEquals("13912345678", server.last("sendSMSCode").param("phone"));
        // Once the code has been sent, the send button stops being clickable.
        assertFalse(reg.findViewById(R.id.bt_time).isClickable());

        click(reg, R.id.bt_contact_address);
        SelectAdressActivity select = follow(reg, SelectAdressActivity.class);
        type(select, R.id.edit_adress, "文三路");
        click(select, R.id.button_search);
        assertTrue(AppRun.shown(select).contains("杭州市文三路"));
        // The full text, region prefix included, is what is later sent as contactAddress.
        type(select, R.id.edit_adress, "浙江省杭州市西湖区文三路90号");
        click(select, "确定");
        click(dialog(), "确定");
        returnResult(reg, select);
        // The button shows only the street part after the region prefix is dropped.
        assertEquals("文三路90号", text(reg, R.id.bt_contact_address));

        // The market button only works with the yes choice; the city id 3301 picked above is sent
        // as cityId.
        click(reg, R.id.rb_mark_yes);
        server.answer("ptPartner/enterMarket/list", "{\"code\":100,\"data\":[{\"partnerId\":\"m1\",\"partnerName\":\"银泰商城\"}]}");
        click(reg, R.id.bt_mark);
        EntryMarketActivity market = follow(reg, EntryMarketActivity.class);
        assertEquals("3301", server.last("ptPartner/enterMarket/list").query.get("cityId"));
        ((ListView) market.findViewById(R.id.recy)).performItemClick(null, 0, 0);
        returnResult(reg, market);
        assertEquals("银泰商城", text(reg, R.id.bt_mark));

        upload(R.id.img_logo, "http://img.example/logo.png");
        upload(R.id.imgBt_id_card_front, "http://img.example/front.png");
        upload(R.id.imgBt_id_card_back, "http://img.example/back.png");
        upload(R.id.imgBt_business_license, "http://img.example/license.png");
        upload(R.id.imgBt_opening_permit, "http://img.example/permit.png");
        // One upload per document button.
        assertEquals(5, server.received("pic/upload/cert").size());

        server.answer("businessRegister", "{\"code\":2001}");
        submit();
        // The SMS code is checked before the registration request is sent.
        assertEquals("1234", server.last("checkSMSCode").param("randomCode"));
        MerchantServer.Received sent = server.last("businessRegister");
        assertEquals("13912345678", sent.param("userName"));
        assertEquals("5", sent.param("categoryId"));
        assertEquals("浙江省杭州市西湖区文三路90号", sent.param("contactAddress"));
        assertEquals("33", sent.param("province"));
        assertEquals("3301", sent.param("cityId"));
        assertEquals("330106", sent.param("countyId"));
        // enterMarket 2 comes with a chosen market; scale 1 and businessType 2 come from the radio
        // choices left as they start. The second test shows other choices giving 0, 3 and 3.
        assertEquals("2", sent.param("enterMarket"));
        assertEquals("m1", sent.param("marketId"));
        assertEquals("1", sent.param("scale"));
        assertEquals("2", sent.param("businessType"));
        // Each picture URL is sent under its own name: the logo as avatar and the opening permit
        // as seal.
        assertEquals("http://img.example/logo.png", sent.param("avatar"));
        assertEquals("http://img.example/back.png", sent.param("idCardBack"));
        assertEquals("http://img.example/license.png", sent.param("licenseUrl"));
        assertEquals("http://img.example/permit.png", sent.param("seal"));
        assertTrue(dialogTexts().contains("注册信息已提交，请等待平台审核，审核结果会已短信形式发送到登录手机号中。"));
        // Confirming the success dialog finishes the screen.
        click(dialog(), "确定");
        assertTrue(reg.isFinishing());
    }

    @Test
    public void eachTypeNeedsItsDocumentsBeforeAnythingIsSent() throws IOException {
        fillForm();
        click(reg, R.id.rb_mark_yes);
        click(reg, R.id.bt_contact_address);
        // Result code 2 with an "adress" extra is handed back directly, filling the address
        // without opening the address screen.
        shadowOf(reg).receiveResult(shadowOf(reg).getNextStartedActivityForResult().intent, 2,
                new Intent().putExtra("adress", "文三路90号"));
        submit();
        // With yes chosen and no market, the market check comes first; switching to no moves on to
        // the logo check.
        assertTrue(dialogTexts().contains("请选择被驻场商家"));
        click(reg, R.id.rb_mark_no);
        submit();
        assertTrue(dialogTexts().contains("请上传商家LOGO"));

        upload(R.id.img_logo, "http://img.example/logo.png");
        upload(R.id.imgBt_id_card_front, "http://img.example/front.png");
        upload(R.id.imgBt_id_card_back, "http://img.example/back.png");
        submit();
        assertTrue(dialogTexts().contains("请上传商家营业执照"));

        // This type shows the bank card buttons and hides the business license button, so the
        // missing bank card is reported next.
        click(reg, R.id.rb_small_micro_customer);
        assertTrue(reg.findViewById(R.id.imgBt_bank_card_front).isShown());
        assertFalse(reg.findViewById(R.id.imgBt_business_license).isShown());
        submit();
        assertTrue(dialogTexts().contains("请上传商家银行卡正面"));
        upload(R.id.imgBt_bank_card_front, "http://img.example/bf.png");
        upload(R.id.imgBt_bank_card_back, "http://img.example/bb.png");

        // This business type also needs the food license picture.
        click(reg, R.id.rb_food);
        submit();
        assertTrue(dialogTexts().contains("请上传商家食品经营许可证"));
        // None of the failed checks sent a registration request.
        assertEquals(0, server.received("businessRegister").size());

        upload(R.id.imgBt_food_business_license, "http://img.example/food.png");
        // The first SMS check fails with the server's message and nothing is registered; the
        // second passes.
        server.answer("checkSMSCode", "{\"code\":0,\"message\":\"验证码错误\"}", "{\"code\":1}");
        submit();
        assertTrue(dialogTexts().contains("验证失败，原因为：验证码错误"));
        assertEquals(0, server.received("businessRegister").size());
        server.answer("businessRegister", "{\"code\":3001,\"message\":\"账号已存在\"}");
        submit();
        // The switched radio choices now give scale 3, businessType 3 and enterMarket 0, and the
        // server's failure message is shown.
        assertEquals("3", server.last("businessRegister").param("scale"));
        assertEquals("3", server.last("businessRegister").param("businessType"));
        assertEquals("0", server.last("businessRegister").param("enterMarket"));
        assertTrue(dialogTexts().contains("注册失败，原因为：账号已存在"));
    }

    @Test
    public void withoutACityNoAddressNorMarketAndATakenPhoneGetsNoCode() {
        click(reg, R.id.bt_contact_address);
        // Without a chosen region, both the address and the market buttons only show a dialog.
        assertTrue(dialogTexts().contains("请选择省市区"));
        click(reg, R.id.rb_mark_yes);
        click(reg, R.id.bt_mark);
        assertTrue(dialogTexts().contains("请选择城市后选择被驻场商家"));

        server.answer("ptAccount/checkAccountExist", "{\"code\":1}");
        type(reg, R.id.et_user_name, "13912345678");
        // Typing the phone starts the account check; settle lets its answer arrive before the
        // dialog is read.
        AppRun.settle();
        assertTrue(dialogTexts().contains("该手机号已被注册使用，请更换手机号。"));
        // A taken phone also keeps the send-code button unclickable.
        assertFalse(reg.findViewById(R.id.bt_time).isClickable());
    }
}
