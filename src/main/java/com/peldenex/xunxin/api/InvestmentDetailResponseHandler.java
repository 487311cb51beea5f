/*
 * Routes the response to an investment detail request on the loopj async client to a
 * ResultCallback. The callback's onSuccess() fires at request start. A non-null body is decoded by
 * BodyDecoder, logged, and forwarded through ForwardingCallbackHandler.forwardInvestmentDetail
 * with the context's activity. A failure is logged and mapped to onFailure.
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

class InvestmentDetailResponseHandler extends AsyncHttpResponseHandler {

	InvestmentDetailResponseHandler(XunXinApi requestContext,
			ResultCallback callback) {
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

		// A null body is logged instead of forwarded, so for that response the callback receives
		// only the start signal.
		if (responseBody != null) {
			final byte[] body = BodyDecoder.decode(responseBody);
			AppLog.logError("InvestmentDetailActivity body=====>>>>>:"
					+ new String(body));
			new ForwardingCallbackHandler().forwardInvestmentDetail(
					requestContext.activity, body, callback);
		} else {
			AppLog.logError("InvestmentDetailActivity body==null");
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {

		AppLog.logError("Net Error Code:" + statusCode);
		if (callback == null) {
			return;
		}
		// A "refused" message reports statusCode with requestContext.errorMessage. Every other
		// error reports AppConfig.defaultIndex with the errorData text, and only while the
		// activity is non-null.
		if (error != null && error.getMessage() != null
				&& error.getMessage().contains("refused")) {
			callback.onFailure(statusCode, requestContext.errorMessage);
		} else if (requestContext.activity != null) {
			callback.onFailure(AppConfig.defaultIndex,
					requestContext.activity.getString(R.string.errorData));
		}

	}

}
