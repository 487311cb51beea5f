/*
 * Reacts to the end of the reload started by SecondImageSaveClickListener. It reaches the fragment
 * through that click listener to find the cached image file and pass it on.
 */
package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.peldenex.xunxin.model.SettingsInfo;
import com.peldenex.xunxin.imageviewer.ImageGalleryHelper;

import java.io.File;

/**
 * Saves the second image only after a successful load; start, failure and the onLoadingCancelled callback do
 * nothing.
 */
class SecondImageSaveListener implements ImageLoadingListener {

	SecondImageSaveListener(SecondImageSaveClickListener clickListener,
			SettingsInfo item) {
		this.clickListener = clickListener;
		this.item = item;
	}

	final SecondImageSaveClickListener clickListener;
	private final SettingsInfo item;

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The disk-cache lookup uses item.content, the same URI the click passed to displayImage,
		// so it finds the file behind the image just shown in thumb2. That file, thumb2 and the
		// fragment's activity go to ImageGalleryHelper.openImage.
		final File file = clickListener.fragment.imageLoader.getDiscCache().get(item.content);
		ImageGalleryHelper.openImage(clickListener.fragment.thumb2, file,clickListener.fragment.getActivity());
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
