/*
 * Turns the outcome of a bidding request made through the loopj async client into calls on a
 * ResultCallback, using the activity and error text held by the XunXinApi context. Request start
 * fires the callback's no-argument onSuccess(). A non-null response body is decoded by BodyDecoder
 * and handed to ForwardingCallbackHandler.forwardBidding. A failure is logged and reported through
 * onFailure.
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

class BiddingResponseHandler extends AsyncHttpResponseHandler {

	BiddingResponseHandler(XunXinApi requestContext, ResultCallback callback) {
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
			// Forwarding and the log line both use the decoded bytes. With a null body neither
			// runs, and the callback hears nothing past the start signal.
			final byte[] body = BodyDecoder.decode(responseBody);
			new ForwardingCallbackHandler().forwardBidding(requestContext.activity, body, callback);

			if (responseBody != null) {
				AppLog.logError("bidding response body:" + new String(body));
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		AppLog.logError("Net Error Code:" + statusCode);
		if (responseBody != null) {
			final byte[] body = BodyDecoder.decode(responseBody);
			AppLog.logError("onFailure bidding response body:" + new String(body));
		}

		if (callback == null) {
			return;
		}
		// The substring match is case-sensitive. A message such as "Connection refused" sends the
		// real status code with requestContext.errorMessage; any other error sends
		// AppConfig.defaultIndex with the errorData string. When the activity is null, no failure
		// is delivered.
		if (error != null && error.getMessage() != null && error.getMessage().contains("refused")) {
			callback.onFailure(statusCode, requestContext.errorMessage);
		} else if (requestContext.activity != null) {
			callback.onFailure(AppConfig.defaultIndex, requestContext.activity.getString(R.string.errorData));
		}

	}

}
