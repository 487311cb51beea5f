/*
 * Opens the first gallery image at full size. It takes the file the image loader saved in its disc
 * cache for urls[0] and passes that file, image1 and the gallery's activity to ImageGalleryHelper.
 */
package com.peldenex.xunxin.imagegallery;

import android.view.View;

import com.peldenex.xunxin.imageviewer.ImageGalleryHelper;

import java.io.File;

class FirstImageOpenListener implements View.OnClickListener {
	final FirstImageLoadListener listener;

	FirstImageOpenListener(FirstImageLoadListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		// open large image to view
		File imageFile = listener.gallery.imageLoader.getDiscCache().get(
				listener.gallery.urls[0]);
		ImageGalleryHelper.openImage(listener.gallery.image1, imageFile,
				listener.gallery.activity);
	}
}
