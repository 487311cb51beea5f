/*
 * Runs on the UI thread when a credit response could not be read, and reports failure with
 * AppConfig.defaultIndex and the localized errorException text.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class CreditIoErrorNotifier implements Runnable {
    final CreditInfoResponseHandler owner;
    private final Callbacks.ResultCallback callback;
    private final Activity activity;

    CreditIoErrorNotifier(CreditInfoResponseHandler creditInfoResponseHandler,
            Callbacks.ResultCallback callback, Activity activity) {
        this.owner = creditInfoResponseHandler;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Does nothing without a callback. The activity supplies the message through getString,
        // and it is always non-null when CreditInfoResponseHandler posts this.
        if (callback != null) {
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
        }
    }
}
