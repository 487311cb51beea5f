/*
 * Extends the loopj AsyncHttpClient so that XunXinApi can build the request object for each call.
 * Every request the client creates first asks the provider, and only a null answer falls back to
 * the library's own construction.
 */
package com.peldenex.xunxin.api;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

class CustomHttpClient extends AsyncHttpClient {
    /**
     * Source of custom requests, asked once for every request the client creates.
     */
    final XunXinApi provider;

    CustomHttpClient(XunXinApi instance) {
        this.provider = instance;
    }

    // Lets the API supply its own request object, falling back to the default one.
    @Override
    protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient defaultHttpClient, HttpContext httpContext, HttpUriRequest request, String contentType, ResponseHandlerInterface responseHandler, Context context) {
        AsyncHttpRequest httpRequest = this.provider.getHttpRequest(defaultHttpClient, httpContext, request, contentType, responseHandler, context);
        return httpRequest == null ? super.newAsyncHttpRequest(defaultHttpClient, httpContext, request, contentType, responseHandler, context) : httpRequest;
    }
}
