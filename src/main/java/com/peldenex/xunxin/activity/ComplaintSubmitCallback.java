/*
 * Reports each stage of a complaint upload back to NewComplaintsActivity. onStart shows the
 * progress view and onProgress forwards throttled updates. onFinish clears every photo slot and
 * the form before showing a confirmation. onError only hides progress and shows a failure dialog.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ProgressCallback;
import com.peldenex.xunxin.util.DialogUtil;

class ComplaintSubmitCallback implements ProgressCallback
{
	final NewComplaintsActivity activity;

	ComplaintSubmitCallback(NewComplaintsActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onStart()
	{
		activity.showSubmitProgress();
	}

	@Override
	public void onProgress(int progress, int maxProgress)
	{
		// startTime lives on the activity and is shared state for the throttle. If the last shown
		// update was at 1000 ms, a call at 1050 is dropped because the test is strictly greater
		// than 50. A call at 1051 is shown and becomes the new reference.
		long currentTime =System.currentTimeMillis();
		// throttle progress updates to one per 50 ms
		if((currentTime-activity.startTime)>50L)
		{
			activity.startTime =currentTime;
			activity.updateUploadProgress(progress, maxProgress);
		}
	}

	@Override
	public void onFinish()
	{
		// Resets all four photo slots so the next complaint starts empty: paths become empty
		// strings rather than null, and sizes become zero.
		activity.imagePath1 = "";
		activity.imagePath2 = "";
		activity.imagePath3 = "";
		activity.imagePath4 = "";
		activity.fileSize1 = 0L;
		activity.fileSize2 = 0L;
		activity.fileSize3 = 0L;
		activity.fileSize4 = 0L;
		activity.complaintForm.setExtraInfo1(null);
		activity.complaintForm.setExtraInfo2(null);
		activity.complaintForm.setExtraInfo3(null);
		activity.complaintForm.setExtraInfo4(null);
		activity.complaintForm.clearInputs();
		activity.hideSubmitProgress();
		DialogUtil.showTypedDialog(activity, activity.getString(R.string.textInfo152), true);
	}

	@Override
	public void onError(int errorCode, String errorMessage)
	{
		// Unlike onFinish, this keeps the photo paths, sizes and form inputs, so the user can
		// submit again without picking the images again.
		activity.hideSubmitProgress();
		DialogUtil.showTypedDialog(activity, activity.getString(R.string.submitComplainInfoError), false);
	}
}
