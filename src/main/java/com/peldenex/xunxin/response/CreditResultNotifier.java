/*
 * Delivers a parsed credit response on the UI thread, reading the result fields that
 * CreditInfoResponseHandler stored on its ApiClient.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class CreditResultNotifier implements Runnable {
    final CreditInfoResponseHandler owner;
    private final Callbacks.ResultCallback callback;

    CreditResultNotifier(CreditInfoResponseHandler creditInfoResponseHandler,
            Callbacks.ResultCallback callback) {
        this.owner = creditInfoResponseHandler;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            // A code equal to AppConfig.initialIndex counts as success and sends the
            // DetailedProfile in currentExtra. Any other code sends onFailure with the parsed code
            // and message.
            if (owner.owner.resultCode == AppConfig.initialIndex) {
                if (callback != null) {
                    callback.onData(owner.owner.currentExtra);
                }
                return;
            }
            callback.onFailure(owner.owner.resultCode, owner.owner.resultMessage);
        }
    }
}
