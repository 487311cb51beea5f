/*
 * Reports the outcome of a DoubleResponseTask on the UI thread. When the owner's stored result
 * code equals AppConfig.initialIndex, it boxes the owner's amount as a Double and passes it to
 * onData; otherwise it passes the stored code and message to onFailure. A null callback makes it
 * do nothing.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

class AmountSuccessCallback implements Runnable
{
    final DoubleResponseTask task;
    private final ResultCallback callback;
    
    AmountSuccessCallback(final DoubleResponseTask task, final ResultCallback callback) {
        this.task = task;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        if (this.callback != null) {
            // The fields are read when this runs. If the data key was absent, a matching code
            // still delivers 0.0, because asDouble() left the amount at that value.
            if (this.task.owner.resultCode == AppConfig.initialIndex) {
                this.callback.onData(Double.valueOf(this.task.owner.amount));
            }
            else {
                this.callback.onFailure(this.task.owner.resultCode, this.task.owner.resultMessage);
            }
        }
    }
}
