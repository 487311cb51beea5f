/*
 * Reports an IOException from LoanListParseTask on the UI thread. It calls onFailure with
 * AppConfig.defaultIndex and the errorException string, the same pair ParseErrorNotifier3 sends.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class IoErrorNotifier3 implements Runnable {
    final LoanListParseTask parent;

    private final Activity activity;

    private final Callbacks.ResultCallback callback;

    IoErrorNotifier3(LoanListParseTask parent, Callbacks.ResultCallback callback, Activity activity) {
        this.parent = parent;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        // LoanListParseTask builds this only when activity is non-null, which getString relies on.
        if (callback != null) {
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
        }
    }
}
