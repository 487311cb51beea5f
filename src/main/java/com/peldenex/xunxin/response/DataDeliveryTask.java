package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

/**
 * Delivers the parsed user, or the failure code and message, to the callback on the UI thread.
 */
class DataDeliveryTask implements Runnable {
	
	final UserInfoParser owner;
	
	/**
	 * callback
	 */
	private final ResultCallback callback;
	 
	/**
	 * 
	 * @param callback callback
	 */
	DataDeliveryTask(final UserInfoParser owner, final ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback != null) {
			// Nothing is delivered when no user was parsed, so the callback then gets neither
			// onData nor onFailure.
			if(owner.owner.currentUser != null){
				// A result code equal to AppConfig.initialIndex means success; any other code goes
				// to onFailure with the parsed message.
				if(owner.owner.resultCode == AppConfig.initialIndex && callback != null) {
					callback.onData(owner.owner.currentUser);
				} else {
					callback.onFailure(owner.owner.resultCode, owner.owner.resultMessage);
				}
			}
		}
	}

}
