/*
 * Forwards the outcome of one HTTP request to a ResultCallback, using the same parser as
 * AssertValidCodeHandler, ForwardingCallbackHandler.parseValidCodeResult. At start it calls
 * callback.onSuccess(). A successful body is run through DesCipher.decryptBytes, logged, and
 * parsed. Failures report either the owning UserServerApi's errorMessage or a resource string
 * loaded through its activity.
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

class SubmitValidCodeHandler extends AsyncHttpResponseHandler {

	private final ResultCallback callback;
	final UserServerApi context;

	SubmitValidCodeHandler(UserServerApi context, ResultCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onStart() {
		super.onStart();

		// This is a start signal and carries no parsed result; it is skipped when no callback was
		// given.
		if (callback != null) {
			callback.onSuccess();
		}
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {

		// A null body skips parsing, and the caller receives only the start signal.
		if (responseBody != null) {
			byte[] body = DesCipher.decryptBytes(responseBody);
			AppLog.logError("SubmitValidCodeResponse succeed response body:"
					+ new String(body));
			ForwardingCallbackHandler handler = new ForwardingCallbackHandler();
			handler.parseValidCodeResult(context.activity, body,
					callback);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {

		AppLog.logError("Net Error Code:" + statusCode);
		if (callback != null) {
			// Example: an error whose message is "Connection refused" at status 0 yields
			// onFailure(0, context.errorMessage). A null error takes the generic branch.
			if (error != null && error.getMessage() != null
					&& error.getMessage().contains("refused")) {
				callback.onFailure(statusCode, context.errorMessage);
			} else {
				// Without an activity the resource string cannot be loaded, and the failure is not
				// reported.
				if (context.activity != null) {
					callback.onFailure(AppConfig.defaultIndex, context.activity
							.getString(R.string.errorData));
				}
			}
		}
	}

}
