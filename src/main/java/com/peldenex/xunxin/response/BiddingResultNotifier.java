/*
 * Chooses between the success and failure callbacks for a bidding-list result.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

/**
 * Delivers task.owner to the callback: loanItems on success, otherwise the server code and
 * message.
 */
class BiddingResultNotifier implements Runnable {
	final BiddingListResponseTask task;
	private final ResultCallback callback;
	BiddingResultNotifier(BiddingListResponseTask task,
			ResultCallback callback) {
		this.task = task;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback != null) {
			// Only an exact match with AppConfig.initialIndex counts as success; the owner's
			// fields are read when run() executes, not when this runnable was created.
			if(task.owner.resultCode == AppConfig.initialIndex){
				if(callback != null){
					callback.onData(task.owner.loanItems);
				}
				return;
			}
			callback.onFailure(task.owner.resultCode, task.owner.resultMessage);
		}
	}
}
