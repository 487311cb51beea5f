/*
 * Handles a code-validation request on the loopj async client for a ResultCallback. Request start
 * fires the callback's onSuccess(). A non-null body is decoded by BodyDecoder, logged, and
 * forwarded through ForwardingCallbackHandler.forwardValidCode with the XunXinApi context's
 * activity. Failures are logged and converted to onFailure.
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

class ValidCodeResponseHandler extends AsyncHttpResponseHandler {

	ValidCodeResponseHandler(XunXinApi requestContext, ResultCallback callback) {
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

		// A null body skips forwarding entirely, so the callback gets no result for that response.
		if (responseBody != null) {
			final byte[] body = BodyDecoder.decode(responseBody);
			AppLog.logError("assertValidCodeResponse succeed response body:" + new String(body));
			new ForwardingCallbackHandler().forwardValidCode(requestContext.activity, body, callback);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		AppLog.logError("Net Error Code:" + statusCode);
		if (callback == null) {
			return;
		}
		// A message containing "refused" sends statusCode with requestContext.errorMessage. Other
		// errors send AppConfig.defaultIndex with the errorData text, provided the activity is
		// set.
		if (error != null && error.getMessage() != null && error.getMessage().contains("refused")) {
			callback.onFailure(statusCode, requestContext.errorMessage);
		} else if (requestContext.activity != null) {
			callback.onFailure(AppConfig.defaultIndex, requestContext.activity.getString(R.string.errorData));
		}

	}

}
