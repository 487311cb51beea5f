/*
 * Placeholder tap handler for the third gallery image: until a successful load replaces it, a tap
 * only shows an error dialog with the imageLoadNoEnd text instead of opening the picture.
 */
package com.peldenex.xunxin.imagegallery;

import android.app.Activity;
import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.util.DialogUtil;

class ThirdImageClickListener implements View.OnClickListener {

	final ImageGallery gallery;
	private final Activity activity;

	ThirdImageClickListener(ImageGallery gallery, Activity activity) {
		this.gallery = gallery;
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// image is still loading
		DialogUtil.showErrorDialog(activity,
				activity.getString(R.string.imageLoadNoEnd));
	}
}
