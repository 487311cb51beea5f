/*
 * Handles a later registration step on the loopj async client. There is no onStart override, so no
 * start signal is sent. A non-null body is logged raw, decoded by BodyDecoder, logged again, and
 * forwarded by ForwardingCallbackHandler.forwardRegisterStep through a
 * RegisterStepCallbackWrapper. Failures are logged and mapped to onFailure.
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

class RegisterStepResponseHandler extends AsyncHttpResponseHandler {

	RegisterStepResponseHandler(XunXinApi requestContext, ResultCallback callback) {
		this.requestContext = requestContext;
		this.callback = callback;
	}

	final XunXinApi requestContext;
	private final ResultCallback callback;


	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		if (responseBody != null) {
			// The raw bytes are logged before decoding and the decoded ones after, so both forms
			// of each response appear in the log.
			AppLog.logError("responseBody:" + new String(responseBody));
			final byte[] body = BodyDecoder.decode(responseBody);
			AppLog.logError("3 register succeed code response body:" + new String(body));
			new ForwardingCallbackHandler().forwardRegisterStep(requestContext.activity, body,new RegisterStepCallbackWrapper(this, callback));
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

		AppLog.logError("Net Error Code:" + statusCode);
		if (callback == null) {
			return;
		}
		// A "refused" message keeps statusCode with requestContext.errorMessage. Other errors give
		// AppConfig.defaultIndex and the errorData string, or no call if the activity is null.
		if (error != null && error.getMessage() != null && error.getMessage().contains("refused")) {
			callback.onFailure(statusCode, requestContext.errorMessage);
		} else if (requestContext.activity != null) {
			callback.onFailure(AppConfig.defaultIndex, requestContext.activity.getString(R.string.errorData));
		}
	}

}
