/*
 * Adapts the InfoCallback events from a record parser to the caller's ResultCallback. onInfo
 * becomes onData with the record, onError becomes onFailure with the same code and message, and
 * onStart becomes the no-argument onSuccess. Every forward is skipped when the wrapped callback is
 * null.
 */
package com.peldenex.xunxin.api;

import com.peldenex.xunxin.callback.Callbacks.InfoCallback;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.model.SimpleRecord;

class DecodedResponseCallback implements InfoCallback{
	private final ResultCallback callback;
	final DecodedResponseHandler parent;

	DecodedResponseCallback(DecodedResponseHandler parent,
			ResultCallback callback) {
		this.parent = parent;
		this.callback = callback;
	}

	@Override
	public void onInfo(SimpleRecord record) {
		// The SimpleRecord is passed on unchanged as the generic data object.
		if (callback != null) {
			callback.onData(record);
		}
	}

	@Override
	public void onError(int responseCode, String errorMessage) {
		if (callback != null) {
			callback.onFailure(responseCode, errorMessage);
		}
	}

	@Override
	public void onStart() {
		if (callback != null) {
			callback.onSuccess();
		}
	}
}
