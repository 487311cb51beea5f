package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.util.DialogUtil;
import com.peldenex.xunxin.validate.Validator;

/**
 * "Get code" button of the register and reset-password screens: checks the phone number and asks
 * the server to send an SMS code; no request is sent while the resend countdown runs.
 */
class TestifyClickListener implements View.OnClickListener
{
	/**
	 * Exactly one of these is non-null, depending on the constructor used. A null activity means
	 * the reset screen.
	 */
	final NewRegisterActivity activity;
	final NewLookingForPassWordActivity findActivity;

	TestifyClickListener(NewRegisterActivity activity)
	{
		this.activity = activity;
		this.findActivity = null;
	}

	TestifyClickListener(NewLookingForPassWordActivity findActivity)
	{
		this.activity = null;
		this.findActivity = findActivity;
	}

	@Override
	public void onClick(View view)
	{
		String phone;
		int seconds;
		String url;
		android.app.Activity host;
		if (activity != null)
		{
			host = activity;
			phone = activity.telNumInput.getText().toString();
			seconds = activity.countdownSeconds;
			url = AppConfig.apiV1BaseUrl + AppConfig.phoneCodeApi;
		}
		else
		{
			host = findActivity;
			phone = findActivity.telEdit.getText().toString();
			seconds = findActivity.countdownSeconds;
			url = AppConfig.apiV1BaseUrl + AppConfig.foundPasswordSendCodeApi;
		}
		// The counter is below timeoutSeconds while a countdown runs, and the tap is then ignored
		// without a message.
		if (seconds < AppConfig.timeoutSeconds)
		{
			return;
		}
		// Empty input gets its own message before the format check.
		if (phone.length() == 0)
		{
			DialogUtil.showErrorDialog(host, host.getString(R.string.errorValue94));
		}
		else if (!Validator.isMobileNumber(phone))
		{
			DialogUtil.showErrorDialog(host, host.getString(R.string.errorValue1));
		}
		else
		{
			// The countdown starts only when the reply arrives, in RegisterFormHolder.
			new GuardedApiClient(host).requestValidCode(url, phone, new RegisterFormHolder(this));
		}
	}
}
