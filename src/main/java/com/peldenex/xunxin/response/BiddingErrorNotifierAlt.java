/*
 * Reports a generic failure to a result callback: run() hands it AppConfig.defaultIndex with the
 * errorException string, and skips the call when no callback is set.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class BiddingErrorNotifierAlt implements Runnable {
	final BiddingListResponseTask task;
	private final ResultCallback callback;
	private final Activity activity;
	BiddingErrorNotifierAlt(BiddingListResponseTask task, ResultCallback callback, Activity activity) {
		this.task = task;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (callback != null) {
			// activity supplies the message through getString, so it must be non-null whenever
			// callback is.
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
		}
	}
}
