package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.util.DialogUtil;

/**
 * Result of cancelling a withdrawal: the history is read again so the row shows its new state.
 */
class CancelWithdrawCallback implements Callbacks.ResultCallback {
    final NewMyWithDrawHistoryActivity activity;

    CancelWithdrawCallback(NewMyWithDrawHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Object response) {
        activity.hideProgressBar();
        // The cancel response itself is not read; a new client and callback reload the whole
        // history.
        new GuardedApiClient(activity).fetchStatusList(AppConfig.apiV1BaseUrl + AppConfig.withdrawHistoryApi,
                new WithdrawHistoryCallback(activity));
    }

    @Override
    public void onFailure(int statusCode, String response) {
        activity.hideProgressBar();
        DialogUtil.showTypedDialog(activity, response, false);
    }

    @Override
    public void onSuccess() {
        // onSuccess runs when the request opens, not when it succeeds, so it starts the progress
        // bar.
        activity.showProgressBar();
    }
}
