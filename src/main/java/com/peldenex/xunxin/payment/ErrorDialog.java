/*
 * Plain alert dialog that PaymentTask shows when submitting the order fails. It only keeps a
 * reference to the task.
 */
package com.peldenex.xunxin.payment;

import android.app.AlertDialog;
import android.content.Context;

class ErrorDialog extends AlertDialog {

	final PaymentTask paymentTask;

	ErrorDialog(PaymentTask paymentTask, Context context) {
		super(context);
		this.paymentTask = paymentTask;
	}

}
