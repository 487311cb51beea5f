/*
 * Delivers ItemListParseTask's outcome on the UI thread, reading the owner's fields as they stand
 * when it runs. A resultCode equal to AppConfig.initialIndex sends the recordItems list object
 * itself to onData. Any other code sends the stored code and message to onFailure.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class ItemListDelivery implements Runnable {
    final ItemListParseTask parent;

    private final Callbacks.ResultCallback callback;

    ItemListDelivery(ItemListParseTask parent, Callbacks.ResultCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void run() {
        // With a null callback nothing is reported at all.
        if (callback != null) {
            if (parent.owner.resultCode == AppConfig.initialIndex && callback != null) {
                callback.onData(parent.owner.recordItems);
            } else {
                callback.onFailure(parent.owner.resultCode, parent.owner.resultMessage);
            }
        }
    }
}
