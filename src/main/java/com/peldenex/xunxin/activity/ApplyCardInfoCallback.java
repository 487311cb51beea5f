/*
 * Puts fetched address details (street, district and detail) into the card application's loading
 * dialog. Failures with codes 32, 33 or 34 re-enable submission; any other code shows the error in
 * a dialog.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.AddressInfo;
import com.peldenex.xunxin.util.DialogUtil;

class ApplyCardInfoCallback implements Callbacks.ResultCallback {
    final NewApplyForCardActivity activity;

    ApplyCardInfoCallback(NewApplyForCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onData(Object data) {
        AddressInfo address = (AddressInfo) data;
        // A null address, or no dialog yet, leaves the screen unchanged.
        if (address != null && activity.loadingDialog != null) {
            this.activity.loadingDialog.updateApplyState(address.street, address.district, address.detail);
        }
    }

    @Override
    public void onFailure(int code, String error)
    {
        if (code == 32 || code == 33 || code == 34) {
            this.activity.loadingDialog.setSubmitEnabled(true);
        } else {
            DialogUtil.showTypedDialog(this.activity, error, false);
        }
    }
}
