/*
 * Handles one HTTP request whose body, unlike the DesCipher handlers, goes through
 * RegisterEncryptor.decrypt as a String. The start is signalled through callback.onSuccess(). On
 * success, the decoded text is turned back into bytes and passed to
 * ForwardingCallbackHandler.parseRecord. The parser reports through a DecodedResponseCallback,
 * which maps its InfoCallback events onto the caller's ResultCallback. Network failures use the
 * same two-message rule as the other handlers, drawing on the owning UserServerApi.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.codec.RegisterEncryptor;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class DecodedResponseHandler extends AsyncHttpResponseHandler {

	private final ResultCallback callback;
	final UserServerApi context;

	DecodedResponseHandler(UserServerApi context, ResultCallback callback) {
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
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// A null body skips decoding and parsing, so the callback gets nothing after the start
		// signal.
		if (responseBody != null) {
			byte[] body = null;

			try {
				// Both new String and getBytes use the platform default charset, so the decoded
				// text round-trips through that same encoding before parsing.
				String str = new RegisterEncryptor()
						.decrypt(new String(responseBody));
				body = str.getBytes();
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception from decrypt is reported as AppConfig.defaultIndex with
				// R.string.errorData. This reads context.activity without the null check used in
				// onFailure.
				if (callback != null) {
					callback.onFailure(AppConfig.defaultIndex,
							context.activity.getString(R.string.errorData));
				}

				// The early return is what keeps parseRecord from running with a null body after
				// decoding fails.
				return;
			}

			ForwardingCallbackHandler handler = new ForwardingCallbackHandler();
			// The wrapper hands the parser an InfoCallback while the caller keeps receiving
			// ResultCallback events.
			handler.parseRecord(context.activity, body, new DecodedResponseCallback(this, callback));
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		AppLog.logError("Net Error Code:" + statusCode);
		if (callback != null) {
			// A message containing "refused" keeps statusCode and uses context.errorMessage; any
			// other error, or a null one, takes the generic path.
			if (error != null && error.getMessage() != null
					&& error.getMessage().contains("refused")) {
				callback.onFailure(statusCode, context.errorMessage);
			} else {
				if (context.activity != null) {
					callback.onFailure(AppConfig.defaultIndex, context.activity
							.getString(R.string.errorData));
				}
			}
		}
	}
}
