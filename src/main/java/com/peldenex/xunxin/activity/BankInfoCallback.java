/*
 * Prefills the withdraw form from a ContactInfo result. Unlike BalanceCallback, it shows no
 * progress indicator.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.ContactInfo;
import com.peldenex.xunxin.util.DialogUtil;

class BankInfoCallback implements Callbacks.ResultCallback
{
    final NewWithdrawActivity activity;

    BankInfoCallback(NewWithdrawActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onData(Object obj)
    {
        ContactInfo contactInfoModel = (ContactInfo) obj;
        // A null result leaves the fields as they are.
        if (contactInfoModel != null)
        {
            activity.addressPart1Input.setText(contactInfoModel.address);
            activity.addressPart2Input.setText(contactInfoModel.zip);
            activity.addressPart3Input.setText(contactInfoModel.remark);

            // email and phone go to the account-name and account fields. WithdrawClickListener
            // reads those same fields back into email and phone, so the values round-trip.
            activity.accountNameInput.setText(contactInfoModel.email);
            activity.accountInput.setText(contactInfoModel.phone);
        }
    }

    @Override
    public void onFailure(int statusCode, String errorResponse)
    {
        DialogUtil.showTypedDialog(activity, errorResponse, false);
    }

    @Override
    public void onSuccess()
    {
    }
}
