/*
 * Contact button of the alerts NewBiddingCallback shows when the user id or token is missing. It
 * starts ACTION_CALL to AppConfig.servicePhone through the bidding activity; that dials at once
 * and needs the CALL_PHONE permission. The alert is left open.
 */
package com.peldenex.xunxin.activity;

import android.content.Intent;
import android.net.Uri;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.peldenex.xunxin.common.AppConfig;

/**
 * 投标拨打客服监听
 */
class BiddingCallListener implements SweetAlertDialog.OnSweetClickListener {
    final NewBiddingCallback callback;

    BiddingCallListener(NewBiddingCallback callback) {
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
