/*
 * Posted by UserInfoParser when copying the data block throws; unlike the other failure notifiers
 * it reports the owner's resultCode, which already holds the reply's error_code because that key
 * is read first.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;

class ParseExceptionNotifier implements Runnable {
	final UserInfoParser parser;
	private final Callbacks.ResultCallback callback;
	private final Activity activity;

	ParseExceptionNotifier(UserInfoParser parser, final Callbacks.ResultCallback callback, Activity activity) {
		this.parser = parser;
		this.callback = callback;
		this.activity = activity;
	}

	public void run() {
		if (callback != null) {
			callback.onFailure(parser.owner.resultCode,
					activity.getString(R.string.errorException));
		}
	}
}
