/*
 * Applies a loaded CompositeInfo to NewInvestmentDetailActivity. It merges the loaded base into
 * the activity's own investmentInfo and sums the item amounts. It then fills the header views and
 * the fields that BiddingClickListener and the calculator dialog read later. Finally it hands the
 * merged model to each non-null attached fragment. onSuccess shows the progress bar; onData and
 * onFailure both hide it, and onFailure does nothing else.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.NumberFormatter;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.common.ViewStyler;
import com.peldenex.xunxin.model.CompositeInfo;
import com.peldenex.xunxin.callback.Callbacks.ModelCallback;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.util.DialogUtil;

class InvestmentDetailLoadCallback implements ResultCallback
{
	final NewInvestmentDetailActivity activity;

	InvestmentDetailLoadCallback(NewInvestmentDetailActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onSuccess()
	{
		activity.showProgressBar();
	}

	@Override
	public void onData(Object data)
	{
		activity.hideProgressBar();
		CompositeInfo dataRes=(CompositeInfo)data;
		// houseNumber is saved before base is replaced. Once base points at investmentInfo, the
		// loaded value would otherwise be lost.
		String stateStr=dataRes.base.houseNumber;

		// keep the activity's base info, refreshed with the loaded values
		activity.investmentInfo.reMoney=dataRes.base.reMoney;
		activity.investmentInfo.region=dataRes.base.region;
		// From here on, dataRes.base is investmentInfo. So name, code, version, owner and
		// createdAt below keep the activity's existing values; only reMoney, region and
		// houseNumber come from this load.
		dataRes.base=activity.investmentInfo;
		dataRes.base.houseNumber=stateStr;
		double remoney;
		// amount is reset before summing, so repeated loads do not add up.
		activity.amount=0.0;
		// An empty base name is treated as no data: the errorValue102 dialog appears and no view
		// is updated.
		if(dataRes==null||dataRes.base.name.length()==0)
		{
			DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue102), false);
		}
		else
		{
			// Adds each item's nickname parsed as a double. Null nicknames are skipped, and a
			// parse failure is swallowed for that item only. For example, "100", null, "x" and
			// "50.5" give an amount of 150.5.
			if(dataRes.items!=null)
				for(int index=0;index<dataRes.items.size();++index)
					try
					{
						if(dataRes.items.get(index).nickname!=null)
						{
							double itemDouble=Double.parseDouble(
									dataRes.items.get(index).nickname);
							activity.amount+=itemDouble;
						}
					}
					catch(Exception error)
					{

					}
			activity.memo=dataRes.base.code;
			activity.investmentCode=dataRes.base.version;
			activity.nameView.setText(activity.memo);
			activity.message=dataRes.extra.creditLevel;

			int creditImageId=ResourceMapper.
					creditLeftBackgroundId(
							dataRes.extra.creditLevel);
			ViewStyler.setCreditBackground(activity, activity.nameView, creditImageId);
			try
			{
				// remPerc is the summed share of the total held in name: with name "1000" and
				// amount 250, it is 25.0, and together with houseNumber it chooses the state icon.
				// The remainder shown is reMoney parsed and floored at zero, so "-3" becomes 0. If
				// either parse fails, pageIndex and the state icon are left unchanged.
				double res=Double.parseDouble(dataRes.base.name);
				float remPerc=(float)(activity.amount/res)*100.0F;
				activity.remainingAmount=res-activity.amount;
				activity.remainingAmount=Double.parseDouble(dataRes.base.reMoney);
				if(activity.remainingAmount<0.0) activity.remainingAmount=0.0d;
				activity.pageIndex=ResourceMapper.headerProgressIconId(stateStr,remPerc);
				ViewStyler.setStateIcon(activity, activity.stateView, activity.pageIndex);
			}
			catch(Exception error)
			{

			}
			activity.extraInfo=dataRes.base.owner;
			activity.rateView.setText(activity.extraInfo);
			activity.investmentId=dataRes.base.createdAt;
			activity.dayView.setText(activity.investmentId);
			// url holds the formatted total, used for display and as the bidding "money" value.
			// investmentType keeps the raw name string for the calculator dialog.
			activity.url =NumberFormatter.formatNumber(dataRes.base.name);
			activity.investmentType =dataRes.base.name;
			activity.moneyView.setText(activity.url);
			remoney= activity.remainingAmount;
			// Appending "" turns the double into text such as "0.0" before formatting.
			activity.remoneyView.setText(NumberFormatter.formatNumber(remoney + ""));
			try
			{
				// Each attached fragment must implement ModelCallback. A failed cast or callback
				// is caught once outside the loop and logged, so later fragments are not notified.
				if(activity.attachedFragments!=null&&activity.attachedFragments.size()>=0)
				{
					for(int index=0;index<activity.attachedFragments.size();++index)
						if(activity.attachedFragments.get(index)!=null)
						{
							((ModelCallback)activity.attachedFragments.get(index)).onModel(dataRes);
							AppLog.logError("InvestmentDetailActivity callBack");
						}
				}
			}
			catch(Exception error)
			{
				AppLog.logError("InvestmentDetailActivity Error:"+
						error.getMessage());
			}
		}
	}

	@Override
	public void onFailure(int errorCode, String errorMessage)
	{
		activity.hideProgressBar();
	}
}
