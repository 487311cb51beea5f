/*
 * Passes taps on the third image to the form's current image3 listener, and does nothing when that
 * listener is null.
 */
package com.peldenex.xunxin.forms;

import android.view.View;

class ImageClick3Forwarder implements View.OnClickListener {
	final ComplaintForm form;
	ImageClick3Forwarder(ComplaintForm form)
	{
		this.form=form;
	}
	
	@Override
	public void onClick(View arg0) {
		if (form.image3ClickListener != null) {
			
			form.image3ClickListener.onClick(arg0);
		}
		
	}
}
