/*
 * Receives the result of setting the push alias after registration and reports only failures.
 */
package com.peldenex.xunxin.activity;

import cn.jpush.android.api.TagAliasCallback;

import com.peldenex.xunxin.util.AppLog;

import java.util.Set;

class AliasCallback implements TagAliasCallback
{
    final RegisterSuccessCallback parent;

    AliasCallback(RegisterSuccessCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags)
    {
        // Zero means success and stays silent; any other code goes to the error log.
        if (code != 0)
        {
            AppLog.logError("jpush setAddAliasAndTags erro:" + code);
        }
    }
}
