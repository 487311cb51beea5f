/*
 * A fragment that sends GET and POST requests through its own LoanHttpRequestFactory client, which
 * asks this fragment's getHttpRequest for each request object. Here getHttpRequest returns null,
 * so the client builds its default request; a subclass can override the method to supply its own.
 */
package com.peldenex.xunxin.image;

import android.app.Fragment;
import android.content.Context;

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

public class RequestFragment extends Fragment implements HttpRequestExecutor{
    /**
     * Built with this fragment, so the client calls back into getHttpRequest on every request it
     * sends.
     */
    private AsyncHttpClient httpHelper = new LoanHttpRequestFactory(this);

    // 返回 null 时由客户端创建默认请求
    @Override
    public AsyncHttpRequest getHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext, HttpUriRequest httpMethod, String url, ResponseHandlerInterface handler, Context context) {
        return null;
    }

    @Override
    public RequestHandle executeGetSample(AsyncHttpClient client, String url, Header[] headers, HttpEntity entity, ResponseHandlerInterface responseHandler) {
        // This overload ignores its arguments and returns null, so callers get no RequestHandle
        // from it.
        return null;
    }

    @Override
    public RequestHandle executeGetSample(Context context, String url, ResponseHandlerInterface responseHandler) {
        // Both working calls go through the shared client, so each request passes through
        // LoanHttpRequestFactory's request creation.
        return httpHelper.get(context, url, responseHandler);
    }

    @Override
    public RequestHandle executePostSample(Context context, String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        return httpHelper.post(context, url, params, responseHandler);
    }

}
