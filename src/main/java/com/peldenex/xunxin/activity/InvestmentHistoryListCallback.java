/*
 * Fills the list in NewInvestmentHistorySlideExpandableActivity from a loaded result. A non-empty
 * List gets a new InvestmentHistoryAdapter every time. A null or empty one shows the errorValue79
 * dialog and leaves the current adapter in place. On failure, it hides the progress bar and shows
 * the given errorMessage unchanged.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.adapter.InvestmentHistoryAdapter;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.util.DialogUtil;

import java.util.List;

class InvestmentHistoryListCallback implements ResultCallback
{
	final NewInvestmentHistorySlideExpandableActivity activity;

	InvestmentHistoryListCallback(NewInvestmentHistorySlideExpandableActivity activity)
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
		List dataRes=(List)data;
		if(dataRes!=null&&dataRes.size()>0)
		{
			// A fresh adapter is built on every successful load, so nothing is carried over from
			// an earlier list.
			InvestmentHistoryAdapter
					historyAdapter=new InvestmentHistoryAdapter(activity, dataRes);

			activity.listView.setAdapter(historyAdapter);
		}
		else
		if(dataRes==null||dataRes!=null&&
				dataRes.size()==0)
		{
			DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue79), false);
		}
	}

	@Override
	public void onFailure(int errorCode, String errorMessage)
	{
		activity.hideProgressBar();
		DialogUtil.showTypedDialog(activity, errorMessage, false);
	}
}
