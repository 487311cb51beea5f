/*
 * Sends a request whose success body is only logged. The listener hears the start notification and
 * failures, but never receives parsed data, since no forwarder is called.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class TestHandler extends AsyncHttpResponseHandler{
	private final Callbacks.ResultCallback listener;
	final LoanApi controller;
	TestHandler(final LoanApi controller, final Callbacks.ResultCallback listener) {
		this.controller = controller;
		this.listener = listener;
	}
	@Override
	public void onStart() {
		// The listener's onSuccess fires at request start, which is the only success signal this
		// handler gives.
		super.onStart();
		if (listener != null) {
			listener.onSuccess();
		}
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
		// The body is written to the log as text and nothing else is done with it.
		if (arg2 != null) 
		{
			if(arg2 != null)
			{
				AppLog.logError("test response body:" + new String(arg2));
			}
			
		}
	}

	@Override
	public void onFailure(final int arg0, final Header[] arg1, final byte[] arg2,
			final Throwable arg3) {
		AppLog.logError("Net Error Code:" + arg0);

		// A throwable reports its message with the status code. Without one,
		// AppConfig.defaultIndex and errorData are used if the activity exists.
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
