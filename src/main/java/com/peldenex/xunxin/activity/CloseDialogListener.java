/*
 * Dismisses the SweetAlertDialog it is attached to and does nothing else, so the chat activity
 * stays open.
 */
package com.peldenex.xunxin.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class CloseDialogListener implements SweetAlertDialog.OnSweetClickListener
{
	final NewXunXinChatIMActivity activity;

	CloseDialogListener(NewXunXinChatIMActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog)
	{
		sweetAlertDialog.dismiss();
	}
}
