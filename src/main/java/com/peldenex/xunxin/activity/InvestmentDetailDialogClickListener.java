/*
 * On each tap, builds a new CalculateDialog from the activity's investmentType, investmentId and
 * extraInfo, passing an empty string first. It stores the dialog in investmentRecord and shows it;
 * any result goes to a listener that ignores it.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

class InvestmentDetailDialogClickListener implements View.OnClickListener
{
	final NewInvestmentDetailActivity activity;

	InvestmentDetailDialogClickListener(NewInvestmentDetailActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.investmentRecord = new CalculateDialog(activity,
				"", activity.investmentType, activity.investmentId,
				activity.extraInfo, new InvestmentDetailDialogBackListener(this));
		activity.investmentRecord.show();
	}
}
