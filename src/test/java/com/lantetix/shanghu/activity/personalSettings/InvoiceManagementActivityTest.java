/*
 * Tests the merchant's invoice settings screen, reached from the main activity. The screen loads
 * the saved settings from invoice/info. Radio buttons choose between a company or personal title,
 * applying or not, and general or VAT special invoices, and each choice shows or hides fields.
 * Saving goes to invoice/save. setUp answers every save with success, and single tests replace
 * that answer to check failures.
 */
package com.lantetix.shanghu.activity.personalSettings;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lantetix.shanghu.AppRun;
import com.lantetix.shanghu.ContentActivity;
import com.lantetix.shanghu.R;

import java.util.Map;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InvoiceManagementActivityTest {

    private MerchantServer server;
    private ContentActivity main;

    @Before
    public void setUp() {
        server = AppRun.server();
        main = AppRun.login(server);
        // Default save answer. A test that registers its own answer for invoice/save replaces it,
        // as the last test does.
        server.answer("invoice/save", "{\"code\":2001,\"message\":\"保存成功\"}");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Answers invoice/info with one or more bodies, used in the order they are requested, then
     * opens the screen from the main menu.
     */
    private InvoiceManagementActivity open(String... info) {
        server.answer("invoice/info", info);
        click(main, "发票管理");
        return AppRun.follow(main, InvoiceManagementActivity.class);
    }

    /**
     * The message is read as the second child of the dialog content's first child, so it depends
     * on that dialog layout.
     */
    private static String message() {
        ViewGroup box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) box.getChildAt(1)).getText().toString();
    }

    /**
     * Checks the visibility set on the view itself, not whether its parents are shown.
     */
    private static boolean shown(InvoiceManagementActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aLoadedCompanyTitleIsSavedAgain() {
        // Type 1 with a company title opens with the company radio checked and the title filled
        // in.
        InvoiceManagementActivity invoice = open("{\"code\":1,\"data\":{\"invoiceType\":\"1\",\"invoiceTitle\":\"某某公司\",\"taxId\":\"TAX1\"}}");
        assertTrue(((RadioButton) invoice.findViewById(R.id.rb_company)).isChecked());
        assertEquals("某某公司", ((TextView) invoice.findViewById(R.id.et_companyInvoice)).getText().toString());
        click(invoice, "保存");
        Map<String, String> save = server.last("invoice/save").query;
        assertEquals("1", save.get("invoiceType"));
        assertEquals("某某公司", save.get("invoiceTitle"));
        assertEquals("TAX1", save.get("taxId"));
        assertEquals("保存成功", message());
    }

    @Test
    public void everyNumericIdReachesItsCase() {
        InvoiceManagementActivity invoice = open("{\"code\":1,\"data\":{\"invoiceType\":\"1\",\"invoiceTitle\":\"个人\"}}");
        // These clicks use literal ids named by their trailing comments. They reach the intended
        // buttons only while those literals equal the generated R values.
        click(invoice, 2131296949); // rb_company
        assertTrue(shown(invoice, R.id.et_companyInvoice) && shown(invoice, R.id.et_taxpayerIdentifier));
        click(invoice, 2131296999); // rb_personal
        assertFalse(shown(invoice, R.id.et_companyInvoice));
        click(invoice, 2131296995); // rb_no_apply
        // Not applying hides the whole scroll form.
        assertFalse(shown(invoice, R.id.scroll));
        click(invoice, 2131296941); // rb_apply
        assertTrue(shown(invoice, R.id.scroll));
        // VAT special shows the company info block and hides the general title row.
        click(invoice, 2131297013); // rb_vat_special
        assertTrue(shown(invoice, R.id.linear_company_info));
        assertFalse(shown(invoice, R.id.rela_invoice));
        type(invoice, R.id.et_company_name, "某某公司");
        type(invoice, R.id.et_bank_account, "6222");
        click(invoice, 2131296360); // bt_submit
        Map<String, String> save = server.last("invoice/save").query;
        // A special invoice saves as type 2, taking the title from the company name field and
        // sending the bank account as bankNo.
        assertEquals("2", save.get("invoiceType"));
        assertEquals("某某公司", save.get("invoiceTitle"));
        assertEquals("6222", save.get("bankNo"));

        click(invoice, 2131296971); // rb_general
        assertTrue(shown(invoice, R.id.rela_invoice));
        assertFalse(shown(invoice, R.id.linear_company_info));
        // Back on general, type 1 goes out with the personal title loaded at the start.
        click(invoice, "保存");
        assertEquals("1", server.last("invoice/save").query.get("invoiceType"));
        assertEquals("个人", server.last("invoice/save").query.get("invoiceTitle"));
    }

    @Test
    public void anExpiredSessionReloadsAndASpecialInvoiceStaysSpecial() {
        InvoiceManagementActivity invoice = open("{\"code\":901}", "{\"code\":1,\"data\":{\"invoiceType\":\"2\","
                + "\"invoiceTitle\":\"某某公司\",\"taxId\":\"TAX1\",\"bankName\":\"某银行\",\"bankNo\":\"6222\","
                + "\"address\":\"某路1号\",\"phone\":\"021-1234\"}}");
        // The 901 answer causes a login after the one in setUp, and then the second info answer
        // fills the screen.
        assertEquals(2, server.received("partnerlogin").size());
        assertEquals("某银行", ((TextView) invoice.findViewById(R.id.et_bank_name)).getText().toString());
        server.answer("invoice/save", "{\"code\":300,\"message\":\"税号有误\"}");
        click(invoice, "保存");
        Map<String, String> save = server.last("invoice/save").query;
        // A loaded type 2 stays type 2 on save, with the tax id and address sent back. The failure
        // message from code 300 is shown in the dialog.
        assertEquals("2", save.get("invoiceType"));
        assertEquals("TAX1", save.get("taxId"));
        assertEquals("某路1号", save.get("address"));
        assertEquals("税号有误", message());
    }
}
