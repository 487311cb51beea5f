/*
 * Delivers a generic failure to a result callback: the default index plus the activity's localized
 * exception text, with no server code or message.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class ActivityExceptionNotifier implements Runnable {
	private final ResultCallback callback;
	private final Activity activity;
	final PlainResponseHandler holder;

	ActivityExceptionNotifier(final PlainResponseHandler holder,
							  final ResultCallback callback, Activity activity) {
		this.holder=holder;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		// A null callback turns run() into a no-op, and the activity is read only past this check,
		// so a null activity is tolerated only together with a null callback.
		if (callback != null) {
			callback.onFailure(AppConfig.defaultIndex,
					activity.getString(R.string.errorException));
		}
	}
}
