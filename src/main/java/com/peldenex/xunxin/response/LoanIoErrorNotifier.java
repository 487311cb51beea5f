/*
 * Posted by LoanListParser when reading the body fails with an I/O error; it reports the default
 * index and the activity's localized exception text instead of any server data.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class LoanIoErrorNotifier implements Runnable {
    private final ResultCallback callback;
    private final Activity activity;
    final LoanListParser parser;

    LoanIoErrorNotifier(final LoanListParser parser,
                        final ResultCallback callback, Activity activity) {
        this.parser = parser;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {

        // The parser posts this whenever its activity is non-null, even if its callback is null,
        // so this check is what stops a null call.
        if (callback != null) {
            callback.onFailure(AppConfig.defaultIndex,
                    activity.getString(R.string.errorException));
        }
    }
}
