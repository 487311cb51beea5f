/*
 * Forwards the outcome of one HTTP request to a ResultCallback. Unlike its sibling handlers, it
 * does not override onStart, so the caller gets no no-argument onSuccess() before the response
 * arrives. A successful body is run through DesCipher.decryptBytes and parsed by
 * ForwardingCallbackHandler.parseData. Failures map to context.errorMessage or a resource string,
 * both from the owning UserServerApi.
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

class DataResponseHandler extends AsyncHttpResponseHandler {

	private final ResultCallback callback;
	final UserServerApi context;

	DataResponseHandler(UserServerApi context, ResultCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onSuccess(final int statusCode, Header[] headers, byte[] responseBody) {
		// A null body produces no callback at all. Since there was no start signal either, the
		// caller hears nothing for this request.
		if (responseBody != null) {
			byte[] body = DesCipher.decryptBytes(responseBody);
			AppLog.logError("succeed response body:" + new String(body));
			ForwardingCallbackHandler handler = new ForwardingCallbackHandler();
			handler.parseData(context.activity, body, callback);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		AppLog.logError("Net Error Code:" + statusCode);
		if (callback != null) {
			// The connection-refused case is detected only by the substring "refused" in the
			// exception message. A null error or a null message skips this branch.
			if (error != null && error.getMessage() != null
					&& error.getMessage().contains("refused")) {
				callback.onFailure(statusCode, context.errorMessage);
			} else {
				// Without an activity the resource string cannot be read, so the failure is not
				// reported.
				if (context.activity != null) {
					callback.onFailure(AppConfig.defaultIndex, context.activity
							.getString(R.string.errorData));
				}
			}
		}
	}

}
