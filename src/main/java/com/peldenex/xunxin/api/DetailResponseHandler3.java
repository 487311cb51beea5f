/*
 * Carries one HTTP request through to a ResultCallback. It signals the start via
 * callback.onSuccess(). A successful body is run through DesCipher.decryptBytes, logged, and
 * handed to ForwardingCallbackHandler.parseDetail with the caller's callback. Failures are
 * reported as either the owning UserServerApi's errorMessage or a resource string loaded through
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

class DetailResponseHandler3 extends AsyncHttpResponseHandler {

	private final ResultCallback callback;
	final UserServerApi context;

	DetailResponseHandler3(UserServerApi context, ResultCallback callback) {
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

		// If the body is null, nothing further is reported, so the caller sees only the start
		// signal.
		if (responseBody != null) {
			byte[] body = DesCipher.decryptBytes(responseBody);
			AppLog.logError("succeed response body:" + new String(body));
			ForwardingCallbackHandler handler = new ForwardingCallbackHandler();
			handler.parseDetail(context.activity, body,
					callback);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {

		AppLog.logError("Net Error Code:" + statusCode);

		
		if (callback != null) {
			// Example: a "Connection refused" error with status 0 gives onFailure(0,
			// context.errorMessage). A null error or a message without "refused" gives
			// onFailure(AppConfig.defaultIndex, errorData text).
			if (error != null && error.getMessage() != null
					&& error.getMessage().contains("refused")) {
				callback.onFailure(statusCode, context.errorMessage);
			} else {
				// Without context.activity the resource string is unavailable, and the failure is
				// not passed on.
				if (context.activity != null) {
					callback.onFailure(AppConfig.defaultIndex, context.activity
							.getString(R.string.errorData));
				}
			}
		}
	}
}
