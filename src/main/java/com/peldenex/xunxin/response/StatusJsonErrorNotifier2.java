/*
 * Reports malformed JSON seen by StatusResponseParser2: the code is the response's current
 * resultCode, left over from before this parse because readTree failed first, and the text is the
 * localized exception message.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class StatusJsonErrorNotifier2 implements Runnable {
	private final ResultCallback callback;
	private final Activity activity;
	final StatusResponseParser2 parser;

	StatusJsonErrorNotifier2(final StatusResponseParser2 parser,
						   final ResultCallback callback, Activity activity) {
		this.parser = parser;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		// The parser posts this whenever its activity exists, so a null callback stops here.
		if (callback != null) {
			callback.onFailure(parser.response.resultCode,
					activity.getString(R.string.errorException));
		}
	}
}
