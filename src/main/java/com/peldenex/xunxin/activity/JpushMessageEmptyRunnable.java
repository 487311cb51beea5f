/*
 * When run, shows the textInfo184 alert. Pressing OK finishes the activity through
 * JpushMessageEmptyDialogListener, the same outcome as the delete button's empty case.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.j.SweetAlertUtils;

class JpushMessageEmptyRunnable implements Runnable
{
	final NewJpushdMessageActivity activity;

	JpushMessageEmptyRunnable(NewJpushdMessageActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void run() {
		SweetAlertUtils.showTimedAlert(activity, activity.getString(R.string.textInfo184), 3, activity.getString(R.string.ok), new JpushMessageEmptyDialogListener(this));
	}
}
