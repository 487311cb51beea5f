/*
 * Delivers LoanListParseTask's outcome on the UI thread. When the owner's resultCode equals
 * AppConfig.initialIndex, onData gets the owner's creditItems list object, so a later clear() on
 * that list changes what the callback holds. Any other code goes to onFailure with the stored
 * message.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class LoanListDelivery implements Runnable {
    final LoanListParseTask parent;

    private final Callbacks.ResultCallback callback;

    LoanListDelivery(LoanListParseTask parent, Callbacks.ResultCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null callback receives nothing.
        if (callback != null) {
            if (parent.owner.resultCode == AppConfig.initialIndex && callback != null) {
                callback.onData(parent.owner.creditItems);
            } else {
                callback.onFailure(parent.owner.resultCode, parent.owner.resultMessage);
            }
        }
    }
}
