/*
 * Shows a LoanPersonOwner's history list with an InvestmentHistoryAdapter when the data is a
 * non-empty list, and the errorValue79 dialog when it is null or empty. On failure it shows a
 * dialog with the message it was given.
 */
package com.peldenex.xunxin.image;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.adapter.InvestmentHistoryAdapter;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.util.DialogUtil;

import java.util.List;

class LoanPersonCallback implements ResultCallback {
    final LoanPersonOwner owner;

    LoanPersonCallback(final LoanPersonOwner loanPersonOwner) {
        this.owner = loanPersonOwner;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onData(Object data) {
        // Null passes this cast and takes the dialog branch; any non-List value throws
        // ClassCastException.
        List result = (List)data;
        if(result != null && result.size() > 0) {
            InvestmentHistoryAdapter adapter = new InvestmentHistoryAdapter(owner.getActivity(), result);
            owner.listView.setAdapter(adapter);
        } else if(result == null || (result != null && result.size() == 0)){
        	DialogUtil.showTypedDialog(owner.getActivity(), owner.getString(R.string.errorValue79), false);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
    	// Unlike the other list callbacks here, a failure reaches the user; msg is shown as given,
    	// with no fallback text.
    	DialogUtil.showTypedDialog(owner.getActivity(), msg, false);
    }
}
