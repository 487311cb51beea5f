/*
 * Signals a successful photo upload by handing the callback AppConfig.initialIndex boxed as an
 * Integer, not any parsed data.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class PhotoSuccessNotifier implements Runnable {
	final PhotoUploadParser parser;
	private final ResultCallback callback;
	PhotoSuccessNotifier(PhotoUploadParser parser,
			ResultCallback callback) {
		this.parser = parser;
		this.callback = callback;
	}

	@Override
	public void run() {
		// callback is assumed non-null; the parser checks it before posting this.
		callback.onData(Integer.valueOf(AppConfig.initialIndex));
	}
}
