/*
 * Click handler that passes submit-button taps to the owning ComplaintForm's submit method, which
 * checks the inputs and uploads them.
 */
package com.peldenex.xunxin.forms;

import android.view.View;

class ComplaintSubmitClick implements View.OnClickListener {
	final ComplaintForm form;

	ComplaintSubmitClick(ComplaintForm form) {
	this.form = form;
	}

	@Override
	public void onClick(View v) {
		form.submit();

	}
		
}
