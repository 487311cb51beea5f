/*
 * Keeps an InvestmentLoanInfoFragment's second loading indicator in step with an image load,
 * through the four ImageLoadingListener callbacks the image loader fires.
 */
package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Drives loadProgress2: visible on start, hidden on failure, success and the onLoadingCancelled callback.
 */
class ImageLoadingSListener implements ImageLoadingListener {

	ImageLoadingSListener(InvestmentLoanInfoFragment fragment) {
		this.fragment = fragment;
	}

	final InvestmentLoanInfoFragment fragment;

	/**
	 * Each callback tests loadProgress2 for null first, so nothing happens to the indicator while
	 * that field is unset.
	 */
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		if (fragment.loadProgress2 != null) {
			fragment.loadProgress2.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * GONE, not INVISIBLE, is used, so the hidden indicator also frees its layout space.
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		if (fragment.loadProgress2 != null) {
			fragment.loadProgress2.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		if (fragment.loadProgress2 != null) {
			fragment.loadProgress2.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		if (fragment.loadProgress2 != null) {
			fragment.loadProgress2.setVisibility(View.GONE);
		}
	}
}
