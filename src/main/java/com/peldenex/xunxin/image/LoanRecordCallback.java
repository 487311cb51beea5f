/*
 * Replaces a LoanRecordOwner's records with the received list. When that list is non-empty, it
 * binds a new FinancingHistoryAdapter over records to the owner's listView; otherwise it shows the
 * errorValue87 dialog. Success and failure callbacks do nothing.
 */
package com.peldenex.xunxin.image;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.adapter.FinancingHistoryAdapter;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.util.DialogUtil;

import java.util.List;

class LoanRecordCallback implements ResultCallback {
    final LoanRecordOwner owner;

    LoanRecordCallback(final LoanRecordOwner loanRecordOwner) {
        this.owner = loanRecordOwner;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onData(Object data) {
        // records is cleared before the null check, so a null or empty result also drops the rows
        // the owner held before.
        owner.records.clear();
        List result = (List)data;
        // addAll is skipped when result is null, so the null-or-empty dialog below appears for
        // a null or an empty list.
        if(result != null) {
            owner.records.addAll(result);
        }
        if(result != null && result.size() > 0) {
            // A new adapter is built on each non-empty result and stored on the owner; it is given
            // owner.records, not result.
            owner.adapter = new FinancingHistoryAdapter(owner.getActivity(), owner.records);
            owner.listView.setAdapter(owner.adapter);
        } else if(owner.records == null || (owner.records != null && owner.records.size() == 0)){
        	DialogUtil.showTypedDialog(owner.getActivity(), owner.getString(R.string.errorValue87), false);
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
