package com.peldenex.xunxin.imagegallery;

import android.graphics.Bitmap;
import android.view.View;

class ThirdImageLoadListener implements com.b.a.b.f.a_2 {

	final ImageGallery gallery;

	ThirdImageLoadListener(ImageGallery gallery) {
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
		gallery.image3.setOnClickListener(new ThirdImageOpenListener(this));
	}

	@Override
	public void b(String imageUri, View view) {
	}
}
