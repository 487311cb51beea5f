package com.peldenex.xunxin.activity;

import android.view.View;

/**
 * Switches the pager to the first tab (index 0).
 */
class HistoryTab0ClickListener implements View.OnClickListener
{
	final NewMyHistoryActivity activity;

	HistoryTab0ClickListener(NewMyHistoryActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		// The headers follow through onPageSelected; choosing the page already shown fires
		// nothing.
		activity.viewPager.setCurrentItem(0);
	}
}
