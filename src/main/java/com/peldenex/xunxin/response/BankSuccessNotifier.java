/*
 * Hands the ContactInfo built by the bank parser to the callback's onData on the UI thread; it is
 * posted only when the code matched.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class BankSuccessNotifier implements Runnable {

	final BankInfoParser parser;
	private final ResultCallback callback;

	BankSuccessNotifier(BankInfoParser parser,
			ResultCallback callback) {
		this.parser = parser;
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.onData(parser.response.currentRecord);
	}
}
