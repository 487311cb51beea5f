package com.peldenex.xunxin.forms;

import android.view.View;

class ClearPasswordClickListener2 implements View.OnClickListener {
	
	
	
	final LoginForm form;

	
	
	ClearPasswordClickListener2(LoginForm paramLoginForm) {
		form = paramLoginForm;
	}

	
	
	@Override
	public void onClick(View paramView) {
		
		this.form.passwordInput.setText("");
		return;
	}

}
