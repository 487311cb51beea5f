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
	private boolean loginFlag = false;
	private View view;
	Activity activity;
	Callbacks.ResultCallback callback = null;
	int state = 0;
	boolean loginSucceeded = false;
	EditText userNameInput = null;
	EditText passwordInput = null;
	private Button loginButton;
	private Button registerButton;
	private Button forgotPasswordButton;

	public LoginForm(Activity paramActivity, View paramView,
			Callbacks.ResultCallback paramResultCallback) {
		
		this.activity = paramActivity;
		this.view = paramView;
		this.callback = paramResultCallback;
		bindViewsFromView(paramView);
		return;
	}

	public LoginForm(Activity paramActivity, boolean isShow,
			Callbacks.ResultCallback paramResultCallback) {

		this.activity = paramActivity;
		this.loginFlag = isShow;
		this.callback = paramResultCallback;
		bindViewsFromActivity(this.activity);
		return;
	}

	public void bindViewsFromView(View paramView) {
		
		this.loginButton = ((Button) paramView
				.findViewById(R.id.loginBt));
		
		this.userNameInput = ((EditText) paramView
				.findViewById(R.id.userNameValue));
		
		if (this.activity != null)
			this.userNameInput.setText(PrefsStore
					.getUserName(this.activity));

		this.passwordInput = ((EditText) paramView
				.findViewById(R.id.passwordValue));

		this.clearPasswordButton = ((ImageButton) paramView
				.findViewById(R.id.userClearPW));

		this.clearPasswordButton
				.setOnClickListener(new ClearPasswordClickListener2(this));

		this.clearNameButton = ((ImageButton) paramView
				.findViewById(R.id.userClearName));

		this.clearNameButton.setOnClickListener(new ClearAccountClickListener(
				this));

		 this.savePasswordCheck  = (CheckBox) paramView.findViewById(R.id.savePassWordId);
		 
		 boolean b = PrefsStore.getUserPasswordState(activity);
		 
		 this.savePasswordCheck.setChecked(b);
		 this.savePasswordCheck.setOnCheckedChangeListener(new ShowPasswordListener(this));

		 if (b) {
			 this.passwordInput.setText(PrefsStore.getUserPassword(activity));
		 } 
		 else {
			 this.passwordInput.setText("");
		 }
		 
		this.registerButton = ((Button) paramView
				.findViewById(R.id.registeredBt));

		this.registerButton.setOnClickListener(new RegisterClickListener(this));

		this.forgotPasswordButton = ((Button) paramView
				.findViewById(R.id.lookForPWBt));

		this.forgotPasswordButton
				.setOnClickListener(new ForgotPasswordNetworkClickListener(
						this));

		this.loginButton.setOnClickListener(new LoginNetworkClickListener(this));
		return;
	}

	public void clearPassword() {
		if (this.passwordInput != null)
			this.passwordInput.setText("");
		return;
	}

	public void bindViewsFromActivity(Activity paramActivity) {

		this.registerButton = ((Button) paramActivity
				.findViewById(R.id.registeredBt));

		this.savePasswordCheck = (CheckBox) paramActivity
				.findViewById(R.id.savePassWordId);

		boolean b = PrefsStore.getUserPasswordState(this.activity);

		this.savePasswordCheck.setChecked(b);
		
		this.savePasswordCheck.setOnCheckedChangeListener(new RememberMeListener(
				this));

		this.userNameInput = ((EditText) paramActivity
				.findViewById(R.id.userNameValue));

		if (this.activity != null)
			this.userNameInput.setText(PrefsStore
					.getUserName(this.activity));

		this.passwordInput = ((EditText) paramActivity
				.findViewById(R.id.passwordValue));

		if (b) {
			 this.passwordInput.setText(PrefsStore.getUserPassword(activity));
		 } 
		else {
			this.passwordInput.setText("");
		}

		this.clearPasswordButton = ((ImageButton) paramActivity
				.findViewById(R.id.userClearPW));

		this.clearPasswordButton.setOnClickListener(new ClearPhoneClickListener(
				this));

		this.clearNameButton = ((ImageButton) paramActivity
				.findViewById(R.id.userClearName));

		this.clearNameButton
				.setOnClickListener(new ClearPasswordClickListener(this));

		this.registerButton.setOnClickListener(new RegisterClickListener2(this));

		this.forgotPasswordButton = ((Button) paramActivity
				.findViewById(R.id.lookForPWBt));

		this.forgotPasswordButton
				.setOnClickListener(new ForgotPasswordClickListener(this));

		this.loginButton = ((Button) paramActivity
				.findViewById(R.id.loginBt));

		this.loginButton.setOnClickListener(new DelegatingClickListener(this));
		return;
	}

	private boolean login(String phone, String password) {
		
		GuardedApiClient localGuardedApiClient = new GuardedApiClient(
				this.activity);
		
		localGuardedApiClient.registerUser(phone, password,
				new LoginRequestCallback(this, phone, password));

		return this.loginFlag;
	}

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
