/*
 * Handles the picked end date. It stores the date as milliseconds on the form and rejects it when
 * a start date exists and is not earlier. Otherwise it shows the date and the number of whole days
 * that have passed since it.
 */
package com.peldenex.xunxin.forms;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.DateUtil;
import com.peldenex.xunxin.util.DialogUtil;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
	final EndDateClick parent;
	private final Activity activity;

	EndDateSetListener(EndDateClick parent, Activity activity)
	{
		this.parent=parent;
		this.activity=activity;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// The picker month is zero-based, so 1 is added before the year-month-day string is built.
		parent.form.endDateMillis = DateUtil.parseDateToMillis(year + "-"
				+ (monthOfYear + 1) + "-" +
				dayOfMonth);

		if (parent.form.startDateMillis != 0
				&& parent.form.endDateMillis
						- parent.form.startDateMillis <= 0) {

			DialogUtil.showErrorDialog(activity,
					activity.getString(R.string.errorValue65));
			parent.form.endDateMillis = 0L;
			parent.form.endDateEdit.setText("");
		} else {

			parent.form.endDateEdit.setText(year + "-" + (monthOfYear + 1) + "-" +
					dayOfMonth);
			long diffMillis = System.currentTimeMillis()
					- parent.form.endDateMillis;

			// An end date that is now or in the future gives 0.
			if (diffMillis <= 0) {

				parent.form.durationEdit.setText("0");
			} else {
				// Whole days, truncated, at 86,400,000 ms per day: an end date 3.5 days ago shows
				// 3.
				long duration = diffMillis / (1000 * 60 * 60 * 24);

				parent.form.durationEdit.setText(duration + "");
			}
		}
	}
}
