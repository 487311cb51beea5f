/*
 * Receives the repayment record list for RepaymentRecordFragment. A non-empty list is shown
 * through a WithdrawHistoryAdapter on the fragment's listView, and a null or empty list brings up
 * the errorValue78 dialog instead; onSuccess and onFailure do nothing.
 */
package com.peldenex.xunxin.image;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.adapter.WithdrawHistoryAdapter;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.util.DialogUtil;

import java.util.List;

class LoanAdapterCallback implements ResultCallback {
    final RepaymentRecordFragment owner;

    LoanAdapterCallback(final RepaymentRecordFragment repaymentRecordFragment) {
        this.owner = repaymentRecordFragment;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onData(Object data) {
        // Null passes this cast and takes the dialog branch; a value that is not a List throws
        // ClassCastException here.
        List result = (List)data;
        if(result != null && result.size() > 0) {
            WithdrawHistoryAdapter adapter = new WithdrawHistoryAdapter(owner.getActivity(), result
            		, new LoanItemClickListener(this));
            owner.listView.setAdapter(adapter);
        } else if(result == null || (result != null && result.size() == 0)){
            DialogUtil.showTypedDialog(owner.getActivity(), owner.getString(R.string.errorValue78), false);
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
