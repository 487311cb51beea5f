package com.peldenex.xunxin.forms;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.peldenex.xunxin.prefs.PrefsStore;

class ShowPasswordListener implements OnCheckedChangeListener {
    final LoginForm owner;

    ShowPasswordListener(final LoginForm owner) {
	this.owner = owner;
    }

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PrefsStore.saveUserPasswordState(isChecked, owner.activity);
	}
}
