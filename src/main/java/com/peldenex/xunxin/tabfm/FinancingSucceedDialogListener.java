/*
 * Cancel button handler of the financing success alert; dismissing the dialog is its only action.
 */
package com.peldenex.xunxin.tabfm;

import cn.pedant.SweetAlert.SweetAlertDialog;

class FinancingSucceedDialogListener implements SweetAlertDialog.OnSweetClickListener {
    final FinancingCallback owner;

    FinancingSucceedDialogListener(FinancingCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }
}
