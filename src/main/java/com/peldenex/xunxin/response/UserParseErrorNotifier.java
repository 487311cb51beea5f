/*
 * Reports malformed user JSON with AppConfig.defaultIndex and the errorException string resource,
 * skipping the call when no callback is set.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

class UserParseErrorNotifier implements Runnable {

	final UserInfoParser3 parser;
	private final ResultCallback callback;
	private final Activity activity;

	UserParseErrorNotifier(UserInfoParser3 parser,
			ResultCallback callback, Activity activity) {
		this.parser = parser;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (callback != null) {
			// AppConfig.isOnline is left unchanged here, unlike in the failure notifier.
			callback.onFailure(AppConfig.defaultIndex, activity
					.getString(R.string.errorException));
		}
	}
}
