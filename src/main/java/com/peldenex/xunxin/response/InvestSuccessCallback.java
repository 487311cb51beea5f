/*
 * Runs on the UI thread after InvestListResponseTask. It calls onData when the owner's stored
 * result code equals AppConfig.initialIndex, and otherwise calls onFailure with the stored code
 * and message. A null callback makes it do nothing.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

/**
 * Hands over the ApiClient's own contactItems list, not a copy, on success.
 */
class InvestSuccessCallback implements Runnable
{
    final InvestListResponseTask task;
    private final ResultCallback callback;
    
    InvestSuccessCallback(final InvestListResponseTask task, final ResultCallback callback) {
        this.task = task;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        if (this.callback != null) {
            if (this.task.owner.resultCode == AppConfig.initialIndex && this.callback != null) {
                // Because this list is the owner's, a later InvestListResponseTask on the same
                // client clears and refills it in place.
                this.callback.onData(this.task.owner.contactItems);
            }
            else {
                this.callback.onFailure(this.task.owner.resultCode, this.task.owner.resultMessage);
            }
        }
    }
}
