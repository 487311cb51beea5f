/*
 * Drives the resend countdown on the register screen's testifyButton, ticking once a second
 * through the activity's handler.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;

class CountdownTask implements Runnable
{
    final RegisterFormHolder parent;

    CountdownTask(RegisterFormHolder holder)
    {
        parent = holder;
    }

    @Override
    public void run()
    {
        if (parent.clickListener.activity.countdownSeconds > 0)
        {
            // Reposting before the decrement keeps the task running each second. Starting from 3,
            // it shows 2, then 1, then 0, and the next run takes the else branch.
            parent.clickListener.activity.handler.postDelayed(this, 1000);
            parent.clickListener.activity.countdownSeconds--;
            parent.clickListener.activity.testifyButton.setText(
                    parent.clickListener.activity.countdownSeconds
                            + parent.clickListener.activity.getString(R.string.seconds));
        }
        else
        {
            // Resets the counter for the next countdown and does not repost, so the task stops
            // itself.
            parent.clickListener.activity.countdownSeconds = AppConfig.timeoutSeconds;
            parent.clickListener.activity.testifyButton.setText(parent.clickListener.activity
                    .getString(R.string.reValidCodeTime));
        }
    }
}
