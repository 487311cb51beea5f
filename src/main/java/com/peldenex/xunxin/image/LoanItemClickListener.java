/*
 * Item click callback that LoanAdapterCallback hands to WithdrawHistoryAdapter; onResult ignores
 * its code and value.
 */
package com.peldenex.xunxin.image;

import com.peldenex.xunxin.callback.Callbacks.ValueCallback;

class LoanItemClickListener implements ValueCallback{
    final LoanAdapterCallback owner;

    LoanItemClickListener(final LoanAdapterCallback loanAdapterCallback) {
        this.owner = loanAdapterCallback;
    }

    @Override
    public void onResult(int code, Object value) {
    }
}
