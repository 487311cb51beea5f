package com.peldenex.xunxin.forms;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewRegisterActivity;
import com.peldenex.xunxin.network.NetworkUtil;
import com.peldenex.xunxin.util.DialogUtil;

class RegisterClickListener implements OnClickListener {

	final LoginForm owner;

	RegisterClickListener(final LoginForm owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (!NetworkUtil.checkNetworkConnected(owner.activity, false)) {
			DialogUtil.showTypedDialog(owner.activity, owner.activity
					.getString(R.string.netError), false);
		} else {
			Intent intent = new Intent(owner.activity,
					NewRegisterActivity.class);
			intent.putExtra("titleName", owner.activity.getString(R.string.register));
			owner.activity.startActivity(intent);
		}
	}
}
