/*
 * Reports the stored resultCode and resultMessage to onFailure on the UI thread.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class CodeFailureDelivery implements Runnable {
	final CodeResponseParser owner;
	/** callback */
	private final ResultCallback callback;
	
	CodeFailureDelivery(final CodeResponseParser owner, final ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		// There is no null check here, because CodeResponseParser posts this task only with a
		// non-null callback.
		callback.onFailure(owner.owner.resultCode, owner.owner.resultMessage);
	}
}
