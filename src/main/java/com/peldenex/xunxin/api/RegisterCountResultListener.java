/*
 * Passes each ResultCallback event from register-count parsing unchanged to the caller's callback,
 * skipping the event when that callback is null.
 */
package com.peldenex.xunxin.api;

import com.peldenex.xunxin.callback.Callbacks;

class RegisterCountResultListener implements Callbacks.ResultCallback {
    /**
     * The handler that created this listener.
     */
    final RegisterCountResponseHandler handler;
    private final Callbacks.ResultCallback callback;

    RegisterCountResultListener(RegisterCountResponseHandler handler, Callbacks.ResultCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }

    @Override
    public void onData(Object data) {
        // Data goes through as is, including null.
        if (this.callback != null) {
            this.callback.onData(data);
        }
    }

    @Override
    public void onFailure(int i, String msg) {
        // The status code and message are not altered.
        if (this.callback != null) {
            this.callback.onFailure(i, msg);
        }
    }
}
