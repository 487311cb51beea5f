/*
 * Passes registration results from ForwardingCallbackHandler.parseInfo to the caller's result
 * callback. A parsed record goes to onData, errors go to onFailure unchanged, and the parser's own
 * start notice is ignored.
 */
package com.peldenex.xunxin.api;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.SimpleRecord;

class RegisterCallback implements Callbacks.InfoCallback {
    final RegisterHandler owner;
    /**
     * May be null; when it is, both the record and the error are dropped.
     */
    private final Callbacks.ResultCallback callback;

    RegisterCallback(RegisterHandler owner, Callbacks.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onInfo(SimpleRecord record) {

        // A null record is dropped without any failure being reported, so the caller receives
        // neither data nor an error.
        if (callback != null && record != null) {
            callback.onData(record);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {

        if (callback != null) {
            callback.onFailure(errorCode, errorMessage);
        }
    }


}
