package com.peldenex.xunxin;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Closes the finished-download dialog and clears it, so the next download builds a new one.
 */
class CancelProgressListener implements SweetAlertDialog.OnSweetClickListener {

    final XunXinMainActivity activity;

    CancelProgressListener(final XunXinMainActivity instance) {
        activity = instance;
    }

    @Override
    public void onClick(final SweetAlertDialog dia) {
        activity.progressDialog.dismiss();
        activity.progressDialog = null;
    }
}
