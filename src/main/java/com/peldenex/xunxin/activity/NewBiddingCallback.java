/*
 * Handles the balance returned for a bid and decides how the bid proceeds. onData compares the bid
 * with the returned amount. For type "0" it calls submitBidding("0"); for any other type it checks
 * the current user's id and token and opens YeMaDaiPayActivity for a result with request code 400.
 * Every failure path sets needRefresh back to true so BidClickListener accepts a new tap, and the
 * error alerts use the Bidding*Listener classes for their buttons.
 */
package com.peldenex.xunxin.activity;

import android.content.Intent;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.j.SweetAlertUtils;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.util.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 投标接口回调
 */
class NewBiddingCallback implements Callbacks.ResultCallback {
    /**
     * Set by the caller. Only "0" is handled specially; any other value takes the pay page route.
     */
    private final String type;
    final NewBiddingActivity activity;

    NewBiddingCallback(NewBiddingActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess() {
    }

    /**
     * 回调我们的数据
     */
    @Override
    public void onData(Object response) {
        try {
            // A non-Double response, an unparsable bidAmount or a null currentUser all end in the
            // catch below, which shows errorValue111.
            double money = (Double) response;
            double bidAmount = Double.parseDouble(activity.bidAmount);

            // Example: returned 800.0 and bid "1000" gives 1000 > 800, so the bid is refused with
            // errorValue55 and neither route is reached.
            if (bidAmount > money) {
                activity.needRefresh = true;
                DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue55));

            } else if (type.equals("0")) {
                //资金转账投标
                activity.submitBidding("0");
            } else {
                // 生成我们的json处理
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                // orderNo is a quoted 14-digit local timestamp followed by the user id. With
                // userId "12" the json reads
                // {"biddingid":<id>,"type":1,"client":2,"xunxinid":"<timestamp>12","userid":12}.
                String orderNo = "\"" + dateFormat.format(new Date()) + AppConfig.currentUser.userId + "\"";
                String json = "{\"biddingid\":" + activity.biddingId + ",";
                String order = "\"xunxinid\":" + orderNo + ",";
                String userJson = "\"userid\":" + AppConfig.currentUser.userId + "}";
                json += "\"type\":1," + "\"client\":2," + order + userJson;

                // Checked after the json is built, so a null id only puts the text "null" there.
                // An id that is null, empty or contains a space is rejected.
                if (AppConfig.currentUser.userId == null || AppConfig.currentUser.userId.length() == 0 || AppConfig.currentUser.userId.contains(" ")) {
                    activity.needRefresh = true;
                    String testString = activity.getString(R.string.errorValue20);
                    SweetAlertUtils.showTwoButtonAlert(activity, testString, 1,
                            activity.getString(R.string.cancel),
                            activity.getString(R.string.contact),
                            new BiddingCancelListener(this),
                            new BiddingCallListener(this));

                } else if (AppConfig.currentUser.userToken == null || AppConfig.currentUser.userToken.length() == 0) {
                    activity.needRefresh = true;
                    String testString = activity.getString(R.string.errorValue20);
                    SweetAlertUtils.showTwoButtonAlert(activity, testString, 1,
                            activity.getString(R.string.cancel),
                            activity.getString(R.string.contact),
                            new BiddingCancelListener(this),
                            new BiddingCallListener(this));

                } else {
                    // The json string is only written to the log. The pay page receives userId,
                    // biddingId and orderMoney as separate extras.
                    AppLog.logError("bidding json:" + json);

                    AppLog.logError("username:" + AppConfig.currentUser.userName);

                    Intent intent = new Intent(activity, YeMaDaiPayActivity.class);

                    intent.putExtra("userId", AppConfig.currentUser.userId);

                    intent.putExtra("biddingId", activity.biddingId);

                    intent.putExtra("orderMoney", activity.bidAmount);

                    // Request code 400 identifies this launch when the result comes back to the
                    // activity.
                    activity.startActivityForResult(intent, 400);
                }
            }
        } catch (Exception e) {
            activity.needRefresh = true;
            DialogUtil.showErrorDialog(activity, activity.getString(R.string.errorValue111));
        }
    }

    /**
     * 返回失败
     */
    @Override
    public void onFailure(int statusCode, String response) {
        try {
            activity.needRefresh = true;
            String testString = activity.getString(R.string.errorValue20);
            SweetAlertUtils.showTwoButtonAlert(activity, testString, 1,
                    activity.getString(R.string.cancel),
                    activity.getString(R.string.contact),
                    new BiddingRetryDismissListener(this),
                    new BiddingRetryCallListener(this));
        } catch (Exception e) {
        }
    }

}
