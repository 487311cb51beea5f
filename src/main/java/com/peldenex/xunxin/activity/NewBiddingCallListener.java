/*
 * Places an ACTION_CALL to AppConfig.servicePhone from the bidding activity, which it holds
 * directly instead of through a callback object. The call needs the CALL_PHONE permission, and the
 * dialog stays open.
 */
package com.peldenex.xunxin.activity;

import android.content.Intent;
import android.net.Uri;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.peldenex.xunxin.common.AppConfig;

/**
 * 投标拨打电话到客服
 */
class NewBiddingCallListener implements SweetAlertDialog.OnSweetClickListener {
    final NewBiddingActivity activity;

    NewBiddingCallListener(NewBiddingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        //拨打电话
        Intent phoneIntent = new Intent("android.intent.action.CALL",
                Uri.parse("tel:" + AppConfig.servicePhone));
        activity.startActivity(phoneIntent);
    }
}
