/*
 * Passes the server's code and message from the shared response to profileCallback.onError.
 */
package com.peldenex.xunxin.response;

class PhoneFailureNotifier implements Runnable {

	final PhoneInfoParser parser;

	PhoneFailureNotifier(PhoneInfoParser parser) {
		this.parser = parser;
	}

	@Override
	public void run() {
		parser.response.profileCallback.onError(
				parser.response.resultCode, parser.response.resultMessage);
	}
}
