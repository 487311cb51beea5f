/*
 * Contact button of the alert NewBiddingCallback.onFailure shows after a failed request. It places
 * an ACTION_CALL to AppConfig.servicePhone from the bidding activity, which needs the CALL_PHONE
 * permission, and does not close the alert.
 */
package com.peldenex.xunxin.activity;

import android.content.Intent;
import android.net.Uri;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.peldenex.xunxin.common.AppConfig;

/**
 * 投标错误重新拨打电话
 */
class BiddingRetryCallListener implements SweetAlertDialog.OnSweetClickListener {
    final NewBiddingCallback callback;

    BiddingRetryCallListener(NewBiddingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        //拨打电话
        Intent phoneIntent = new Intent("android.intent.action.CALL",
                Uri.parse("tel:" + AppConfig.servicePhone));
        callback.activity.startActivity(phoneIntent);
    }
}
