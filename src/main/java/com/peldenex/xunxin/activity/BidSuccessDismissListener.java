/*
 * Second button of the bid-success alert. It only closes the dialog and leaves the bidding page
 * open for another bid.
 */
package com.peldenex.xunxin.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 投标成功关闭监听
 */
class BidSuccessDismissListener implements SweetAlertDialog.OnSweetClickListener {
    final BidSuccessCallback callback;

    BidSuccessDismissListener(BidSuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }
}
