package com.peldenex.xunxin.forms;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewLookingForPassWordActivity;
import com.peldenex.xunxin.network.NetworkUtil;
import com.peldenex.xunxin.util.DialogUtil;

class ForgotPasswordNetworkClickListener implements OnClickListener {

	final LoginForm owner;

	ForgotPasswordNetworkClickListener(final LoginForm owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtil.checkNetworkConnected(owner.activity, false)) {
			DialogUtil.showTypedDialog(owner.activity, owner.activity
					.getString(R.string.netError), false);
		} else {
			Intent intent = new Intent(owner.activity,
					NewLookingForPassWordActivity.class);
			intent.putExtra("titleName", owner.activity
					.getString(R.string.findPassWord));
			owner.activity.startActivity(intent);
		}
	}
}
