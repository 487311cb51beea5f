/*
 * Reports a JSON parse failure from PlainResponseTask on the UI thread. It calls onFailure with
 * AppConfig.defaultIndex and the errorException string, identical to what IoErrorNotifier2 sends
 * for a read failure.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class ParseErrorNotifier2 implements Runnable {
    final PlainResponseTask parent;

    private final Activity activity;

    private final Callbacks.ResultCallback callback;

    ParseErrorNotifier2(PlainResponseTask parent, Callbacks.ResultCallback callback, Activity activity) {
        this.parent = parent;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        // PlainResponseTask creates this only when activity is non-null, which the getString call
        // needs.
        if (callback != null) {
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
        }
    }
}
