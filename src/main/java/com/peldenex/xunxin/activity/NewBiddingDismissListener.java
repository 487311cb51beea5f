/*
 * Only dismisses the alert it is attached to, leaving the bidding page and its fields as they are.
 */
package com.peldenex.xunxin.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 投标设置监听
 */
class NewBiddingDismissListener implements SweetAlertDialog.OnSweetClickListener {
    final NewBiddingActivity activity;

    NewBiddingDismissListener(NewBiddingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }
}
