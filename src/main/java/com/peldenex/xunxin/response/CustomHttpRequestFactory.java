package com.peldenex.xunxin.response;

import android.content.Context;

import com.a.a.a.an;
import com.a.a.a.b_2;
import com.a.a.a.g;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * Lets ApiClient supply the request object for each call and falls back to the base class when it
 * returns nothing.
 */
class CustomHttpRequestFactory extends b_2 {
	
	final ApiClient apiRequest;
	
	/**
	 * @param apiRequest client that may supply its own request; otherwise the default one is built
	 */
	CustomHttpRequestFactory(final ApiClient apiRequest) {
		super();
		this.apiRequest = apiRequest;
	}

	@Override
	protected g a(final DefaultHttpClient client, final HttpContext httpContext, final HttpUriRequest requestBase, final String value, final an handler, final Context context) {
		
		// A non-null result from the ApiClient replaces the default request entirely.
		g request = apiRequest.getHttpRequest(client, httpContext, requestBase, value, handler, context);
		if(request == null){
			 // A null result means the ApiClient supplied nothing, so the request is built as the
			 // base class does it.
			 return super.a(client, httpContext, requestBase, value, handler, context);
		}
		return request;
	}
	
}
