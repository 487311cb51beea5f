/*
 * A general-purpose response handler for XunXinApi requests. Start triggers the listener's
 * onSuccess. A non-null body is decoded with BodyDecoder and passed to
 * ForwardingCallbackHandler.handleCommonResponse. Failures report host.errorMessage only when the
 * throwable's message contains "refused", and otherwise report the errorData string.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.codec.BodyDecoder;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class CommonResponseHandler extends AsyncHttpResponseHandler {

	private final Callbacks.ResultCallback listener;
	final XunXinApi host;

	CommonResponseHandler(final XunXinApi host, final Callbacks.ResultCallback listener) {
		this.host = host;
		this.listener = listener;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (listener != null) {
			listener.onSuccess();
		}
	}

	@Override
	public void onSuccess(final int arg0, Header[] arg1, byte[] arg2) {
		if (arg2 != null) {
			// Decoding comes before forwarding, so handleCommonResponse always works on decoded
			// bytes.
			arg2 = BodyDecoder.decode(arg2);
			new ForwardingCallbackHandler().handleCommonResponse(host.activity, arg2, listener);
			if (arg2 != null) {
				AppLog.logError("response body:" + new String(arg2));
			}
		}
	}

	@Override
	public void onFailure(final int arg0, final Header[] arg1, final byte[] arg2, final Throwable arg3) {
		AppLog.logError("Net Error Code:" + arg0);

		if (listener != null) {
			// The substring test is case-sensitive: a message containing "Refused" with a capital
			// R falls through to the default errorData report.
			if (arg3 != null && arg3.getMessage() != null && arg3.getMessage().contains("refused")) {
				listener.onFailure(arg0, host.errorMessage);
			} else {
				// Without an activity there is no way to load the string resource, so no failure
				// callback is made.
				if (host.activity != null) {
					listener.onFailure(AppConfig.defaultIndex, host.activity.getString(R.string.errorData));
				}
			}
		}
	}

}
