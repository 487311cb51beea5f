package com.peldenex.xunxin.api;

import android.content.Context;

import com.a.a.a.ak;
import com.a.a.a.al;
import com.a.a.a.an;
import com.a.a.a.b_2;
import com.a.a.a.g;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * Builds and runs HTTP requests; each method hands results to an an response handler instead of
 * returning them directly.
 */
public interface HttpRequestExecutor {
	/**
	 * Wraps a request on the given shared client and context with the content type and handler.
	 */
	g getHttpRequest(DefaultHttpClient threadSafeClient,
			HttpContext httpContext, HttpUriRequest uriRequest, String contentType,
			an responseHandler, Context context);

	ak executeGetSample(b_2 client, String URL, Header[] headers,
			HttpEntity entity, an handler);

	/**
	 * Context-based variants; the Post one sends the al parameters.
	 */
	ak executeGetSample(Context context, String URL, an handler);

	ak executePostSample(Context context, String URL, al params,
			an handler);
}
