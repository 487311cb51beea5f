/*
 * Shows the fragment's loadProgress8 indicator when an image load starts. It hides the indicator
 * with GONE when the load fails, completes or is cancelled, all through the image loader's
 * ImageLoadingListener callbacks.
 */
package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadingYListener implements ImageLoadingListener {

	ImageLoadingYListener(InvestmentLoanInfoFragment fragment) {
		this.fragment = fragment;
	}

	final InvestmentLoanInfoFragment fragment;

	/**
	 * Every callback checks loadProgress8 for null first, so the listener leaves the indicator
	 * untouched while the fragment holds no view there.
	 */
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		if (fragment.loadProgress8 != null) {
			fragment.loadProgress8.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		if (fragment.loadProgress8 != null) {
			fragment.loadProgress8.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		if (fragment.loadProgress8 != null) {
			fragment.loadProgress8.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		if (fragment.loadProgress8 != null) {
			fragment.loadProgress8.setVisibility(View.GONE);
		}
	}

}
