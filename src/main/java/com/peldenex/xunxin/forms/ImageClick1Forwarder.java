/*
 * Passes taps on the first image to the form's current image1 listener, and does nothing when that
 * listener is null.
 */
package com.peldenex.xunxin.forms;

import android.view.View;

class ImageClick1Forwarder implements View.OnClickListener {
	final ComplaintForm form;

	ImageClick1Forwarder(ComplaintForm form) {
		this.form=form;
	}
	
	@Override
	public void onClick(View arg0) {
		if (form.image1ClickListener != null) {
			
			form.image1ClickListener.onClick(arg0);
		}
		
	}
}
