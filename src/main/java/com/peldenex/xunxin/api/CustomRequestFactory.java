/*
 * Extends AsyncHttpClient so that the UserServerApi host can build each AsyncHttpRequest itself.
 * The library calls newAsyncHttpRequest for each request it runs, and this override asks
 * host.getHttpRequest first.
 */
package com.peldenex.xunxin.api;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

class CustomRequestFactory extends AsyncHttpClient {

	final UserServerApi host;

	CustomRequestFactory(UserServerApi host) {
		this.host = host;
	}

	// Lets the host supply its own request; falls back to the default one.
	@Override
	protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client,
			HttpContext httpContext, HttpUriRequest uriRequest,
			String contentType, ResponseHandlerInterface responseHandler, final Context context) {
		AsyncHttpRequest request = host.getHttpRequest(client, httpContext,
				uriRequest, contentType, responseHandler, context);

		// A null from the host means it built no request, so the library's default is built from
		// the same six arguments. Otherwise the host's request is used unchanged.
		if (request == null) {
			return super.newAsyncHttpRequest(client, httpContext, uriRequest, contentType,
					responseHandler, context);
		}
		return request;
	}
}
