/*
 * Wraps one HTTP request for UserServerApi and forwards its outcome to a ResultCallback. The start
 * is announced through callback.onSuccess(). On success, the body is run through
 * DesCipher.decryptBytes, logged, and parsed by ForwardingCallbackHandler.parseBody, which
 * receives the caller's callback. On failure, one of two messages is sent: the shared
 * context.errorMessage or a resource string loaded through context.activity.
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

class BodyResponseHandler extends AsyncHttpResponseHandler {

	private final ResultCallback callback;
	final UserServerApi context;

	BodyResponseHandler(UserServerApi context, ResultCallback callback) {
		this.context = context;
		this.callback = callback;
	}
	
	/**
	 * This override only delegates to the base class, so upload and download progress never
	 * reaches the callback.
	 */
	@Override
	public void onProgress(int bytesWritten, int totalSize) {
		super.onProgress(bytesWritten, totalSize);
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

		// A null body skips decoding and parsing entirely, so the callback gets no result after
		// the start signal.
		if (responseBody != null) {
			byte[] body = DesCipher.decryptBytes(responseBody);
			AppLog.logError("succeed response body:"
					+ new String(body));
			ForwardingCallbackHandler handler = new ForwardingCallbackHandler();
			handler.parseBody(context.activity, body,
					callback);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {

		AppLog.logError("Net Error Code:" + statusCode);
		if (callback != null) {
			// Example: an error with the message "Connection refused" and status 0 produces
			// onFailure(0, context.errorMessage). A read timeout whose message lacks "refused"
			// goes to the else branch.
			if (error != null && error.getMessage() != null
					&& error.getMessage().contains("refused")) {
				callback.onFailure(statusCode, context.errorMessage);
			} else {
				// Both the generic branch and the resource lookup depend on context.activity; if
				// it is null, the failure is dropped silently.
				if (context.activity != null) {
					callback.onFailure(AppConfig.defaultIndex, context.activity
							.getString(R.string.errorData));
				}
			}
		}
	}
}
