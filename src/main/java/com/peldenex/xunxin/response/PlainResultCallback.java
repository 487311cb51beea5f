/*
 * Reports PlainResponseTask's status on the UI thread. A resultCode equal to
 * AppConfig.initialIndex calls onData with null, because that task reads no data. Any other code
 * calls onFailure with the owner's code and message as they stand when this runs.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class PlainResultCallback implements Runnable {
    final PlainResponseTask parent;

    private final Callbacks.ResultCallback callback;

    PlainResultCallback(PlainResponseTask parent, Callbacks.ResultCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }


    @Override
    public void run() {
        // A null callback is skipped without reporting anything.
        if (callback != null) {
            if (parent.owner.resultCode == AppConfig.initialIndex && callback != null) {
                callback.onData(null);
            } else {
                callback.onFailure(parent.owner.resultCode, parent.owner.resultMessage);
            }
        }
    }
}
