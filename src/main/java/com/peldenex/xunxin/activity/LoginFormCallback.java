package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.util.DialogUtil;

/**
 * Result of the login form: the progress bar runs while the request is open; a successful login
 * closes the screen with RESULT_OK, a failure shows the server's message.
 */
class LoginFormCallback implements Callbacks.ResultCallback
{
	final NewLoginActivity activity;

	LoginFormCallback(NewLoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess()
	{
		activity.showProgress();
	}

	@Override
	public void onData(Object obj)
	{
		activity.hideProgress();
		// setResult has to come before finish, or the caller may not receive RESULT_OK.
		activity.setResult(android.app.Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onFailure(int statusCode, String errorResponse)
	{
		// On failure the screen stays open, so the user can try again.
		activity.hideProgress();
		DialogUtil.showTypedDialog(activity, errorResponse, false);
	}
}
