/*
 * Contact button of the failed-bid alert built by BidSuccessCallback.onFailure. It starts an
 * ACTION_CALL intent to AppConfig.servicePhone from the bidding activity; that dials at once and
 * needs the CALL_PHONE permission. The alert stays open.
 */
package com.peldenex.xunxin.activity;

import android.content.Intent;
import android.net.Uri;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.peldenex.xunxin.common.AppConfig;

/**
 * 投标失败拨打电话到客服
 */
class BidFailCallListener implements SweetAlertDialog.OnSweetClickListener {
    final BidSuccessCallback callback;

    BidFailCallListener(BidSuccessCallback callback) {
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
