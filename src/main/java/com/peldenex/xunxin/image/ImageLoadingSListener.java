package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.a.b_2;
import com.b.a.b.f.a_2;

/**
 * Drives loadProgress2: visible on start, hidden on failure, success and the b callback.
 */
class ImageLoadingSListener implements a_2 {

	ImageLoadingSListener(InvestmentLoanInfoFragment fragment) {
		this.fragment = fragment;
	}

	final InvestmentLoanInfoFragment fragment;

	@Override
	public void a(String imageUri, View view) {
		// Null checks let callbacks arrive safely when the progress view is absent.
		if (fragment.loadProgress2 != null) {
			fragment.loadProgress2.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void a(String imageUri, View view, b_2 failReason) {
		if (fragment.loadProgress2 != null) {
			fragment.loadProgress2.setVisibility(View.GONE);
		}
	}

	@Override
	public void a(String imageUri, View view,
			Bitmap loadedImage) {
		if (fragment.loadProgress2 != null) {
			fragment.loadProgress2.setVisibility(View.GONE);
		}
	}

	@Override
	public void b(String imageUri, View view) {
		if (fragment.loadProgress2 != null) {
			fragment.loadProgress2.setVisibility(View.GONE);
		}
	}
}
