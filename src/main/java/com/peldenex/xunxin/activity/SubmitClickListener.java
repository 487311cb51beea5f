/*
 * Submits the full registration form once validateForm passes: it rechecks the phone code through
 * activity.api and hands the field values to SubmitCallback.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.util.AppLog;

class SubmitClickListener implements View.OnClickListener
{
	final NewRegisterActivity activity;

	SubmitClickListener(NewRegisterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		if (activity.validateForm())
		{
			String userName = activity.userNameInput.getText().toString();
			String pWord = activity.passwordInput.getText().toString();
			// The phone number is used twice: as the number whose code is checked, and as the last
			// value SubmitCallback passes to registerAccount.
			String srcStr = activity.telNumInput.getText().toString();
			String realName = activity.realNameInput.getText().toString();
			String identityCard = activity.identityCardInput.getText()
					.toString();
			AppLog.logError("userName:" + userName);
			AppLog.logError("phoneNumber:" + srcStr);
			AppLog.logError("currentPhone:" + activity.pendingCode);
			AppLog.logError("returnPhone:" + activity.pendingPhone);

			// Only after the code passes again does SubmitCallback.onData send the registration
			// itself.
			activity.api.assertPhoneCode(activity.phoneValidCodeKey,
					srcStr,
					activity.testifyNumInput.getText().toString(),
					new SubmitCallback(this, userName, realName, identityCard,
							pWord, srcStr));
		}
	}
}
