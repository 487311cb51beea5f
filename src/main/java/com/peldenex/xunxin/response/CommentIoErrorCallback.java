/*
 * Reports a non-parse read failure from CommentResponseTask to the callback on the UI thread,
 * using AppConfig.defaultIndex and the errorException string.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

class CommentIoErrorCallback implements Runnable
{
    final CommentResponseTask task;
    private final ResultCallback callback;
    private final Activity activity;
    
    CommentIoErrorCallback(final CommentResponseTask task, final ResultCallback callback, final Activity activity) {
        this.task = task;
        this.callback = callback;
        this.activity = activity;
    }
    
    @Override
    public void run() {
        if (this.callback != null) {
            // The activity is never null here, because the task only schedules this runnable after
            // checking it.
            this.callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.errorException));
        }
    }
}
