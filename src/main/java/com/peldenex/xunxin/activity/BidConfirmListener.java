/*
 * Confirm button of the bid confirmation alert: it closes the alert, then asks the activity to
 * load the balance with "0", the account path.
 */
package com.peldenex.xunxin.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 投标确认监听
 */
class BidConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final BidClickListener clickListener;

    BidConfirmListener(BidClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        //资金账户
        clickListener.activity.loadSurplusMoney("0");
    }
}
