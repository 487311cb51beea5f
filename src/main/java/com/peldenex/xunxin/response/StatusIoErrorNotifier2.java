/*
 * Runs on the UI thread when StatusResponseHandler hits a read failure other than malformed JSON,
 * and reports AppConfig.defaultIndex with the errorException text.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class StatusIoErrorNotifier2 implements Runnable {
    final StatusResponseHandler owner;
    private final Callbacks.ResultCallback callback;
    private final Activity activity;

    StatusIoErrorNotifier2(StatusResponseHandler statusResponseHandler,
            Callbacks.ResultCallback callback, Activity activity) {
        this.owner = statusResponseHandler;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skipped without a callback. The activity supplies the localized text and is non-null
        // whenever StatusResponseHandler posts this.
        if (callback != null) {
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
        }
    }
}
