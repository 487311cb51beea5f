/*
 * Delivers the status parsed by SimpleResponseHandler on the UI thread, reading the code and
 * message it stored on its ApiClient.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class SimpleResultNotifier implements Runnable {
    final SimpleResponseHandler owner;
    private final Callbacks.ResultCallback callback;

    SimpleResultNotifier(SimpleResponseHandler simpleResponseHandler,
            Callbacks.ResultCallback callback) {
        this.owner = simpleResponseHandler;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            // On success onData receives AppConfig.initialIndex as a string, with no response
            // data. For example, a body with no error_code reads as 0 and succeeds only when
            // initialIndex is 0.
            if (owner.owner.resultCode == AppConfig.initialIndex) {
                if (callback != null) {
                    callback.onData(AppConfig.initialIndex + "");
                }
                return;
            }
            callback.onFailure(owner.owner.resultCode, owner.owner.resultMessage);
        }
    }
}
