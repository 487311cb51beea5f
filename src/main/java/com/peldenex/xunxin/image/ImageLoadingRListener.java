/*
 * Keeps an InvestmentLoanInfoFragment's first loading indicator in step with an image load,
 * reacting to the four ImageLoadingListener callbacks the image loader fires.
 */
package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Drives the loadProgress1 indicator: shown on start, hidden on failure, success and the onLoadingCancelled
 * callback alike.
 */
class ImageLoadingRListener implements ImageLoadingListener {

	ImageLoadingRListener(InvestmentLoanInfoFragment fragment) {
		this.fragment = fragment;
	}

	final InvestmentLoanInfoFragment fragment;

	/**
	 * Every callback checks loadProgress1 for null first, so the indicator is left alone while the
	 * fragment holds no view in that field.
	 */
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		if (fragment.loadProgress1 != null) {
			fragment.loadProgress1.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Hiding uses GONE rather than INVISIBLE, so the indicator also gives up its layout space.
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		if (fragment.loadProgress1 != null) {
			fragment.loadProgress1.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		if (fragment.loadProgress1 != null) {
			fragment.loadProgress1.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		if (fragment.loadProgress1 != null) {
			fragment.loadProgress1.setVisibility(View.GONE);
		}
	}
}
