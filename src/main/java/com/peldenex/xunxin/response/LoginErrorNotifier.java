/*
 * Reports a login failure with AppConfig.defaultIndex and the stored message, then marks the app
 * offline; the callback runs before the flag changes.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.common.AppConfig;

class LoginErrorNotifier implements Runnable {

	final UserInfoParser2 call;

	LoginErrorNotifier(UserInfoParser2 call) {
		this.call = call;
	}

	@Override
	public void run() {
		call.response.detailCallback
				.onError(AppConfig.defaultIndex, call.response.resultMessage);
		AppConfig.isOnline = false;
	}
}
