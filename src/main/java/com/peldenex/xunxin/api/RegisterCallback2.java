/*
 * Passes each ResultCallback event through unchanged to a wrapped callback, skipping the call when
 * that callback is null. This lets RegisterResponseHandler3 give its parser a non-null callback
 * even when the caller supplied none.
 */
package com.peldenex.xunxin.api;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class RegisterCallback2 implements ResultCallback {
	private final ResultCallback callback;
	final RegisterResponseHandler3 parent;

	RegisterCallback2(RegisterResponseHandler3 parent,
			ResultCallback callback) {
		this.parent = parent;
		this.callback = callback;
	}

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
	public void onFailure(int responseCode, String errorMessage) {
		if (callback != null) {
			callback.onFailure(responseCode, errorMessage);
		}
	}
}
