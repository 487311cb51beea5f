/*
 * Runs on the UI thread after MoneyRecordParser and reports either the parsed records or the
 * server's code and message to the callback.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class MoneyRecordResultNotifier implements Runnable {
	final MoneyRecordParser parser;
	private final ResultCallback callback;
	MoneyRecordResultNotifier(MoneyRecordParser parser,
			ResultCallback callback) {
		this.parser = parser;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback != null) {
			// Only resultCode equal to AppConfig.initialIndex delivers repaymentItems; any other
			// code goes to onFailure.
			if(parser.result.resultCode == AppConfig.initialIndex){
				if(callback != null){
					callback.onData(parser.result.repaymentItems);
				}
				return;
			}
			callback.onFailure(parser.result.resultCode, parser.result.resultMessage);
		}
	}
}
