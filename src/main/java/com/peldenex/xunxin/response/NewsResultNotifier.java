/*
 * Delivers the parsed news list on the UI thread, reading the fields that NewsListResponseHandler
 * wrote on its ApiClient.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class NewsResultNotifier implements Runnable {
    final NewsListResponseHandler owner;
    private final Callbacks.ResultCallback callback;

    NewsResultNotifier(NewsListResponseHandler newsListResponseHandler,
            Callbacks.ResultCallback callback) {
        this.owner = newsListResponseHandler;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            // A code equal to AppConfig.initialIndex passes the whole extraItems2 list to onData,
            // including any items from earlier parses. Any other code sends onFailure with the
            // parsed code and message.
            if (owner.owner.resultCode == AppConfig.initialIndex) {
                if (callback != null) {
                    callback.onData(owner.owner.extraItems2);
                }
                return;
            }
            callback.onFailure(owner.owner.resultCode, owner.owner.resultMessage);
        }
    }
}
