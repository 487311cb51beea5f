// Stand-in for the Umeng analytics SDK's configuration class under its obfuscated name com.umeng.a.a_2: a(boolean)
// switches log encryption, handed on to com.umeng.analytics.MobclickAgent.
package com.umeng.a;

import com.umeng.analytics.MobclickAgent;

public class a_2 {
    /** enableEncrypt */
    public static void a(boolean enable) {
        MobclickAgent.enableEncrypt(enable);
    }
}
