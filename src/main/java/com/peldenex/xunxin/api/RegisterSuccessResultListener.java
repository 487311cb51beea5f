/*
 * Adapts the InfoCallback from record parsing to a ResultCallback. Start becomes the no-argument
 * onSuccess, every record (null included) becomes onData, and errors become onFailure.
 */
package com.peldenex.xunxin.api;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.SimpleRecord;

class RegisterSuccessResultListener implements Callbacks.InfoCallback {
    /**
     * The handler that created this listener.
     */
    final RegisterSuccessResponseHandler handler;
    private final Callbacks.ResultCallback callback;

    RegisterSuccessResultListener(RegisterSuccessResponseHandler handler, Callbacks.ResultCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onStart() {
        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }

    @Override
    public void onInfo(SimpleRecord record) {
        // Unlike the plain register listener, this one forwards a null record too.
        if (this.callback != null) {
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
