/*
 * Closes the alert, then ends the bidding page with RESULT_OK and an Intent whose "state" extra
 * carries the value 34 written into bidMinimum. Unlike BidSuccessOkListener, it dismisses the
 * dialog before finishing.
 */
package com.peldenex.xunxin.activity;

import android.app.Activity;
import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 投标确认返回
 */
class BidSuccessExitListener implements SweetAlertDialog.OnSweetClickListener {
    final NewBiddingActivity activity;

    BidSuccessExitListener(NewBiddingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        activity.bidMinimum = 34;
        Intent goHome = new Intent();
        goHome.putExtra("state",activity.bidMinimum);
        activity.setResult(Activity.RESULT_OK, goHome);
        activity.finish();
    }
}
