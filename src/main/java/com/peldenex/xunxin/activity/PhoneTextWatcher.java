package com.peldenex.xunxin.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the phone field of the reset screen. The screen reads the field itself when it sends,
 * so nothing is kept here.
 */
class PhoneTextWatcher implements TextWatcher
{
	final NewLookingForPassWordActivity activity;

	PhoneTextWatcher(NewLookingForPassWordActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	/**
	 * All three callbacks stay empty, so typing triggers no check. TestifyClickListener validates
	 * the number when tapped.
	 */
	@Override
	public void afterTextChanged(Editable s)
	{
	}
}
