package com.peldenex.xunxin.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Used when there are no messages to delete: closing the alert also finishes
 * NewJpushdMessageActivity.
 */
class JpushDialogFinishListener implements SweetAlertDialog.OnSweetClickListener
{
	final JpushMessageDeleteClickListener owner;

	JpushDialogFinishListener(JpushMessageDeleteClickListener owner)
	{
		this.owner=owner;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog)
	{
		sweetAlertDialog.dismiss();
		owner.activity.finish();
	}
}
