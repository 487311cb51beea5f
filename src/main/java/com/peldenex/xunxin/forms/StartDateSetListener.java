/*
 * Stores the picked start date as milliseconds on the form. If an end date is already set and is
 * not later, it shows an error, clears the text and resets the value to 0; otherwise it shows the
 * date.
 */
package com.peldenex.xunxin.forms;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.DateUtil;
import com.peldenex.xunxin.util.DialogUtil;

class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
	final StartDateClick parent;
	private final Activity activity;

	StartDateSetListener(StartDateClick parent, Activity activity) {
	this.parent = parent;
	this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// The picker month is zero-based, hence the +1, and the displayed text below uses the same
		// string shape.
		parent.form.startDateMillis = DateUtil.parseDateToMillis(year + "-"
				+ (monthOfYear + 1) + "-" +
				dayOfMonth);

		if (parent.form.endDateMillis != 0
				&& parent.form.endDateMillis
						- parent.form.startDateMillis <= 0) {

			DialogUtil.showErrorDialog(activity,
					activity.getString(R.string.errorValue65));

			parent.form.startDateEdit.setText("");
			parent.form.startDateMillis = 0;

		} else {
			parent.form.startDateEdit.setText(year + "-" + (monthOfYear + 1) + "-" +
					dayOfMonth);

		}

	}

}
