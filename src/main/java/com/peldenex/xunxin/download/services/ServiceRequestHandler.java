/*
 * Builds each HTTP request task through the DownloadService first: every new request is passed to
 * service.getHttpRequest. Only when that returns null does the library's default AsyncHttpRequest
 * get created. The service can thus supply its own request object per call, while the client's
 * standard behaviour stays the fallback.
 */
package com.peldenex.xunxin.download.services;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

class ServiceRequestHandler extends AsyncHttpClient {

        final DownloadService service;

    	ServiceRequestHandler(DownloadService service) {
    		this.service = service;
    	}

    	@Override
    	protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest request, String contentType, ResponseHandlerInterface handler, Context context){
    		AsyncHttpRequest task = this.service.getHttpRequest(client, httpContext, request, contentType, handler, context);
    		if (task == null )
    		  task = super.newAsyncHttpRequest(client, httpContext, request, contentType, handler, context);
    		return task;
    	}
}
