/*
 * Passes taps on the fourth image to the form's current image4 listener, and does nothing when
 * that listener is null.
 */
package com.peldenex.xunxin.forms;

import android.view.View;

class ImageClick4Forwarder implements View.OnClickListener {
	final ComplaintForm form;

	ImageClick4Forwarder(ComplaintForm form) {
	this.form = form;
	}

	@Override
	public void onClick(View arg0) {
		if (form.image4ClickListener != null) {

			form.image4ClickListener.onClick(arg0);
		}

	}
		
}
