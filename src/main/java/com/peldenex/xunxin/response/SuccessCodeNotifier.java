/*
 * Reports success from StatusResponseParser2 by sending the success code, boxed as an Integer, to
 * the callback's data path; none of the parsed response fields are passed on.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class SuccessCodeNotifier implements Runnable {
	private final ResultCallback callback;

	final StatusResponseParser2 parser;

	SuccessCodeNotifier(final StatusResponseParser2 parser,
					  final ResultCallback callback) {
		this.parser = parser;
		this.callback = callback;
	}

	@Override
	public void run() {

		callback.onData(Integer.valueOf(AppConfig.initialIndex));
	}
}
