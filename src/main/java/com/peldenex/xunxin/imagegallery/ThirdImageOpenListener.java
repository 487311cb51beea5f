/*
 * Opens the third gallery image at full size. It takes the file the image loader saved in its disc
 * cache for urls[2] and passes that file, image3 and the gallery's activity to ImageGalleryHelper.
 */
package com.peldenex.xunxin.imagegallery;

import android.view.View;

import com.peldenex.xunxin.imageviewer.ImageGalleryHelper;

import java.io.File;

class ThirdImageOpenListener implements View.OnClickListener {
	final ThirdImageLoadListener listener;

	ThirdImageOpenListener(ThirdImageLoadListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		// open large image to view
		File imageFile = listener.gallery.imageLoader.getDiscCache().get(
				listener.gallery.urls[2]);
		ImageGalleryHelper.openImage(listener.gallery.image3, imageFile,
				listener.gallery.activity);
	}
}
