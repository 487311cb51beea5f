// Stand-in for the Umeng analytics SDK (MobclickAgent; the app also calls it under its obfuscated name
// com.umeng.a.f, which hands on to this class). It records sessions, page starts/ends and events in this process,
// in order; nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MobclickAgent {
    private static final List<String> records = Collections.synchronizedList(new ArrayList<String>());
    private static boolean debugMode;
    private static boolean encrypt;

    public static void onResume(Context context) {
        record("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        record("pause " + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        record("pageStart " + page);
    }

    public static void onPageEnd(String page) {
        record("pageEnd " + page);
    }

    public static void onEvent(Context context, String eventId) {
        record("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        record("event " + eventId + " " + new TreeMap<String, String>(attributes));
    }

    /** The app is being killed: the session ends. */
    public static void onKillProcess(Context context) {
        record("killProcess");
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Online configuration has no server here; the request is recorded. */
    public static void updateOnlineConfig(Context context) {
        record("updateOnlineConfig");
    }

    /**
     * The flag is kept but nothing here reads it; the real SDK encrypts the data it sends.
     */
    public static void enableEncrypt(boolean enable) {
        encrypt = enable;
    }

    private static void record(String entry) {
        records.add(entry);
        if (debugMode) {
            Log.d("MobclickAgent", entry);
        }
    }
}
