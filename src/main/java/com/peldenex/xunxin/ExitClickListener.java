package com.peldenex.xunxin;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Confirm button of the back-key dialog; it runs the full exit, including killing the process.
 */
class ExitClickListener implements SweetAlertDialog.OnSweetClickListener {

    final XunXinMainActivity activity;

    ExitClickListener(final XunXinMainActivity instance) {
        activity = instance;
    }

    @Override
    public void onClick(final SweetAlertDialog sweetAlertDialog) {
        activity.appExit();
    }
}
