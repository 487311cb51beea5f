package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;

/**
 * The reset-password screen's resend countdown: ticks once a second on the activity's timerHandler,
 * which onDestroy clears, and resets the counter at zero.
 */
class CountdownRunnable implements Runnable
{
	final NewLookingForPassWordActivity activity;

	CountdownRunnable(NewLookingForPassWordActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		if (activity.countdownSeconds > 0)
		{
			// The repost comes before the decrement. Starting from N, the label shows N-1 down to
			// 0, and the run after that resets.
			activity.timerHandler.postDelayed(this, 1000);
			activity.countdownSeconds--;
			activity.testifyButton.setText(String.valueOf(activity.countdownSeconds)
					+ activity.getString(R.string.seconds));
		}
		else
		{
			// The counter is reset so the next request counts from timeoutSeconds again; with no
			// repost, the ticking stops.
			activity.countdownSeconds = AppConfig.timeoutSeconds;
			activity.testifyButton.setText(activity.getString(R.string.reValidCodeTime));
		}
	}
}
