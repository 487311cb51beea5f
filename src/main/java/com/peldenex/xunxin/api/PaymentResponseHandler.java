/*
 * Handles payment responses by passing the raw, undecrypted body to
 * ForwardingCallbackHandler.handlePaymentResponse with the client's activity and the callback,
 * then logging the body as text. Start and failure handling match the sibling handlers:
 * onSuccess() at start, then errorMessage for refused connections and errorData otherwise.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class PaymentResponseHandler extends AsyncHttpResponseHandler {
	private final ResultCallback responseCallback;
	final UserServerApi apiClient;

	PaymentResponseHandler(UserServerApi apiClient,
			ResultCallback responseHandler) {
		super();
		this.apiClient = apiClient;
		this.responseCallback = responseHandler;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The no-argument onSuccess signals that the request has started, not that it succeeded.
		if (responseCallback != null) {
			responseCallback.onSuccess();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] body) {
		String message = null;
		// With a null body, neither forwarding nor logging runs, and the callback gets nothing
		// after the start signal.
		if (body != null) {
			new ForwardingCallbackHandler().handlePaymentResponse(
					apiClient.activity, body, responseCallback);
			message = new String(body);
			// The log tag reads "recharge" even though this handler forwards to
			// handlePaymentResponse.
			AppLog.logError("recharge response body:" + message);
			message = null;
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		AppLog.logError("Net Error Code:" + statusCode);
		if (responseCallback != null) {
			// For example, an error whose message contains "refused" yields onFailure(statusCode,
			// apiClient.errorMessage); a timeout yields onFailure(AppConfig.defaultIndex,
			// errorData text).
			if (error != null && error.getMessage() != null
					&& error.getMessage().contains("refused")) {
				String failMessage = apiClient.errorMessage;
				responseCallback.onFailure(statusCode, failMessage);
			} else {
				if (apiClient.activity != null) {
					String failMessage = apiClient.activity
							.getString(R.string.errorData);
					responseCallback.onFailure(AppConfig.defaultIndex,
							failMessage);
				}
			}
		}
	}
}
