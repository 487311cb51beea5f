/*
 * Reports malformed bank JSON to the callback using the errorException string resource.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class BankParseErrorNotifier implements Runnable {

	final BankInfoParser parser;
	private final ResultCallback callback;
	private final Activity activity;

	BankParseErrorNotifier(BankInfoParser parser,
			ResultCallback callback,
			Activity activity) {
		this.parser = parser;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (callback != null) {
			// The parse stopped before assigning resultCode, so the code passed is the shared
			// response's previous value.
			callback.onFailure(parser.response.resultCode,
					activity.getString(R.string.errorException));
		}
	}
}
