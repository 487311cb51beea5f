/*
 * Posted by MoneyRecordParser for read errors other than malformed JSON; it gives the callback, if
 * any, AppConfig.defaultIndex and the errorException string.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class MoneyRecordErrorNotifierAlt implements Runnable {
	final MoneyRecordParser parser;
	private final ResultCallback callback;
	private final Activity activity;
	MoneyRecordErrorNotifierAlt(MoneyRecordParser parser, ResultCallback callback, Activity activity) {
		this.parser = parser;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (callback != null) {
			// The parser guarantees a non-null activity before posting, so getString can be called
			// directly.
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
		}
	}
}
