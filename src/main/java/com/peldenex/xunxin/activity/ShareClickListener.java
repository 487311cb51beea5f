/*
 * Click handler that passes the owning activity to ShareHelper.shareApp.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.share.ShareHelper;

class ShareClickListener implements View.OnClickListener {
	final NewBaseTitleScrollActivity activity;

	ShareClickListener(NewBaseTitleScrollActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        ShareHelper.shareApp(activity);
	}
}
