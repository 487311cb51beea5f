/*
 * Sends AppConfig.initialIndex itself to onData on the UI thread, not its string form as the
 * basic, simple and status deliveries do. The parser ensures callback is non-null.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

class CodeSuccessDelivery implements Runnable {
	final CodeResponseParser owner;
	/** callback */
	private final ResultCallback callback;
	
	CodeSuccessDelivery(final CodeResponseParser owner, final ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.onData(AppConfig.initialIndex);
	}
}
