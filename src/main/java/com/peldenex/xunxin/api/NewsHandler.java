/*
 * Passes the news response of a XunXinApi request to a ResultCallback. Start calls the listener's
 * onSuccess. A non-null body is forwarded undecoded to ForwardingCallbackHandler.handleNews with
 * controller.activity and then logged. Network failures are classified by whether the throwable's
 * message mentions "refused".
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class NewsHandler extends AsyncHttpResponseHandler {
    private final Callbacks.ResultCallback listener;
    final XunXinApi controller;

    NewsHandler(final XunXinApi controller, final Callbacks.ResultCallback listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener's onSuccess fires as the request starts, independent of whether news data
        // later arrives.
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onSuccess(final int arg0, Header[] arg1, byte[] arg2) {
        // Unlike the handlers that call BodyDecoder, the raw bytes go straight to handleNews.
        if (arg2 != null) {

            new ForwardingCallbackHandler().handleNews(controller.activity, arg2,
                    listener);
            AppLog.logError("xunxin news response body:" + new String(arg2));
        }
    }

    @Override
    public void onFailure(final int arg0, final Header[] arg1, final byte[] arg2,
            final Throwable arg3) {
        AppLog.logError("Net Error Code:" + arg0);

        if (listener != null) {
            // For example, a message "Connection refused" reports controller.errorMessage with the
            // received code. A null throwable reports AppConfig.defaultIndex with errorData, if
            // the activity exists.
            if (arg3 != null && arg3.getMessage() != null
                    && arg3.getMessage().contains("refused")) {
                listener.onFailure(arg0, controller.errorMessage);
            } else {
                if (controller.activity != null) {
                    listener.onFailure(AppConfig.defaultIndex,
                    		controller.activity.getString(R.string.errorData));
                }
            }
        }
    }
}
