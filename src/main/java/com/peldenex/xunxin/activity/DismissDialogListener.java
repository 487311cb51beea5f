/*
 * Closes the withdraw-success alert and leaves the withdraw screen open, in contrast to
 * FinishActivityListener.
 */
package com.peldenex.xunxin.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DismissDialogListener implements SweetAlertDialog.OnSweetClickListener
{

	final WithdrawCallback parent;

	DismissDialogListener(WithdrawCallback parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog)
	{
		sweetAlertDialog.dismiss();
	}
}
