/*
 * Robolectric tests of the login screen against a MerchantServer started fresh for each test and
 * shut down after it. They check that the launcher resolves to LoginActivity. They check what a
 * good login sends, what it stores and that it reaches ContentActivity. A refused or blank login
 * must stay on the screen with a toast and a blanked password.
 */
package com.lantetix.shanghu;

import static com.lantetix.shanghu.AppRun.click;
import static com.lantetix.shanghu.AppRun.open;
import static com.lantetix.shanghu.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lantetix.shanghu.base.Base;

import java.io.File;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private MerchantServer server;

    @Before
    public void setUp() {
        server = AppRun.server();
        Base.userState = null;
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void launcherShowsTheLoginForm() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lantetix.shanghu");
        // Checks the manifest's launch entry, not just that LoginActivity can be started.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = open(LoginActivity.class, launch);
        assertTrue(AppRun.shown(login).containsAll(java.util.Arrays.asList("商户登录", "登录")));
    }

    @Test
    public void loginSendsTheCredentialsAndOpensTheMainScreen() {
        ContentActivity main = AppRun.login(server);
        MerchantServer.Received login = server.last("partnerlogin");
        assertEquals("shop01", login.form.get("userName"));
        assertEquals("5eb65d433a752f20d1da4eb86c784c8a", login.form.get("password"));
        assertEquals("460001234567890", login.form.get("imsi"));
        assertTrue(login.form.containsKey("random") && login.form.containsKey("registerKey"));
        // kept in the app's own place: the password only as its MD5, the random in its files
        assertEquals("5eb65d433a752f20d1da4eb86c784c8a", main.getSharedPreferences("user", 0).getString("password", null));
        // BaseBiz writes its values as files under getFilesDir, which is where this file is
        // expected.
        assertTrue(new File(main.getFilesDir(), "shanghuRandom").exists());
        assertEquals("测试商户", Base.userState.getData().getTitle());
        assertTrue(AppRun.shown(main).contains("测试商户"));
    }

    @Test
    public void refusedOrIncompleteLoginShowsTheErrorAndStays() {
        // A reply with code 300 stands for a refusal.
        server.answer("partnerlogin", "{\"code\":300}");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_name, "shop01");
        type(login, R.id.et_password, "wrong");
        click(login, R.id.bt_login);
        assertEquals("登入失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login must not set the shared user state.
        assertNull(Base.userState);
        // onLoginError replaced the digest with an empty string, not null, so the default passed
        // here is not what is returned.
        assertEquals("", login.getSharedPreferences("user", 0).getString("password", null));

        ShadowToast.reset();
        type(login, R.id.et_password, "");
        click(login, R.id.bt_login);
        // Still one request: the blank-password attempt produced the error toast without reaching
        // the server.
        assertEquals(1, server.received("partnerlogin").size());
        assertEquals("登入失败", ShadowToast.getTextOfLatestToast());
    }
}
