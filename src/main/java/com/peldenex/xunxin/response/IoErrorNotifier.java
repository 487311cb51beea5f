/*
 * Runs on the UI thread after UserInfoParser hits an I/O failure reading the body, reporting
 * AppConfig.defaultIndex and the errorException string to the callback when one was given; a null
 * callback gets nothing.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class IoErrorNotifier implements Runnable {
	final UserInfoParser parser;
	private final Callbacks.ResultCallback callback;
	private final Activity activity;

	IoErrorNotifier(UserInfoParser parser, final Callbacks.ResultCallback callback, Activity activity) {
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
