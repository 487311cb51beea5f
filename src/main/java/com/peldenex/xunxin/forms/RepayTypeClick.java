/*
 * On each tap, opens a new repay-type picker that starts at the form's current index. The chosen
 * value comes back through RepayTypeListener, which reaches the form through this handler.
 */
package com.peldenex.xunxin.forms;

import android.view.View;

import com.peldenex.xunxin.wheelpicker.PickerPopup;

class RepayTypeClick implements View.OnClickListener {

	final FinancingForm form;

	RepayTypeClick(FinancingForm form) {
		this.form = form;
	}

	@Override
	public void onClick(View v) {
		PickerPopup picker = new PickerPopup(form.activity);

		picker.setRepayTypeListener(new RepayTypeListener(this));
		picker.showRepayTypePicker(form.repayTypeIndex);

	}

}
