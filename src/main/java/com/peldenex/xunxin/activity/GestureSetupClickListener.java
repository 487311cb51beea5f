/*
 * Handles the set-up-gesture button with the opposite guard to the other gesture buttons. It
 * proceeds to a confirmation alert only when no gesture password is stored. If one already exists,
 * it shows the setup_gesture_has error dialog.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.j.SweetAlertUtils;
import com.peldenex.xunxin.prefs.PrefsStore;
import com.peldenex.xunxin.util.DialogUtil;

class GestureSetupClickListener implements View.OnClickListener
{
	final NewGestureSetupActivity activity;

	GestureSetupClickListener(NewGestureSetupActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		if (PrefsStore.getGesturePassword(activity) == null) {
			SweetAlertUtils.showTimedAlert(activity, activity.getString(R.string.setup_gesture_info), 3, activity.getString(R.string.ok), new GestureSetupDialogListener(this));
		} else {
			DialogUtil.showErrorDialog(activity, activity.getString(R.string.setup_gesture_has));
		}
	}
}
