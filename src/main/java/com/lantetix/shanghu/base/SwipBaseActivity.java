package com.lantetix.shanghu.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lantetix.shanghu.LoginActivity;
import com.lantetix.shanghu.activity.TakePhotoActivity;
import com.lantetix.shanghu.login.ILoginView;
import com.lantetix.shanghu.login.LoginBiz;
import com.lantetix.shanghu.util.SharedPreferencesHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the screens: shows setLayout(), binds its views, then runs initView() and loadData().
 * A request that answers 901 (the session ran out) calls loginBiz(), which logs in again with the
 * saved name and password and then calls onLoginSuccess() or onLoginError().
 */
public abstract class SwipBaseActivity extends AppCompatActivity implements ILoginView {

    /**
     * Listeners are never removed, so a registered listener gets every touch for the life of the
     * screen.
     */
    private final List<MyOnTouchListener> onTouchListeners = new ArrayList<>();

    public abstract int setLayout();

    public abstract void initView();

    public abstract void loadData();

    public interface MyOnTouchListener {
        boolean onTouch(MotionEvent ev);
    }

    /** What LoadState reports. */
    public interface StateCallBack {
        void LoadSuccess();

        void LoadError();

        void EmptData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before bind, which looks the views up in it.
        setContentView(setLayout());
        // never unbound: answers that arrive after the screen is gone (MsgActivity's back marks
        // all read) still reach its views instead of null fields
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners see each touch before the views do. What they return is ignored, so none of
        // them can stop a touch.
        for (MyOnTouchListener listener : onTouchListeners) {
            listener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void registerMyOnTouchListener(MyOnTouchListener listener) {
        onTouchListeners.add(listener);
    }

    /** Code 100 or 1 with rows is success, without rows empty, 901 logs in again, others fail. */
    public void LoadState(int code, List<?> list, StateCallBack callBack) {
        if (100 == code || 1 == code) {
            // A null list counts as empty.
            if (list == null || list.isEmpty()) {
                callBack.EmptData();
            } else {
                callBack.LoadSuccess();
            }
        } else {
            // On 901 the caller still gets LoadError right away, while the new login runs.
            if (901 == code) {
                loginBiz();
            }
            callBack.LoadError();
        }
    }

    /** A screen with a search runs it here. */
    public void doSearch(String path) {
    }

    public void loginBiz() {
        new LoginBiz(this, this);
        LoginBiz.login();
    }

    public void protectApp() {
        Intent intent = new Intent(this, LoginActivity.class);
        // This returns to a LoginActivity already in the stack and closes the screens above it.
        // Without one, a new one starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void log(Object o) {
        if (Base.O_LOG) {
            String text;
            try {
                // Strings are logged as they are, anything else as its JSON.
                text = o instanceof String ? (String) o : new Gson().toJson(o);
            } catch (RuntimeException e) {
                // some objects (an Intent) cannot be written as JSON
                text = String.valueOf(o);
            }
            Log.e(getClass().getSimpleName(), text);
        }
    }

    public void showHint(String hint, View view) {
        // The view is not used.
        Toast.makeText(this, hint, Toast.LENGTH_SHORT).show();
    }

    /** True when any of the fields is empty. */
    public boolean isEempt(TextView... views) {
        for (TextView view : views) {
            // The text is trimmed, so a field of spaces counts as empty.
            if (TextUtils.isEmpty(view.getText().toString().trim())) {
                return true;
            }
        }
        return false;
    }

    /** True when any of the texts is empty. */
    public boolean isEempt(String... texts) {
        for (String text : texts) {
            if (TextUtils.isEmpty(text == null ? null : text.trim())) {
                return true;
            }
        }
        return false;
    }

    public boolean isMobileNO(String mobile) {
        // Eleven digits, a 1 and then 3 to 9: 13912345678 passes, 12912345678 does not.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public SharedPreferencesHelper getSPHelper(String name) {
        return new SharedPreferencesHelper(this, name);
    }

    public String getIMSI() {
        try {
            // Without the phone permission the system throws SecurityException, which gives null
            // here.
            return ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getIMEI() {
        try {
            return ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The SIM's imsi, or the device's id where the SIM gives none. */
    public String getPhoneimsiid() {
        String id = getIMSI();
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id;
    }

    public View inflateView(int layout) {
        // With no parent, the layout root's own size attributes are dropped.
        return LayoutInflater.from(this).inflate(layout, null, false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(View view, int id) {
        return (T) view.findViewById(id);
    }

    public AlertDialog getViewDialog(View view) {
        return new AlertDialog.Builder(this).setView(view).create();
    }

    /** Makes a dialog of the view; the callers show it when they need it (OtherStore makes one early). */
    public AlertDialog showViewDialog(View view) {
        return getViewDialog(view);
    }

    public AlertDialog showViewDialog(View view, String title) {
        return new AlertDialog.Builder(this).setTitle(title).setView(view).create();
    }

    /**
     * Unlike the showViewDialog methods, this one also shows the dialog.
     */
    public AlertDialog showDialog(String title, String msg, DialogInterface.OnClickListener ok) {
        return new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
                .setPositiveButton("确定", ok).show();
    }

    public void start(Class<? extends Activity> cla) {
        startActivity(new Intent(this, cla));
    }

    /** flag 1 takes a picture with the camera, flag 2 picks one; its path comes back under "data". */
    public void startActForResult(int flag, int requestCode) {
        startActivityForResult(new Intent(this, TakePhotoActivity.class).putExtra("flag", flag), requestCode);
    }

    /** 13912345678 shows as 139****5678. */
    public String settingPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Longer numbers keep everything from the eighth character on, so only characters 4 to 7
        // are hidden.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** True while the list shows its first item at the top. */
    public boolean isVisTop(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // A missing or non-linear layout manager, or no items at all, counts as being at the top.
        if (!(manager instanceof LinearLayoutManager) || manager.getChildCount() == 0) {
            return true;
        }
        return ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition() == 0;
    }

    /** True when the list is scrolled to its end. */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        // Bottom means visible height plus scrolled distance reaches the full height, as in 800 +
        // 1200 >= 2000.
        return recyclerView != null && recyclerView.computeVerticalScrollExtent()
                + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

    public void setStatusBarColor(Activity activity, int colorId) {
        // Window.setStatusBarColor exists from API 21 on, so older systems keep their color.
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorId));
        }
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 0 to 255 becomes 0 to 1, so 128 gives about 0.5.
        lp.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(lp);
    }

    private static Date parse(String time) throws ParseException {
        try {
            // The full time is tried first. A date alone falls back to the second pattern and
            // means midnight.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException e) {
            return new SimpleDateFormat("yyyy-MM-dd").parse(time);
        }
    }

    /** 1 when the first time is later than the second, -1 when earlier, 0 when equal or unreadable. */
    public int compare_date(String date1, String date2) {
        try {
            // This takes the signum of the long difference rather than casting it to int. Times
            // more than 2^31 ms (about 24.8 days) apart would overflow an int.
            return Long.signum(parse(date1).getTime() - parse(date2).getTime());
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The time between now and the given time, in days, hours and minutes. */
    public String dateDiff(String time) {
        try {
            // abs makes past and future times alike. 1500 minutes shows as 1天1小时0分.
            long minutes = Math.abs(parse(time).getTime() - System.currentTimeMillis()) / 60000;
            return minutes / 1440 + "天" + minutes % 1440 / 60 + "小时" + minutes % 60 + "分";
        } catch (ParseException e) {
            return time;
        }
    }
}
