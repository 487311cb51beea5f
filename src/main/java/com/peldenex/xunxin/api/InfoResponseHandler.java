/*
 * Connects an info request on the loopj async client to a ResultCallback. The callback's
 * onSuccess() fires when the request starts. A non-null response is run through BodyDecoder,
 * logged, and forwarded by ForwardingCallbackHandler.forwardInfo with the XunXinApi context's
 * activity. Failures are logged, then turned into onFailure.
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

class InfoResponseHandler extends AsyncHttpResponseHandler {

	InfoResponseHandler(XunXinApi requestContext, ResultCallback callback) {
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
			AppLog.logError("succeed response body:" + new String(body));
			new ForwardingCallbackHandler().forwardInfo(requestContext.activity, body, callback);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		AppLog.logError("Net Error Code:" + statusCode);
		if (callback == null) {
			return;
		}
		// For example, an error message "Connection refused" sends statusCode with
		// requestContext.errorMessage. A null error, or one whose message lacks "refused", sends
		// AppConfig.defaultIndex with the errorData resource, provided the activity is still set.
		if (error != null && error.getMessage() != null && error.getMessage().contains("refused")) {
			callback.onFailure(statusCode, requestContext.errorMessage);
		} else if (requestContext.activity != null) {
			callback.onFailure(AppConfig.defaultIndex, requestContext.activity.getString(R.string.errorData));
		}

	}

}
