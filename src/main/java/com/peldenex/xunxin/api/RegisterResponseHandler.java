/*
 * Handles a registration request on the loopj async client. Request start fires the callback's
 * onSuccess(). A non-null body is decoded by BodyDecoder, logged, and forwarded by
 * ForwardingCallbackHandler.forwardRegister with the context's activity. Failures are logged and
 * mapped to onFailure.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.codec.BodyDecoder;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;

import org.apache.http.Header;

class RegisterResponseHandler extends AsyncHttpResponseHandler {

	RegisterResponseHandler(XunXinApi requestContext, ResultCallback callback) {
		this.requestContext = requestContext;
		this.callback = callback;
	}

	final XunXinApi requestContext;
	private final ResultCallback callback;

	@Override
	public void onStart() {
		super.onStart();
		if (callback != null) {
			callback.onSuccess();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		if (responseBody != null) {
			final byte[] body = BodyDecoder.decode(responseBody);
			AppLog.logError("register succeed code response body:" + new String(body));
			// forwardRegister takes an InfoCallback, so the caller's ResultCallback is wrapped in
			// a RegisterCallbackWrapper that renames its events.
			new ForwardingCallbackHandler().forwardRegister(requestContext.activity, body, new RegisterCallbackWrapper(this, callback));
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

		AppLog.logError("Net Error Code:" + statusCode);
		if (callback == null) {
			return;
		}
		// A "refused" message keeps statusCode with requestContext.errorMessage. Any other error
		// gives AppConfig.defaultIndex plus the errorData text, and only if the activity is
		// non-null.
		if (error != null && error.getMessage() != null && error.getMessage().contains("refused")) {
			callback.onFailure(statusCode, requestContext.errorMessage);
		} else if (requestContext.activity != null) {
			callback.onFailure(AppConfig.defaultIndex, requestContext.activity.getString(R.string.errorData));
		}
	}

}
