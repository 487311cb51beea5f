/*
 * Cancel button of the failed-bid alert. It only closes the dialog, because
 * BidSuccessCallback.onFailure already set needRefresh back before showing it.
 */
package com.peldenex.xunxin.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 投标失败监听
 */
class BidFailDismissListener implements SweetAlertDialog.OnSweetClickListener {
    final BidSuccessCallback callback;

    BidFailDismissListener(BidSuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }
}
