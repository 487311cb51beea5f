// Stand-in for commons-codec's DigestUtils under its ProGuard name `c_2`: hands on to the served class.
package org.a.a.a.b;

import org.apache.commons.codec.digest.DigestUtils;

public class c_2 {

    /** md5Hex(String) */
    public static String e(String data) {
        return DigestUtils.md5Hex(data);
    }
}
