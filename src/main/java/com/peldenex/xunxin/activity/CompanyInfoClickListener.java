/*
 * Shows the company_info12 string in the error-style dialog when the view on the about screen is
 * clicked.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.util.DialogUtil;

class CompanyInfoClickListener implements View.OnClickListener
{
	final NewAboutXunXinActivity activity;

	CompanyInfoClickListener(NewAboutXunXinActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		DialogUtil.showErrorDialog(activity,
				activity.getString(R.string.company_info12));
	}
}
