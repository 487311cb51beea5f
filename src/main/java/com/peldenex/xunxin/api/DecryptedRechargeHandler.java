/*
 * Handles an encrypted recharge result. The body is decrypted with DesCipher.decryptBytes and the
 * plain bytes go to ForwardingCallbackHandler.handleRechargeResult with the UserServerApi host's
 * activity. onStart calls the callback's no-argument onSuccess before any reply. Failures become
 * one callback.onFailure, or none when the callback is null.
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

class DecryptedRechargeHandler extends AsyncHttpResponseHandler {
	final UserServerApi host;
	private final ResultCallback callback;

	DecryptedRechargeHandler(UserServerApi host, ResultCallback callback) {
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
	public void onSuccess(int statusCode, Header[] headers, byte[] encryptedBytes) {
		if (encryptedBytes != null) {
			// handleRechargeResult expects decrypted bytes. RechargeBHandler passes the same
			// method an unencrypted body.
			byte[] response = DesCipher.decryptBytes(encryptedBytes);

			final ForwardingCallbackHandler callbackFilter = new ForwardingCallbackHandler();
			callbackFilter.handleRechargeResult(host.activity,
					response, callback);

			// The log happens after forwarding, so it shows the decrypted text that was passed on.
			if (response != null) {
				AppLog.logError("recharge response body:" + new String(response));
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body,
			Throwable cause) {
		AppLog.logError("Net Error Code:" + statusCode);
		if (callback != null) {
			// Only a cause message containing "refused" gets host.errorMessage. Every other
			// failure gets the errorData string, and that needs host.activity for getString.
			if (cause != null && cause.getMessage() != null && cause.getMessage().contains("refused")) {
				callback.onFailure(statusCode, host.errorMessage);
			} else {
				if (host.activity != null) {
					callback.onFailure(AppConfig.defaultIndex,
							host.activity.getString(R.string.errorData));
				}
			}

		}
	}

}
