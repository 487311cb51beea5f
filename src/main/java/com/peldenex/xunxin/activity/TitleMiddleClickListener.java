/*
 * Forwards each click to the activity's extraClickListener, read when clicked so later
 * reassignments take effect. Clicks are ignored while it is null.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

class TitleMiddleClickListener implements View.OnClickListener {
	final NewBaseTitleScrollActivity activity;

	TitleMiddleClickListener(NewBaseTitleScrollActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.extraClickListener != null) {
			activity.extraClickListener.onClick(v);
		}
	}
}
