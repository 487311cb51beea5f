/*
 * Reports malformed bidding JSON to fetchCallback with code -1 and the errorException string
 * resource; without a callback it does nothing.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;

class BiddingParseErrorNotifier implements Runnable {

	final BiddingListParser2 parser;
	private final Activity activity;

	BiddingParseErrorNotifier(BiddingListParser2 parser,
			Activity activity) {
		this.parser = parser;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (parser.response.fetchCallback != null) {
			parser.response.fetchCallback.onError(-1,
					activity.getString(R.string.errorException));
		}
	}
}
