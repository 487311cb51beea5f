/*
 * Validates the first step of registration and, if it passes, asks the server to confirm the phone
 * code, with RegisterCallback handling the reply. The checks run in order and stop at the first
 * failure: protocol box, phone present, phone format, code present, six-digit code, and no request
 * already pending.
 */
package com.peldenex.xunxin.activity;

import android.view.View;
import android.widget.Toast;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.validate.Validator;
import com.peldenex.xunxin.util.DialogUtil;

class RegisterClickListener implements View.OnClickListener
{
	final NewRegisterActivity activity;

	RegisterClickListener(NewRegisterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		if (!activity.protocolCheckBox.isChecked())
		{
			DialogUtil.showTypedDialog(activity,
					activity.getString(R.string.textInfo179), false);
		}
		else
		{
			// Checking the length before the format gives an empty number its own message,
			// errorValue94, instead of the format error.
			if (activity.telNumInput.getText().toString().length() == 0)
			{
				DialogUtil.showErrorDialog(activity,
						activity.getString(R.string.errorValue94));
			}
			else if (!Validator.isMobileNumber(activity.telNumInput.getText()
					.toString()))
			{
				DialogUtil.showErrorDialog(activity,
						activity.getString(R.string.errorValue1));
			}
			else if (activity.testifyNumInput.getText().toString().length() == 0)
			{
				Toast.makeText(activity,
						activity.getString(R.string.errorValue92),
						Toast.LENGTH_SHORT).show();
			}
			else
			{
				if (Validator.isSixDigitCode(activity.testifyNumInput.getText()
						.toString()))
				{
					String validateUrl = AppConfig.apiV1BaseUrl
							+ "assert_phone_valid_code";

					// enabled is false between RegisterCallback.onSuccess and its onData or
					// onFailure.
					if (activity.enabled)
					{
						// 发起验证码验证
						GuardedApiClient gac = new GuardedApiClient(activity);
						// Posts the typed phone number and code to the assert_phone_valid_code
						// endpoint under AppConfig.apiV1BaseUrl.
						gac.assertPhoneCode(validateUrl, activity.telNumInput
								.getText().toString(), activity.testifyNumInput
								.getText().toString(),
								new RegisterCallback(this));
					}
					else
					{
						DialogUtil.showTypedDialog(activity,
								activity.getString(R.string.textInfo172), false);
					}

				}
				else
				{
					Toast.makeText(activity,
							activity.getString(R.string.errorValue93),
							Toast.LENGTH_SHORT).show();
				}

			}
		}
	}
}
