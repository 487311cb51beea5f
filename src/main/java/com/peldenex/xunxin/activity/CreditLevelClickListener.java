/*
 * Click handler that opens the credit-level introduction screen through ActivityLauncher.startPage
 * with a title from resources. Unlike the complaints handler, it passes true for both trailing
 * flags.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.ActivityLauncher;

class CreditLevelClickListener implements View.OnClickListener {
	final NewBaseTitleScrollActivity activity;

	CreditLevelClickListener(NewBaseTitleScrollActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityLauncher.startPage(activity,
				NewCreditLevelIntroduceActivity.class,
				activity.getString(R.string.star), true, true);
	}
}
