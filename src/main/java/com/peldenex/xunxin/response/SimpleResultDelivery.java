/*
 * Delivers the simple parser's outcome on the UI thread. When resultCode equals
 * AppConfig.initialIndex, that index goes to onData as a string. Otherwise the code and message go
 * to onFailure.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

class SimpleResultDelivery implements Runnable {
	final SimpleResponseParser owner;
	/** callback */
	private final ResultCallback callback;
	
	SimpleResultDelivery(final SimpleResponseParser owner, final ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		if (callback != null) {
			if(owner.owner.resultCode == AppConfig.initialIndex && callback != null) {
				callback.onData("" + AppConfig.initialIndex);
			} else {
				callback.onFailure(owner.owner.resultCode, owner.owner.resultMessage);
			}
		}
	}
}
