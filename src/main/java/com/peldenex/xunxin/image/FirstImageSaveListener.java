package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.a.b_2;
import com.b.a.b.f.a_2;
import com.peldenex.xunxin.model.SettingsInfo;
import com.peldenex.xunxin.imageviewer.ImageGalleryHelper;

import java.io.File;

/**
 * Saves the first image after a successful reload; start, failure and the b callback are ignored,
 * so nothing is saved on failure.
 */
class FirstImageSaveListener implements a_2 {

	final FirstImageSaveClickListener clickListener;
	private final SettingsInfo item;

	FirstImageSaveListener(FirstImageSaveClickListener clickListener,
			SettingsInfo item) {
		this.clickListener = clickListener;
		this.item = item;
	}

	@Override
	public void a(String imageUri, View view) {

	}

	@Override
	public void a(String imageUri, View view, b_2 failReason) {

	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		// The file comes from the loader's e() lookup keyed by item.title, the same key used for
		// the load.
		final File file = clickListener.fragment.imageLoader.e().a(item.title);
		// The image is taken from thumb1 itself, not from the loadedImage argument.
		ImageGalleryHelper.openImage(clickListener.fragment.thumb1, file,clickListener.fragment.getActivity());
	}

	@Override
	public void b(String imageUri, View view) {
	}
}
