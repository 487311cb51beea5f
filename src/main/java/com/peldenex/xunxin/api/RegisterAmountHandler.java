/*
 * Passes the outcome of one HTTP request on to a ResultCallback. On start, it calls
 * callback.onSuccess(). A successful body is run through DesCipher.decryptBytes, logged, and
 * parsed by ForwardingCallbackHandler.parseRegisterAmount, which receives the caller's callback.
 * Failures report either the owning UserServerApi's errorMessage or a resource string read through
 * its activity.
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

class RegisterAmountHandler extends AsyncHttpResponseHandler {

	private final ResultCallback callback;
	final UserServerApi context;

	RegisterAmountHandler(UserServerApi context, ResultCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onStart() {
		super.onStart();

		// The no-argument onSuccess serves as a start signal here, sent before the response exists
		// and only if a callback was given.
		if (callback != null) {
			callback.onSuccess();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {

		// A null body skips parsing, so the callback receives nothing beyond the start signal.
		if (responseBody != null) {
			byte[] body = DesCipher.decryptBytes(responseBody);
			AppLog.logError("registerAmount register succeed code response body:"
					+ new String(body));
			ForwardingCallbackHandler handler = new ForwardingCallbackHandler();
			handler.parseRegisterAmount(context.activity, body,
					callback);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {

		AppLog.logError("Net Error Code:" + statusCode);
		if (callback != null) {
			// Example: the message "Connection refused" with status 0 yields onFailure(0,
			// context.errorMessage). A null error falls to the generic branch.
			if (error != null && error.getMessage() != null
					&& error.getMessage().contains("refused")) {
				callback.onFailure(statusCode, context.errorMessage);
			} else {
				// The generic message needs an activity; if there is none, the failure is not
				// reported.
				if (context.activity != null) {
					callback.onFailure(AppConfig.defaultIndex, context.activity
							.getString(R.string.errorData));
				}
			}
		}
	}
}
