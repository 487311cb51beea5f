/*
 * Posted to the UI thread by CommentListParser for read errors other than malformed JSON; it sends
 * AppConfig.defaultIndex and the errorException string to the callback, if set.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class CommentErrorNotifierAlt implements Runnable {
	final CommentListParser parser;
	private final ResultCallback callback;
	private final Activity activity;
	CommentErrorNotifierAlt(CommentListParser parser, ResultCallback callback, Activity activity) {
		this.parser = parser;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (callback != null) {
			// The parser posts this only with a non-null activity, so getString is safe to call
			// here.
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
		}
	}
}
