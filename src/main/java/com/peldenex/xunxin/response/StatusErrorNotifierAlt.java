/*
 * Posted by StatusParser for read errors other than malformed JSON; it reports
 * AppConfig.defaultIndex and the errorException string to the callback, if set.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class StatusErrorNotifierAlt implements Runnable {
	final StatusParser parser;
	private final ResultCallback callback;
	private final Activity activity;
	StatusErrorNotifierAlt(StatusParser parser, ResultCallback callback, Activity activity) {
		this.parser = parser;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (callback != null) {
			// StatusParser posts this only with a non-null activity, so getString is called
			// without a check.
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
		}
	}
}
