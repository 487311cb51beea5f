package com.peldenex.xunxin.activity;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.a.a.a.ak;
import com.a.a.a.al;
import com.a.a.a.an;
import com.a.a.a.b_2;
import com.a.a.a.g;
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
	private b_2 httpHelper = new ActivityHttpHandler(this);

	// 返回 null 时由客户端创建默认请求
	@Override
	public g getHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext, HttpUriRequest httpMethod, String url, an handler, Context context) {
		return null;
	}

	@Override
	public ak executeGetSample(b_2 client, String url, Header[] headers, HttpEntity entity, an responseHandler) {
		return null;
	}

	@Override
	public ak executeGetSample(Context context, String url, an responseHandler) {
		return httpHelper.b(context, url, responseHandler);
	}

	@Override
	public ak executePostSample(Context context, String url, al params, an responseHandler) {
		return httpHelper.c(context, url, params, responseHandler);
	}
}
