/*
 * Reports a non-success photo upload result, passing the stored code and message to the callback.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class PhotoFailureNotifier implements Runnable {
	final PhotoUploadParser parser;
	private final ResultCallback callback;
	PhotoFailureNotifier(PhotoUploadParser parser,
			ResultCallback callback) {
		this.parser = parser;
		this.callback = callback;
	}

	@Override
	public void run() {
		// No null check: PhotoUploadParser only posts this when the callback is non-null.
		callback.onFailure(parser.result.resultCode, parser.result.resultMessage);
	}
}
