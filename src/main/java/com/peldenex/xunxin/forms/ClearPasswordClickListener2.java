/*
 * Empties the login form's password field on click; bindViewsFromView attaches it to the
 * clear-password button.
 */
package com.peldenex.xunxin.forms;

import android.view.View;

class ClearPasswordClickListener2 implements View.OnClickListener {
	
	
	
	final LoginForm form;

	
	
	ClearPasswordClickListener2(LoginForm loginForm) {
		form = loginForm;
	}

	
	
	@Override
	public void onClick(View view) {
		
		this.form.passwordInput.setText("");
		return;
	}

}
