/*
 * Posted to the UI thread by UserInfoParser when the body is not valid JSON; reports
 * AppConfig.defaultIndex with the errorException string, or does nothing when no callback was
 * supplied.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class ParseErrorNotifier implements Runnable {
	final UserInfoParser parser;
	private final Callbacks.ResultCallback callback;
	private final Activity activity;

	 ParseErrorNotifier(UserInfoParser parser, final Callbacks.ResultCallback callback, Activity activity) {
		this.parser = parser;
		this.callback = callback;
		this.activity = activity;
	}

	public void run() {
		if (callback != null) {
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
		}
	}
}
