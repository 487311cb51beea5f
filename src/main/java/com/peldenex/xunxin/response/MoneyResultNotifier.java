/*
 * Delivers the outcome of MoneyResponseHandler on the UI thread, using the ApiClient fields that
 * handler wrote.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class MoneyResultNotifier implements Runnable {
    final MoneyResponseHandler owner;
    private final Callbacks.ResultCallback callback;

    MoneyResultNotifier(MoneyResponseHandler moneyResponseHandler,
            Callbacks.ResultCallback callback) {
        this.owner = moneyResponseHandler;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            // A code equal to AppConfig.initialIndex sends the text in resultType to onData. Any
            // other code sends onFailure with the parsed code and message.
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
