package com.peldenex.xunxin.share;

import android.app.Activity;
import android.content.Intent;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;

/**
 * Shares text through the system share chooser.
 */
public class ShareHelper {

    /**
     * 分享应用: the app's name and its share page.
     */
    public static void shareApp(Activity activity) {
        shareCustom(activity, AppConfig.sharedProxyUrl, appName(activity));
    }

    /**
     * 分享页面: the page's text and link.
     */
    public static void shareCustom(Activity activity, String url, String contents) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName(activity));
        // A null contents sends the url alone. Otherwise one space separates them, so "Hi" becomes
        // "Hi " followed by the url.
        intent.putExtra(Intent.EXTRA_TEXT, (contents == null ? "" : contents + " ") + url);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.shared)));
    }

    /**
     * This is the app's label as the package manager reports it, not a fixed string.
     */
    private static String appName(Activity activity) {
        return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
    }
}
