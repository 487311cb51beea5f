/*
 * Delivers the successful-financing response to a ResultCallback through
 * ForwardingCallbackHandler.handleSucceedFinancing, just as SucceedFinancingHandler does. The
 * listener is reached only through that forwarder or through onFailure.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

/**
 * Same forwarding as SucceedFinancingHandler, but there is no onStart override, so this class never
 * calls listener.onSuccess itself.
 */
class SucceedFinancingSimpleHandler extends AsyncHttpResponseHandler{

	private final Callbacks.ResultCallback listener;
	final LoanApi controller;
	SucceedFinancingSimpleHandler(final LoanApi controller, final Callbacks.ResultCallback listener) {
		this.controller = controller;
		this.listener = listener;
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
		// A non-null body is forwarded raw with the LoanApi's activity and then logged. A null
		// body produces no listener call at all.
		if (arg2 != null) 
		{        
			new ForwardingCallbackHandler().handleSucceedFinancing(controller.activity, arg2, listener);
			AppLog.logError("SucceedFinancing response body:" + new String(arg2));
		}
	}

	@Override
	public void onFailure(final int arg0, final Header[] arg1, final byte[] arg2,
			final Throwable arg3) {
		AppLog.logError("Net Error Code:" + arg0);

		// Without a listener, the failure is only logged.
		if (listener != null) 
		{
			// The throwable's message is reported with the real status code. When there is no
			// throwable, AppConfig.defaultIndex and the errorData string are used, provided the
			// activity is non-null.
			if (arg3 != null)
			{
				listener.onFailure(arg0, arg3.getMessage());
			} 
			else 
			{
				if (controller.activity != null)
				{
					listener.onFailure(AppConfig.defaultIndex,controller.activity.getString(R.string.errorData));
				}
			}
		}
	}

}
