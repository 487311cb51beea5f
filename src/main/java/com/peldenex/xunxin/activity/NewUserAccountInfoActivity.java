/*
 * Account information screen that binds its layout through CreditLevelBinder. On each resume while
 * online with a network, it requests the encrypted "my_credit" data from the v1 API for
 * UserAccountInfoCallback. Gesture verification is flagged required before the base onResume runs.
 */
package com.peldenex.xunxin.activity;

import android.os.Bundle;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.forms.CreditLevelBinder;
import com.peldenex.xunxin.network.NetworkUtil;

/**
 * 账户信息
 * 
 */
public class NewUserAccountInfoActivity extends NewBaseTitleScrollActivity {
	CreditLevelBinder accountInfoView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateBodyWithTitle(R.layout.new_account, getString(R.string.xunxin6));
		accountInfoView = new CreditLevelBinder(this);
	}

	@Override
	protected void onResume() {
		setGestureVerifyRequired(true);
		super.onResume();

		if (AppConfig.isOnline
				&& NetworkUtil.checkNetworkConnected(this, true)) {

			new GuardedApiClient(this).fetchEncryptedData(AppConfig.apiV1BaseUrl
					+ "my_credit", new UserAccountInfoCallback(this));
		}
	}
}
