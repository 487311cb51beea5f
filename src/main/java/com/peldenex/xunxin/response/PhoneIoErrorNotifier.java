/*
 * Reports a failed read of the phone reply to profileCallback with AppConfig.defaultIndex and the
 * errorException string resource; without a callback nothing happens.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;

class PhoneIoErrorNotifier implements Runnable {

	final PhoneInfoParser parser;
	private final Activity activity;

	PhoneIoErrorNotifier(PhoneInfoParser parser,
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
