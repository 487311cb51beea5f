/*
 * Posted to the UI thread by MoneyRecordParser when the body is not valid JSON; it gives the
 * callback, if set, AppConfig.defaultIndex and the errorException string.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class MoneyRecordErrorNotifier implements Runnable {
	final MoneyRecordParser parser;
	private final ResultCallback callback;
	private final Activity activity;
	MoneyRecordErrorNotifier(MoneyRecordParser parser, ResultCallback callback, Activity activity) {
		this.parser = parser;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (callback != null) {
			// activity is never null here, since the parser posts this runnable only when it has
			// one.
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
		}
	}
}
