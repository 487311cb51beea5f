package com.peldenex.xunxin.tabfm;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.NumberFormatter;
import com.peldenex.xunxin.util.AppLog;

/**
 * Shows the account balance on the my-account tab.
 */
class MyBalanceCallback implements Callbacks.ResultCallback {
    private final MyXunxinFragment fragment;

    MyBalanceCallback(MyXunxinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        // Progress shown here is hidden by onData or onFailure.
        fragment.showProgress();
    }

    @Override
    public void onData(Object obj) {
        fragment.hideProgress();
        // The data must be a String, or the cast throws ClassCastException. It is formatted before
        // display.
        fragment.balanceText.setText(NumberFormatter.formatNumber((String) obj));
    }

    @Override
    public void onFailure(int code, String msg) {
        fragment.hideProgress();
        AppLog.logError("balance:" + code + " " + msg);
    }
}
