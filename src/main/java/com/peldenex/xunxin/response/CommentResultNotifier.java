/*
 * Runs on the UI thread after CommentListParser finishes and reports either the parsed comment
 * list or the server's failure to the callback.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class CommentResultNotifier implements Runnable {
	final CommentListParser parser;
	private final ResultCallback callback;
	CommentResultNotifier(CommentListParser parser,
			ResultCallback callback) {
		this.parser = parser;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback != null) {
			// Success needs resultCode to equal AppConfig.initialIndex; any other code goes to
			// onFailure with the message, even though the list may have been filled.
			if(parser.result.resultCode == AppConfig.initialIndex){
				if(callback != null){
					callback.onData(parser.result.productItems);
				}
				return;
			}
			callback.onFailure(parser.result.resultCode, parser.result.resultMessage);
		}
	}
}
