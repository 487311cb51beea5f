/*
 * Click handler for the custom dialog's cancel button: it dismisses the dialog now held in
 * DialogHelper.dialog, then calls the wrapped listener if one was given.
 */
package com.peldenex.xunxin.j;

import android.view.View;
import android.view.View.OnClickListener;

class NegativeDismissClickListener implements OnClickListener{
	private final OnClickListener listener;

	NegativeDismissClickListener(DialogHelper dialogHelper, OnClickListener listener) {
		this.helper = dialogHelper;
		this.listener = listener;
	}

	final DialogHelper helper;

	@Override
	public void onClick(View v) {
		helper.dialog.dismiss();
		if (null != listener) {
			listener.onClick(v);
		}
	}
}
