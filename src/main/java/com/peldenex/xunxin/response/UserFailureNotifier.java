/*
 * Reports a rejected user request with AppConfig.defaultIndex in place of the server's code, plus
 * the server's message, then marks the app offline.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

class UserFailureNotifier implements Runnable {

	final UserInfoParser3 parser;
	private final ResultCallback callback;

	UserFailureNotifier(UserInfoParser3 parser,
			ResultCallback callback) {
		this.parser = parser;
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.onFailure(AppConfig.defaultIndex,
				parser.response.resultMessage);
		AppConfig.isOnline = false;
	}
}
