/*
 * Closes NewWithdrawActivity from the withdraw-success alert, reaching it through WithdrawCallback
 * and its WithdrawClickListener; it does not dismiss the dialog itself.
 */
package com.peldenex.xunxin.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class FinishActivityListener implements SweetAlertDialog.OnSweetClickListener
{

	final WithdrawCallback parent;

	FinishActivityListener(WithdrawCallback parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog)
	{
		parent.parent.activity.finish();

	}
}
