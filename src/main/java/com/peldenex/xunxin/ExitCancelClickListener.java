package com.peldenex.xunxin;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Cancel button of the back-key dialog; it closes the dialog and the app keeps running.
 */
class ExitCancelClickListener implements SweetAlertDialog.OnSweetClickListener {

    final XunXinMainActivity activity;

    ExitCancelClickListener(final XunXinMainActivity instance) {
        activity = instance;
    }

    @Override
    public void onClick(final SweetAlertDialog sweetAlertDialog) {
        // Dismisses the activity's stored dialog, not the one passed in, so both must be the same
        // dialog.
        activity.sweetAlertDialog.dismiss();
    }
}
