/*
 * Reacts to the outcome of the second image's download. Only a completed load acts: it replaces
 * image2's error-dialog tap handler with one that opens the full picture. Started, failed and
 * cancelled loads are ignored, so after a failure taps keep showing the error.
 */
package com.peldenex.xunxin.imagegallery;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class SecondImageLoadListener implements ImageLoadingListener {

	final ImageGallery gallery;

	SecondImageLoadListener(ImageGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		gallery.image2.setOnClickListener(new SecondImageOpenListener(this));
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
