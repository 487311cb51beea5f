/*
 * Loads the user's account profile. onSuccess shows progress, onData binds the DetailedProfile
 * credit info to accountInfoView and hides progress, and onFailure only hides progress, leaving
 * the view unchanged with no message.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.DetailedProfile;

class UserAccountInfoCallback implements Callbacks.ResultCallback
{
    final NewUserAccountInfoActivity activity;

    UserAccountInfoCallback(NewUserAccountInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onData(Object obj)
    {
        DetailedProfile profile = (DetailedProfile) obj;
        activity.accountInfoView.bindCreditInfo(profile);
        activity.hideProgress();
    }

    @Override
    public void onFailure(int statusCode, String errorResponse)
    {
        activity.hideProgress();
    }

    @Override
    public void onSuccess()
    {
        activity.showProgress();
    }
}
