/*
 * Reports a generic failure to a result callback: when run, it passes AppConfig.defaultIndex and
 * the errorException string resource, and does nothing if the callback is null.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class BiddingErrorNotifier implements Runnable {
	final BiddingListResponseTask task;
	private final ResultCallback callback;
	private final Activity activity;
	BiddingErrorNotifier(BiddingListResponseTask task, ResultCallback callback, Activity activity) {
		this.task = task;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (callback != null) {
			// The message comes from activity.getString, so a non-null callback needs a non-null
			// activity here.
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
		}
	}
}
