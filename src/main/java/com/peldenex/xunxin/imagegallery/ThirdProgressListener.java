/*
 * Turns download progress for the third image into a whole percentage on progressBar3, and
 * prepares the bar once on the first update.
 */
package com.peldenex.xunxin.imagegallery;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ThirdProgressListener implements ImageLoadingProgressListener {
	final ImageGallery gallery;

	ThirdProgressListener(ImageGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		if (!gallery.progressStarted3) {
			gallery.progressBar3.e(true);
			gallery.progressBar3.a(0.0);// 设置当前进度为0
			gallery.progressStarted3 = true;
		}
		// Example: 750 of 1000 bytes gives 75.0, so p is 75. A zero total with bytes read gives
		// infinity, which the clamp turns into 100.
		double d = current * 1.0 / total * 100;// 计算进度
		// 处理百分比大于100或小于0
		int p = (int) d;
		if (p > 100) {
			p = 100;
		} else if (p < 0) {
			p = 100;
		}
		gallery.progressBar3.a((double) p);// 设置进度条显示的内容
	}
}
