/*
 * Reports that reading the user fields threw, using AppConfig.defaultIndex and the errorException
 * string resource.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

class UserFieldErrorNotifier implements Runnable {

	final UserInfoParser3 parser;
	private final ResultCallback callback;
	private final Activity activity;

	UserFieldErrorNotifier(UserInfoParser3 parser,
			ResultCallback callback, Activity activity) {
		this.parser = parser;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		// The parser still posts its final success or failure notifier after this one, so the
		// callback hears twice.
		callback.onFailure(AppConfig.defaultIndex, activity
				.getString(R.string.errorException));
	}
}
