package com.peldenex.xunxin.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Only dismisses the failure alert; the screen stays open.
 */
class JpushDeleteFailDialogListener implements SweetAlertDialog.OnSweetClickListener
{
	final JpushDeleteConfirmListener owner;

	JpushDeleteFailDialogListener(JpushDeleteConfirmListener owner)
	{
		this.owner=owner;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog)
	{
		// The dialog that was clicked is the one closed, so no other reference to it is needed.
		sweetAlertDialog.dismiss();
	}
}
