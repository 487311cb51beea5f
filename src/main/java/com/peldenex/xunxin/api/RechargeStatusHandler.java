/*
 * Handles the response to a recharge-status query for a XunXinApi. Start calls the listener's
 * onSuccess. A non-null body is passed without BodyDecoder to
 * ForwardingCallbackHandler.handleRechargeStatus with controller.activity, then logged. Failures
 * report controller.errorMessage for refused connections, and the errorData string otherwise.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class RechargeStatusHandler extends AsyncHttpResponseHandler {
    private final Callbacks.ResultCallback listener;
    final XunXinApi controller;

    RechargeStatusHandler(final XunXinApi controller,
            final Callbacks.ResultCallback listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is told onSuccess at request start; a null listener makes start a no-op
        // beyond the superclass.
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onSuccess(final int arg0, Header[] arg1, byte[] arg2) {
        // Unlike RechargeHandler, the status body is forwarded as received, with no decoding step.
        if (arg2 != null) {

            new ForwardingCallbackHandler().handleRechargeStatus(controller.activity, arg2,
                    listener);
            AppLog.logError("recharge response body:" + new String(arg2));
        }
    }

    @Override
    public void onFailure(final int arg0, final Header[] arg1,
            final byte[] arg2, final Throwable arg3) {

        AppLog.logError("Net Error Code:" + arg0);

        if (listener != null) {
            // Example: message "Connection refused" reports the status code with
            // controller.errorMessage. A timeout message or a null throwable reports
            // AppConfig.defaultIndex with errorData, if an activity exists.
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
