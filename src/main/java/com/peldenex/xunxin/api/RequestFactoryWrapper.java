package com.peldenex.xunxin.api;

import android.content.Context;

import com.a.a.a.an;
import com.a.a.a.b_2;
import com.a.a.a.g;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * Lets the LoanApi supply requests, falling back to the inherited behaviour otherwise.
 */
class RequestFactoryWrapper extends b_2 {

	final LoanApi controller;

	RequestFactoryWrapper(final LoanApi controller) {
		super();
		this.controller = controller;
	}

	// Prefer the API's own request; fall back to the default one.
	@Override
	protected g a(DefaultHttpClient client,
			HttpContext httpContext, HttpUriRequest httpUriRequest, String str,
			an model, Context context) {
		// A null result from getHttpRequest is the signal to fall back. The super call gets
		// exactly the same arguments, so both paths see identical inputs.
		g request = controller.getHttpRequest(client, httpContext,
				httpUriRequest, str, model, context);
		if (request != null) {
			return request;
		} else {
			return super.a(client, httpContext, httpUriRequest, str, model,
					context);
		}
	}

}
