/*
 * Handles a tap on a financing history row by writing the row position, fixed when the row was
 * bound, to the error log through AppLog.
 */
package com.peldenex.xunxin.adapter;

import android.view.View;

import com.peldenex.xunxin.util.AppLog;

class FinancingHistoryClickListener implements View.OnClickListener{
	final FinancingHistoryAdapter adapter;
	private final int position;

	FinancingHistoryClickListener(FinancingHistoryAdapter a, int position){
		adapter = a;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		AppLog.logError("getview expandale:" + position);
	}
}
