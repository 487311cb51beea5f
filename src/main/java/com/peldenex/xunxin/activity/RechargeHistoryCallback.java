package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.adapter.RechargeHistoryAdapter;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.util.DialogUtil;

import java.util.List;

/**
 * Shows the fund records with RechargeHistoryAdapter; an empty list shows errorValue107.
 */
class RechargeHistoryCallback implements Callbacks.ResultCallback {
    final NewRechargeHistoryActivity activity;

    RechargeHistoryCallback(NewRechargeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Object response) {
        List list = (List) response;
        // Null and empty are treated alike. A dialog shows and no new adapter is set, so rows
        // already on screen stay.
        if (list == null || list.size() == 0) {
            DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue107), false);
        } else {
            activity.listView.setAdapter(new RechargeHistoryAdapter(activity, list));
        }
        // Hidden whichever branch ran, as in onFailure.
        activity.hideProgressBar();
    }

    @Override
    public void onFailure(int statusCode, String response) {
        DialogUtil.showTypedDialog(activity, response, false);
        activity.hideProgressBar();
    }

    @Override
    public void onSuccess() {
        activity.showProgressBar();
    }
}
