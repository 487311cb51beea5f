// Stand-in for android-async-http 1.4.6's BinaryHttpResponseHandler under its ProGuard name `s`:
// extends the served class (which checks the content types) and hands its hooks on to the obfuscated members.
package com.a.a.a;

import com.loopj.android.http.BinaryHttpResponseHandler;

import org.apache.http.Header;

public abstract class s extends BinaryHttpResponseHandler implements an {

    public s(String[] allowedContentTypes) {
        super(allowedContentTypes);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
        a(statusCode, headers, binaryData);
    }

    /** onSuccess */
    public abstract void a(int statusCode, Header[] headers, byte[] binaryData);

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
        a(statusCode, headers, binaryData, error);
    }

    /** onFailure */
    public abstract void a(int statusCode, Header[] headers, byte[] binaryData, Throwable error);

    @Override
    public void onProgress(int bytesWritten, int totalSize) {
        a(bytesWritten, totalSize);
    }

    /** onProgress */
    public void a(int bytesWritten, int totalSize) {
        super.onProgress(bytesWritten, totalSize);
    }

    @Override
    public void onRetry(int retryNo) {
        a(retryNo);
    }

    /** onRetry */
    public void a(int retryNo) {
        super.onRetry(retryNo);
    }
}
