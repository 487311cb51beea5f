/*
 * Applies the address returned for a car purchase request to the activity's applyForm through
 * updateApplyState(street, district, detail).
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.AddressInfo;
import com.peldenex.xunxin.util.DialogUtil;

/**
 * 购车意询问回调
 */
class BuyCarInfoCallback implements Callbacks.ResultCallback {
    final NewBuyCarActivity activity;

    BuyCarInfoCallback(NewBuyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onData(Object response) {
        AddressInfo info = (AddressInfo) response;
        // A null response is ignored, so the form keeps its current state.
        if (info == null) return;
        if (activity.applyForm != null) {
            activity.applyForm.updateApplyState(info.street, info.district, info.detail);
        }
    }

    @Override
    public void onFailure(int statusCode, String response) {
        // Status codes 32, 33 and 34 re-enable the submit control without any dialog. Every other
        // code shows the server response text.
        if (statusCode == 32 || statusCode == 33 || statusCode == 34) {
            activity.applyForm.setSubmitEnabled(true);
        } else {
            DialogUtil.showTypedDialog(activity, response, false);
        }
    }
}
