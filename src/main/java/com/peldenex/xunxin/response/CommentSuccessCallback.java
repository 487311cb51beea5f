/*
 * Runs on the UI thread after CommentResponseTask. It passes the owner's currentProfile to onData
 * when the stored result code equals AppConfig.initialIndex, and the stored code and message to
 * onFailure otherwise. A null callback makes it do nothing.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

class CommentSuccessCallback implements Runnable
{
    final CommentResponseTask task;
    private final ResultCallback callback;
    
    CommentSuccessCallback(final CommentResponseTask task, final ResultCallback callback) {
        this.task = task;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        if (this.callback != null) {
            if (this.task.owner.resultCode == AppConfig.initialIndex && this.callback != null) {
                // This is the owner's object, so a later CommentResponseTask on the same client
                // replaces the reference held there, not this one.
                this.callback.onData(this.task.owner.currentProfile);
            }
            else {
                this.callback.onFailure(this.task.owner.resultCode, this.task.owner.resultMessage);
            }
        }
    }
}
