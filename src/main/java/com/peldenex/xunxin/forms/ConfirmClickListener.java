package com.peldenex.xunxin.forms;

import android.view.View;
import android.view.View.OnClickListener;

class ConfirmClickListener implements OnClickListener {

	final UserInfoPage owner;

	ConfirmClickListener(final UserInfoPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.threePageLayout.isShown()) {
			owner.submitButton.performClick();
		} else if (owner.clickListener != null) {
			owner.clickListener.onClick(v);
		}
	}
}
