/*
 * Loads financing history into NewFinacingHistorySlideExpandableActivity. The activity's
 * financingList is cleared, refilled with the result and wrapped in a new FinancingHistoryAdapter.
 * An empty result shows the errorValue87 dialog. The adapter and the activity share the same
 * financingList instance.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.adapter.FinancingHistoryAdapter;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.util.DialogUtil;

import java.util.List;

class InvestmentHistoryLoadCallback implements ResultCallback
{
	final NewFinacingHistorySlideExpandableActivity activity;

	InvestmentHistoryLoadCallback(NewFinacingHistorySlideExpandableActivity activity)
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
		// Clearing comes before addAll, so a reload replaces the list rather than adding to it.
		activity.financingList.clear();
		activity.hideProgressBar();
		List dataRes=(List)data;
		activity.financingList.addAll(dataRes);

		if(dataRes!=null&&dataRes.size()>0)
		{
			activity.historyAdapter=new FinancingHistoryAdapter(activity, activity.financingList);
			activity.listView.setAdapter(activity.historyAdapter);
		}
		else
		if(activity.financingList==null||activity.financingList!=null&&
				activity.financingList.size()==0)
		{
			DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue87), false);
		}
	}

	@Override
	public void onFailure(int errorCode, String errorMessage)
	{
		activity.hideProgressBar();
		// Failures show the errorMessage as passed in and leave financingList unchanged.
		DialogUtil.showTypedDialog(activity, errorMessage, false);
	}
}
