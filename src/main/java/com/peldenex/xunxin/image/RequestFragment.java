package com.peldenex.xunxin.image;

import android.app.Fragment;
import android.content.Context;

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
 * Fragment that sends GET and POST requests through its own LoanHttpRequestFactory, which asks
 * this fragment for a request object first.
 */
public class RequestFragment extends Fragment implements HttpRequestExecutor{
    private b_2 httpHelper = new LoanHttpRequestFactory(this);

    // 返回 null 时由客户端创建默认请求
    @Override
    public g getHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext, HttpUriRequest httpMethod, String url, an handler, Context context) {
        // Returning null makes LoanHttpRequestFactory fall back to the request built by its
        // superclass.
        return null;
    }

    @Override
    public ak executeGetSample(b_2 client, String url, Header[] headers, HttpEntity entity, an responseHandler) {
        // This overload does not send a request and always returns null.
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
