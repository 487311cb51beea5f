package com.peldenex.xunxin.download.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the URL of each download task in the preferences, under its index in the task list.
 */
public class DownloadNotifier {

	public static void saveTaskUrl(Context context, int index, String url) {
		SharedPreferences prefs = context.getSharedPreferences("download", Context.MODE_PRIVATE);
		// Keys are url0, url1 and so on; commit writes before returning.
		prefs.edit().putString("url" + index, url).commit();
	}
}
