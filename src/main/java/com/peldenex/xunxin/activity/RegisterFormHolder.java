package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.util.DialogUtil;

/**
 * Result of the SMS code request sent by TestifyClickListener: once the code is sent, the
 * screen's resend countdown starts; a failure shows the server's message.
 */
class RegisterFormHolder implements Callbacks.ResultCallback
{
	final TestifyClickListener clickListener;

	RegisterFormHolder(TestifyClickListener clickListener)
	{
		this.clickListener = clickListener;
	}

	@Override
	public void onSuccess()
	{
	}

	@Override
	public void onData(Object obj)
	{
		// A non-null activity means the register screen sent the request; otherwise it came from
		// the reset screen.
		if (clickListener.activity != null)
		{
			// Removing first keeps a single countdown chain. Two queued chains would decrement
			// twice per second.
			clickListener.activity.timeoutHandler.removeCallbacks(clickListener.activity.countdownRunnable);
			clickListener.activity.timeoutHandler.post(clickListener.activity.countdownRunnable);
		}
		else
		{
			clickListener.findActivity.timerHandler.removeCallbacks(clickListener.findActivity.timerTask);
			clickListener.findActivity.timerHandler.post(clickListener.findActivity.timerTask);
		}
	}

	@Override
	public void onFailure(int statusCode, String errorResponse)
	{
		// The dialog goes to whichever screen sent the request.
		DialogUtil.showTypedDialog(clickListener.activity != null ? clickListener.activity
				: clickListener.findActivity, errorResponse, false);
	}
}
