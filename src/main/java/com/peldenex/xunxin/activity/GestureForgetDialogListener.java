/*
 * After confirmation, dismisses the alert and opens NewLoginActivity rather than the gesture
 * verify page. The Bundle's "verify" value is "forgetGesture", which the login page can read to
 * know which flow sent it.
 */
package com.peldenex.xunxin.activity;

import android.os.Bundle;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.peldenex.xunxin.common.ActivityLauncher;

class GestureForgetDialogListener implements SweetAlertDialog.OnSweetClickListener
{
	final GestureForgetClickListener owner;

	GestureForgetDialogListener(GestureForgetClickListener owner)
	{
		this.owner=owner;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog)
	{
		sweetAlertDialog.dismiss();
		Bundle myBundle=new Bundle();
		myBundle.putString("verify", "forgetGesture");
		ActivityLauncher.startPageWithBundle(owner.activity, NewLoginActivity.class, 
				null, true, true, myBundle);
	}
}
