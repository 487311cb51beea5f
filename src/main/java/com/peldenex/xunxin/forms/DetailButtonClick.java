/*
 * Routes taps on the financing detail button. When the app is not in the online state but the
 * network check passes, it opens the login screen; in every other case it opens the financing
 * history screen. Both screens receive a titleName extra taken from string resources.
 */
package com.peldenex.xunxin.forms;

import android.content.Intent;
import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewFinacingHistorySlideExpandableActivity;
import com.peldenex.xunxin.activity.NewLoginActivity;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.network.NetworkUtil;

class DetailButtonClick implements View.OnClickListener {
	final FinancingForm form;

	DetailButtonClick(FinancingForm form) {
		this.form = form;
	}

	@Override
	public void onClick(View v) {
		if (!AppConfig.isOnline
				&& NetworkUtil.checkNetworkConnected(form.activity, true)) {

			Intent logIntent = new Intent(form.activity,
					NewLoginActivity.class);

			logIntent.putExtra("titleName",
					form.activity.getString(R.string.login));
			form.activity.startActivity(logIntent);

		} else {

			Intent finaInfoIntent = new Intent(form.activity,
					NewFinacingHistorySlideExpandableActivity.class);

			finaInfoIntent.putExtra("titleName",
					form.activity.getString(R.string.xunxin1));

			form.activity.startActivity(finaInfoIntent);

		}

	}

}
