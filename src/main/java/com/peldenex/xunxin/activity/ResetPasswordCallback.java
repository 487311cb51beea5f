package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.j.SweetAlertUtils;
import com.peldenex.xunxin.util.DialogUtil;

/**
 * Result of the password reset: a success alert that closes the screen, or the server's message.
 */
class ResetPasswordCallback implements Callbacks.ResultCallback
{
	final NewLookingForPassWordActivity activity;

	ResetPasswordCallback(NewLookingForPassWordActivity activity)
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
		SweetAlertUtils.showAutoDismissAlert(activity, activity.getString(R.string.succeedResetPassword), 2, 2000, true, activity.getString(R.string.ok), null);
	}

	@Override
	public void onFailure(int statusCode, String errorResponse)
	{
		DialogUtil.showTypedDialog(activity, errorResponse, false);
	}
}
