/*
 * Runs on the UI thread when SimpleResponseHandler hits a read failure other than malformed JSON,
 * and reports AppConfig.defaultIndex with the errorException text.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class SimpleIoErrorNotifier2 implements Runnable {
    final SimpleResponseHandler owner;
    private final Callbacks.ResultCallback callback;
    private final Activity activity;

    SimpleIoErrorNotifier2(SimpleResponseHandler simpleResponseHandler,
            Callbacks.ResultCallback callback, Activity activity) {
        this.owner = simpleResponseHandler;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skipped without a callback. The activity supplies the localized text and is non-null
        // whenever SimpleResponseHandler posts this.
        if (callback != null) {
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
        }
    }
}
