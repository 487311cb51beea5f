/*
 * Cancel button of the NewBiddingCallback alerts for a missing user id or token. It only dismisses
 * the dialog, because needRefresh was reset before the alert appeared.
 */
package com.peldenex.xunxin.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 取消支付监听
 */
class BiddingCancelListener implements SweetAlertDialog.OnSweetClickListener {
    final NewBiddingCallback callback;

    BiddingCancelListener(NewBiddingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }
}
