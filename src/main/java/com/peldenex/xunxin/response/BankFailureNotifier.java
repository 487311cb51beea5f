/*
 * Reports a server rejection to the callback on the UI thread, passing the code and message that
 * the bank parser stored on the shared response.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class BankFailureNotifier implements Runnable {

	final BankInfoParser parser;
	private final ResultCallback callback;

	BankFailureNotifier(BankInfoParser parser,
			ResultCallback callback) {
		this.parser = parser;
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.onFailure(parser.response.resultCode,
				parser.response.resultMessage);
	}
}
