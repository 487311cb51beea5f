package com.peldenex.xunxin.forms;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.peldenex.xunxin.prefs.PrefsStore;

class RememberMeListener implements OnCheckedChangeListener {

	final LoginForm owner;

	RememberMeListener(final LoginForm owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		PrefsStore.saveUserPasswordState(isChecked, owner.activity);
	}
}
