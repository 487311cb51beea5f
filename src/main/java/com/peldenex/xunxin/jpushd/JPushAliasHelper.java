/*
 * Registers the phone number as the JPush alias together with the tags "Android" and "android",
 * and reports the result through the callback; a null context skips registration.
 */
package com.peldenex.xunxin.jpushd;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushAliasHelper {

    public static void setAlias(Context context, String phoneNumber, TagAliasCallback callback) {
        if (context != null) {
            // The set is a LinkedHashSet, so the two tags, which differ only in case, are both
            // kept, in insertion order.
            Set<String> tags = new LinkedHashSet<String>();
            tags.add("Android");
            tags.add("android");
            JPushInterface.setAliasAndTags(context, phoneNumber, tags, callback);
        }
    }
}
