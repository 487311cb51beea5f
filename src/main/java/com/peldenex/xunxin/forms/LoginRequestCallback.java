package com.peldenex.xunxin.forms;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.prefs.PrefsStore;

class LoginRequestCallback implements Callbacks.ResultCallback {

	private final String accountKey;
	private final String passwordKey;
	final LoginForm owner;

	LoginRequestCallback(LoginForm owner, String accountKey, String passwordKey) {

		this.owner = owner;
		this.accountKey = accountKey;
		this.passwordKey = passwordKey;
	}

	@Override
	public void onSuccess() {

		if (owner.callback != null) {
			owner.callback.onSuccess();
		}
	}

	@Override
	public void onData(Object result) {

		owner.loginSucceeded = true;

		PrefsStore.saveUserName(accountKey, owner.activity);
		PrefsStore.saveUserPassword(PrefsStore.getUserPasswordState(owner.activity) ? passwordKey : "", owner.activity);

		AppConfig.isOnline = true;

		if (owner.callback != null) {
			owner.callback.onData(result);
		}
	}

	@Override
	public void onFailure(int code, String msg) {

		AppConfig.isOnline = false;
		
		if (owner.callback != null) {
			owner.callback.onFailure(code, msg);
		}

	}

}
