/*
 * Handles confirmation of the forgot-gesture dialog by dismissing it and opening NewLoginActivity
 * from the panel's activity, with a bundle whose verify key is set to forgetGesture.
 */
package com.peldenex.xunxin.gesturepassword;

import android.os.Bundle;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.peldenex.xunxin.activity.NewLoginActivity;
import com.peldenex.xunxin.common.ActivityLauncher;

class ForgetGestureClickListener implements SweetAlertDialog.OnSweetClickListener {
    final GesturePasswordPanel owner;

    ForgetGestureClickListener(GesturePasswordPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        Bundle bnd = new Bundle();
        bnd.putString("verify", "forgetGesture");
        ActivityLauncher.startPageWithBundle(owner.activity, NewLoginActivity.class, null, true, true, bnd);
    }
}
