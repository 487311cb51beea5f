/*
 * Receives the result of submitting an account bid and drives the bidding page's progress
 * indicator and result alerts. onSuccess shows the progress indicator; onData or onFailure hide it
 * again and reopen the needRefresh gate that BidClickListener closed. On success the account money
 * is reloaded and an alert offers BidSuccessOkListener, which finishes the page with a result, and
 * BidSuccessDismissListener. On failure an alert offers BidFailDismissListener and
 * BidFailCallListener.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.j.SweetAlertUtils;

import java.util.HashMap;

/**
 * 投标成功回调
 */
class BidSuccessCallback implements Callbacks.ResultCallback {
    final NewBiddingActivity activity;

    BidSuccessCallback(NewBiddingActivity activity) {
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
        AppConfig.isNetworkChecked = true;
        activity.needRefresh = true;

        activity.loadAccountMoney();

        activity.hideProgress();

        //数据统计
        HashMap<String, String> bidAttr = new HashMap<>();
        bidAttr.put("type", "Account");
        // The stored bid text is used here and in the alert below, not the input field, which has
        // already been cleared.
        bidAttr.put("money", activity.bidAmount);
        com.umeng.a.f.a(activity, "Bidding Event",bidAttr);

        String hint = activity.getString(R.string.succeedBidding) + "  " + activity.bidAmount + " " + activity.getString(R.string.yuan);
        SweetAlertUtils.showTwoButtonAlert(activity, hint, 2,
                activity.getString(R.string.back),
                activity.getString(R.string.textInfo107),
                new BidSuccessOkListener(this),
                new BidSuccessDismissListener(this));
    }

    /**
     * 返回失败
     */
    @Override
    public void onFailure(int statusCode, String response) {
        // Set outside the try, so the gate reopens even if building the alert throws.
        activity.needRefresh = true;
        try {
            activity.hideProgress();
            String testString = activity.getString(R.string.errorValue20);
            SweetAlertUtils.showTwoButtonAlert(activity, testString, 1,
                    activity.getString(R.string.cancel),
                    activity.getString(R.string.contact),
                    new BidFailDismissListener(this),
                    new BidFailCallListener(this));
        } catch (Exception e) {
        }
    }

}
