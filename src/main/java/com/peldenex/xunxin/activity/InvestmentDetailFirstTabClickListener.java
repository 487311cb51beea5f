/*
 * Selects page 0 of the detail ViewPager; the second and third tab listeners select pages 1 and 2.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

class InvestmentDetailFirstTabClickListener implements View.OnClickListener
{
	final NewInvestmentDetailActivity activity;

	InvestmentDetailFirstTabClickListener(NewInvestmentDetailActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(0);
	}
}
