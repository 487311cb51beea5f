// Stand-in for the JPush Android SDK: init and debug mode, the device's alias and tags (checked, kept, and the
// result reported to the TagAliasCallback), and delivery of a push as the SDK's broadcast (with its action and
// extras) to the app's receiver. deliverNotification/deliverMessage/openNotification stand for the push service.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    /** Result codes of setAliasAndTags. */
    public static final int RESULT_OK = 0;
    public static final int RESULT_INVALID_ALIAS = 6002;
    public static final int RESULT_INVALID_TAG = 6003;
    public static final int RESULT_NOT_INITED = 6001;

    private static final Pattern VALID = Pattern.compile("[\\w@!#$&*+=.|\\u4e00-\\u9fa5]{1,40}");
    private static final String TAG = "JPush";

    private static Context appContext;
    private static boolean debugMode;
    private static String registrationId;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();
    private static int nextNotificationId = 1;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Registers the device with the push service and announces its registration id. */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (registrationId == null) {
            // A random local id of 20 hex characters, made once per JVM and kept across tests; the
            // real SDK gets its id from the JPush server.
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            send(new Intent(ACTION_REGISTRATION_ID).putExtra(EXTRA_REGISTRATION_ID, registrationId));
        }
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        int code = RESULT_OK;
        if (appContext == null) {
            code = RESULT_NOT_INITED;
        } else if (alias != null && alias.length() > 0 && !VALID.matcher(alias).matches()) {
            code = RESULT_INVALID_ALIAS;
        } else if (tags != null) {
            for (String tag : tags) {
                if (!VALID.matcher(tag).matches()) {
                    code = RESULT_INVALID_TAG;
                }
            }
        }
        if (code == RESULT_OK) {
            // null leaves the kept value as it is; an empty value clears it.
            if (alias != null) {
                JPushInterface.alias = alias.length() == 0 ? null : alias;
            }
            if (tags != null) {
                JPushInterface.tags = Collections.unmodifiableSet(new LinkedHashSet<String>(tags));
            }
        }
        if (debugMode) {
            Log.d(TAG, "setAliasAndTags " + alias + " " + tags + " -> " + code);
        }
        if (callback != null) {
            // The callback runs at once on the caller's thread; the real SDK reports the result
            // later, asynchronously.
            callback.gotResult(code, alias, tags);
        }
    }

    public static String getAlias() {
        return alias;
    }

    public static void clearAllNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * The push service delivers a notification to this device (when the alias is null, or is the device's alias):
     * the SDK's NOTIFICATION_RECEIVED broadcast with title, alert and a new notification id. Returns that id, or
     * -1 when the push was addressed to another alias.
     */
    public static int deliverNotification(String toAlias, String title, String alert) {
        if (toAlias != null && !toAlias.equals(alias)) {
            return -1;
        }
        int id = nextNotificationId++;
        send(new Intent(ACTION_NOTIFICATION_RECEIVED).putExtra(EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(EXTRA_ALERT, alert).putExtra(EXTRA_NOTIFICATION_ID, id));
        return id;
    }

    /** The user taps a delivered notification: the SDK's NOTIFICATION_OPENED broadcast. */
    public static void openNotification(int notificationId, String title, String alert) {
        send(new Intent(ACTION_NOTIFICATION_OPENED).putExtra(EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(EXTRA_ALERT, alert).putExtra(EXTRA_NOTIFICATION_ID, notificationId));
    }

    /** The push service delivers a custom message: the SDK's MESSAGE_RECEIVED broadcast. */
    public static void deliverMessage(String message, String extra) {
        send(new Intent(ACTION_MESSAGE_RECEIVED).putExtra(EXTRA_MESSAGE, message).putExtra(EXTRA_EXTRA, extra));
    }

    private static void send(Intent intent) {
        if (appContext == null) {
            throw new IllegalStateException("JPushInterface.init was not called");
        }
        intent.setPackage(appContext.getPackageName());
        appContext.sendBroadcast(intent);
    }
}
