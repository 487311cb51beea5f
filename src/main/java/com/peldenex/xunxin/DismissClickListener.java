package com.peldenex.xunxin;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Closes only the dialog that was clicked and leaves all activity state unchanged.
 */
class DismissClickListener implements SweetAlertDialog.OnSweetClickListener {

    final XunXinMainActivity activity;

    DismissClickListener(final XunXinMainActivity instance) {
        activity = instance;
    }

    @Override
    public void onClick(final SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }
}
