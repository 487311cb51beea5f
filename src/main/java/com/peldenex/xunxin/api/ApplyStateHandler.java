/*
 * Turns the response to an apply-state request into ResultCallback calls. The listener's
 * no-argument onSuccess runs at request start. A non-null body is passed raw to
 * ForwardingCallbackHandler.handleApplyState with the LoanApi's activity, then logged. Network
 * failures are mapped to onFailure with a code and a message.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class ApplyStateHandler extends AsyncHttpResponseHandler{
	private final Callbacks.ResultCallback listener;
	final LoanApi controller;
	ApplyStateHandler(final LoanApi controller, final Callbacks.ResultCallback listener) {
		this.controller = controller;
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
	public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
		// The body is not decoded here, so handleApplyState receives the bytes exactly as the
		// server sent them.
		if (arg2 != null) 
		{
			new ForwardingCallbackHandler().handleApplyState(controller.activity, arg2, listener);
			if(arg2 != null)
			{
				AppLog.logError("ApplyForState response body:" + new String(arg2));
			}
			
		}
	}

	@Override
	public void onFailure(final int arg0, final Header[] arg1, final byte[] arg2,
			final Throwable arg3) {
		AppLog.logError("Net Error Code:" + arg0);

		// A throwable gives onFailure(status code, throwable message). A null throwable gives
		// AppConfig.defaultIndex and the errorData resource, but only while the activity is
		// non-null.
		if (listener != null) {
			if (arg3 != null) {
				listener.onFailure(arg0, arg3.getMessage());
			} else {
				if (controller.activity != null) {
					listener.onFailure(AppConfig.defaultIndex,
							controller.activity.getString(R.string.errorData));
				}
			}
		}
	}
}
