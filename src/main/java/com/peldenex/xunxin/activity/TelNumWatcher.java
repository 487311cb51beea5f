package com.peldenex.xunxin.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the phone number currently typed in pendingCode (logged as "currentPhone" on submit).
 */
class TelNumWatcher implements TextWatcher
{
	final NewRegisterActivity activity;

	TelNumWatcher(NewRegisterActivity activity)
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

	@Override
	public void afterTextChanged(Editable s)
	{
		activity.pendingCode = s.toString();
	}
}
