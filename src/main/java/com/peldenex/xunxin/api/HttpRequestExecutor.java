package com.peldenex.xunxin.api;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * Builds and runs HTTP requests; each method hands results to a ResponseHandlerInterface response handler instead of
 * returning them directly.
 */
public interface HttpRequestExecutor {
	/**
	 * Wraps a request on the given shared client and context with the content type and handler.
	 */
	AsyncHttpRequest getHttpRequest(DefaultHttpClient threadSafeClient,
			HttpContext httpContext, HttpUriRequest uriRequest, String contentType,
			ResponseHandlerInterface responseHandler, Context context);

	RequestHandle executeGetSample(AsyncHttpClient client, String URL, Header[] headers,
			HttpEntity entity, ResponseHandlerInterface handler);

	/**
	 * Context-based variants; the Post one sends the RequestParams parameters.
	 */
	RequestHandle executeGetSample(Context context, String URL, ResponseHandlerInterface handler);

	RequestHandle executePostSample(Context context, String URL, RequestParams params,
			ResponseHandlerInterface handler);
}
