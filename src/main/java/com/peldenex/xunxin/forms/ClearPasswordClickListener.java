package com.peldenex.xunxin.forms;

import android.view.View;
import android.view.View.OnClickListener;

class ClearPasswordClickListener implements OnClickListener {

	final LoginForm owner;

	ClearPasswordClickListener(final LoginForm owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.userNameInput.setText("");

	}
}
