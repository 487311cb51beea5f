/*
 * Reports an IOException from SafeLoanListParseTask on the UI thread. It calls onFailure with
 * AppConfig.defaultIndex and the errorException string, which matches ParseErrorNotifier4, so the
 * callback sees one failure for both cases.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class IoErrorNotifier4 implements Runnable {
    final SafeLoanListParseTask parent;

    private final Activity activity;

    private final Callbacks.ResultCallback callback;

    IoErrorNotifier4(SafeLoanListParseTask parent, Callbacks.ResultCallback callback, Activity activity) {
        this.parent = parent;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        // SafeLoanListParseTask posts this only through a non-null activity, which getString
        // needs.
        if (callback != null) {
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
        }
    }
}
