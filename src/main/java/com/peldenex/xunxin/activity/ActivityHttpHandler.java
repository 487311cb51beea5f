/*
 * Routes the creation of each asynchronous HTTP request through the owning activity. The activity
 * can supply its own request object, and any request it declines is built by the library's default
 * code.
 */
package com.peldenex.xunxin.activity;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

class ActivityHttpHandler extends AsyncHttpClient {
	final HttpsClientFragmentActivity activity;

	ActivityHttpHandler(HttpsClientFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	protected AsyncHttpRequest newAsyncHttpRequest(
			final DefaultHttpClient httpClient, final HttpContext httpContext,
			final HttpUriRequest request, final String contentType,
			final ResponseHandlerInterface responseHandler, final Context context) {
		// The activity gets the first chance to build the request. A null return means it supplies
		// none, so the superclass builds the standard request with the same arguments.
		final AsyncHttpRequest requestHandle = activity.getHttpRequest(httpClient,
				httpContext, request, contentType, responseHandler, context);
		if (requestHandle != null) {
			return requestHandle;
		} else {
			return super.newAsyncHttpRequest(httpClient, httpContext,
					request, contentType, responseHandler, context);
		}
	}
}
