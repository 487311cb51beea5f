package com.peldenex.xunxin.forms;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewLookingForPassWordActivity;

class ForgotPasswordClickListener implements OnClickListener {

	final LoginForm owner;

	ForgotPasswordClickListener(final LoginForm owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity,
				NewLookingForPassWordActivity.class);
		intent.putExtra("titleName", owner.activity
				.getString(R.string.findPassWord));
		owner.activity.startActivity(intent);
	}
}
