/*
 * Reports a failed read of the bank reply using the errorException string resource.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class BankIoErrorNotifier implements Runnable {

	final BankInfoParser parser;
	private final ResultCallback callback;
	private final Activity activity;

	BankIoErrorNotifier(BankInfoParser parser,
			ResultCallback callback,
			Activity activity) {
		this.parser = parser;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (callback != null) {
			// The failed parse never assigned resultCode, so this passes whatever the shared
			// response last held.
			callback.onFailure(parser.response.resultCode,
					activity.getString(R.string.errorException));
		}
	}
}
