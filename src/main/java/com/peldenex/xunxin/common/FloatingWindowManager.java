/*
 * Checks whether the app's own process is in the background and starts or stops the
 * floating-window service to match, but only when PrefsStore's IM-show flag is set. Background
 * state is also written to PrefsStore as the run state, and the return value is true only in that
 * case.
 */
package com.peldenex.xunxin.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.prefs.PrefsStore;
import com.peldenex.xunxin.servicefloating.ServiceFloating;

import java.util.List;

public class FloatingWindowManager {

    /**
     * 判断程序是否在后台,刷新浮动窗
     */
    public static boolean refreshFloatingService(Context context) {
        String packageName = context.getPackageName();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        Intent closeFloatingIntent = new Intent(context,
                ServiceFloating.class);
        // Only the first process whose name equals the package name is examined, since both
        // branches return. If no process matches, the method returns false without touching the
        // service or preferences.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) == false) {
                continue;
            }
            // Any importance other than IMPORTANCE_FOREGROUND, including visible or service
            // levels, is treated as background.
            if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                AppLog.logError(context.getPackageName() + "处于后台" + appProcess.processName);
                PrefsStore.saveAppRunState(true, context);
                if (closeFloatingIntent != null
                        && PrefsStore.getImShowState(context)) {
                    context.stopService(closeFloatingIntent);
                }
                return true;
            } else {
                AppLog.logError(context.getPackageName() + "处于前台" + appProcess.processName);
                if (closeFloatingIntent != null
                        && PrefsStore.getImShowState(context)) {
                    context.startService(closeFloatingIntent);
                }
                return false;
            }
        }
        return false;
    }
}
