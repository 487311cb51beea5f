package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.adapter.IntroducerHistoryAdapter;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.util.DialogUtil;

import java.util.List;

/**
 * Shows the introducer records with IntroducerHistoryAdapter; an empty list shows errorValue107.
 */
class MyIntroducerCallback implements Callbacks.ResultCallback {
    final NewMyIntroducerDatailActivity activity;

    MyIntroducerCallback(NewMyIntroducerDatailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Object response) {
        List list = (List) response;
        // Null and empty both mean no records. A dialog is shown instead of a new adapter, so any
        // earlier list stays.
        if (list == null || list.size() == 0) {
            DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue107), false);
        } else {
            // Each response gets a new adapter; the raw list is passed in unchecked.
            activity.listView.setAdapter(new IntroducerHistoryAdapter(activity, list));
        }
        // Hidden after either branch, so the bar never stays up once data arrive.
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
