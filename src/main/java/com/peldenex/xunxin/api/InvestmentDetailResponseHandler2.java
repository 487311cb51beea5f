/*
 * Passes an unencrypted investment-detail response to
 * ForwardingCallbackHandler.fetchInvestmentDetail with the LoanApi host's activity. onStart calls
 * the callback's no-argument onSuccess when the request begins. onFailure reports the cause's
 * message, or the errorData string when there is no cause.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class InvestmentDetailResponseHandler2 extends AsyncHttpResponseHandler {

	final LoanApi host;
	private final ResultCallback callback;

	InvestmentDetailResponseHandler2(LoanApi host, ResultCallback callback) {
		this.host = host;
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
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		// When the body is null, nothing is logged or forwarded.
		if (response != null) {
			// Logging happens before forwarding, so the body appears in the log even if
			// fetchInvestmentDetail throws.
			AppLog.logError("InvestmentDetailActivity body=====>>>>>:"
					+ new String(response));

			final ForwardingCallbackHandler callbackFilter = new ForwardingCallbackHandler();
			callbackFilter.fetchInvestmentDetail(host.activity, response,
					callback);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable cause) {
		AppLog.logError("Net Error Code:" + statusCode);
		if (callback != null) {
			// A non-null cause reports its own message with statusCode. With no cause, errorData
			// with AppConfig.defaultIndex is sent, but only when host.activity exists.
			if (cause != null) {
				callback.onFailure(statusCode, cause.getMessage());
			} else {
				if (host.activity != null) {
					callback.onFailure(AppConfig.defaultIndex,
							host.activity.getString(R.string.errorData));
				}
			}

		}
	}

}
