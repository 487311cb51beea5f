package com.peldenex.xunxin.api;

import android.content.Context;

import com.a.a.a.an;
import com.a.a.a.b_2;
import com.a.a.a.g;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * Client subclass that lets the provider supply its own request object for each call.
 */
class CustomHttpClient extends b_2 {
    final XunXinApi provider;

    CustomHttpClient(XunXinApi instance) {
        this.provider = instance;
    }

    // Lets the API supply its own request object, falling back to the default one.
    @Override
    protected g a(DefaultHttpClient defaultHttpClient, HttpContext httpContext, HttpUriRequest request, String contentType, an responseHandler, Context context) {
        // The provider may return null to mean it has no custom request for this call.
        g httpRequest = this.provider.getHttpRequest(defaultHttpClient, httpContext, request, contentType, responseHandler, context);
        // A non-null provider request is used. Otherwise the superclass builds the default with
        // the same arguments.
        return httpRequest == null ? super.a(defaultHttpClient, httpContext, request, contentType, responseHandler, context) : httpRequest;
    }
}
