/*
 * Runs on the UI thread when SimpleResponseHandler finds malformed JSON, and reports
 * AppConfig.defaultIndex with the localized errorException text.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class SimpleParseErrorNotifier implements Runnable {
    final SimpleResponseHandler owner;
    private final Callbacks.ResultCallback callback;
    private final Activity activity;

    SimpleParseErrorNotifier(SimpleResponseHandler simpleResponseHandler,
            Callbacks.ResultCallback callback, Activity activity) {
        this.owner = simpleResponseHandler;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skipped without a callback. The activity is needed for getString and is non-null
        // whenever SimpleResponseHandler posts this.
        if (callback != null) {
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
        }
    }
}
