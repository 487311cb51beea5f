/*
 * Reports a code-parser read failure on the UI thread, with the generic error text from resources.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class CodeIoErrorNotifier implements Runnable {
	final CodeResponseParser owner;
	/** callback */
	private final ResultCallback callback;
	/** call the thread activity */
	private final Activity activity;
	
	CodeIoErrorNotifier(final CodeResponseParser owner, final ResultCallback callback, final Activity activity) {
		this.owner = owner;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (callback != null) {
			// The code passed is whatever the shared client already held, since parsing failed
			// before this response could set it.
			callback.onFailure(owner.owner.resultCode, activity.getString(R.string.errorException));
		}
	}
}
