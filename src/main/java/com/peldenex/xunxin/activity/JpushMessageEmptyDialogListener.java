/*
 * Closes the no-messages alert and then finishes NewJpushdMessageActivity.
 */
package com.peldenex.xunxin.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class JpushMessageEmptyDialogListener implements SweetAlertDialog.OnSweetClickListener
{
	final JpushMessageEmptyRunnable owner;

	JpushMessageEmptyDialogListener(JpushMessageEmptyRunnable owner)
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
