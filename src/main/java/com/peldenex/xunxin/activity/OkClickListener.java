package com.peldenex.xunxin.activity;

import android.view.View;

/**
 * OK button of the reset-password screen: first verifies the phone and SMS code.
 */
class OkClickListener implements View.OnClickListener
{
	final NewLookingForPassWordActivity activity;

	OkClickListener(NewLookingForPassWordActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// Only the code check starts here. TestifyCodeCallback calls resetPassword once the check
		// passes.
		activity.sendTestifyCode();
	}
}
