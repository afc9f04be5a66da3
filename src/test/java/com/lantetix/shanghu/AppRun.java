package com.lantetix.shanghu;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import merchantserver.MerchantServer;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The shared test helper: starts the server stand-in and points the app at it, waits for the
 * app's requests and their answers, logs in from the start, and follows the screens the app opens.
 */
public class AppRun {

    /**
     * Code 100 is the accepted login. partnerID 77, businessNum B77 and the user name typed in
     * login() are what the shop code link is built from.
     */
    public static final String LOGIN_OK = "{\"code\":100,\"data\":{\"random\":\"R1\",\"title\":\"测试商户\",\"type\":\"1\","
            + "\"businessType\":\"1\",\"partnerID\":\"77\",\"businessNum\":\"B77\",\"logoUrl\":\"\",\"virtualCardAuth\":\"1\","
            + "\"permission\":[\"permission:manage\",\"permission:card\",\"permission:coupon\",\"permission:member\","
            + "\"permission:statistic\",\"permission:check\",\"permission:account\"]}}";

    /**
     * Set by server() and read by settle(), so server() must run before any screen is opened.
     */
    private static OkHttpClient client;

    /** A new server stand-in that the app now talks to; the device gets an imsi to log in with. */
    public static MerchantServer server() {
        MerchantServer server = new MerchantServer();
        client = server.client();
        OkHttpUtils.initClient(client);
        Context app = RuntimeEnvironment.getApplication();
        // The permission is granted before the subscriber id is set, so the app can read it. Login
        // sends that id as "imsi".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460001234567890");
        return server;
    }

    /** Runs the main thread until no request is running and nothing is left to do. */
    public static void settle() {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Idling runs the main-thread callbacks of finished requests, and those callbacks may
            // queue new requests.
            shadowOf(Looper.getMainLooper()).idle();
            if (client.dispatcher().runningCallsCount() == 0 && client.dispatcher().queuedCallsCount() == 0) {
                // Idle once more before returning. Callbacks posted while the dispatcher emptied
                // would otherwise run in the next test step.
                shadowOf(Looper.getMainLooper()).idle();
                if (client.dispatcher().runningCallsCount() == 0) {
                    return;
                }
            }
            try {
                // The short sleep lets OkHttp's background threads finish their calls between
                // checks.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("requests still running");
    }

    /** Starts a screen with an intent, as the app or the host would, and waits for its loading. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setClass makes the intent target cls whatever it named before. setup() takes the screen
        // through create, start, resume and visible.
        T activity = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        settle();
        return activity;
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    /** Opens the screen that the activity started last, with the intent it sent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return open(expected, next);
    }

    /**
     * Logs in from the launcher with a server that accepts, opens the main screen and shows its
     * entries (the last tab).
     */
    public static ContentActivity login(MerchantServer server) {
        server.answer("partnerlogin", LOGIN_OK);
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_name, "shop01");
        type(login, R.id.et_password, "secret");
        click(login, R.id.bt_login);
        ContentActivity main = follow(login, ContentActivity.class);
        // Switches the main screen to its last tab, where the entries the other tests tap are
        // shown.
        click(main, "更多");
        return main;
    }

    /**
     * Answers the picture choice that the screen started last with a small picture file of this
     * name, as TakePhotoActivity does, and returns the intent that the screen started.
     */
    public static Intent returnPicture(Activity screen, String name) throws IOException {
        // Only the screen's latest started activity for result is answered, and the picture is
        // three bytes, not a real image.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The path goes back in the "data" extra, the same way TakePhotoActivity returns it.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("data", picture.getPath()));
        settle();
        return started;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Taps the view that shows this text. */
    public static void click(View root, String text) {
        // Taps only the first shown match in depth-first order, so a hidden view with the same
        // text is skipped.
        for (TextView view : texts(root)) {
            // contentEquals compares any CharSequence, including styled text, by its characters.
            if (text.contentEquals(view.getText()) && view.isShown()) {
                view.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** The texts that the screen shows. */
    public static List<String> shown(Activity activity) {
        List<String> list = new ArrayList<>();
        for (TextView view : texts(activity.getWindow().getDecorView())) {
            // Hidden views and empty texts are left out, so the list holds only what a user could
            // read.
            if (view.isShown() && view.getText().length() > 0) {
                list.add(view.getText().toString());
            }
        }
        return list;
    }

    /**
     * Pre-order walk: root first, then each child's subtree in child order.
     */
    private static List<TextView> texts(View root) {
        List<TextView> list = new ArrayList<>();
        if (root instanceof TextView) {
            list.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                list.addAll(texts(group.getChildAt(i)));
            }
        }
        return list;
    }
}
