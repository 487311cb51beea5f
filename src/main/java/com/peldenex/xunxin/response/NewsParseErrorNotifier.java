/*
 * Runs on the UI thread when a news list body is not valid JSON, and reports
 * AppConfig.defaultIndex with the localized errorException text.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class NewsParseErrorNotifier implements Runnable {
    final NewsListResponseHandler owner;
    private final Callbacks.ResultCallback callback;
    private final Activity activity;

    NewsParseErrorNotifier(NewsListResponseHandler newsListResponseHandler,
            Callbacks.ResultCallback callback, Activity activity) {
        this.owner = newsListResponseHandler;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skipped without a callback. The activity is needed for getString and is non-null
        // whenever NewsListResponseHandler posts this.
        if (callback != null) {
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
        }
    }
}
