/*
 * Fills RepaymentFragment's listView with a RechargeHistoryAdapter when the data is a non-empty
 * list, and shows the errorValue107 dialog when it is null or empty. Success and failure callbacks
 * are ignored.
 */
package com.peldenex.xunxin.image;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.adapter.RechargeHistoryAdapter;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.util.DialogUtil;

import java.util.List;

class LoanListCallback implements ResultCallback {
    final RepaymentFragment owner;

    LoanListCallback(final RepaymentFragment repaymentFragment) {
        this.owner = repaymentFragment;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onData(Object data) {
        // Null passes the cast and leads to the dialog; a non-List value throws
        // ClassCastException.
        List result = (List)data;
        if(result != null && result.size() > 0) {
            RechargeHistoryAdapter adapter = new RechargeHistoryAdapter(owner.getActivity(), result);
            owner.listView.setAdapter(adapter);
        } else if(result == null || (result != null && result.size() == 0)){
        	DialogUtil.showTypedDialog(owner.getActivity(), owner.getString(R.string.errorValue107), false);
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
