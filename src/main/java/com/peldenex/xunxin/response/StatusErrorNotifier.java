/*
 * Posted to the UI thread by StatusParser when the body is not valid JSON; it reports
 * AppConfig.defaultIndex and the errorException string to the callback, if set.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class StatusErrorNotifier implements Runnable {
	final StatusParser parser;
	private final ResultCallback callback;
	private final Activity activity;
	StatusErrorNotifier(StatusParser parser, ResultCallback callback, Activity activity) {
		this.parser = parser;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (callback != null) {
			// activity is non-null here because StatusParser posts this only when it has one.
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
		}
	}
}
