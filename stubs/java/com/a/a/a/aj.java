// Stand-in for android-async-http 1.4.6's FileAsyncHttpResponseHandler under its ProGuard name `aj`:
// extends the served class (which writes the body to the file) and hands its file callbacks on to the obfuscated members.
package com.a.a.a;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import org.apache.http.Header;

import java.io.File;

public abstract class aj extends FileAsyncHttpResponseHandler implements an {

    public aj(File file) {
        super(file);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        a(statusCode, headers, file);
    }

    /** onSuccess */
    public abstract void a(int statusCode, Header[] headers, File file);

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        a(statusCode, headers, throwable, file);
    }

    /** onFailure */
    public abstract void a(int statusCode, Header[] headers, Throwable throwable, File file);
}
