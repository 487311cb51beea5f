package com.peldenex.xunxin.image;

import android.content.Context;

import com.a.a.a.an;
import com.a.a.a.b_2;
import com.a.a.a.g;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * HTTP helper that lets RequestFragment supply a request before the default one is built.
 */
class LoanHttpRequestFactory extends b_2{
    final RequestFragment fragment;

    LoanHttpRequestFactory(RequestFragment requestFragment) {
        this.fragment = requestFragment;
    }

    // 优先使用 fragment 提供的请求，没有时用默认实现
    @Override
    protected g a(DefaultHttpClient httpClient, HttpContext httpContext, HttpUriRequest httpMethod, String url, an handler, Context context) {
        // The fragment is asked first. A null result means the superclass builds the request.
        final g httpRequest = fragment.getHttpRequest(httpClient, httpContext, httpMethod, url, handler, context);
        return httpRequest == null ? super.a(httpClient, httpContext, httpMethod, url, handler, context) : httpRequest;
    }

}
