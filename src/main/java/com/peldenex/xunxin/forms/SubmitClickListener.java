/*
 * Submits the financing form: once validateForm(0) passes, the request goes through
 * submitFinancing with the form's callback if AppConfig.isOnline is set or a connection is found.
 * A failed validation does nothing here.
 */
package com.peldenex.xunxin.forms;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewLoginActivity;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.ActivityLauncher;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.network.NetworkUtil;

class SubmitClickListener implements View.OnClickListener {
	
	
	
	final FinancingForm form;

	
	
	SubmitClickListener(FinancingForm form) {
		this.form = form;
	}

	
	
	@Override
	public void onClick(View view) {
		
		if (this.form.validateForm(0)) {
			// When isOnline is true the connectivity check and its error dialog are skipped
			// entirely.
			if ((AppConfig.isOnline)
					|| (NetworkUtil.checkNetworkConnected(this.form.activity,
							true))) {
				new GuardedApiClient(this.form.activity)
						.submitFinancing(this.form.financingRequest,
								this.form.callback);

            // Returning here keeps a sent request from also opening the login page.
            return;
			}

            // not logged in and no network: go to the login page
            ActivityLauncher.startPage(this.form.activity,
                    NewLoginActivity.class,
                    this.form.activity.getString(R.string.login), false, false);
		}

	}

}
