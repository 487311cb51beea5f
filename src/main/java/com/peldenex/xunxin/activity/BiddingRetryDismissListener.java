/*
 * Cancel button of the NewBiddingCallback.onFailure alert. Dismissing is all it does, because
 * onFailure reopened needRefresh before showing it.
 */
package com.peldenex.xunxin.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 投标错误尝试监听
 */
class BiddingRetryDismissListener implements SweetAlertDialog.OnSweetClickListener {
    final NewBiddingCallback callback;

    BiddingRetryDismissListener(NewBiddingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }
}
