/*
 * Passes taps on the second image to the form's current image2 listener, and does nothing when
 * that listener is null.
 */
package com.peldenex.xunxin.forms;

import android.view.View;

class ImageClick2Forwarder implements View.OnClickListener {
	
	final ComplaintForm form;

	ImageClick2Forwarder(ComplaintForm form) {
		this.form=form;
	}
	
	@Override
	public void onClick(View arg0) {
		if (form.image2ClickListener != null) {
			
			form.image2ClickListener.onClick(arg0);
		}
		
	}
}
