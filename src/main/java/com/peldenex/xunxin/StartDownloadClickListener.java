package com.peldenex.xunxin;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.peldenex.xunxin.common.AppConfig;

import de.greenrobot.event.EventBus;

/**
 * Confirm button of the update dialog; it shows the progress dialog and posts the event that
 * starts the download.
 */
class StartDownloadClickListener implements SweetAlertDialog.OnSweetClickListener {

    final XunXinMainActivity activity;

    StartDownloadClickListener(final XunXinMainActivity instance) {
        activity = instance;
    }

    @Override
    public void onClick(final SweetAlertDialog sweetAlertDialog) {
        // Assumes the update dialog, pDialog, is still assigned on the activity.
        activity.pDialog.dismiss();

        // Creates the dialog at 0% on first use and reuses an existing one otherwise, so the
        // progress events update it.
        if (activity.progressDialog == null) {
            activity.progressDialog = new SweetAlertDialog(activity,
                    5).a(
                    "Loading..");
            activity.progressDialog.b(
                    "0%");
            activity.progressDialog.show();
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.j()
                    .c(activity.getResources()
                            .getColor(
                                    R.color.blue_btn_bg_color));
        } else if (activity.progressDialog.isShowing() == false) {
            activity.progressDialog.show();
        }
        EventBus.getDefault()
                .post(AppConfig.DownloadState.Star);
    }
}
