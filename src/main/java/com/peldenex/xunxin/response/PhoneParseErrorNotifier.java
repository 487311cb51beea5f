/*
 * Reports malformed phone JSON to profileCallback with AppConfig.defaultIndex and the
 * errorException string resource, skipping the call when no callback is set.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;

class PhoneParseErrorNotifier implements Runnable {

	final PhoneInfoParser parser;
	private final Activity activity;

	PhoneParseErrorNotifier(PhoneInfoParser parser,
			Activity activity) {
		this.parser = parser;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (parser.response.profileCallback != null) {
			parser.response.profileCallback.onError(
					AppConfig.defaultIndex,
					activity.getString(R.string.errorException));
		}
	}
}
