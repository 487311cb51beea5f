// Stand-in for android-async-http 1.4.6's AsyncHttpResponseHandler under its ProGuard name `h`:
// extends the served class and hands each of its hooks on to the obfuscated member that subclasses override.
package com.a.a.a;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public abstract class h extends AsyncHttpResponseHandler implements an {

    @Override
    public void onStart() {
        e();
    }

    /** onStart */
    public void e() {
        super.onStart();
    }

    @Override
    public void onFinish() {
        f();
    }

    /** onFinish */
    public void f() {
        super.onFinish();
    }

    // Handlers written against the real names override onSuccess/onFailure themselves, so these stay concrete.
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        a(statusCode, headers, responseBody);
    }

    /** onSuccess */
    public void a(int statusCode, Header[] headers, byte[] responseBody) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        a(statusCode, headers, responseBody, error);
    }

    /** onFailure */
    public void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }

    @Override
    public void onProgress(int bytesWritten, int totalSize) {
        a(bytesWritten, totalSize);
    }

    /** onProgress */
    public void a(int bytesWritten, int totalSize) {
        super.onProgress(bytesWritten, totalSize);
    }

    @Override
    public void onPreProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {
        a((an) instance, response);
    }

    /** onPreProcessResponse */
    public void a(an instance, HttpResponse response) {
        super.onPreProcessResponse(instance, response);
    }

    @Override
    public void onPostProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {
        b((an) instance, response);
    }

    /** onPostProcessResponse */
    public void b(an instance, HttpResponse response) {
        super.onPostProcessResponse(instance, response);
    }
}
