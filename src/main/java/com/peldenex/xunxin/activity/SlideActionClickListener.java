/*
 * Clicks on action views in the financing history slide-expandable list only log the clicked
 * position through AppLog.logError. Nothing is done to the item or its views.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;
import com.peldenex.xunxin.util.AppLog;

class SlideActionClickListener implements ActionSlideExpandableListView.OnActionClickListener
{
	final NewFinacingHistorySlideExpandableActivity activity;

	SlideActionClickListener(NewFinacingHistorySlideExpandableActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(View targetView, View listView, int position) {
		AppLog.logError("OnActionClickListener:" + position);
	}
}
