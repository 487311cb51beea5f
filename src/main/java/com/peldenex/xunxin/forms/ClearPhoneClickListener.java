package com.peldenex.xunxin.forms;

import android.view.View;
import android.view.View.OnClickListener;

class ClearPhoneClickListener implements OnClickListener {

	final LoginForm owner;

	ClearPhoneClickListener(final LoginForm owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.passwordInput.setText("");

	}
}
