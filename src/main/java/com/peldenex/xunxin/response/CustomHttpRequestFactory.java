/*
 * An AsyncHttpClient subclass that lets ApiClient supply each async request object, and falls back
 * to the library's own construction when ApiClient declines.
 */
package com.peldenex.xunxin.response;

import android.content.Context;

import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

class CustomHttpRequestFactory extends AsyncHttpClient {
	
	final ApiClient apiRequest;
	
	/**
	 * @param apiRequest client that may supply its own request; otherwise the default one is built
	 */
	CustomHttpRequestFactory(final ApiClient apiRequest) {
		super();
		this.apiRequest = apiRequest;
	}

	@Override
	protected AsyncHttpRequest newAsyncHttpRequest(final DefaultHttpClient client, final HttpContext httpContext, final HttpUriRequest requestBase, final String value, final ResponseHandlerInterface handler, final Context context) {
		
		// Every argument of the hook is passed on unchanged. A null result means the default
		// request built by AsyncHttpClient is used.
		AsyncHttpRequest request = apiRequest.getHttpRequest(client, httpContext, requestBase, value, handler, context);
		if(request == null){
			 return super.newAsyncHttpRequest(client, httpContext, requestBase, value, handler, context);
		}
		return request;
	}
	
}
