/*
 * Sets the current user, the balance (from contactJob) and the online flag first, so onUser
 * already sees the new global state.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.common.AppConfig;

class LoginSuccessNotifier implements Runnable {

	final UserInfoParser2 call;

	LoginSuccessNotifier(UserInfoParser2 call) {
		this.call = call;
	}

	@Override
	public void run() {
		AppConfig.currentUser = call.response.currentContact;
		AppConfig.balance = call.response.currentContact.contactJob;
		AppConfig.isOnline = true;

		call.response.detailCallback.onUser(AppConfig.currentUser);
	}
}
