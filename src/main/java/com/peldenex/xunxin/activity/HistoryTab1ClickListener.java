package com.peldenex.xunxin.activity;

import android.view.View;

/**
 * Switches the pager to the second tab (index 1).
 */
class HistoryTab1ClickListener implements View.OnClickListener
{
	final NewMyHistoryActivity activity;

	HistoryTab1ClickListener(NewMyHistoryActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		// The tab headers are updated by HistoryPageChangeListener, not here.
		activity.viewPager.setCurrentItem(1);
	}
}
