/*
 * Opens NewRegisterActivity for a result when the activity-bound login form's register button is
 * clicked, passing the localized register string as the titleName extra.
 */
package com.peldenex.xunxin.forms;

import android.content.Intent;
import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewRegisterActivity;

class RegisterClickListener2 implements View.OnClickListener {



	final LoginForm form;

	RegisterClickListener2(LoginForm form) {

		this.form = form;
	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent(this.form.activity,
				NewRegisterActivity.class);

		// The host activity has to match 4369 in its result handling to pick up this reply.
		intent.putExtra("titleName",
				this.form.activity.getString(R.string.register));
		// request code under which the registration result comes back
		this.form.activity.startActivityForResult(intent,
				4369);
		return;
	}

}
