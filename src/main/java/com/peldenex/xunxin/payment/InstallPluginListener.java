/*
 * Handler for the OK button of the missing-plugin dialog. When the clicked dialog is an
 * AlertDialog, it asks UPPayAssistEx to install the payment plugin, using the task's activity.
 */
package com.peldenex.xunxin.payment;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.unionpay.UPPayAssistEx;

class InstallPluginListener implements DialogInterface.OnClickListener {

	final PaymentTask paymentTask;

	InstallPluginListener(PaymentTask paymentTask) {
		this.paymentTask = paymentTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (dialog instanceof AlertDialog) {
			UPPayAssistEx.installUPPayPlugin(paymentTask.activity);
		}
	}

}
