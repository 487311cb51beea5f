/*
 * Handles a tap on the first complaint photo slot. If external storage is mounted, it asks
 * NewComplaintsActivity to pick an image with code 17; otherwise it shows an error dialog and
 * opens no picker.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.storage.StorageUtils;
import com.peldenex.xunxin.util.DialogUtil;

class ComplaintPhotoPickFirstListener implements View.OnClickListener
{
	final NewComplaintsActivity activity;

	ComplaintPhotoPickFirstListener(NewComplaintsActivity activity)
	{
		this.activity=activity;
	}

	@Override public void onClick(View view)
	{
		// The pickImage code is the only thing that differs between the four photo slot listeners.
		if(StorageUtils.isExternalStorageMounted())
			activity.pickImage(17);
		else
			DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorSDCardNoExist), false);
	}
}
