/*
 * Keeps navigation inside the payment WebView and closes YeMaDaiPayActivity when the return page
 * is reached.
 */
package com.peldenex.xunxin.activity;

import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PayReturnWebViewClient extends WebViewClient {
    final YeMaDaiPayActivity activity;

    PayReturnWebViewClient(YeMaDaiPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // finish() does not end this method, so the return URL is still passed to loadUrl
        // afterwards.
        if (url.startsWith("https://www.sample-lender.example/mobileReturnurl")) {
            this.activity.finish();
        }
        view.loadUrl(url);
        Log.v("dev", "shouldOverrideUrlLoading--->" + url);
        // Returning true stops the WebView from loading the URL itself, because the loadUrl above
        // already does.
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        // The default handling cancels the load on an SSL error.
        super.onReceivedSslError(view, handler, error);
    }
}
