/*
 * Runs on the UI thread after StatusResponseTask. It calls onData with null when the owner's
 * stored result code equals AppConfig.initialIndex, because this response carries no payload;
 * otherwise it calls onFailure with the stored code and message. A null callback makes it do
 * nothing.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

class StatusSuccessCallback implements Runnable
{
    final StatusResponseTask task;
    private final ResultCallback callback;
    
    StatusSuccessCallback(final StatusResponseTask task, final ResultCallback callback) {
        this.task = task;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        if (this.callback != null) {
            if (this.task.owner.resultCode == AppConfig.initialIndex && this.callback != null) {
                // Receivers must treat a null payload as the success signal and must not
                // dereference it.
                this.callback.onData(null);
            }
            else {
                this.callback.onFailure(this.task.owner.resultCode, this.task.owner.resultMessage);
            }
        }
    }
}
