/*
 * Click handler that opens the complaints screen through ActivityLauncher.startPage with a title
 * from string resources. Both trailing flags are false and are passed through unchanged.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.ActivityLauncher;

class ComplaintsClickListener implements View.OnClickListener {
	final NewBaseTitleScrollActivity activity;

	ComplaintsClickListener(NewBaseTitleScrollActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityLauncher.startPage(activity,
				NewComplaintsActivity.class,
				activity.getString(R.string.textInfo57), false, false);
	}
}
