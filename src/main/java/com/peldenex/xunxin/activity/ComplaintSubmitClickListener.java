/*
 * Forwards the submit button tap to the activity's complaintForm, which does all the submission
 * work. The listener itself holds no state.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

class ComplaintSubmitClickListener implements View.OnClickListener
{
	final NewComplaintsActivity activity;

	ComplaintSubmitClickListener(NewComplaintsActivity activity)
	{
		this.activity=activity;
	}

	@Override public void onClick(View view)
	{
		activity.complaintForm.submit();
	}
}
