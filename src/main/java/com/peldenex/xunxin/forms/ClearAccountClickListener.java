package com.peldenex.xunxin.forms;

import android.view.View;
import android.view.View.OnClickListener;

class ClearAccountClickListener implements OnClickListener {

	final LoginForm owner;

	ClearAccountClickListener(final LoginForm owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.userNameInput.setText("");

	}
}
