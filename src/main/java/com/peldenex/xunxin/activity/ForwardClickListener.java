/*
 * Forwards a click to infoView.modifyButton, which runs that button's own listener. When infoView
 * is null, nothing happens.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

class ForwardClickListener implements android.view.View.OnClickListener
{
    final NewUserBaseInfoActivity activity;

    ForwardClickListener(NewUserBaseInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.infoView != null)
        {
            activity.infoView.modifyButton.performClick();
        }
    }
}
