/*
 * After confirmation, dismisses the alert and opens GestureVerifyActivity with "verify" set to
 * "resetGesture". The clean flow opens the same page with "cleanGesture", so that value is the
 * only difference between the two.
 */
package com.peldenex.xunxin.activity;

import android.os.Bundle;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.peldenex.xunxin.common.ActivityLauncher;
import com.peldenex.xunxin.gesturepassword.GestureVerifyActivity;

class GestureResetDialogListener implements SweetAlertDialog.OnSweetClickListener
{
	final GestureResetClickListener owner;

	GestureResetDialogListener(GestureResetClickListener owner)
	{
		this.owner=owner;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog)
	{
		sweetAlertDialog.dismiss();
		Bundle myBundle=new Bundle();
		myBundle.putString("verify", "resetGesture");
		ActivityLauncher.startPageWithBundle(owner.activity, GestureVerifyActivity.class, 
				null, true, true, myBundle);
	}
}
