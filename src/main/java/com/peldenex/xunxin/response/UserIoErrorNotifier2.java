/*
 * Reports a failed read of the user reply with AppConfig.defaultIndex and the errorException
 * string resource, doing nothing without a callback.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

class UserIoErrorNotifier2 implements Runnable {

	final UserInfoParser3 parser;
	private final ResultCallback callback;
	private final Activity activity;

	UserIoErrorNotifier2(UserInfoParser3 parser,
			ResultCallback callback, Activity activity) {
		this.parser = parser;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (callback != null) {
			// By now the parser has already reset the global current user to an empty record.
			callback.onFailure(AppConfig.defaultIndex, activity
					.getString(R.string.errorException));
		}
	}
}
