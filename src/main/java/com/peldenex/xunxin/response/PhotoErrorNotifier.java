/*
 * Posted by PhotoUploadParser when the body is not valid JSON; it passes the client's resultCode
 * and the errorException string to the callback, if set.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class PhotoErrorNotifier implements Runnable {
	final PhotoUploadParser parser;
	private final ResultCallback callback;
	private final Activity activity;
	PhotoErrorNotifier(PhotoUploadParser parser, ResultCallback callback, Activity activity) {
		this.parser = parser;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (callback != null) {
			// The failed parse never wrote resultCode, so this reports whatever value the
			// ApiClient already held.
			callback.onFailure(parser.result.resultCode, activity.getString(R.string.errorException));
		}
	}
}
