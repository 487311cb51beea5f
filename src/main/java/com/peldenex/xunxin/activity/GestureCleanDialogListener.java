/*
 * After confirmation, dismisses the alert and opens GestureVerifyActivity with "verify" set to
 * "cleanGesture". The reset flow opens the same page with "resetGesture", so the two flows differ
 * only in this Bundle value.
 */
package com.peldenex.xunxin.activity;

import android.os.Bundle;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.peldenex.xunxin.common.ActivityLauncher;
import com.peldenex.xunxin.gesturepassword.GestureVerifyActivity;

class GestureCleanDialogListener implements SweetAlertDialog.OnSweetClickListener
{
	final GestureCleanClickListener owner;

	GestureCleanDialogListener(GestureCleanClickListener owner)
	{
		this.owner=owner;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog)
	{
		sweetAlertDialog.dismiss();
		Bundle myBundle=new Bundle();
		myBundle.putString("verify", "cleanGesture");
		ActivityLauncher.startPageWithBundle(owner.activity, GestureVerifyActivity.class, 
				null, true, true, myBundle);
	}
}
