/*
 * Sends a bidding result to the callback. When the stored code equals AppConfig.initialIndex, the
 * loanItems list goes to onData; otherwise the code and message go to onFailure.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

class ResultDispatcher2 implements Runnable {

	final BiddingListParser state;
	private final ResultCallback callback;

	ResultDispatcher2(BiddingListParser state, ResultCallback callback) {
		this.state = state;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (state.result.resultCode == AppConfig.initialIndex) {
			callback.onData(state.result.loanItems);
		} else {
			callback.onFailure(state.result.resultCode,
					state.result.resultMessage);
		}
	}

}
