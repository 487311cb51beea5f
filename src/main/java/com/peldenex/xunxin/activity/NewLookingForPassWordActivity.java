/*
 * Password reset screen. The user enters a phone number and verification code, then the new
 * password twice. sendTestifyCode checks the phone and code locally before posting them to
 * assert_phone_valid_code. resetPassword posts the phone, new password and code to resetpassword
 * once the two passwords pass Validator. The text watcher and click listeners all receive this
 * activity. onDestroy removes timerTask from timerHandler so it cannot run after the activity is
 * gone.
 */
package com.peldenex.xunxin.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.util.DialogUtil;
import com.peldenex.xunxin.validate.Validator;

/**
 * 找回密码界面 </br>
 */
public class NewLookingForPassWordActivity extends NewBaseTitleScrollActivity {

	/**
	 * 注册按钮
	 */
	private Button okButton = null;

	// ----------------------重置密码TAG----------------------

	/**
	 * 获取验证码按钮
	 */
	Button testifyButton = null;

	/**
	 * 手机号码EditText
	 */
	EditText telEdit = null;
	/**
	 * 验证码Edittext
	 */
	EditText testifyEdit = null;

	private EditText passwordEdit = null;
	private EditText passwordOkEdit = null;

	/**
	 * 服务器交互
	 */
	GuardedApiClient apiClient = null;

	/**
	 * Handler
	 */
	Handler handler = new Handler();

	// 验证码有效期内
	int countdownSeconds = AppConfig.timeoutSeconds;

	Handler timerHandler = new Handler();
	Runnable timerTask = new CountdownRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.inflateBodyWithSweetText(R.layout.new_looking_pw, this.getIntent().getStringExtra("titleName"), this
				.getString(R.string.registerMessageLimitInfo), 2);

		telEdit = (EditText) this.findViewById(R.id.registerTelNum);
		testifyEdit = (EditText) this.findViewById(R.id.registerTestifyNum);

		telEdit.addTextChangedListener(new PhoneTextWatcher(this));

		apiClient = new GuardedApiClient(this);

		okButton = (Button) this.findViewById(R.id.registerOkBt);

		// 验证TAG
		testifyButton = (Button) this.findViewById(R.id.registerTestifyNumBt);
		testifyButton.setOnClickListener(new TestifyClickListener(this));

		// 重置密码TAG
		passwordEdit = (EditText) this.findViewById(R.id.registerPassword);
		passwordOkEdit = (EditText) this.findViewById(R.id.registerPasswordOk);
		okButton.setOnClickListener(new OkClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing timerTask stops any pending run after destroy; any exception from the removal
		// is swallowed.
		try {
			if (timerHandler != null && timerTask != null) {
				timerHandler.removeCallbacks(timerTask);
			}
		} catch (Exception ex) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		this.setGestureVerifyRequired(true);// 设置要手势验证
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 校验手机号和验证码 </br>
	 */
	final void sendTestifyCode() {
		// 输入的手机号为空
		if (this.telEdit.getText().toString().length() == 0) {
			// Checks run in order and return at the first failure: empty phone, then phone failing
			// isMobileNumber, both shown as error dialogs; then empty code, then a code failing
			// isSixDigitCode, both shown as short toasts.
			DialogUtil.showErrorDialog(this, getString(R.string.errorValue94));
			return;
		}
		// 手机号不合法
		if (!Validator.isMobileNumber(this.telEdit.getText().toString())) {
			DialogUtil.showErrorDialog(this, getString(R.string.errorValue1));
			return;
		}

		// 验证码为空
		if (this.testifyEdit.getText().toString().length() == 0) {
			Toast.makeText(this, getString(R.string.errorValue92), Toast.LENGTH_SHORT).show();
			return;
		}

		// 验证码不合法
		if (!Validator.isSixDigitCode(this.testifyEdit.getText().toString())) {
			Toast.makeText(this, getString(R.string.errorValue93), Toast.LENGTH_SHORT).show();
			return;
		}

		// 校验验证码请求
		String url = AppConfig.apiV1BaseUrl + "assert_phone_valid_code";

		// Only a locally valid phone and code reach the server. A new client is built here rather
		// than using the apiClient field, and the outcome goes to TestifyCodeCallback.
		GuardedApiClient apiClient = new GuardedApiClient(this);

		apiClient.assertPhoneCode(url, this.telEdit.getText().toString(),
				this.testifyEdit.getText().toString(), new TestifyCodeCallback(this));
	}

	/**
	 * 重置密码
	 */
	final void resetPassword() {

		// Only the password pair is checked here. The phone and code are sent as currently
		// entered, without being re-validated in this method, through the shared apiClient; the
		// outcome goes to ResetPasswordCallback.
		if (Validator.isValidPasswordMatch(this.passwordEdit.getText().toString(), this.passwordOkEdit.getText()
				.toString())) {
			// 重置密码请求
			String url = AppConfig.apiV1BaseUrl + "resetpassword";

			apiClient.changePassword(url, this.telEdit.getText().toString(), this.passwordEdit.getText().toString(),
					this.testifyEdit.getText().toString(), new ResetPasswordCallback(this));
		}
		// 密码校验未通过
		else {
			DialogUtil.showTypedDialog(this, getString(R.string.errorValue90), false);
		}
	}
}
