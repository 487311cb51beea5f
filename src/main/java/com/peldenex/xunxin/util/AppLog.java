package com.peldenex.xunxin.util;

import android.util.Log;

public class AppLog {

	private static String TAG = "lyr";
	
	
	public static void logError(String log) { 
		Log.e(TAG, log + "");
	}
	
}
