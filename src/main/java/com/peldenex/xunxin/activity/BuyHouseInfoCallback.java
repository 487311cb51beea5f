/*
 * Applies the address returned for a house purchase request to the activity's loader through
 * updateApplyState(street, district, detail).
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.AddressInfo;
import com.peldenex.xunxin.util.DialogUtil;

/**
 * 购房意询问回调
 */
class BuyHouseInfoCallback implements Callbacks.ResultCallback {
    final NewBuyHouseActivity activity;

    BuyHouseInfoCallback(NewBuyHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onData(Object response) {
        AddressInfo info = (AddressInfo) response;
        // A null response is ignored, so the loader keeps its current state.
        if (info == null) return;
        if (activity.loader != null) {
            activity.loader.updateApplyState(info.street, info.district, info.detail);
        }
    }

    @Override
    public void onFailure(int statusCode, String response) {
        // Status codes 32, 33 and 34 re-enable the submit control without any dialog. Every other
        // code shows the server response text.
        if (statusCode == 32 || statusCode == 33 || statusCode == 34) {
            activity.loader.setSubmitEnabled(true);
        } else {
            DialogUtil.showTypedDialog(activity, response, false);
        }
    }
}
