/*
 * Back click handler that runs the activity's leftClickListener when one is set and otherwise
 * finishes the activity. A screen can replace the back behaviour by setting that field.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

class TitleBackClickListener implements View.OnClickListener {
	final NewBaseTitleScrollActivity activity;

	TitleBackClickListener(NewBaseTitleScrollActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.leftClickListener != null) {
			activity.leftClickListener.onClick(v);
		} else {
			activity.finish();
		}

	}
}
