/*
 * Checks the amount typed on the bidding page and starts one of two funding paths. needRefresh
 * acts as a one-shot gate: it is cleared on entry and set back on every rejected input, so only
 * one bid can be in progress until a later callback such as BidSuccessCallback or
 * NewBiddingCallback sets it again. The account path first asks for confirmation through
 * BidConfirmListener, which calls loadSurplusMoney("0"). The bank path calls loadSurplusMoney("1")
 * directly.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.j.SweetAlertUtils;
import com.peldenex.xunxin.validate.Validator;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.util.DialogUtil;

/**
 * 投标点击监听
 */
class BidClickListener implements View.OnClickListener {
    final NewBiddingActivity activity;


    BidClickListener(NewBiddingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.needRefresh) {
            AppLog.logError("拒绝投标!");
            return;
        }

        // Cleared before any check, so a second tap during validation or while waiting for the
        // server is refused by the test above.
        activity.needRefresh = false;

        // Kept on the activity because the confirmation text and the later callbacks read it after
        // the input field has been cleared.
        activity.bidAmount = activity.amountInput.getText().toString();
        if (activity.bidAmount.length() == 0) {
            DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue17));
            activity.needRefresh = true;

        } else if (Validator.getDecimalPlaces(activity.bidAmount) == -1
                || Validator.getDecimalPlaces(activity.bidAmount) > 2) {
            DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue110));
            activity.needRefresh = true;

        } else {
            activity.surplusMoney = 0.00;
            double idleMoney = 0.00;
            try {
                activity.surplusMoney = Double.parseDouble(activity.bidAmount);

                if (activity.surplusMoney <= 0) {
                    DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue110));
                    activity.needRefresh = true;
                    return;
                }

                // idleMoney comes from inputAmount, which NewBiddingLoadCallback fills. It is
                // parsed on both paths, so an unparsable value also stops a bank bid.
                idleMoney = Double.parseDouble(activity.inputAmount);
            } catch (Exception e) {
                AppLog.logError("Excrption:" + e.getMessage());
                activity.needRefresh = true;
                return;
            }

            //检查我们的余额是否满足
            if (activity.surplusMoney <= activity.remainingMoney) {
                //检查资金账户
                if (activity.accountTypeRadio.isChecked()) {
                    // Example: remainingMoney 5000, idle 1000, bid "1500". The outer check passes
                    // because 1500 <= 5000, but 1500 > 1000 rejects the account bid with
                    // errorValue21.
                    if (activity.surplusMoney > idleMoney) {
                        DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue21));
                        activity.needRefresh = true;
                        return;
                    }

                    String hint = activity.getString(R.string.isInvestment) + "  " + activity.bidAmount + " " + activity.getString(R.string.yuan) + "?";
                    SweetAlertUtils.showTimedAlert(activity, hint, 3,
                            activity.getString(R.string.ok), new BidConfirmListener(this));

                } else if (activity.bankTypeRadio.isChecked()) {
                    if (AppConfig.currentUser != null) {
                        activity.loadSurplusMoney("1");
                    }
                }

                // Runs only after a path has started. On the bank path it runs without waiting for
                // the load to finish.
                activity.amountInput.setText("");

            } else {
                DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue55));
                activity.needRefresh = true;
            }
        }
    }
}
