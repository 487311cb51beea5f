/*
 * Countdown started by DialogHelper.showLoading. On each tick it increments the tickCount field of
 * its DialogHelper and uses the new value to choose a color resource, which it hands to
 * dialog.j().c(...). When the time runs out it sets tickCount to -1 and passes "Success!", "OK"
 * and 2 to the same dialog.
 */
package com.peldenex.xunxin.j;

import android.content.Context;
import android.os.CountDownTimer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.peldenex.xunxin.R;

class ColorCountdownTimer extends CountDownTimer {
private final Context context;

ColorCountdownTimer(DialogHelper dialogHelper, long millisInFuture,
		long countDownInterval, SweetAlertDialog dialog, Context context) {
	super(millisInFuture, countDownInterval);
	this.helper = dialogHelper;
	this.dialog = dialog;
	this.context = context;
}


final SweetAlertDialog dialog;
final DialogHelper helper;

@Override
public void onTick(long millisUntilFinished) {
	// Pre-increment: tickCount starts at 0, so the first tick reads 1, and case 0 comes up only
	// after an earlier onFinish has left it at -1; values above 6 match no case and leave the
	// color unchanged.
	switch (++helper.tickCount) {
		case 0:
			dialog.j().c(
					context.getResources().getColor(
							R.color.blue_btn_bg_color));
			break;

		case 1:
			dialog.j()
					.c(context.getResources()
							.getColor(
									R.color.material_deep_teal_50));
			break;

		case 2:
			dialog.j().c(
					context.getResources().getColor(
							R.color.success_stroke_color));
			break;

		case 3:
			dialog.j()
					.c(context.getResources()
							.getColor(
									R.color.material_deep_teal_20));
			break;

		case 4:
			dialog.j()
					.c(context.getResources()
							.getColor(
									R.color.material_blue_grey_80));
			break;

		case 5:
			dialog.j().c(
					context.getResources().getColor(
							R.color.warning_stroke_color));
			break;

		case 6:
			dialog.j().c(
					context.getResources().getColor(
							R.color.success_stroke_color));
			break;
	}
}

@Override
public void onFinish() {
	// Resetting to -1 means a later timer on the same helper starts from case 0, because its first
	// increment gives 0.
	helper.tickCount = -1;
	dialog.a("Success!").d(
			"OK").a(2);
}
}
