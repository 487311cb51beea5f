package com.peldenex.xunxin.activity;

import android.content.Context;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

class ActivityHttpHandler extends com.a.a.a.b_2 {
	final HttpsClientFragmentActivity activity;

	ActivityHttpHandler(HttpsClientFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	protected com.a.a.a.g a(
			final DefaultHttpClient httpClient, final HttpContext httpContext,
			final HttpUriRequest request, final String contentType,
			final com.a.a.a.an responseHandler, final Context context) {
		final com.a.a.a.g requestHandle = activity.getHttpRequest(httpClient,
				httpContext, request, contentType, responseHandler, context);
		if (requestHandle != null) {
			return requestHandle;
		} else {
			return super.a(httpClient, httpContext,
					request, contentType, responseHandler, context);
		}
	}
}
