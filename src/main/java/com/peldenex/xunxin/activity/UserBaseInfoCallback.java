/*
 * Tracks submission of the user's base info. It shows progress on start, shows the server message
 * on error, and on completion shows succeedSubmitInfo and closes the screen.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.util.DialogUtil;

class UserBaseInfoCallback implements Callbacks.ProgressCallback
{
    final NewUserBaseInfoActivity activity;

    UserBaseInfoCallback(NewUserBaseInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String errorResponse)
    {
        DialogUtil.showTypedDialog(activity, errorResponse, false);
        activity.hideProgress();
    }

    @Override
    public void onFinish()
    {
        DialogUtil.showTypedDialog(activity, activity.getString(R.string.succeedSubmitInfo), true);
        // Hiding progress before finish means the indicator is gone by the time the activity
        // closes.
        activity.hideProgress();
        activity.finish();
    }

    @Override
    public void onProgress(int i, int j)
    {

    }

    @Override
    public void onStart()
    {
        activity.showProgress();
    }
}
