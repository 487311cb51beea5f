// Stand-in for android-async-http 1.4.6's AsyncHttpRequest under its ProGuard name `g`: extends the served class.
package com.a.a.a;

import com.loopj.android.http.AsyncHttpRequest;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.protocol.HttpContext;

public class g extends AsyncHttpRequest {

    public g(AbstractHttpClient client, HttpContext context, HttpUriRequest request, an responseHandler) {
        super(client, context, request, responseHandler);
    }
}
