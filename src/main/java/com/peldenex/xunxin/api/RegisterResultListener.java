/*
 * Adapts the InfoCallback from record parsing to a ResultCallback. A non-null record becomes
 * onData, errors become onFailure, and the parser's start event is ignored.
 */
package com.peldenex.xunxin.api;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.SimpleRecord;

class RegisterResultListener implements Callbacks.InfoCallback {
    final RegisterResponseHandler2 handler;
    private final Callbacks.ResultCallback callback;

    RegisterResultListener(RegisterResponseHandler2 handler, Callbacks.ResultCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    /**
     * Left empty because the handler already signals start to the callback.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onInfo(SimpleRecord record) {
        // A null record produces no callback at all.
        if (this.callback != null && record != null) {
            this.callback.onData(record);
        }
    }

    @Override
    public void onError(int i, String msg) {
        if (this.callback != null) {
            this.callback.onFailure(i, msg);
        }
    }
}
