/*
 * Handles a product request on the loopj async client. There is no onStart override, so the
 * callback gets no start signal. A non-null body is decoded by BodyDecoder, logged, and forwarded
 * through ForwardingCallbackHandler.forwardProduct with the context's activity. Failures turn into
 * onFailure calls.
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

class ProductResponseHandler extends AsyncHttpResponseHandler {

	ProductResponseHandler(XunXinApi requestContext, ResultCallback callback) {
		this.requestContext = requestContext;
		this.callback = callback;
	}

	final XunXinApi requestContext;
	private final ResultCallback callback;

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// A null body ends handling here without notifying the callback.
		if (responseBody == null) {
			return;
		}
		
		final byte[] body = BodyDecoder.decode(responseBody);
		AppLog.logError("succeed response body:" + new String(body));
		new ForwardingCallbackHandler().forwardProduct(requestContext.activity, body, callback );
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {


		AppLog.logError("Net Error Code:" + statusCode);
		if (callback == null) {
			return;
		}
		// Only a "refused" message keeps statusCode, sent with requestContext.errorMessage. Other
		// errors send AppConfig.defaultIndex with the errorData string, and nothing is sent when
		// the activity is null.
		if (error != null && error.getMessage() != null && error.getMessage().contains("refused")) {
			callback.onFailure(statusCode, requestContext.errorMessage);
		} else if (requestContext.activity != null) {
			callback.onFailure(AppConfig.defaultIndex, requestContext.activity.getString(R.string.errorData));
		}
		
	}

}
