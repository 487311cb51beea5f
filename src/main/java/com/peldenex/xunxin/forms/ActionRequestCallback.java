package com.peldenex.xunxin.forms;

import com.peldenex.xunxin.callback.Callbacks;

class ActionRequestCallback implements Callbacks.ResultCallback {

	final UserInfoPage owner;

	ActionRequestCallback(final UserInfoPage owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess() {
		if (owner.callback != null) {
			owner.callback.onStart();
		}
	}

	@Override
	public void onData(Object result) {

		owner.loadUserInfo(null);

		if (owner.callback != null) {
			owner.callback.onFinish();
		}

	}

	@Override
	public void onFailure(int code, String msg) {
		if (owner.callback != null) {
			owner.callback.onError(code, msg);
		}
	}
}
