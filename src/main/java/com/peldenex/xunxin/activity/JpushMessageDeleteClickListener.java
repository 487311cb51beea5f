/*
 * Starts message deletion by reading every stored push message through a new MessageDbHelper. If
 * there is at least one, it shows a cancel/delete prompt wired to JpushDialogCancelListener and
 * JpushDeleteConfirmListener. If the result is null or empty, it shows an alert whose OK finishes
 * the activity.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.cache.MessageDbHelper;
import com.peldenex.xunxin.j.SweetAlertUtils;
import com.peldenex.xunxin.jpushd.JPushMessage;

import java.util.List;

class JpushMessageDeleteClickListener implements View.OnClickListener
{
	final NewJpushdMessageActivity activity;

	JpushMessageDeleteClickListener(NewJpushdMessageActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		MessageDbHelper messageDbHelper=new MessageDbHelper(activity);
		List<JPushMessage> messageHelper=messageDbHelper.getAllMessages();
		// The count comes from the database, not the adapter, so the prompt still appears when the
		// on-screen list is already empty.
		if(messageHelper!=null&&messageHelper.size()!=0)
		{
			SweetAlertUtils.showTwoButtonAlert(activity, activity.getString(R.string.textInfo185), 3, activity.getString(R.string.cancel),activity.getString(R.string.delete), new JpushDialogCancelListener(this), new JpushDeleteConfirmListener(this));
		}
		else
		{
			SweetAlertUtils.showTimedAlert(activity, activity.getString(R.string.textInfo184), 3, activity.getString(R.string.ok), new JpushDialogFinishListener(this));
		}
	}
}
