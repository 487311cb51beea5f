/*
 * Handles a financing form submit for FinancingFragment. onSuccess shows progress. onData hides
 * it, shows a two-button success alert and clears the form. onFailure shows the error text and
 * hides progress.
 */
package com.peldenex.xunxin.tabfm;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.j.SweetAlertUtils;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.util.DialogUtil;

class FinancingCallback implements Callbacks.ResultCallback {
    final FinancingFragment owner;

    FinancingCallback(FinancingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        owner.showProgress();
    }

    @Override
    public void onData(Object data) {
        owner.hideProgress();
        // The cancel button only dismisses the alert; the other button opens the financing history
        // page.
        SweetAlertUtils.showTwoButtonAlert(owner.getActivity(), owner.getString(R.string.finacingSubmitSucceed),
                2, owner.getString(R.string.cancel), owner.getString(R.string.Look),
                new FinancingSucceedDialogListener(this),
                new FinancingHistoryDialogListener(this));
        // The fields are cleared after the alert is shown, so the form is empty behind it.
        owner.financingController.clearFields();

        com.umeng.a.f.b(owner.getActivity(), "Finacing Event");
    }

    @Override
    public void onFailure(int errorCode, String errorMesg) {
        DialogUtil.showTypedDialog(owner.getActivity(), errorMesg, false);
        owner.hideProgress();
    }
}
