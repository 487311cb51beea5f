package com.peldenex.xunxin;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * Alias callback that ignores the result.
 */
class AliasNoopCallback implements TagAliasCallback {

    final XunXinMainActivity activity;

    AliasNoopCallback(final XunXinMainActivity instance) {
        activity = instance;
    }

    /**
     * Every result code, failures included, is dropped; nothing here retries the alias.
     */
    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
    }
}
