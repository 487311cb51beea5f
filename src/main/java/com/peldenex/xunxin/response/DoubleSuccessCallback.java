/*
 * Runs on the UI thread after DoubleResponseAltTask. It passes the owner's amount, boxed as a
 * Double, to onData when the stored result code equals AppConfig.initialIndex, and the stored code
 * and message to onFailure otherwise. A null callback makes it do nothing.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

class DoubleSuccessCallback implements Runnable
{
    final DoubleResponseAltTask task;
    private final ResultCallback callback;
    
    DoubleSuccessCallback(final DoubleResponseAltTask task, final ResultCallback callback) {
        this.task = task;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        if (this.callback != null) {
            if (this.task.owner.resultCode == AppConfig.initialIndex) {
                // The value is read when this runs; a missing data key would deliver 0.0.
                this.callback.onData(Double.valueOf(this.task.owner.amount));
            }
            else {
                this.callback.onFailure(this.task.owner.resultCode, this.task.owner.resultMessage);
            }
        }
    }
}
