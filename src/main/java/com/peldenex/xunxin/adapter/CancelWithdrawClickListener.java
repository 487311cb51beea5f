package com.peldenex.xunxin.adapter;

import android.view.View;

/**
 * Cancel button of a withdrawal row: hands the row position and the withdrawal id to the
 * adapter's callback.
 */
class CancelWithdrawClickListener implements View.OnClickListener {
    private final int position;
    private final String withdrawId;
    final WithdrawHistoryAdapter adapter;

    CancelWithdrawClickListener(WithdrawHistoryAdapter adapter, int position, String withdrawId) {
        this.adapter = adapter;
        this.position = position;
        this.withdrawId = withdrawId;
    }

    public void onClick(View v) {
        // Without a callback the tap does nothing. The id is the one captured when the row was
        // bound.
        if (adapter.callback != null) {
            adapter.callback.onResult(position, withdrawId);
        }
    }
}
