/*
 * Tracks loading of the user's state for the base-info screen, showing progress on start and
 * hiding it on error or finish.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.ResourceMapper;

class UserStateCallback implements Callbacks.ProgressCallback
{
    final NewUserBaseInfoActivity activity;

    UserStateCallback(NewUserBaseInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String errorResponse)
    {
        // On error, the state line shows userInfoState5 and modifyButton is removed from the
        // layout with GONE.
        activity.infoView.showStateResource(R.string.userInfoState5, false);
        activity.infoView.modifyButton.setVisibility(View.GONE);
        activity.hideProgress();
    }

    @Override
    public void onFinish()
    {
        ResourceMapper.isStateActive(AppConfig.balance);
        activity.hideProgress();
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
