package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.adapter.WithdrawHistoryAdapter;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.util.DialogUtil;

import java.util.List;

/**
 * Shows the withdrawal history with WithdrawHistoryAdapter, whose cancel buttons go to the
 * activity's refreshCallback; an empty list shows errorValue78.
 */
class WithdrawHistoryCallback implements Callbacks.ResultCallback {
    final NewMyWithDrawHistoryActivity activity;

    WithdrawHistoryCallback(NewMyWithDrawHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Object response) {
        List list = (List) response;
        // The adapter is replaced even by an empty list, so a cancelled last withdrawal leaves
        // the list.
        activity.listView.setAdapter(new WithdrawHistoryAdapter(activity, list, activity.refreshCallback));
        // Null and empty are treated alike; the adapter counts a null list as zero rows.
        if (list == null || list.size() == 0) {
            DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue78), false);
        }
        // Hidden whichever way the reply went, as in onFailure.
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
