/*
 * On click, reloads the image whose URI is item.title into the fragment's thumb1 using its
 * displayOptions. A FirstImageSaveListener is attached to act on completion, along with a progress
 * listener built from squareProgress1.
 */
package com.peldenex.xunxin.image;

import android.view.View;

import com.peldenex.xunxin.model.SettingsInfo;

class FirstImageSaveClickListener implements View.OnClickListener {
	private final SettingsInfo item;

	FirstImageSaveClickListener(InvestmentLoanInfoFragment fragment,
			SettingsInfo item) {
		this.fragment = fragment;
		this.item = item;
	}

	final InvestmentLoanInfoFragment fragment;

	@Override
	public void onClick(View v) {
		fragment.imageLoader.displayImage(item.title, fragment.thumb1,
				fragment.displayOptions, new FirstImageSaveListener(this, item),
				fragment.createProgressListener(fragment.squareProgress1));
	}
}
