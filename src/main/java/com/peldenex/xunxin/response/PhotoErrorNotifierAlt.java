/*
 * Posted by PhotoUploadParser for read errors other than malformed JSON; it sends the client's
 * resultCode and the errorException string to the callback, if set.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class PhotoErrorNotifierAlt implements Runnable{
	final PhotoUploadParser parser;
	private final ResultCallback callback;
	private final Activity activity;
	PhotoErrorNotifierAlt(PhotoUploadParser parser, ResultCallback callback, Activity activity) {
		this.parser = parser;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (callback != null) {
			// resultCode is not updated by the failed read, so the code passed on is the
			// ApiClient's earlier value.
			callback.onFailure(parser.result.resultCode, activity.getString(R.string.errorException));
		}
	}
}
