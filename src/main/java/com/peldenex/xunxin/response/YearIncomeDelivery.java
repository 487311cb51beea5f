/*
 * Delivers the filled requestBuilder to onData when resultCode equals AppConfig.initialIndex, and
 * otherwise sends the code and message to onFailure. If requestBuilder is null, the callback gets
 * nothing at all.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

class YearIncomeDelivery implements Runnable {
	final YearIncomeParser owner;
	/** callback */
	private final ResultCallback callback;
	
	YearIncomeDelivery(final YearIncomeParser owner, final ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	@Override
	public void run() {
		if (callback != null) {
			if(owner.owner.requestBuilder != null){
				if(owner.owner.resultCode == AppConfig.initialIndex && callback != null) {
					callback.onData(owner.owner.requestBuilder);
				} else {
					callback.onFailure(owner.owner.resultCode, owner.owner.resultMessage);
				}
			}
		}
	}
}
