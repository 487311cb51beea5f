/*
 * Delivers SafeLoanListParseTask's outcome on the UI thread, reading the owner's resultCode when
 * it runs. A resultCode equal to AppConfig.initialIndex sends the shared creditItems list object
 * to onData. Any other code sends the code and resultMessage to onFailure.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class LoanListDelivery2 implements Runnable {
    final SafeLoanListParseTask parent;

    private final Callbacks.ResultCallback callback;

    LoanListDelivery2(SafeLoanListParseTask parent, Callbacks.ResultCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void run() {
        // With a null callback neither branch runs.
        if (callback != null) {
            if (parent.owner.resultCode == AppConfig.initialIndex && callback != null) {
                callback.onData(parent.owner.creditItems);
            } else {
                callback.onFailure(parent.owner.resultCode, parent.owner.resultMessage);
            }
        }
    }
}
