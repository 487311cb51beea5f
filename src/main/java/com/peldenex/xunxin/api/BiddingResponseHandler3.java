/*
 * Bridges one HTTP request to a ResultCallback. It signals the start through callback.onSuccess().
 * A successful body is run through DesCipher.decryptBytes and handed to
 * ForwardingCallbackHandler.parseBiddingAmount along with the callback. Failures are mapped to
 * either context.errorMessage or a resource string from context.activity, both taken from the
 * owning UserServerApi.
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

class BiddingResponseHandler3 extends AsyncHttpResponseHandler {

	private final ResultCallback callback;
	final UserServerApi context;

	BiddingResponseHandler3(UserServerApi context, ResultCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The start signal is the no-argument onSuccess, sent before any response exists, and only
		// when a callback was given.
		if (callback != null) {
			callback.onSuccess();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {

		if (responseBody != null) {
			byte[] body = DesCipher.decryptBytes(responseBody);
			ForwardingCallbackHandler handler = new ForwardingCallbackHandler();
			handler.parseBiddingAmount(context.activity,
					body, callback);
			// Logging happens after parsing and checks the decoded bytes for null, so whatever
			// decryptBytes returns, null included, still reaches parseBiddingAmount.
			if (body != null) {
				AppLog.logError("bidding amount response body:"
						+ new String(body));
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		AppLog.logError("Net Error Code:" + statusCode);
		if (callback != null) {
			// Only an error message containing "refused" keeps the HTTP statusCode, paired with
			// context.errorMessage. A null error or message, or any other text, reports
			// AppConfig.defaultIndex instead.
			if (error != null && error.getMessage() != null
					&& error.getMessage().contains("refused")) {
				callback.onFailure(statusCode, context.errorMessage);
			} else {
				// The generic message needs the activity to load R.string.errorData; without it,
				// the failure goes unreported.
				if (context.activity != null) {
					callback.onFailure(AppConfig.defaultIndex, context.activity
							.getString(R.string.errorData));
				}
			}
		}
	}
}
