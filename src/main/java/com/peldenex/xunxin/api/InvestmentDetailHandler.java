package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.i.DesCipher;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

/**
 * Forwards the outcome of one HTTP request to a ResultCallback. The start is signalled through
 * callback.onSuccess(). A successful body is run through DesCipher.decryptBytes and passed to
 * ForwardingCallbackHandler.parseInvestmentDetail with the callback. A null body is logged rather
 * than silently dropped. Failures choose between the owning UserServerApi's errorMessage and a
 * resource string from its activity.
 */
class InvestmentDetailHandler extends AsyncHttpResponseHandler {

	private final ResultCallback callback;
	final UserServerApi context;

	InvestmentDetailHandler(UserServerApi context, ResultCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (callback != null) {
			callback.onSuccess();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {

		// Decoding, logging and parsing happen only for a non-null body; the decoded bytes go
		// straight to the parser.
		if (responseBody != null) {
			byte[] body = DesCipher.decryptBytes(responseBody);
			AppLog.logError("InvestmentDetailActivity body=====>>>>>:"
					+ new String(body));
			ForwardingCallbackHandler handler = new ForwardingCallbackHandler();
			handler.parseInvestmentDetail(context.activity, body, callback);
		}else{
			AppLog.logError("InvestmentDetailActivity body==null");
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {

		AppLog.logError("Net Error Code:" + statusCode);
		if (callback != null) {
			// Only an exception message containing "refused" keeps the real statusCode. Every
			// other failure reports AppConfig.defaultIndex.
			if (error != null && error.getMessage() != null
					&& error.getMessage().contains("refused")) {
				callback.onFailure(statusCode, context.errorMessage);
			} else {
				// If the activity is null, the resource string cannot be loaded, and the callback
				// is not told of the failure.
				if (context.activity != null) {
					callback.onFailure(AppConfig.defaultIndex, context.activity
							.getString(R.string.errorData));
				}
			}
		}
	}
}
