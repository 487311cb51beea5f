/*
 * Reports failure to a result callback with AppConfig.defaultIndex and the localized
 * errorException text, and keeps a BiddingListParser as its owner.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class ErrorNotifier implements Runnable {
    final BiddingListParser owner;
    private final Callbacks.ResultCallback callback;
    private final Activity activity;

    ErrorNotifier(BiddingListParser biddingListParser, Callbacks.ResultCallback callback, Activity activity) {
        this.owner = biddingListParser;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Nothing happens without a callback. The activity passed in supplies the localized
        // message, so it must be non-null here.
        if (callback != null) {
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.errorException));
        }
    }
}
