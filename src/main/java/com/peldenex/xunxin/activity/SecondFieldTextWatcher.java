/*
 * Recomputes the calculator income on every edit of the rate field. The rate comes from the change
 * event, while money and day are read from their inputs at the same moment.
 */
package com.peldenex.xunxin.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SecondFieldTextWatcher implements TextWatcher
{
	final CalculateDialog owner;

	SecondFieldTextWatcher(CalculateDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		// onTextChanged receives the already-changed text, so charSequence matches the field's new
		// content.
		String rateText=charSequence.toString();
		owner.calculateIncome(owner.moneyInput.getText().toString(), rateText, owner.dayInput.getText().toString());
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void afterTextChanged(Editable editable) {

	}
}
