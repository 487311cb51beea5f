// Stand-in for the Umeng analytics SDK's MobclickAgent under its obfuscated name com.umeng.a.f: each member hands
// on to com.umeng.analytics.MobclickAgent, which records locally.
package com.umeng.a;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class f {
    /** onPause */
    public static void a(Context context) {
        MobclickAgent.onPause(context);
    }

    /** onResume */
    public static void b(Context context) {
        MobclickAgent.onResume(context);
    }

    /** updateOnlineConfig */
    public static void d(Context context) {
        MobclickAgent.updateOnlineConfig(context);
    }

    /** setDebugMode */
    public static void d(boolean debug) {
        MobclickAgent.setDebugMode(debug);
    }

    /** onKillProcess */
    public static void e(Context context) {
        MobclickAgent.onKillProcess(context);
    }

    /** onEvent with attributes */
    public static void a(Context context, String eventId, Map<String, String> attributes) {
        MobclickAgent.onEvent(context, eventId, attributes);
    }

    /** onEvent */
    public static void b(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
