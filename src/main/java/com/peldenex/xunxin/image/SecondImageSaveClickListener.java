/*
 * On click, reloads the image whose URI is item.content into the fragment's thumb2 using its
 * displayOptions. A SecondImageSaveListener handles completion, and a progress listener is built
 * from squareProgress2.
 */
package com.peldenex.xunxin.image;

import android.view.View;

import com.peldenex.xunxin.model.SettingsInfo;

class SecondImageSaveClickListener implements View.OnClickListener {

	SecondImageSaveClickListener(InvestmentLoanInfoFragment fragment,
			SettingsInfo item) {
		this.fragment = fragment;
		this.item = item;
	}

	final InvestmentLoanInfoFragment fragment;
	private final SettingsInfo item;

	@Override
	public void onClick(View v) {
		fragment.imageLoader.displayImage(item.content, fragment.thumb2,
				fragment.displayOptions, new SecondImageSaveListener(this, item),
				fragment.createProgressListener(fragment.squareProgress2));
	}
}
