package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.util.DialogUtil;
import com.peldenex.xunxin.validate.Validator;

/**
 * Submit button of the recharge screen: checks the amount (given, above zero, at most two
 * decimals), keeps it in rechargeMoney and places the recharge order (user_pay).
 */
class RechargeSubmitClickListener implements View.OnClickListener
{
	final NewRechargeActivity activity;

	RechargeSubmitClickListener(NewRechargeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		String amount = activity.amountEditText.getText().toString();
		// Checks run in order and only the first failing one shows its message. Nothing is sent
		// unless all of them pass.
		if (amount.length() == 0)
		{
			DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue17));
		}
		else if (Validator.getDecimalPlaces(amount) == -1 || Validator.getDecimalPlaces(amount) > 2)
		{
			DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue110));
		}
		else if (Double.parseDouble(amount) <= 0)
		{
			DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue110));
		}
		else
		{
			// Stored before the request, because RechargeOrderCallback reads it to start the
			// payment.
			activity.rechargeMoney = amount;
			new GuardedApiClient(activity).submitAmount(AppConfig.apiV1BaseUrl + AppConfig.userPayApi, amount,
					new RechargeOrderCallback(activity));
		}
	}
}
