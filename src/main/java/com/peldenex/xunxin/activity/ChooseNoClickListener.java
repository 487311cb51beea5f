/*
 * Resets infoView to step 0 and rebuilds the step view.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

class ChooseNoClickListener implements View.OnClickListener
{
    final NewUserBaseInfoActivity activity;

    ChooseNoClickListener(NewUserBaseInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {

        if (activity.infoView != null)
        {
            activity.infoView.setStep(0);
        }
        // This call sits outside the null check, so setupStepView runs even when infoView is null,
        // unlike in ChooseYesClickListener.
        activity.setupStepView();
    }
}
