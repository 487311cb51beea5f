package com.peldenex.xunxin.forms;

import android.view.View;
import android.view.View.OnClickListener;

class DelegatingClickListener implements OnClickListener {
	
	final LoginForm owner;

	DelegatingClickListener(final LoginForm owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		this.owner.validateAndLogin();
	}
}
