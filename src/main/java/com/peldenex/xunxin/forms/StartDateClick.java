/*
 * Opens a date picker preset to today each time the start-date field is tapped. A new
 * StartDateSetListener is made for each dialog, and it writes the choice back into the
 * ComplaintForm.
 */
package com.peldenex.xunxin.forms;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class StartDateClick implements View.OnClickListener {
	final ComplaintForm form;
	private final Activity activity;

	StartDateClick(ComplaintForm form, Activity activity) {
		this.form=form;
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
	
		Calendar c = Calendar.getInstance();
		DatePickerDialog dlog = new DatePickerDialog(activity,
				new StartDateSetListener(this, activity), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
						.get(Calendar.DAY_OF_MONTH));
		dlog.show();

	}
}
