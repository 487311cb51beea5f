/*
 * Forms the second link of the registration submit chain. Once the phone code is accepted again,
 * it calls registerAccount with the values captured at click time plus the referee field, and
 * RegisterSuccessCallback takes the result.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.util.DialogUtil;

class SubmitCallback implements Callbacks.ResultCallback
{
	final SubmitClickListener clickListener;
	/**
	 * These values are captured when SubmitClickListener builds the callback, so later form edits
	 * don't change what is registered. The exception is the referee field, which is read in
	 * onData.
	 */
	private final String userName;
	private final String extraInfo1;
	private final String extraInfo2;
	private final String password;
	private final String extraInfo;

	SubmitCallback(SubmitClickListener clickListener, String userName, String extraInfo1, String extraInfo2, String password, String extraInfo)
	{
		this.clickListener = clickListener;
		this.userName = userName;
		this.extraInfo1 = extraInfo1;
		this.extraInfo2 = extraInfo2;
		this.password = password;
		this.extraInfo = extraInfo;
	}

	@Override
	public void onSuccess()
	{

	}

	@Override
	public void onData(Object obj)
	{
		clickListener.activity.api.registerAccount(clickListener.activity.registerKey, userName, extraInfo1, extraInfo2, password, extraInfo, clickListener.activity.refereeInput.getText().toString(), new RegisterSuccessCallback(this));

	}

	@Override
	public void onFailure(int statusCode, String errorResponse)
	{
		DialogUtil.showTypedDialog(clickListener.activity, errorResponse, false);

	}

}
