/*
 * Adapts the InfoCallback that parseRegisterResponse reports to into the caller's ResultCallback.
 * A non-null record goes to onData, an error code and message go to onFailure, and onStart does
 * nothing. Each call is dropped when the callback is null.
 */
package com.peldenex.xunxin.api;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.SimpleRecord;

class ResultForwarder implements Callbacks.InfoCallback {
    private final Callbacks.ResultCallback callback;
    final RegisterHandler2 handler;

    ResultForwarder(RegisterHandler2 registerHandler2, Callbacks.ResultCallback resultCallback) {
        this.handler = registerHandler2;
        this.callback = resultCallback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onInfo(SimpleRecord simpleRecord) {
        if (this.callback != null && simpleRecord != null) {
            this.callback.onData(simpleRecord);
        }
    }

    @Override
    public void onError(int i, String str) {
        if (this.callback != null) {
            this.callback.onFailure(i, str);
        }
    }
}
