/*
 * Two-step registration screen. Step one holds the phone number and verification code, step two
 * the account fields, and step two is hidden at start. Package-private listeners (TelNumWatcher,
 * TestifyClickListener, RegisterClickListener, SubmitClickListener) receive this activity and
 * share state through its fields: inputs, pending values, endpoint URLs, countdown counter and
 * Runnable. validateForm checks the step-two fields in a fixed order and reports the first
 * failure.
 */
package com.peldenex.xunxin.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.util.DialogUtil;
import com.peldenex.xunxin.validate.Validator;

/**
 * 新注册
 * 
 * 
 */
public class NewRegisterActivity extends NewBaseTitleScrollActivity {
	LinearLayout stepOneLayout = null;
	LinearLayout stepTwoLayout = null;
	private Button goTwoButton = null;

	private Button okButton = null;
	Button testifyButton = null;
	EditText telNumInput = null;
	EditText testifyNumInput = null;
	EditText userNameInput = null;
	EditText realNameInput = null;
	EditText identityCardInput = null;
	EditText refereeInput = null;
	EditText passwordInput = null;
	private EditText passwordOkInput = null;
	/**
	 * Both start as null and are never assigned in this class.
	 */
	String pendingPhone = null;
	String pendingCode = null;
	CheckBox protocolCheckBox;
	private TextView gotoProtocolText;
	private TextView agreeProtocolText;
	GuardedApiClient api;
	/**
	 * Both handlers are created during field initialisation on the thread that builds the
	 * activity, so posted runnables run on that thread's Looper.
	 */
	Handler handler = new Handler();
	Handler timeoutHandler = new Handler();
	/**
	 * The count is set per instance from AppConfig.timeoutSeconds when the activity is
	 * constructed.
	 */
	int countdownSeconds = AppConfig.timeoutSeconds;
	String phoneValidCodeKey = null;
	String registerKey = null;
	boolean enabled = true;
	/**
	 * This single instance is what onDestroy removes. removeCallbacks matches by identity, so
	 * replacing this field would leave earlier posted copies in the queue.
	 */
	Runnable countdownRunnable = new RegisterCountdownRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateBodyWithSweetText(R.layout.new_register_layout, getIntent()
				.getStringExtra("titleName"),
				getString(R.string.registerMessageLimitInfo), 2);
		api = new GuardedApiClient(this);

		stepOneLayout = (LinearLayout) findViewById(R.id.registerOneLayout);
		stepTwoLayout = (LinearLayout) findViewById(R.id.registertwoLayout);

		telNumInput = (EditText) findViewById(R.id.registerTelNum);
		testifyNumInput = (EditText) findViewById(R.id.registerTestifyNum);
		userNameInput = (EditText) findViewById(R.id.registerUserName);
		realNameInput = (EditText) findViewById(R.id.registerUserRealName);
		refereeInput = (EditText) findViewById(R.id.registerReferee);
		identityCardInput = (EditText) findViewById(R.id.registerIdentityCardNum);
		protocolCheckBox = (CheckBox) findViewById(R.id.agree_protocol);
		gotoProtocolText = (TextView) findViewById(R.id.goto_protocol);
		gotoProtocolText.setOnClickListener(new ProtocolClickListener(this));
		agreeProtocolText = (TextView) findViewById(R.id.agree_protocol_text);
		agreeProtocolText.setOnClickListener(new AgreeProtocolClickListener(this));
		// Both URLs are built once from the v1 base and only stored here.
		phoneValidCodeKey = AppConfig.apiV1BaseUrl
				+ "assert_phone_valid_code";
		registerKey = AppConfig.apiV1BaseUrl
				+ "register";
		telNumInput.addTextChangedListener(new TelNumWatcher(this));

		// Step two starts hidden, and nothing in this class shows it again.
		stepTwoLayout.setVisibility(View.GONE);
		goTwoButton = (Button) findViewById(R.id.registerGoTwoBt);
		okButton = (Button) findViewById(R.id.registerOkBt);
		testifyButton = (Button) findViewById(R.id.registerTestifyNumBt);

		testifyButton.setOnClickListener(new TestifyClickListener(this));

		goTwoButton.setOnClickListener(new RegisterClickListener(this));

		passwordInput = (EditText) findViewById(R.id.registerPassword);
		passwordOkInput = (EditText) findViewById(R.id.registerPasswordOk);
		okButton.setOnClickListener(new SubmitClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This drops any pending countdown callback so it cannot run after teardown. The null
		// checks and the empty catch stop this step from throwing out of onDestroy.
		try {
			if (timeoutHandler != null && countdownRunnable != null) {
				timeoutHandler.removeCallbacks(countdownRunnable);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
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
	 * Checks the fields in order and stops at the first failure, showing one dialog and returning
	 * false. The order is: username valid, real name present and Chinese, ID number present and
	 * valid, both passwords present, both at least 6 characters, then matching. Example: a
	 * 5-character password passes the emptiness check and fails with errorValue98.
	 */
	final boolean validateForm() {
		if (!Validator
				.isValidUsername(userNameInput.getText().toString())) {
            DialogUtil.showErrorDialog(NewRegisterActivity.this,
                    getString(R.string.errorValue4));
			return false;
		} else if (realNameInput.getText().toString().length() == 0) {
			DialogUtil.showErrorDialog(this, getString(R.string.errorValue88));
			return false;
		} else if (!Validator
				.isChineseName(realNameInput.getText().toString())) {
			// Unlike the other failures, this one uses showTypedDialog with false instead of
			// showErrorDialog.
			DialogUtil.showTypedDialog(this, getString(R.string.errorValue72),
					false);
			return false;
		} else if (identityCardInput.getText().toString().length() == 0) {
			DialogUtil.showErrorDialog(this, getString(R.string.errorValue89));
			return false;
		} else if (!Validator.isIdCardNumber(identityCardInput.getText()
				.toString())) {
			DialogUtil.showErrorDialog(this, getString(R.string.errorIdentity));
			return false;
		}

		else if (passwordInput.getText().toString().length() == 0
				|| passwordOkInput.getText().toString().length() == 0) {
			DialogUtil.showErrorDialog(this, getString(R.string.errorValue91));
			return false;
		} else if (passwordInput.getText().toString().length() < 6
				|| passwordOkInput.getText().toString().length() < 6) {
			DialogUtil.showErrorDialog(this, getString(R.string.errorValue98));
			return false;
		}

		else if (!Validator
				.isValidPasswordMatch(passwordInput.getText()
						.toString(), passwordOkInput.getText()
						.toString())) {
			DialogUtil.showErrorDialog(this, getString(R.string.errorValue90));
			return false;
		} else {
			return true;
		}
	}

}
