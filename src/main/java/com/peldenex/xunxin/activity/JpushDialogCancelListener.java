package com.peldenex.xunxin.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Closes the delete prompt when the user cancels, leaving both the message list and the database
 * untouched.
 */
class JpushDialogCancelListener implements SweetAlertDialog.OnSweetClickListener
{
	final JpushMessageDeleteClickListener owner;

	JpushDialogCancelListener(JpushMessageDeleteClickListener owner)
	{
		this.owner=owner;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog)
	{
		sweetAlertDialog.dismiss();
	}
}
