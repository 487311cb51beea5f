/*
 * Opens the second gallery image at full size. It takes the file the image loader saved in its
 * disc cache for urls[1] and passes that file, image2 and the gallery's activity to
 * ImageGalleryHelper.
 */
package com.peldenex.xunxin.imagegallery;

import android.view.View;

import com.peldenex.xunxin.imageviewer.ImageGalleryHelper;

import java.io.File;

class SecondImageOpenListener implements View.OnClickListener {
	final SecondImageLoadListener listener;

	SecondImageOpenListener(SecondImageLoadListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		// open large image to view
		File imageFile = listener.gallery.imageLoader.getDiscCache().get(
				listener.gallery.urls[1]);
		ImageGalleryHelper.openImage(listener.gallery.image2, imageFile,
				listener.gallery.activity);
	}
}
