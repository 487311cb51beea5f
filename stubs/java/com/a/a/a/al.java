// Stand-in for android-async-http 1.4.6's RequestParams under its ProGuard name `al`: extends the served class.
package com.a.a.a;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

public class al extends RequestParams {

    public al() {
        super();
    }

    public al(Map<String, String> source) {
        super(source);
    }

    /** put(String, File) */
    public void a(String key, File file) throws FileNotFoundException {
        put(key, file);
    }

    /** put(String, File, String contentType) */
    public void a(String key, File file, String contentType) throws FileNotFoundException {
        put(key, file, contentType);
    }
}
