/*
 * Reports malformed JSON from the simple parser to the callback on the UI thread, with the default
 * index code and the generic error string from resources.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

class SimpleJsonErrorNotifier implements Runnable {
	final SimpleResponseParser owner;
	/** callback */
	private final ResultCallback callback;
	/** call the thread activity */
	private final Activity activity;
	
	SimpleJsonErrorNotifier(final SimpleResponseParser owner, final ResultCallback callback, final Activity activity) {
		this.owner = owner;
		this.callback = callback;
		this.activity = activity;
	}
	@Override
	public void run() {
		if (callback != null) {
			// activity is never null here, because the parser only posts this task when it has an
			// activity.
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
		}
	}
}
