/*
 * Turns the result code stored on the handler's owner into exactly one callback call: the success
 * code goes to onData as its decimal string, and any other code goes to onFailure with the stored
 * message.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class ResultDispatcher implements Runnable {
	private final ResultCallback callback;
	final PlainResponseHandler holder;

	ResultDispatcher(final PlainResponseHandler holder,
			final ResultCallback callback) {
		this.holder=holder;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback != null) {
			if (holder.owner.resultCode == AppConfig.initialIndex && callback != null) {
				callback.onData(AppConfig.initialIndex + "");
			} else {
				callback.onFailure(holder.owner.resultCode, holder.owner.resultMessage);

			}
		}
	}
}
