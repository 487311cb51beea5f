/*
 * An AsyncHttpClient whose request factory lets a LoanApi supply the AsyncHttpRequest for each
 * call. The library's own request is built only when controller.getHttpRequest returns null.
 */
package com.peldenex.xunxin.api;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

class RequestFactoryWrapper extends AsyncHttpClient {

	final LoanApi controller;

	RequestFactoryWrapper(final LoanApi controller) {
		// The no-argument superclass constructor sets up the client with the library defaults;
		// only request creation is changed here.
		super();
		this.controller = controller;
	}

	// Prefer the API's own request; fall back to the default one.
	@Override
	protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client,
			HttpContext httpContext, HttpUriRequest httpUriRequest, String str,
			ResponseHandlerInterface model, Context context) {
		// Every argument is passed through unchanged, so a LoanApi-built request gets the same
		// client, context, request and response handler the default would.
		AsyncHttpRequest request = controller.getHttpRequest(client, httpContext,
				httpUriRequest, str, model, context);
		if (request != null) {
			return request;
		} else {
			return super.newAsyncHttpRequest(client, httpContext, httpUriRequest, str, model,
					context);
		}
	}

}
