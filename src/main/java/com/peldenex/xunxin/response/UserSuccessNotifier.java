/*
 * Publishes the parsed contact as AppConfig.currentUser, marks the app online and copies
 * contactJob into AppConfig.balance, then passes the contact to onData.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

class UserSuccessNotifier implements Runnable {

	final UserInfoParser3 parser;
	private final ResultCallback callback;

	UserSuccessNotifier(UserInfoParser3 parser,
			ResultCallback callback) {
		this.parser = parser;
		this.callback = callback;
	}

	@Override
	public void run() {
		AppConfig.currentUser = parser.response.currentContact;
		AppConfig.isOnline = true;
		AppConfig.balance = parser.response.currentContact.contactJob;
		// The globals are set before the callback, so the callback already sees them.
		if (callback != null)
			callback.onData(AppConfig.currentUser);
	}
}
