// Stand-in for android-async-http 1.4.6's AsyncHttpClient under its ProGuard name `b_2`: extends the served client;
// its request factory newAsyncHttpRequest runs through a(...), which subclasses override.
package com.a.a.a;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

public class b_2 extends AsyncHttpClient {

    public b_2() {
        super();
    }

    @Override
    protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
            String contentType, ResponseHandlerInterface responseHandler, Context context) {
        return a(client, httpContext, uriRequest, contentType, (an) responseHandler, context);
    }

    /** newAsyncHttpRequest */
    protected g a(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
            String contentType, an responseHandler, Context context) {
        return new g(client, httpContext, uriRequest, responseHandler);
    }

    /** setTimeout */
    public void b(int timeout) {
        setTimeout(timeout);
    }

    /** get(Context, String, handler) */
    public ak b(Context context, String url, an responseHandler) {
        return new ak(get(context, url, responseHandler));
    }

    /** get(String, handler) */
    public ak b(String url, an responseHandler) {
        return new ak(get(url, responseHandler));
    }

    /** post(Context, String, params, handler) */
    public ak c(Context context, String url, al params, an responseHandler) {
        return new ak(post(context, url, params, responseHandler));
    }

    /** post(String, params, handler) */
    public ak c(String url, al params, an responseHandler) {
        return new ak(post(url, params, responseHandler));
    }
}
