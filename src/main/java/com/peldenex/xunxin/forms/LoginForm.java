/*
 * Drives the login screen, bound in one of two ways: through an inflated root view or straight
 * from the host activity. Both ways use the same widget ids but attach different listeners. Each
 * binder fills the user name from PrefsStore and fills the password only when the saved
 * remember-password state is on. validateAndLogin checks the name and then the password with
 * Validator, shows a dialog on the first failure, and otherwise sends both through
 * GuardedApiClient with a LoginRequestCallback.
 */
package com.peldenex.xunxin.forms;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.prefs.PrefsStore;
import com.peldenex.xunxin.validate.Validator;
import com.peldenex.xunxin.util.DialogUtil;

public class LoginForm {

	private ImageButton clearNameButton = null;
	private ImageButton clearPasswordButton = null;
	private CheckBox savePasswordCheck = null;
	/**
	 * Set from the second constructor's isShow argument and returned by login.
	 */
	private boolean loginFlag = false;
	private View view;
	Activity activity;
	Callbacks.ResultCallback callback = null;
	int state = 0;
	/**
	 * Reset to false at the start of each validateAndLogin and returned by it. Package-visible, so
	 * other classes in this package can write it.
	 */
	boolean loginSucceeded = false;
	EditText userNameInput = null;
	EditText passwordInput = null;
	private Button loginButton;
	private Button registerButton;
	private Button forgotPasswordButton;

	/**
	 * The activity is assigned before binding because the binder reads saved credentials through
	 * it.
	 */
	public LoginForm(Activity host, View root,
			Callbacks.ResultCallback callback) {
		
		this.activity = host;
		this.view = root;
		this.callback = callback;
		bindViewsFromView(root);
		return;
	}

	/**
	 * Binds views looked up on the activity itself; isShow is kept as loginFlag.
	 */
	public LoginForm(Activity host, boolean isShow,
			Callbacks.ResultCallback callback) {

		this.activity = host;
		this.loginFlag = isShow;
		this.callback = callback;
		bindViewsFromActivity(this.activity);
		return;
	}

	/**
	 * The remember state is read before the password is filled, so the field is prefilled only
	 * when that state is on. Here the checkbox gets ShowPasswordListener, while the activity
	 * variant uses RememberMeListener.
	 */
	public void bindViewsFromView(View root) {
		
		this.loginButton = ((Button) root
				.findViewById(R.id.loginBt));
		
		this.userNameInput = ((EditText) root
				.findViewById(R.id.userNameValue));
		
		// The user name is prefilled only when an activity is present.
		if (this.activity != null)
			this.userNameInput.setText(PrefsStore
					.getUserName(this.activity));

		this.passwordInput = ((EditText) root
				.findViewById(R.id.passwordValue));

		this.clearPasswordButton = ((ImageButton) root
				.findViewById(R.id.userClearPW));

		this.clearPasswordButton
				.setOnClickListener(new ClearPasswordClickListener2(this));

		this.clearNameButton = ((ImageButton) root
				.findViewById(R.id.userClearName));

		this.clearNameButton.setOnClickListener(new ClearAccountClickListener(
				this));

		 this.savePasswordCheck  = (CheckBox) root.findViewById(R.id.savePassWordId);
		 
		 boolean b = PrefsStore.getUserPasswordState(activity);
		 
		 // The saved state is restored before the listener is attached, so restoring it does not
		 // fire the listener.
		 this.savePasswordCheck.setChecked(b);
		 this.savePasswordCheck.setOnCheckedChangeListener(new ShowPasswordListener(this));

		 if (b) {
			 this.passwordInput.setText(PrefsStore.getUserPassword(activity));
		 } 
		 else {
			 this.passwordInput.setText("");
		 }
		 
		this.registerButton = ((Button) root
				.findViewById(R.id.registeredBt));

		this.registerButton.setOnClickListener(new RegisterClickListener(this));

		this.forgotPasswordButton = ((Button) root
				.findViewById(R.id.lookForPWBt));

		this.forgotPasswordButton
				.setOnClickListener(new ForgotPasswordNetworkClickListener(
						this));

		this.loginButton.setOnClickListener(new LoginNetworkClickListener(this));
		return;
	}

	/**
	 * Does nothing when the password field has not been bound.
	 */
	public void clearPassword() {
		if (this.passwordInput != null)
			this.passwordInput.setText("");
		return;
	}

	/**
	 * Resolves the same ids as bindViewsFromView on the activity, but the login button goes to
	 * DelegatingClickListener, register to RegisterClickListener2 and forgot-password to
	 * ForgotPasswordClickListener.
	 */
	public void bindViewsFromActivity(Activity host) {

		this.registerButton = ((Button) host
				.findViewById(R.id.registeredBt));

		this.savePasswordCheck = (CheckBox) host
				.findViewById(R.id.savePassWordId);

		boolean b = PrefsStore.getUserPasswordState(this.activity);

		// Set before the listener is attached, so restoring the saved state does not trigger it.
		this.savePasswordCheck.setChecked(b);
		
		this.savePasswordCheck.setOnCheckedChangeListener(new RememberMeListener(
				this));

		this.userNameInput = ((EditText) host
				.findViewById(R.id.userNameValue));

		if (this.activity != null)
			this.userNameInput.setText(PrefsStore
					.getUserName(this.activity));

		this.passwordInput = ((EditText) host
				.findViewById(R.id.passwordValue));

		if (b) {
			 this.passwordInput.setText(PrefsStore.getUserPassword(activity));
		 } 
		else {
			this.passwordInput.setText("");
		}

		this.clearPasswordButton = ((ImageButton) host
				.findViewById(R.id.userClearPW));

		this.clearPasswordButton.setOnClickListener(new ClearPhoneClickListener(
				this));

		this.clearNameButton = ((ImageButton) host
				.findViewById(R.id.userClearName));

		this.clearNameButton
				.setOnClickListener(new ClearPasswordClickListener(this));

		this.registerButton.setOnClickListener(new RegisterClickListener2(this));

		this.forgotPasswordButton = ((Button) host
				.findViewById(R.id.lookForPWBt));

		this.forgotPasswordButton
				.setOnClickListener(new ForgotPasswordClickListener(this));

		this.loginButton = ((Button) host
				.findViewById(R.id.loginBt));

		this.loginButton.setOnClickListener(new DelegatingClickListener(this));
		return;
	}

	/**
	 * Passes phone and password to registerUser with a LoginRequestCallback that holds this form
	 * and both values. Returns loginFlag as it stands when the call returns.
	 */
	private boolean login(String phone, String password) {
		
		GuardedApiClient client = new GuardedApiClient(
				this.activity);
		
		client.registerUser(phone, password,
				new LoginRequestCallback(this, phone, password));

		return this.loginFlag;
	}

	/**
	 * The user name is checked first, so a bad name with a bad password shows only userError. A
	 * request is sent only when both pass, and the result is whatever loginSucceeded holds on
	 * return.
	 */
	final boolean validateAndLogin() {
		
		this.loginSucceeded = false;
		if (Validator.isValidUsername(this.userNameInput.getText().toString())) {
			
			if (Validator.isValidPassword(this.passwordInput.getText()
					.toString())) {
				login(this.userNameInput.getText().toString(),
						this.passwordInput.getText().toString());

			} else {
				
				DialogUtil.showTypedDialog(this.activity, activity.getString(R.string.passWordError),
						false);
			}
		} else {
			DialogUtil.showTypedDialog(this.activity, activity.getString(R.string.userError),
					false);
		}

		return this.loginSucceeded;
	}

}
