/*
 * Handles one HTTP request and reports through a ResultCallback. It does not override onStart, so
 * no start signal is sent. On success, it logs the raw body, runs it through
 * DesCipher.decryptBytes, logs the result, and calls ForwardingCallbackHandler.parseRegister. The
 * parser receives a RegisterCallback2 that wraps the caller's callback rather than the callback
 * itself. Failures map to the owning UserServerApi's errorMessage or a resource string.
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

class RegisterResponseHandler3 extends AsyncHttpResponseHandler {

	private final ResultCallback callback;
	final UserServerApi context;

	RegisterResponseHandler3(UserServerApi context, ResultCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {

		if (responseBody != null) {
			// The body is logged twice, before and after decoding.
			AppLog.logError("responseBody:" + new String(responseBody));
			byte[] body = DesCipher.decryptBytes(responseBody);
			AppLog.logError("3 register succeed code response body:"
					+ new String(body));
			ForwardingCallbackHandler handler = new ForwardingCallbackHandler();
			// Because the wrapper is never null and checks the inner callback itself,
			// parseRegister always gets a usable callback, even when callback is null.
			handler.parseRegister(context.activity, body,
					new RegisterCallback2(this, callback));
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		AppLog.logError("Net Error Code:" + statusCode);
		if (callback != null) {
			// Only a message containing "refused" keeps statusCode with context.errorMessage;
			// other or null errors report AppConfig.defaultIndex.
			if (error != null && error.getMessage() != null
					&& error.getMessage().contains("refused")) {
				callback.onFailure(statusCode, context.errorMessage);
			} else {
				// When there is no activity, the failure is dropped without a report.
				if (context.activity != null) {
					callback.onFailure(AppConfig.defaultIndex, context.activity
							.getString(R.string.errorData));
				}
			}
		}
	}
}
