/*
 * Forwards the outcome of one HTTP request to a ResultCallback. The start is signalled through
 * callback.onSuccess(). A successful body is run through DesCipher.decryptBytes, logged, and
 * parsed by ForwardingCallbackHandler.parseResult with the caller's callback. Failures are
 * reported as the owning UserServerApi's errorMessage, or as a resource string read through its
 * activity.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.i.DesCipher;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class ResultResponseHandler extends AsyncHttpResponseHandler {

	private final ResultCallback callback;
	final UserServerApi context;

	ResultResponseHandler(UserServerApi context, ResultCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onStart() {
		super.onStart();

		// The no-argument onSuccess is sent before any response arrives, and only when a callback
		// exists.
		if (callback != null) {
			callback.onSuccess();
		}
	}
	
	@Override
	public void onProgress(int bytesWritten, int totalSize) {
		// Progress only delegates to the base class and is not forwarded to the callback.
		super.onProgress(bytesWritten, totalSize);
		

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {

		// A null body skips decoding and parsing, so no result follows the start signal.
		if (responseBody != null) {
			byte[] body = DesCipher.decryptBytes(responseBody);
			AppLog.logError("succeed response body:"
					+ new String(body));
			ForwardingCallbackHandler handler = new ForwardingCallbackHandler();
			handler.parseResult(context.activity, body,
					callback);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {

		AppLog.logError("Net Error Code:" + statusCode);
		if (callback != null) {
			// The statusCode is kept only when the exception message contains "refused". A null
			// error, a null message or other text reports AppConfig.defaultIndex.
			if (error != null && error.getMessage() != null
					&& error.getMessage().contains("refused")) {
				callback.onFailure(statusCode, context.errorMessage);
			} else {
				// The generic branch reads R.string.errorData through the activity; if the
				// activity is null, nothing is reported.
				if (context.activity != null) {
					callback.onFailure(AppConfig.defaultIndex, context.activity
							.getString(R.string.errorData));
				}
			}
		}
	}
}
