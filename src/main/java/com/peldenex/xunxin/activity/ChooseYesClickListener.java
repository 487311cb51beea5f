/*
 * Moves infoView to step 1 and rebuilds the step view. When infoView is null, the click does
 * nothing at all.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

class ChooseYesClickListener implements View.OnClickListener
{
    final NewUserBaseInfoActivity activity;

    ChooseYesClickListener(NewUserBaseInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {

        if (activity.infoView != null)
        {
            activity.infoView.setStep(1);
            activity.setupStepView();
        }
    }
}
