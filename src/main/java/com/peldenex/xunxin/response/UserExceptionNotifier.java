/*
 * Delivers a generic failure to a result callback with the default index and the activity's
 * localized exception text; a null callback makes run() do nothing, and the activity is read only
 * past that check.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class UserExceptionNotifier implements Runnable {
	private final ResultCallback callback;
	private final Activity activity;
	final BiddingListParser holder;

	UserExceptionNotifier(final BiddingListParser holder,
						  final ResultCallback callback, Activity activity) {
		this.holder=holder;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (callback != null) {
			callback.onFailure(AppConfig.defaultIndex,
					activity.getString(R.string.errorException));
		}
	}
}
