package com.peldenex.xunxin.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Closes the deletion success alert and nothing more; the activity stays open.
 */
class JpushDeleteDoneDialogListener implements SweetAlertDialog.OnSweetClickListener
{
	final JpushDeleteConfirmListener owner;

	JpushDeleteDoneDialogListener(JpushDeleteConfirmListener owner)
	{
		this.owner=owner;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog)
	{
		sweetAlertDialog.dismiss();
	}
}
