package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.util.DialogUtil;

/**
 * Result of the code check on the reset-password screen: a valid code goes on to reset the
 * password; otherwise the server's message is shown.
 */
class TestifyCodeCallback implements Callbacks.ResultCallback
{
	final NewLookingForPassWordActivity activity;

	TestifyCodeCallback(NewLookingForPassWordActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess()
	{
	}

	@Override
	public void onData(Object obj)
	{
		activity.resetPassword();
	}

	@Override
	public void onFailure(int statusCode, String errorResponse)
	{
		DialogUtil.showTypedDialog(activity, errorResponse, false);
	}
}
