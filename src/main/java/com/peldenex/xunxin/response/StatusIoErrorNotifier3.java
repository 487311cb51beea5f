/*
 * Reports an I/O failure from StatusResponseParser2 with the localized exception text and the
 * shared response's current resultCode, which the failed read never updated in this run.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class StatusIoErrorNotifier3 implements Runnable {
	private final ResultCallback callback;
	private final Activity activity;
	final StatusResponseParser2 parser;

	StatusIoErrorNotifier3(final StatusResponseParser2 parser,
						 final ResultCallback callback, Activity activity) {
		this.parser = parser;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {

		// Needed because the parser posts this whenever its activity exists, even with a null
		// callback.
		if (callback != null) {
			callback.onFailure(parser.response.resultCode,
					activity.getString(R.string.errorException));
		}
	}
}
