/*
 * Posted to the UI thread by CommentListParser when the response body is not valid JSON; it
 * reports AppConfig.defaultIndex and the errorException string to the callback, if one is set.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class CommentErrorNotifier implements Runnable {
	final CommentListParser parser;
	private final ResultCallback callback;
	private final Activity activity;
	CommentErrorNotifier(CommentListParser parser, ResultCallback callback, Activity activity) {
		this.parser = parser;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (callback != null) {
			// activity is non-null here because the parser only posts this runnable when it has
			// one.
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
		}
	}
}
