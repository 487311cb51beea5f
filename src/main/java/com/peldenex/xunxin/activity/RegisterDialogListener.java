/*
 * Ends registration from the success alert by dismissing it and returning to the calling screen.
 */
package com.peldenex.xunxin.activity;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

class RegisterDialogListener implements SweetAlertDialog.OnSweetClickListener
{
    final RegisterSuccessCallback parent;

    RegisterDialogListener(RegisterSuccessCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog)
    {
        sweetAlertDialog.dismiss();
        Intent data = new Intent();
        // -1 is Activity.RESULT_OK, so the caller sees success; the Intent carries no extras.
        parent.parent.clickListener.activity.setResult(-1, data);
        parent.parent.clickListener.activity.finish();
    }
}
