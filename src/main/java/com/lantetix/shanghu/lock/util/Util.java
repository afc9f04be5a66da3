/*
 * Static helpers that show a long-duration Toast and report whether this app's own process is in
 * the foreground, judged from the process list ActivityManager returns.
 */
package com.lantetix.shanghu.lock.util;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.Toast;

import java.util.List;

public class Util {


    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static boolean isForeground(Context context) {
        final Context appContext = context.getApplicationContext();
        final ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        final String packageName = appContext.getPackageName();
        final List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, so that case is reported as not foreground
        // rather than letting the loop throw.
        if (appProcesses == null)
            return false;
        for (final ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // A match needs both the process name to equal the app's package name and the
            // importance to be exactly IMPORTANCE_FOREGROUND, so any lower importance returns
            // false.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

}
