package com.peldenex.xunxin.forms;

import android.view.View;
import android.view.View.OnClickListener;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.network.NetworkUtil;
import com.peldenex.xunxin.util.DialogUtil;

class LoginNetworkClickListener implements OnClickListener {

	final LoginForm owner;

	LoginNetworkClickListener(final LoginForm owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {

		if (!NetworkUtil.checkNetworkConnected(owner.activity, false)) {
			DialogUtil.showTypedDialog(owner.activity, owner.activity
					.getString(R.string.netError), false);
		} else {
			owner.validateAndLogin();
		}
	}
}
