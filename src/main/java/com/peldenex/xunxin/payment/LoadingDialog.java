/*
 * Alert dialog that PaymentTask shows, not cancelable, while the order is being sent. It only
 * keeps a reference to the task.
 */
package com.peldenex.xunxin.payment;

import android.app.AlertDialog;
import android.content.Context;

class LoadingDialog extends AlertDialog {

	final PaymentTask paymentTask;

	LoadingDialog(PaymentTask paymentTask, Context context) {
		super(context);
		this.paymentTask = paymentTask;
	}

}
