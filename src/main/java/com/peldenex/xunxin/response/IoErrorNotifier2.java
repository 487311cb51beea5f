/*
 * Reports an IOException from PlainResponseTask on the UI thread. It calls onFailure with
 * AppConfig.defaultIndex and the errorException string, the same pair ParseErrorNotifier2 sends,
 * so the callback cannot tell the two failures apart.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class IoErrorNotifier2 implements Runnable {
    final PlainResponseTask parent;

    private final Activity activity;

    private final Callbacks.ResultCallback callback;

    IoErrorNotifier2(PlainResponseTask parent, Callbacks.ResultCallback callback, Activity activity) {
        this.parent = parent;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        // PlainResponseTask creates this only after checking that activity is non-null, which
        // getString needs here.
        if (callback != null) {
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
        }
    }
}
