/*
 * Opens the bidding page for the investment shown in NewInvestmentDetailActivity. It passes, in a
 * Bundle, the fields that InvestmentDetailLoadCallback fills in. The values are read when the
 * button is tapped, so they reflect the most recent load.
 */
package com.peldenex.xunxin.activity;

import android.os.Bundle;
import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.ActivityLauncher;

class BiddingClickListener implements View.OnClickListener
{
	final NewInvestmentDetailActivity activity;

	BiddingClickListener(NewInvestmentDetailActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		// Each key is paired with the field shown, for example "rate" with extraInfo and "day"
		// with investmentId. The receiving page looks values up by these keys, so renaming either
		// side needs the other changed too.
		Bundle myBundle = new Bundle();
		myBundle.putString("name",activity.memo);
		myBundle.putInt("state",activity.pageIndex);
		myBundle.putString("rate",activity.extraInfo);
		myBundle.putString("day",activity.investmentId);
		myBundle.putString("money",activity.url);
		myBundle.putDouble("remoney",activity.remainingAmount);
		myBundle.putString("biddingId",activity.investmentCode);
		myBundle.putString("credit_level",activity.message);

		ActivityLauncher.startPageForResult(activity, NewBiddingActivity.class, activity.getString(R.string.setupValue11), false, false,myBundle);
	}
}
