/*
 * Delivers the SimpleRecord holding the phone number to profileCallback.onInfo once every check in
 * the parser has passed.
 */
package com.peldenex.xunxin.response;

class PhoneSuccessNotifier implements Runnable {

	final PhoneInfoParser parser;

	PhoneSuccessNotifier(PhoneInfoParser parser) {
		this.parser = parser;
	}

	@Override
	public void run() {
		parser.response.profileCallback.onInfo(parser.response.currentRecord2);
	}
}
