package com.peldenex.xunxin.imagegallery;

import android.graphics.Bitmap;
import android.view.View;

class FirstImageLoadListener implements com.b.a.b.f.a_2 {
	final ImageGallery gallery;

	FirstImageLoadListener(ImageGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void a(String imageUri, View view) {
	}

	@Override
	public void a(String imageUri, View view,
			com.b.a.b.a.b_2 failReason) {
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		// 加载完成后, 点击图片查看大图
		gallery.image1.setOnClickListener(new FirstImageOpenListener(this));
	}

	@Override
	public void b(String imageUri, View view) {
	}

}
