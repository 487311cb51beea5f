/*
 * Withdrawal screen that styles the fixed prompt text in three ranges, binds the amount, address,
 * bank and holder inputs, and wires submit to WithdrawClickListener. The holder field is read-only
 * and filled from AppConfig.currentUser's real name when a user is set. Each resume while online
 * requests the balance for BalanceCallback and the profile for BankInfoCallback.
 */
package com.peldenex.xunxin.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.network.NetworkUtil;

/**
 * 提现
 * 
 */
public class NewWithdrawActivity extends NewAnalytiscScrollActivity {
	int mode = 0;
	private Button submitButton = null;
	TextView amountText = null;

	EditText amountInput;
	EditText addressPart1Input;
	EditText addressPart2Input;
	EditText addressPart3Input;
	EditText accountNameInput;
	EditText accountUserInput;
	EditText accountInput;
	String amountValue = null;
	/**
	 * bankId starts as "-1" and is not changed in this class.
	 */
	String bankId = "-1";
	private TextView sweetText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateBodyWithTitle(R.layout.new_withdraw, getIntent().getStringExtra("titleName"));
		sweetText = (TextView) findViewById(R.id.sweet);
		// The fixed offsets 0–13, 13–83 and 83–len require sweetPromptWhithDraw to be at least 83
		// characters long, or setSpan throws IndexOutOfBoundsException.
		SpannableString s = new SpannableString(getString(R.string.sweetPromptWhithDraw));
		// 设置指定位置textView的样式
		s.setSpan(new TextAppearanceSpan(this, R.style.text_style0), 0, 13,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		int len = getString(R.string.sweetPromptWhithDraw).length();
		s.setSpan(new TextAppearanceSpan(this, R.style.text_style1), 13, 83,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		s.setSpan(new TextAppearanceSpan(this, R.style.text_style2), 83, len,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sweetText.setText(s, TextView.BufferType.SPANNABLE);
		submitButton = (Button) findViewById(R.id.withdrawSubmitButton);
		amountInput = (EditText) findViewById(R.id.withdrawAmountValue);
		addressPart1Input = (EditText) findViewById(R.id.withdrawAccountAddressValue1);
		addressPart2Input = (EditText) findViewById(R.id.withdrawAccountAddressValue2);
		addressPart3Input = (EditText) findViewById(R.id.withdrawAccountAddressValue3);
		accountNameInput = (EditText) findViewById(R.id.withdrawAccountNameValue);
		accountUserInput = (EditText) findViewById(R.id.withdrawAccountUserValue);
		accountInput = (EditText) findViewById(R.id.withdrawAccountValue);

			// The holder name cannot be edited. Without a current user it keeps whatever the
			// layout defines.
			accountUserInput.setEnabled(false);
			if (AppConfig.currentUser != null) {
				accountUserInput.setText(AppConfig.currentUser.realName);
			}

		amountText = (TextView) findViewById(R.id.withdrawAmountText);

		submitButton.setOnClickListener(new WithdrawClickListener(NewWithdrawActivity.this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		// The gesture flag is set before the online check, so it applies even when offline.
		setGestureVerifyRequired(true);

		if (AppConfig.isOnline
				&& NetworkUtil.checkNetworkConnected(this, true)) {
			refreshBalance();
			loadAccountInfo();
		}
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	private void loadAccountInfo() {
		new GuardedApiClient(this).fetchProfile(new BankInfoCallback(this));
	}

	/**
	 * It is package-private, so other classes in the package can trigger a balance reload.
	 */
	final void refreshBalance() {
		new GuardedApiClient(this).postAuthenticated(AppConfig.apiV1BaseUrl
				+ "my_online_account_money", new BalanceCallback(this));
	}

}
