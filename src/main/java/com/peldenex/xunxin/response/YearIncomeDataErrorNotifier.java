/*
 * Reports on the UI thread that the year-income data array could not be turned into records. It
 * passes the resultCode the parser had already stored from this response, together with the
 * generic error text.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class YearIncomeDataErrorNotifier implements Runnable {
	final YearIncomeParser owner;
	/** callback */
	private final ResultCallback callback;
	/** call the thread activity */
	private final Activity activity;
	
	YearIncomeDataErrorNotifier(final YearIncomeParser owner, final ResultCallback callback, final Activity activity) {
		this.owner = owner;
		this.callback = callback;
		this.activity = activity;
	}
	@Override
	public void run() {
		if (callback != null) {
			callback.onFailure(owner.owner.resultCode, activity.getString(R.string.errorException));
		}
	}
}
