package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.a.b_2;
import com.b.a.b.f.a_2;
import com.peldenex.xunxin.model.SettingsInfo;
import com.peldenex.xunxin.imageviewer.ImageGalleryHelper;

import java.io.File;

/**
 * Saves the second image only after a successful load; start, failure and the b callback do
 * nothing.
 */
class SecondImageSaveListener implements a_2 {

	SecondImageSaveListener(SecondImageSaveClickListener clickListener,
			SettingsInfo item) {
		this.clickListener = clickListener;
		this.item = item;
	}

	final SecondImageSaveClickListener clickListener;
	private final SettingsInfo item;

	@Override
	public void a(String imageUri, View view) {

	}

	@Override
	public void a(String imageUri, View view, b_2 failReason) {

	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		// The file lookup is keyed by item.content, matching the URI the click listener loaded.
		final File file = clickListener.fragment.imageLoader.e().a(item.content);
		// The image is taken from thumb2 itself, not from the loadedImage argument.
		ImageGalleryHelper.openImage(clickListener.fragment.thumb2, file,clickListener.fragment.getActivity());
	}

	@Override
	public void b(String imageUri, View view) {
	}
}
