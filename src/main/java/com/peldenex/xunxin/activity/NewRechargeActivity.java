/*
 * Recharge screen that lays out the form, styles the fixed prompt text in four ranges and wires
 * submit to RechargeSubmitClickListener. On each resume while online it posts an authenticated
 * balance request handled by RechargeBalanceCallback. A returned Intent carrying "pay_result"
 * arrives in onActivityResult, which clears the amount, logs the result and shows a matching
 * dialog.
 */
package com.peldenex.xunxin.activity;

import android.content.Intent;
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
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.util.DialogUtil;

import java.util.HashMap;

/**
 * 充值
 * 
 */
public class NewRechargeActivity extends NewAnalytiscScrollActivity {
	int mode = 0;
	private Button submitButton = null;
	TextView amountText = null;
	EditText amountEditText;
	/**
	 * It is never assigned in this class, so it stays null unless another class in the package
	 * sets it before a result arrives.
	 */
	String rechargeMoney = null;
	private TextView sweetText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateBodyWithTitle(R.layout.new_recharge, getIntent()
				.getStringExtra("titleName"));
		submitButton = (Button) findViewById(R.id.rechaegeSubmitButton);
		amountEditText = (EditText) findViewById(R.id.rechargeAmountValue);
		amountText = (TextView) findViewById(R.id.rechargeAmountText);
		sweetText = (TextView) findViewById(R.id.sweet);
		// The spans use fixed offsets 0–5, 5–58, 58–77 and 77–len, so sweetRecharge must be at
		// least 77 characters long or setSpan throws IndexOutOfBoundsException.
		int len = getString(R.string.sweetRecharge).length();
		SpannableString s = new SpannableString(getString(R.string.sweetRecharge));
		// 设置指定位置textView的样式
		s.setSpan(new TextAppearanceSpan(this, R.style.text_style0), 0, 5,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		s.setSpan(new TextAppearanceSpan(this, R.style.text_style1), 5, 58,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		s.setSpan(new TextAppearanceSpan(this, R.style.text_style2), 58, 77,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		s.setSpan(new TextAppearanceSpan(this, R.style.text_style2), 77, len,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sweetText.setText(s, TextView.BufferType.SPANNABLE);
		submitButton.setOnClickListener(new RechargeSubmitClickListener(this));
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
		// The balance is fetched on every resume, so it also refreshes after returning from
		// another screen.
		if (AppConfig.isOnline
				&& NetworkUtil.checkNetworkConnected(this, true)) {
			refreshBalance();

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

	private void refreshBalance() {
		new GuardedApiClient(this).postAuthenticated(AppConfig.apiV1BaseUrl
				+ "my_online_account_money",
				new RechargeBalanceCallback(this));
	}

	/*
	 * 支付回调函数
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is never examined, so any returned Intent is treated as a payment outcome. A
		// null Intent does nothing.
		if (data != null) {
			amountEditText.setText("");
			Bundle bundle = data.getExtras();
			String result = bundle.getString("pay_result");
			AppLog.logError("recharge return:" + result);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("money", rechargeMoney);
			com.umeng.a.f.a(this, "Recharge Event", map);

			// Matching is case-insensitive. Any value other than success, fail or cancel still
			// clears the input and logs, but shows no dialog.
			if (result.equalsIgnoreCase("success")) {
				refreshBalance();
				DialogUtil.showTypedDialog(NewRechargeActivity.this,
						getString(R.string.succeed_recharge), true);
			} else if (result.equalsIgnoreCase("fail")) {
				DialogUtil
						.showTypedDialog(this, getString(R.string.fail_recharge), false);
			} else if (result.equalsIgnoreCase("cancel")) {
				DialogUtil.showErrorDialog(this,
						getString(R.string.cancel_recharge));
			}
		}
	}
}
