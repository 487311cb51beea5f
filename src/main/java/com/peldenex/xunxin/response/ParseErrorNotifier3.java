/*
 * Reports a JSON parse failure from LoanListParseTask on the UI thread. It calls onFailure with
 * AppConfig.defaultIndex and the errorException string, the same pair IoErrorNotifier3 sends for a
 * read failure.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class ParseErrorNotifier3 implements Runnable {
    final LoanListParseTask parent;

    private final Activity activity;

    private final Callbacks.ResultCallback callback;

    ParseErrorNotifier3(LoanListParseTask parent, Callbacks.ResultCallback callback, Activity activity) {
        this.parent = parent;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Posted only through a non-null activity, so getString can be called here.
        if (callback != null) {
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
        }
    }
}
