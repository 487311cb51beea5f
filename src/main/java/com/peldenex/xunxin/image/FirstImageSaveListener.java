package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.peldenex.xunxin.model.SettingsInfo;
import com.peldenex.xunxin.imageviewer.ImageGalleryHelper;

import java.io.File;

/**
 * Saves the first image after a successful reload; start, failure and the onLoadingCancelled callback are ignored,
 * so nothing is saved on failure.
 */
class FirstImageSaveListener implements ImageLoadingListener {

	final FirstImageSaveClickListener clickListener;
	private final SettingsInfo item;

	FirstImageSaveListener(FirstImageSaveClickListener clickListener,
			SettingsInfo item) {
		this.clickListener = clickListener;
		this.item = item;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The file comes from the loader's getDiscCache() lookup keyed by item.title, the same key used for
		// the load.
		final File file = clickListener.fragment.imageLoader.getDiscCache().get(item.title);
		// The image is taken from thumb1 itself, not from the loadedImage argument.
		ImageGalleryHelper.openImage(clickListener.fragment.thumb1, file,clickListener.fragment.getActivity());
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
