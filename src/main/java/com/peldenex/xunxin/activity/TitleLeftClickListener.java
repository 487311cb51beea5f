/*
 * Forwards each click to the activity's centerClickListener, read at click time, and ignores
 * clicks while that field is null.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

class TitleLeftClickListener implements View.OnClickListener {
	final NewBaseTitleScrollActivity activity;

	TitleLeftClickListener(NewBaseTitleScrollActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.centerClickListener != null) {
			activity.centerClickListener.onClick(v);
		}
	}
}
