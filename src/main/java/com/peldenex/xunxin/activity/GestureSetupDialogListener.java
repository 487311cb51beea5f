/*
 * After confirmation, dismisses the alert and opens GestureEditActivity with no Bundle. The clear,
 * reset and forget flows, by contrast, all pass a "verify" value.
 */
package com.peldenex.xunxin.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.peldenex.xunxin.common.ActivityLauncher;
import com.peldenex.xunxin.gesturepassword.GestureEditActivity;

class GestureSetupDialogListener implements SweetAlertDialog.OnSweetClickListener
{
	final GestureSetupClickListener owner;

	GestureSetupDialogListener(GestureSetupClickListener owner)
	{
		this.owner=owner;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog)
	{
		sweetAlertDialog.dismiss();
		ActivityLauncher.startPage(owner.activity, GestureEditActivity.class, null, true, true);
	}
}
