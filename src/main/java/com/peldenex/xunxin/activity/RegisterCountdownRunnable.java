package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;

/**
 * The register screen's resend countdown: ticks once a second on the activity's timeoutHandler,
 * which onDestroy clears, and resets the counter at zero.
 */
class RegisterCountdownRunnable implements Runnable
{
	final NewRegisterActivity activity;

	RegisterCountdownRunnable(NewRegisterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		if (activity.countdownSeconds > 0)
		{
			// The next tick is queued before the decrement. With timeoutSeconds of 60 the button
			// shows 59 down to 0, and the run after 0 resets.
			activity.timeoutHandler.postDelayed(this, 1000);
			activity.countdownSeconds--;
			activity.testifyButton.setText(String.valueOf(activity.countdownSeconds)
					+ activity.getString(R.string.seconds));
		}
		else
		{
			// Back at timeoutSeconds, TestifyClickListener treats the countdown as finished and
			// allows a new request.
			activity.countdownSeconds = AppConfig.timeoutSeconds;
			activity.testifyButton.setText(activity.getString(R.string.reValidCodeTime));
		}
	}
}
