/*
 * Shows the buy-car financing application. onCreate titles the screen from the "titleName" extra
 * and builds an ApplyForm whose submission goes to BuyCarSubmitCallback. On each resume,
 * AppConfig.balance decides the state: when it is in progress, the financing prompt is shown and
 * buy-car data is requested. Otherwise a modify-info prompt and button appear and the form's
 * free-money part is hidden. When offline, the financing prompt is shown without any request.
 */
package com.peldenex.xunxin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.forms.ApplyForm;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.network.NetworkUtil;
import com.peldenex.xunxin.util.AppLog;

public class NewBuyCarActivity extends NewAnalytiscScrollActivity {

	private TextView sweetPrompt;
	private TextView detailButton;
	private LinearLayout modifyUserLayout;
	int currentPage = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent tempIntent = getIntent();
		String pageType = tempIntent.getStringExtra("titleName");

		inflateBodyWithTitle(R.layout.new_buy_layout, pageType);

		sweetPrompt = (TextView) findViewById(R.id.sweet);
		detailButton = (TextView) findViewById(R.id.onePageFinaclingDetailButton);

		modifyUserLayout = (LinearLayout) findViewById(R.id.modifyUserLayout);

		// The field is declared below, but it is assigned here before any other method uses it.
		applyForm = new ApplyForm(this, 1);
		applyForm.setCallback(new BuyCarSubmitCallback(this));
		applyForm.setFreeMoneyVisible(true);
		if (tempIntent.getExtras() != null)
			AppLog.logError("onCreate:" + tempIntent.getExtras().getInt("int"));
	}

	ApplyForm applyForm;

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		AppLog.logError("onRestoreInstanceState:");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		AppLog.logError("onSaveInstanceState:");
		// Stores 0x64, that is 100, under the key "int" in the saved state. onRestoreInstanceState
		// only logs.
		outState.putInt("int", 0x64);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onResume() {
		// Set before super.onResume so the base class can show the gesture overlay on this resume.
		setGestureVerifyRequired(true);
		super.onResume();
		if (getIntent().getExtras() != null)
			AppLog.logError("onResume:" + getIntent().getExtras().getInt("int"));
		if (AppConfig.isOnline && NetworkUtil.checkNetworkConnected(this,true)) {
			// The prompt flag is the inverse of the in-progress check. In progress gives false
			// (financing prompt, then loadBuyCarList). Not in progress gives true (modify-info
			// prompt, free money hidden).
			showSweetPrompt(this,
					!ResourceMapper.isStateInProgress(AppConfig.balance));
			if (ResourceMapper.isStateInProgress(AppConfig.balance)) {
				loadBuyCarList();
			} else {
				applyForm.setFreeMoneyVisible(false);
			}

		} else {
			showSweetPrompt(this, false);
			AppLog.logError("isLogin = false");
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	final void loadBuyCarList() {

		// Recomputes the same check. When called from onResume it is always true, so free money
		// stays visible.
		boolean type = ResourceMapper.isStateInProgress(AppConfig.balance);

		applyForm.setFreeMoneyVisible(type);

		String requestUrl = AppConfig.apiV1BaseUrl
				+ "get_i_wanna_buy_car";

		GuardedApiClient service = new GuardedApiClient(this);
		service.fetchSecurityInfo(requestUrl, new BuyCarInfoCallback(this));
	}

	public void showSweetPrompt(Activity activity, boolean show) {

		SpannableString string;
		int end;
		if (show) {
			string = new SpannableString(
					getString(R.string.userInfoStateDescribe0));
			end = getString(R.string.userInfoStateDescribe0).length();
			// The first five characters get text_style0 and the rest text_style1. For example, a
			// 20-character string gets [0,5) and [5,20). The string needs at least five
			// characters, or setSpan throws.
			string.setSpan(new TextAppearanceSpan(activity, R.style.text_style0), 0, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			string.setSpan(new TextAppearanceSpan(activity, R.style.text_style1), 5, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			modifyUserLayout.setVisibility(View.VISIBLE);

			sweetPrompt.setText(string, TextView.BufferType.SPANNABLE);

			detailButton.setText(getString(R.string.modifyInfo));
			// The listener receives both this screen and the passed activity.
			detailButton.setOnClickListener(new BuyCarModifyInfoClickListener(
					this, activity));

		} else {

			// Both branches style the text the same way. This branch also hides the modify-user
			// row and leaves the detail button untouched.
			modifyUserLayout.setVisibility(View.GONE);

			string = new SpannableString(getString(R.string.sweetPromptFinacing));
			end = getString(R.string.sweetPromptFinacing).length();

			string.setSpan(new TextAppearanceSpan(activity, R.style.text_style0), 0, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			string.setSpan(new TextAppearanceSpan(activity, R.style.text_style1), 5, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			sweetPrompt.setText(string, TextView.BufferType.SPANNABLE);

		}
	}

}
