/*
 * Reports a JSON parse failure from ItemListParseTask on the UI thread. It calls onFailure with
 * AppConfig.defaultIndex and the errorException string, the same pair IoErrorNotifier5 sends for a
 * read failure.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class ParseErrorNotifier5 implements Runnable {
    final ItemListParseTask parent;

    private final Activity activity;

    private final Callbacks.ResultCallback callback;

    ParseErrorNotifier5(ItemListParseTask parent, Callbacks.ResultCallback callback, Activity activity) {
        this.parent = parent;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Posted only when the activity is non-null, which getString needs.
        if (callback != null) {
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
        }
    }
}
