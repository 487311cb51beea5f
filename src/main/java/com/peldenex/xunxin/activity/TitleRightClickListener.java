/*
 * Forwards each click to the activity's rightClickListener as set at click time. Nothing happens
 * while it is null.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

class TitleRightClickListener implements View.OnClickListener {
	final NewBaseTitleScrollActivity activity;

	TitleRightClickListener(NewBaseTitleScrollActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.rightClickListener != null) {
			activity.rightClickListener.onClick(v);
		}
	}
}
