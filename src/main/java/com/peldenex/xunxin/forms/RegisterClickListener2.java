package com.peldenex.xunxin.forms;

import android.content.Intent;
import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewRegisterActivity;

class RegisterClickListener2 implements View.OnClickListener {



	final LoginForm form;

	RegisterClickListener2(LoginForm paramLoginForm) {

		this.form = paramLoginForm;
	}

	@Override
	public void onClick(View paramView) {

		Intent localIntent = new Intent(this.form.activity,
				NewRegisterActivity.class);

		localIntent.putExtra("titleName",
				this.form.activity.getString(R.string.register));
		// request code under which the registration result comes back
		this.form.activity.startActivityForResult(localIntent,
				4369);
		return;
	}

}
