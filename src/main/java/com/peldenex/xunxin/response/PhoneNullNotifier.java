/*
 * Reports AppConfig.defaultIndex and a fixed null-pointer text to profileCallback; the phone
 * parser posts it from its null check.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.common.AppConfig;

class PhoneNullNotifier implements Runnable {

	final PhoneInfoParser parser;

	PhoneNullNotifier(PhoneInfoParser parser) {
		this.parser = parser;
	}

	@Override
	public void run() {
		parser.response.profileCallback.onError(AppConfig.defaultIndex,
				"Null Pointer !");
	}
}
