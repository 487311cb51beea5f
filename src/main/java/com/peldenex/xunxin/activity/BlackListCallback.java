/*
 * Fills the black list screen from an asynchronous request. onSuccess shows the progress bar;
 * onData or onFailure hide it after showing either the list or a dialog.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.adapter.BlackListAdapter;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.util.DialogUtil;

import java.util.List;

/**
 * 异步回调请求blackList
 */
class BlackListCallback implements Callbacks.ResultCallback {
    final NewBlackListActivity activity;

    BlackListCallback(NewBlackListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onData(Object response) {

        // The response must be a List; any other type throws here, before the progress bar is
        // hidden. A null or empty list shows errorDataInfo instead of an empty adapter.
        List list = (List) response;
        if (list == null || list.size() == 0) {
            DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorDataInfo), true);

        } else {
            BlackListAdapter adapter = new BlackListAdapter(activity, list);

            //添加并且显示
            activity.blackListView.setAdapter(adapter);
        }

        activity.hideProgressBar();
    }

    /**
     * 请求网络失败
     */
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
