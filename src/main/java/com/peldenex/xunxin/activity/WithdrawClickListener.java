/*
 * Validates a withdraw request on NewWithdrawActivity and sends it to the user_withdraw endpoint,
 * with WithdrawCallback handling the reply. The amount is checked first: it must be present, not
 * "0", have at most two decimals, and be no more than bankId. Then the seven account fields are
 * copied into an EmploymentInfo and each is checked for emptiness. Every failure shows an error
 * dialog and sends nothing.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.EmploymentInfo;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.util.DialogUtil;

class WithdrawClickListener implements View.OnClickListener
{
    final NewWithdrawActivity activity;

    WithdrawClickListener(NewWithdrawActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0)
    {
        GuardedApiClient gac = new GuardedApiClient(activity);
        String userWithdrawUrl = AppConfig.apiV1BaseUrl + "user_withdraw";
        // Stored on the activity because WithdrawCallback reads it after success to show the
        // amount.
        activity.amountValue = activity.amountInput.getText().toString();
        if (activity.amountValue == null)
        {
            DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue100));
        }
        else if (activity.amountValue.length() == 0)
        {
            DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue83));
        }
        else
        {
            // The exact text "0" skips this block and reaches the else branch below, which shows
            // errorValue99.
            if (!activity.amountValue.equals("0"))
            {
                // The dot is escaped because split takes a regular expression. Example: "12.345"
                // splits into "12" and "345", and the three-digit fraction fails with
                // errorValue108; "12.3" and "12" pass.
                String[] numerals = activity.amountValue.split("\\.");
                for (int i = 0; i < numerals.length; i++)
                {
                    AppLog.logError("--->:" + numerals[i]);
                }
                if (numerals != null && numerals.length == 2)
                {
                    if (numerals[1].length() > 2)
                    {
                        DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue108));
                        return;
                    }
                }
                try
                {
                    AppLog.logError("reMainAmount:" + activity.bankId);
                    AppLog.logError("withdrawAmount:" + activity.amountValue);
                    // Both strings are parsed as doubles. With bankId "100.5", an amount of "120"
                    // fails with errorValue82 while "100.5" passes. A value that doesn't parse
                    // throws and gets the same message below.
                    if (Double.parseDouble(activity.bankId) < Double.parseDouble(activity.amountValue))
                    {
                        // 余额不足
                        DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue82));
                        return;
                    }

                }
                catch (Exception e)
                {
                    DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue82));
                    return;
                }

                EmploymentInfo info = new EmploymentInfo();
                // The amount travels in employerName. The account inputs fill name, phone and
                // email, matching how BankInfoCallback prefills accountNameInput from email and
                // accountInput from phone.
                info.employerName = activity.amountValue;
                info.name = activity.accountUserInput.getText().toString();
                info.phone = activity.accountInput.getText().toString();
                info.email = activity.accountNameInput.getText().toString();
                info.address = activity.addressPart1Input.getText().toString();
                info.zip = activity.addressPart2Input.getText().toString();
                info.remark = activity.addressPart3Input.getText().toString();

                // The first empty field determines the message: the amount and the three account
                // fields share errorValue86, and the three address parts share errorValue101.
                if (info.employerName == null || info.employerName.equals(""))
                {
                    DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue86));
                }
                else if (info.name == null || info.name.equals(""))
                {
                    DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue86));
                }
                else if (info.phone == null || info.phone.equals(""))
                {
                    DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue86));
                }
                else if (info.email == null || info.email.equals(""))
                {
                    DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue86));
                }
                else if (info.address == null || info.address.equals(""))
                {
                    DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue101));
                }
                else if (info.zip == null || info.zip.equals(""))
                {
                    DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue101));
                }
                else if (info.remark == null || info.remark.equals(""))
                {
                    DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue101));
                }
                else
                {
                    // info goes both into the request and into WithdrawCallback, which saves it as
                    // the remembered bank account on success.
                    gac.submitBankAccount(userWithdrawUrl, info, new WithdrawCallback(this, info));
                }
            }
            else if (activity.amountValue.equals("0"))
            {
                DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue99));
            }
        }
    }
}
