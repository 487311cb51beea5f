package com.peldenex.xunxin;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.peldenex.xunxin.model.ItemInfo;

/**
 * Closes the progress dialog and installs the downloaded file named by the event's desc.
 */
class InstallClickListener implements SweetAlertDialog.OnSweetClickListener {

    final XunXinMainActivity activity;

    InstallClickListener(final XunXinMainActivity instance, final ItemInfo ev) {
        activity = instance;
        event = ev;
    }

    private final ItemInfo event;

    @Override
    public void onClick(final SweetAlertDialog sweetAlertDialog) {
        activity.progressDialog.dismiss();
        // Cleared so the next download event creates a new progress dialog.
        activity.progressDialog = null;
        activity.installApk(event.desc);
    }
}
