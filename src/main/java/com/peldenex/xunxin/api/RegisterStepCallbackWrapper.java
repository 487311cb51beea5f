/*
 * Passes every ResultCallback event unchanged to the wrapped callback, dropping it when that
 * callback is null. This way forwardRegisterStep always receives an object to call, even when the
 * caller's callback is null.
 */
package com.peldenex.xunxin.api;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class RegisterStepCallbackWrapper implements ResultCallback {

	RegisterStepCallbackWrapper(RegisterStepResponseHandler handler,
			ResultCallback callback) {
		this.handler = handler;
		this.callback = callback;
	}

	final RegisterStepResponseHandler handler;
	private final ResultCallback callback;

	@Override
	public void onSuccess() {
		if (callback != null) {
			callback.onSuccess();
		}
	}

	@Override
	public void onData(Object data) {
		if (callback != null) {
			callback.onData(data);
		}
	}

	@Override
	public void onFailure(int statusCode, String errorMessage) {
		if (callback != null) {
			callback.onFailure(statusCode, errorMessage);
		}
	}

}
