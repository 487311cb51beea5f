/*
 * Runs on the UI thread when a credit response body is not valid JSON, and reports failure with
 * AppConfig.defaultIndex and the localized errorException text.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class CreditParseErrorNotifier implements Runnable {
    final CreditInfoResponseHandler owner;
    private final Callbacks.ResultCallback callback;
    private final Activity activity;

    CreditParseErrorNotifier(CreditInfoResponseHandler creditInfoResponseHandler,
            Callbacks.ResultCallback callback, Activity activity) {
        this.owner = creditInfoResponseHandler;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The code and text match CreditIoErrorNotifier, so the callback cannot tell malformed
        // JSON from other read failures.
        if (callback != null) {
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
        }
    }
}
