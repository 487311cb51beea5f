package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.payment.PaymentTask;
import com.peldenex.xunxin.util.DialogUtil;

/**
 * Result of the recharge order: once the order is placed, the bank payment runs for the amount;
 * its outcome comes back to NewRechargeActivity.onActivityResult as pay_result.
 */
class RechargeOrderCallback implements Callbacks.ResultCallback
{
	final NewRechargeActivity activity;

	RechargeOrderCallback(NewRechargeActivity activity)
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
		new PaymentTask(activity, activity.rechargeMoney).execute();
	}

	@Override
	public void onFailure(int statusCode, String errorResponse)
	{
		activity.hideProgress();
		DialogUtil.showTypedDialog(activity, errorResponse, false);
	}
}
