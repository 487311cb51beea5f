/*
 * Maps the outcome of a detail request on the loopj async client onto a ResultCallback. Its start
 * triggers the callback's no-argument onSuccess(). A non-null body is decoded with BodyDecoder,
 * logged, and passed to ForwardingCallbackHandler.forwardDetail along with the context's activity.
 * A failure becomes an onFailure call.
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

class DetailResponseHandler extends AsyncHttpResponseHandler {
	DetailResponseHandler(XunXinApi requestContext, ResultCallback callback) {
		this.requestContext = requestContext;
		this.callback = callback;
	}

	final XunXinApi requestContext;
	private final ResultCallback callback;

	/**
	 * Only the base behaviour runs here; byte counts reach no callback.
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
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		if (responseBody != null) {
			final byte[] body = BodyDecoder.decode(responseBody);
			AppLog.logError("succeed response body:" + new String(body));
			new ForwardingCallbackHandler().forwardDetail(requestContext.activity, body, callback);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

		AppLog.logError("Net Error Code:" + statusCode);
		if (callback == null) {
			return;
		}
		// Only a message containing "refused" keeps the status code, paired with
		// requestContext.errorMessage. Anything else yields AppConfig.defaultIndex and the
		// errorData string, or no call at all if the activity is null.
		if (error != null && error.getMessage() != null && error.getMessage().contains("refused")) {
			callback.onFailure(statusCode, requestContext.errorMessage);
		} else if (requestContext.activity != null) {
			callback.onFailure(AppConfig.defaultIndex, requestContext.activity.getString(R.string.errorData));
		}

	}

}
