/*
 * Handles one HTTP request owned by a XunXinApi rather than a UserServerApi. The start is
 * signalled through callback.onSuccess(). On success, the body is run through BodyDecoder.decode
 * and only logged; nothing is parsed or sent to the callback. Failures go through three branches
 * instead of the usual two, passing the raw exception message when it does not mention "refused".
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.codec.BodyDecoder;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class TestResponseHandler2 extends AsyncHttpResponseHandler {

	private final ResultCallback callback;
	final XunXinApi context;

	TestResponseHandler2(XunXinApi context, ResultCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (callback != null) {
			callback.onSuccess();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {

		// A successful response gives the callback nothing beyond the start signal, whatever the
		// body contains.
		if (responseBody != null) {
			byte[] body = BodyDecoder.decode(responseBody);
			// The decoded result is checked for null before logging, so a null from decode is
			// skipped quietly.
			if (body != null) {
				AppLog.logError("test response body:"
						+ new String(body));
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		AppLog.logError("Net Error Code:" + statusCode);
		if (callback != null) {
			if (error != null && error.getMessage() != null
					&& error.getMessage().contains("refused")) {
				// Example: "Connection refused" at status 0 yields onFailure(0,
				// context.errorMessage). "Read timed out" yields onFailure(statusCode, "Read timed
				// out").
				callback.onFailure(statusCode, context.errorMessage);
			} else if (error != null) {
				// An error with a null message also lands here, since the first test fails, and it
				// passes a null message along with statusCode.
				callback.onFailure(statusCode, error.getMessage());
			} else {
				// Only a null error reaches this branch. It needs the activity to load
				// R.string.errorData and reports nothing if the activity is null.
				if (context.activity != null) {
					callback.onFailure(AppConfig.defaultIndex, context.activity
							.getString(R.string.errorData));
				}
			}
		}
	}

}
