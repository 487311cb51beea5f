/*
 * First button of the bid-success alert. It writes 34 into bidMinimum, returns it as the "state"
 * extra with RESULT_OK and finishes the bidding page. Unlike BidSuccessExitListener, it does not
 * dismiss the dialog before finishing.
 */
package com.peldenex.xunxin.activity;

import android.app.Activity;
import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 投标成功确认监听
 */
class BidSuccessOkListener implements SweetAlertDialog.OnSweetClickListener {
    final BidSuccessCallback callback;

    BidSuccessOkListener(BidSuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        //关闭页面并返回结果
        callback.activity.bidMinimum = 34;
        Intent goHome = new Intent();
        goHome.putExtra("state",callback.activity.bidMinimum);
        callback.activity.setResult(Activity.RESULT_OK, goHome);
        callback.activity.finish();
    }
}
