/*
 * Handles the forgot-gesture button. If a gesture password is stored, it shows a confirmation
 * alert and GestureForgetDialogListener takes the next step. Otherwise it shows the
 * setup_gesture_no error dialog.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.j.SweetAlertUtils;
import com.peldenex.xunxin.prefs.PrefsStore;
import com.peldenex.xunxin.util.DialogUtil;

class GestureForgetClickListener implements View.OnClickListener
{
	final NewGestureSetupActivity activity;

	GestureForgetClickListener(NewGestureSetupActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		// A null result from getGesturePassword counts as "no gesture set", the same test the
		// clear and reset listeners use.
		if (PrefsStore.getGesturePassword(activity) != null) {
			SweetAlertUtils.showTimedAlert(activity, activity.getString(R.string.forget_setup_gesture_info), 3, activity.getString(R.string.ok), new GestureForgetDialogListener(this));
		} else {
			DialogUtil.showErrorDialog(activity, activity.getString(R.string.setup_gesture_no));
		}
	}
}
