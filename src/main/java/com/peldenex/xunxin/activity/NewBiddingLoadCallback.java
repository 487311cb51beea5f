/*
 * Loads the amount that BidClickListener later parses as idleMoney, the limit for account-funded
 * bids. onSuccess shows progress. onData stores the response string as inputAmount, shows it
 * formatted in amountText and clears the typed amount. A failure only hides progress and keeps the
 * previous inputAmount.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.NumberFormatter;

/**
 * 加载我们本次投标的可用资金和剩余资金
 */
class NewBiddingLoadCallback implements Callbacks.ResultCallback {
    final NewBiddingActivity activity;

    NewBiddingLoadCallback(NewBiddingActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onSuccess() {
        activity.showProgress();
    }

    /**
     * 回调我们的数据
     */
    @Override
    public void onData(Object response) {
        activity.inputAmount = (String)response;
        activity.amountText.setText(NumberFormatter.formatNumber(activity.inputAmount));
        activity.amountInput.setText("");
        activity.hideProgress();
    }

    /**
     * 返回失败
     */
    @Override
    public void onFailure(int statusCode, String response) {
        activity.hideProgress();
    }

}
