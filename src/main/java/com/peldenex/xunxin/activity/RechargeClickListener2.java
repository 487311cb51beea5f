/*
 * Opens NewRechargeActivity from the investment detail page with the setupValue11 string and both
 * flags false. These are the same arguments the bidding button uses, but without a Bundle or a
 * result request.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.ActivityLauncher;

class RechargeClickListener2 implements View.OnClickListener
{
	final NewInvestmentDetailActivity activity;

	RechargeClickListener2(NewInvestmentDetailActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {

		ActivityLauncher.startPage(activity, NewRechargeActivity.class, activity.getString(R.string.setupValue11), false, false);
	}
}
