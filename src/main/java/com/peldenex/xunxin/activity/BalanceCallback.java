/*
 * Receives the balance for NewWithdrawActivity. onSuccess shows a progress indicator that onData
 * and onFailure hide.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.NumberFormatter;
import com.peldenex.xunxin.util.DialogUtil;

class BalanceCallback implements Callbacks.ResultCallback
{
    final NewWithdrawActivity activity;

    BalanceCallback(NewWithdrawActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onData(Object obj)
    {
        activity.hideProgress();
        // obj must be a String. bankId keeps the raw value, which WithdrawClickListener later
        // parses as a double to check the requested amount against it.
        activity.bankId = (String) obj;
        activity.amountText.setText(NumberFormatter.formatNumber(activity.bankId));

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
