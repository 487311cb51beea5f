/*
 * An AsyncHttpClient that lets a RequestFragment supply the request object for each call, and
 * falls back to the client's own request when the fragment returns null.
 */
package com.peldenex.xunxin.image;

import android.content.Context;

import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

class LoanHttpRequestFactory extends AsyncHttpClient{
    final RequestFragment fragment;

    /**
     * Only the fragment is stored; it is consulted later, on every request.
     */
    LoanHttpRequestFactory(RequestFragment requestFragment) {
        this.fragment = requestFragment;
    }

    // 优先使用 fragment 提供的请求，没有时用默认实现
    @Override
    protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext, HttpUriRequest httpMethod, String url, ResponseHandlerInterface handler, Context context) {
        // The fragment is asked first each time; the base RequestFragment returns null, so there
        // every request takes the default path, while a subclass override can replace it.
        final AsyncHttpRequest httpRequest = fragment.getHttpRequest(httpClient, httpContext, httpMethod, url, handler, context);
        return httpRequest == null ? super.newAsyncHttpRequest(httpClient, httpContext, httpMethod, url, handler, context) : httpRequest;
    }

}
