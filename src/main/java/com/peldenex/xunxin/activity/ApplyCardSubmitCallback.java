/*
 * Handles the result of a card application submit. On data it shows a success dialog, then either
 * requests the application again or disables submission. On failure it shows the error in a
 * dialog.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.network.NetworkUtil;
import com.peldenex.xunxin.util.DialogUtil;

class ApplyCardSubmitCallback implements Callbacks.ResultCallback {
    final NewApplyForCardActivity activity;

    ApplyCardSubmitCallback(NewApplyForCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onData(Object data) {
        DialogUtil.showTypedDialog(activity, activity.getString(R.string.succeedValue8), true);

        // The follow-up request runs only when all three hold: the balance state counts as in
        // progress, AppConfig marks the app online, and a network connection is present. Otherwise
        // the submit button is disabled.
        if (ResourceMapper.isStateInProgress(AppConfig.balance) && AppConfig.isOnline
                && NetworkUtil.checkNetworkConnected(activity, false)) {
            activity.requestCardApplication();
        } else {
            activity.loadingDialog.setSubmitEnabled(false);
        }
        com.umeng.a.f.b(activity, "BuyHouse Event");
    }

    @Override
    public void onFailure(int code, String error)
    {
        DialogUtil.showTypedDialog(activity, error, false);
    }
}
