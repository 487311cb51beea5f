package com.peldenex.xunxin;

import cn.jpush.android.api.TagAliasCallback;

import com.peldenex.xunxin.util.AppLog;

import java.util.Set;

/**
 * A failed alias binding is only logged; the start goes on.
 */
class AliasResultLogger implements TagAliasCallback {

    final XunXinMainActivity activity;

    AliasResultLogger(final XunXinMainActivity instance) {
        activity = instance;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        // Any nonzero code counts as failure.
        if (code != 0) {
            // Only the code is logged, not the alias or tags, and the binding is not retried here.
            AppLog.logError("jpush setAliasAndTags error:" + code);
        }
    }
}
