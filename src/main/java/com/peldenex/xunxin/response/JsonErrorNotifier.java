/*
 * ProductLoader posts this to the UI thread when the response is not valid JSON. It reports
 * AppConfig.defaultIndex and the errorException string to the ResultCallback, and skips a null
 * callback.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class JsonErrorNotifier implements Runnable {
    final ProductLoader owner;
    private final Activity activity;
    private final ResultCallback callback;

    JsonErrorNotifier(ProductLoader owner, ResultCallback callback, Activity activity) {
        this.owner = owner;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
        }
    }

}
