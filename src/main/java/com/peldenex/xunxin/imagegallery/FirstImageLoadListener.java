/*
 * Reacts to the outcome of the first image's download, and only a completed load does anything: it
 * replaces image1's error-dialog tap handler with one that opens the full picture. Started, failed
 * and cancelled loads are ignored, so after a failure taps keep showing the error dialog.
 */
package com.peldenex.xunxin.imagegallery;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class FirstImageLoadListener implements ImageLoadingListener {
	final ImageGallery gallery;

	FirstImageLoadListener(ImageGallery gallery) {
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
		// 加载完成后, 点击图片查看大图
		gallery.image1.setOnClickListener(new FirstImageOpenListener(this));
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

}
