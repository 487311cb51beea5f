package com.peldenex.xunxin.activity;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.peldenex.xunxin.api.HttpRequestExecutor;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * Activity twin of image.RequestFragment: sends GET and POST requests through its own
 * ActivityHttpHandler, which asks this activity for a request object first.
 */
public class HttpsClientFragmentActivity extends FragmentActivity implements HttpRequestExecutor {
	/**
	 * Passing this lets ActivityHttpHandler ask getHttpRequest before each request. It is built at
	 * field init, so it exists before onCreate.
	 */
	private AsyncHttpClient httpHelper = new ActivityHttpHandler(this);

	// 返回 null 时由客户端创建默认请求
	@Override
	public AsyncHttpRequest getHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext, HttpUriRequest httpMethod, String url, ResponseHandlerInterface handler, Context context) {
		return null;
	}

	@Override
	public RequestHandle executeGetSample(AsyncHttpClient client, String url, Header[] headers, HttpEntity entity, ResponseHandlerInterface responseHandler) {
		return null;
	}

	@Override
	public RequestHandle executeGetSample(Context context, String url, ResponseHandlerInterface responseHandler) {
		// Goes through httpHelper so getHttpRequest is consulted; the returned RequestHandle can
		// cancel the call.
		return httpHelper.get(context, url, responseHandler);
	}

	@Override
	public RequestHandle executePostSample(Context context, String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		// Same route as GET; params are sent as the body of the POST.
		return httpHelper.post(context, url, params, responseHandler);
	}
}
