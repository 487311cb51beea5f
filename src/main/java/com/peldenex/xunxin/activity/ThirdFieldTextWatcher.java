/*
 * Recomputes the calculator income on every edit of the day field. The day comes from the change
 * event, while money and rate are read from their inputs at the same moment.
 */
package com.peldenex.xunxin.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ThirdFieldTextWatcher implements TextWatcher
{
	final CalculateDialog owner;

	ThirdFieldTextWatcher(CalculateDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		// onTextChanged receives the already-changed text, so dayText matches the field's new
		// content.
		String dayText=charSequence.toString();

		owner.calculateIncome(owner.moneyInput.getText().toString(),owner.rateInput.getText().toString(),
				dayText);
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void afterTextChanged(Editable editable) {

	}
}
