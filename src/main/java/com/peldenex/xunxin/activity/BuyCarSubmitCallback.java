/*
 * Reports a submitted car purchase request: a success dialog, then either a list reload or a
 * disabled submit control, and the server message on failure. onSuccess does nothing, so no
 * progress indicator is shown.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.network.NetworkUtil;
import com.peldenex.xunxin.util.DialogUtil;

/**
 * 购车意提交监听
 */
class BuyCarSubmitCallback implements Callbacks.ResultCallback {
    final NewBuyCarActivity activity;

    BuyCarSubmitCallback(NewBuyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onData(Object response) {
        DialogUtil.showTypedDialog(activity, activity.getString(R.string.succeedValue8), true);

        // All three conditions must hold. The network check runs only when the balance state is in
        // progress and AppConfig.isOnline is set; otherwise submitting is disabled.
        if (ResourceMapper.isStateInProgress(AppConfig.balance) && AppConfig.isOnline && NetworkUtil.checkNetworkConnected(activity, false)) {
            //刷新列表项目
            activity.loadBuyCarList();
        } else {
            activity.applyForm.setSubmitEnabled(false);
        }
        com.umeng.a.f.b(activity, "BuyHouse Event");
    }

    @Override
    public void onFailure(int statusCode, String response) {
        DialogUtil.showTypedDialog(activity, response, false);
    }
}
