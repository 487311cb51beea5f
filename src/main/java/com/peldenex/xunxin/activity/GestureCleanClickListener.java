/*
 * Handles the clear-gesture button. If PrefsStore already holds a gesture password, it shows a
 * confirmation alert whose OK is handled by GestureCleanDialogListener. If none is stored, it
 * shows the setup_gesture_no error dialog instead.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.j.SweetAlertUtils;
import com.peldenex.xunxin.prefs.PrefsStore;
import com.peldenex.xunxin.util.DialogUtil;

class GestureCleanClickListener implements View.OnClickListener
{
	final NewGestureSetupActivity activity;

	GestureCleanClickListener(NewGestureSetupActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		// A null result from getGesturePassword counts as "no gesture set";
		// GestureSetupClickListener uses the opposite test.
		if (PrefsStore.getGesturePassword(activity) != null) {
			SweetAlertUtils.showTimedAlert(activity, activity.getString(R.string.clean_gesture_info), 3, activity.getString(R.string.ok), new GestureCleanDialogListener(this));
		} else {
			DialogUtil.showErrorDialog(activity, activity.getString(R.string.setup_gesture_no));
		}
	}
}
