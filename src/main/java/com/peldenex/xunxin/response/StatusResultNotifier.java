/*
 * Reports a status reply to the callback on the UI thread: a String on success, otherwise the
 * server's code and message.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class StatusResultNotifier implements Runnable {
	final StatusParser parser;
	private final ResultCallback callback;
	StatusResultNotifier(StatusParser parser,
			ResultCallback callback) {
		this.parser = parser;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback != null) {
			if(parser.result.resultCode == AppConfig.initialIndex){
				if(callback != null){
					// The value is AppConfig.initialIndex in decimal form, turned into a String by
					// concatenating an empty string.
					callback.onData(AppConfig.initialIndex + "");
				}
				return;
			}
			callback.onFailure(parser.result.resultCode, parser.result.resultMessage);
		}
	}
}
