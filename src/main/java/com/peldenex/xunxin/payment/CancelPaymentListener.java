/*
 * Handler for the cancel button of the missing-plugin dialog built in PaymentTask. It takes no
 * action, so choosing cancel only closes that dialog.
 */
package com.peldenex.xunxin.payment;

import android.app.AlertDialog;
import android.content.DialogInterface;

class CancelPaymentListener implements DialogInterface.OnClickListener {

	final PaymentTask paymentTask;

	CancelPaymentListener(PaymentTask paymentTask) {
		this.paymentTask = paymentTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!(dialog instanceof AlertDialog)) {
			return;
		}
		// Nothing
	}

}
