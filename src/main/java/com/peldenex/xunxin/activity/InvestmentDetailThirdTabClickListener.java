/*
 * Selects page 2 of the detail ViewPager; the first and second tab listeners select pages 0 and 1.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

class InvestmentDetailThirdTabClickListener implements View.OnClickListener
{
	final NewInvestmentDetailActivity activity;

	InvestmentDetailThirdTabClickListener(NewInvestmentDetailActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(2);
	}
}
