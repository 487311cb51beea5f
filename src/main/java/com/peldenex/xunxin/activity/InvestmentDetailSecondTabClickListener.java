/*
 * Selects page 1 of the detail ViewPager, between the first tab (page 0) and the third (page 2).
 */
package com.peldenex.xunxin.activity;

import android.view.View;

class InvestmentDetailSecondTabClickListener implements View.OnClickListener
{
	final NewInvestmentDetailActivity activity;

	InvestmentDetailSecondTabClickListener(NewInvestmentDetailActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(1);
	}
}
