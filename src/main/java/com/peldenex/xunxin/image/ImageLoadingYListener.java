package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.a.b_2;
import com.b.a.b.f.a_2;

/**
 * Drives the loadProgress8 indicator for an image load; the null checks let callbacks arrive
 * before the view is bound without throwing.
 */
class ImageLoadingYListener implements a_2 {

	ImageLoadingYListener(InvestmentLoanInfoFragment fragment) {
		this.fragment = fragment;
	}

	final InvestmentLoanInfoFragment fragment;

	@Override
	public void a(String imageUri, View view) {
		if (fragment.loadProgress8 != null) {
			fragment.loadProgress8.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void a(String imageUri, View view, b_2 failReason) {
		if (fragment.loadProgress8 != null) {
			fragment.loadProgress8.setVisibility(View.GONE);
		}
	}

	@Override
	public void a(String imageUri, View view,
			Bitmap loadedImage) {
		if (fragment.loadProgress8 != null) {
			fragment.loadProgress8.setVisibility(View.GONE);
		}
	}

	@Override
	public void b(String imageUri, View view) {
		if (fragment.loadProgress8 != null) {
			fragment.loadProgress8.setVisibility(View.GONE);
		}
	}

}
