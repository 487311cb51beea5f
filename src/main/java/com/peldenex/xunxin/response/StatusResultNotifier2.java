/*
 * Delivers the status parsed by StatusResponseHandler on the UI thread, reading the fields stored
 * on its ApiClient.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class StatusResultNotifier2 implements Runnable {
    final StatusResponseHandler owner;
    private final Callbacks.ResultCallback callback;

    StatusResultNotifier2(StatusResponseHandler statusResponseHandler,
            Callbacks.ResultCallback callback) {
        this.owner = statusResponseHandler;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            // On success onData receives the ApiClient's resultType. StatusResponseHandler does
            // not write that field, so it carries whatever value was stored there earlier.
            if (owner.owner.resultCode == AppConfig.initialIndex) {
                if (callback != null) {
                    callback.onData(owner.owner.resultType);
                }
                return;
            }
            callback.onFailure(owner.owner.resultCode, owner.owner.resultMessage);
        }
    }
}
