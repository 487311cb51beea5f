package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.callback.Callbacks;

/**
 * Row callback of the withdrawal list: a tapped cancel button cancels that withdrawal (value is
 * its id).
 */
class RefreshCallback implements Callbacks.ValueCallback {
    final NewMyWithDrawHistoryActivity activity;

    RefreshCallback(NewMyWithDrawHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int position, Object value) {
        // position is unused. value must be the withdrawal id String that
        // CancelWithdrawClickListener passes.
        activity.cancelWithdraw((String) value);
    }
}
