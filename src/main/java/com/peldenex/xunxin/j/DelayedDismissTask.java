/*
 * Runnable that SweetAlertUtils.showAutoDismissAlert posts with a delay. It dismisses the dialog
 * only if it is still showing, then calls the listener with that dialog, and then finishes the
 * activity when the flag is set. The listener runs even if the user already closed the dialog.
 */
package com.peldenex.xunxin.j;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DelayedDismissTask implements Runnable {
    private final SweetAlertDialog dialog;
    private final SweetAlertDialog.OnSweetClickListener listener;
    private final Activity activity;
    private final boolean finishOnDismiss;

    DelayedDismissTask(SweetAlertDialog dialog, SweetAlertDialog.OnSweetClickListener listener, Activity activity, boolean finishOnDismiss) {
        this.dialog = dialog;
        this.listener = listener;
        this.activity = activity;
        this.finishOnDismiss = finishOnDismiss;
    }

    @Override
    public void run() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onClick(dialog);
        }
        if (activity != null && finishOnDismiss) {
            activity.finish();
        }
    }
}
