/*
 * Forwards the server's own result code and message to the callback's failure path, reading them
 * from the parser's shared response at the moment the UI thread runs this.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class ErrorResultNotifier implements Runnable {
	private final ResultCallback callback;

	final StatusResponseParser2 parser;

	ErrorResultNotifier(final StatusResponseParser2 parser,
					   final ResultCallback callback) {
		this.parser = parser;
		this.callback = callback;
	}

	@Override
	public void run() {

		// There is no null check on the callback here; StatusResponseParser2 posts this only when
		// its callback is non-null.
		callback.onFailure(parser.response.resultCode,
				parser.response.resultMessage);
	}
}
