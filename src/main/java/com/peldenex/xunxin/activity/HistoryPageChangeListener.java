package com.peldenex.xunxin.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab headers in step with swipes; only page selection matters.
 */
class HistoryPageChangeListener implements ViewPager.OnPageChangeListener {
	final NewMyHistoryActivity activity;

	HistoryPageChangeListener(NewMyHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Both swipes and tab taps end here, because setCurrentItem also fires onPageSelected.
		activity.updateTabs(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
