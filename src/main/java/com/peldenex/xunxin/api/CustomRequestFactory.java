package com.peldenex.xunxin.api;

import android.content.Context;

import com.a.a.a.an;
import com.a.a.a.b_2;
import com.a.a.a.g;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

class CustomRequestFactory extends b_2 {

	final UserServerApi host;

	CustomRequestFactory(UserServerApi host) {
		this.host = host;
	}

	// Lets the host supply its own request; falls back to the default one.
	@Override
	protected g a(DefaultHttpClient client,
			HttpContext httpContext, HttpUriRequest uriRequest,
			String contentType, an responseHandler, final Context context) {
		g request = host.getHttpRequest(client, httpContext,
				uriRequest, contentType, responseHandler, context);

		if (request == null) {
			return super.a(client, httpContext, uriRequest, contentType,
					responseHandler, context);
		}
		return request;
	}
}
