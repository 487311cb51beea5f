/*
 * Handles the phone-code check on the registration screen, using the activity's enabled flag to
 * block repeat requests while one is pending.
 */
package com.peldenex.xunxin.activity;

import android.view.View;
import android.widget.Toast;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;

class RegisterCallback implements Callbacks.ResultCallback
{
    final RegisterClickListener clickListener;

    RegisterCallback(RegisterClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void onData(Object obj)
    {
        // A valid code hides step one of the form and shows step two.
        clickListener.activity.stepOneLayout.setVisibility(View.GONE);
        clickListener.activity.stepTwoLayout.setVisibility(View.VISIBLE);
        com.umeng.a.f.b(clickListener.activity, "Register Event");
        clickListener.activity.enabled = true;
    }

    @Override
    public void onFailure(int statusCode, String errorResponse)
    {
        Toast.makeText(clickListener.activity, clickListener.activity.getString(R.string.errorValue2), Toast.LENGTH_SHORT).show();
        clickListener.activity.enabled = true;
    }

    @Override
    public void onSuccess()
    {
        // Clearing enabled makes RegisterClickListener show textInfo172 instead of sending again.
        // onData and onFailure set the flag back.
        clickListener.activity.enabled = false;
    }
}
