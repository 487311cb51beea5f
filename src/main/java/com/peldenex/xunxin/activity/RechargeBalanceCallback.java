package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.util.DialogUtil;
import com.peldenex.xunxin.common.NumberFormatter;

/**
 * Shows the account balance on the recharge screen.
 */
class RechargeBalanceCallback implements Callbacks.ResultCallback
{
    final NewRechargeActivity activity;

    RechargeBalanceCallback(NewRechargeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onData(Object obj)
    {
        activity.hideProgress();
        activity.amountText.setText(NumberFormatter.formatNumber((String) obj));
    }

    @Override
    public void onFailure(int statusCode, String errorResponse)
    {
        activity.hideProgress();
        DialogUtil.showTypedDialog(activity, errorResponse, false);
    }

    @Override
    public void onSuccess()
    {
        activity.showProgress();
    }
}
