package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.a.b_2;
import com.b.a.b.f.a_2;

/**
 * Drives the loadProgress1 indicator: shown on start, hidden on failure, success and the b
 * callback alike.
 */
class ImageLoadingRListener implements a_2 {

	ImageLoadingRListener(InvestmentLoanInfoFragment fragment) {
		this.fragment = fragment;
	}

	final InvestmentLoanInfoFragment fragment;

	@Override
	public void a(String imageUri, View view) {
		// The null check keeps callbacks harmless when the progress view is absent.
		if (fragment.loadProgress1 != null) {
			fragment.loadProgress1.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void a(String imageUri, View view, b_2 failReason) {
		if (fragment.loadProgress1 != null) {
			fragment.loadProgress1.setVisibility(View.GONE);
		}
	}

	@Override
	public void a(String imageUri, View view,
			Bitmap loadedImage) {
		if (fragment.loadProgress1 != null) {
			fragment.loadProgress1.setVisibility(View.GONE);
		}
	}

	@Override
	public void b(String imageUri, View view) {
		if (fragment.loadProgress1 != null) {
			fragment.loadProgress1.setVisibility(View.GONE);
		}
	}
}
