package com.peldenex.xunxin.util;

import android.app.Activity;
import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class DialogUtil {

	public static void showLoadingDialog(Activity act, String msg) {
		SweetAlertDialog dialog = new SweetAlertDialog(act);
		dialog.setCancelable(true);
		dialog.a(msg);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	public static void showErrorDialog(Activity act, String msg) {
		new SweetAlertDialog(act, 3).a(
				msg + "").show();
	}

	public static void showErrorDialog(Context context, String msg) {
		new SweetAlertDialog(context, 3).a(
				msg + "").show();
	}
	
	
	public static void showMessageDialog(Context context, String msg) {
		new SweetAlertDialog(context, 0).a(
				msg + "").show();
	}

	public static void showTypedDialog(Activity act, String msg, boolean isSuccess) {

		if (act == null)
			return;

		if (isSuccess) {
			new SweetAlertDialog(act, 2).a(
					msg + "").show();
		} else {
			new SweetAlertDialog(act, 1).a(
					msg + "").show();
		}

	}
	
	
	public static void showTypedDialog(Context cont, String msg, boolean isSuccess) {

		if(cont == null) 
			return;
		
		if (isSuccess) {
			new SweetAlertDialog(cont, 2).a(
					msg + "").show();
		} else {
			new SweetAlertDialog(cont, 1).a(
					msg + "").show();
		}

	}

}
