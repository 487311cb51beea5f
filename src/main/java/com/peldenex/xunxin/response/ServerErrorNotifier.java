/*
 * ProductLoader posts this once for each failing data element. On the UI thread it reports the
 * owning ApiClient's resultCode and resultMessage through onFailure, but only when the code equals
 * AppConfig.initialIndex and the callback is not null.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class ServerErrorNotifier implements Runnable {
    final ProductLoader owner;
    private final ResultCallback callback;

    ServerErrorNotifier(ProductLoader owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null && owner.owner.resultCode == AppConfig.initialIndex) {
            if (callback != null) {
                callback.onFailure(owner.owner.resultCode, owner.owner.resultMessage);
            }
        }
    }

}
