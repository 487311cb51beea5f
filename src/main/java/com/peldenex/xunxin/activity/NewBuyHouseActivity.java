/*
 * Shows a house-purchase application screen whose prompt text and extra controls depend on login
 * state and the stored balance state. onCreate builds an ApplyForm with a submit callback and
 * shows the plain prompt. Each onResume decides the final state. Offline, it keeps the plain
 * prompt and stops. Online with a balance state that counts as in progress, it keeps the plain
 * prompt and fetches the purchase info from the server. Otherwise it switches to the prompt with
 * the modify-info layout and hides the form's free-money part.
 */
package com.peldenex.xunxin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.forms.ApplyForm;
import com.peldenex.xunxin.util.AppLog;

public class NewBuyHouseActivity extends NewAnalytiscScrollActivity {

	int stateCode = 0;

	ApplyForm loader;
	private TextView sweetPromptView;
	private TextView modifyInfoButton;
	private LinearLayout modifyUserLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.inflateBodyWithContext(this, R.layout.new_buy_layout);

		sweetPromptView = (TextView) findViewById(R.id.sweet);
		modifyInfoButton = (TextView) findViewById(R.id.onePageFinaclingDetailButton);

		// The title comes from the launching intent's "titleName" extra.
		String titleName = getIntent().getStringExtra("titleName");
		setCenterTitle(titleName);
		modifyUserLayout = (LinearLayout) findViewById(R.id.modifyUserLayout);

		// The form is wired to the submit callback and starts with its free-money part visible;
		// onResume may hide it again.
		loader = new ApplyForm(this, 2);
		loader.setCallback(new BuyHouseSubmitCallback(this));
		loader.setFreeMoneyVisible(true);

		// The plain prompt is shown first so the screen has text before onResume knows the login
		// state.
		updateSweetPrompt(this, false);

		if (this.getIntent().getExtras() != null) {
			AppLog.logError("onCreate:"
					+ this.getIntent().getExtras().getInt("int"));
		}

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
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		AppLog.logError("onRestoreInstanceState:");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		AppLog.logError("onSaveInstanceState:");
		// Puts the value 100 under "int" into the saved-state bundle before the superclass saves
		// its own state.
		outState.putInt("int", 100);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onResume() {
		// The gesture flag is set before the superclass resume runs.
		setGestureVerifyRequired(true);
		super.onResume();
		if (this.getIntent().getExtras() != null) {
			AppLog.logError("onResume:"
					+ this.getIntent().getExtras().getInt("int"));
		}
		// Offline users get the plain prompt, and no request or free-money change is made.
		if (!AppConfig.isOnline) {
			updateSweetPrompt(this, false);
			AppLog.logError("isLogin = false");
			return;
		}

		// isRight is the inverse of the in-progress check: an in-progress balance state gives the
		// plain prompt, and any other state gives the modify-info prompt.
		updateSweetPrompt(this,
				ResourceMapper.isStateInProgress(AppConfig.balance) ? false
						: true);

		// Only the in-progress state fetches data; the other state just hides the free-money part.
		if (ResourceMapper.isStateInProgress(AppConfig.balance)) {
			requestBuyPropertyList();
		} else {
			loader.setFreeMoneyVisible(false);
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

	/**
	 * Sets free-money visibility from the same balance check; from onResume it is always true
	 * here. It then asks GuardedApiClient for the "get_i_wanna_buy_property" endpoint, and
	 * BuyHouseInfoCallback handles the reply.
	 */
	final void requestBuyPropertyList() {
		loader.setFreeMoneyVisible(ResourceMapper
				.isStateInProgress(AppConfig.balance));

		GuardedApiClient client = new GuardedApiClient(this);
		client.fetchSecurityInfo(
				AppConfig.apiV1BaseUrl + "get_i_wanna_buy_property",
				new BuyHouseInfoCallback(this));
	}

	/**
	 * Both branches style the first five characters with text_style0 and the rest with
	 * text_style1, so each prompt string must be at least five characters long or setSpan throws.
	 * With isRight true, the modify-info layout is shown and its button opens the modify flow.
	 * Otherwise the layout is removed from the layout flow.
	 */
	public void updateSweetPrompt(Activity activity, boolean isRight) {
		if (isRight) {
			SpannableString msp = new SpannableString(
					getString(R.string.userInfoStateDescribe0));
			int mLen0 = getString(R.string.userInfoStateDescribe0).length();
			msp.setSpan(
					new TextAppearanceSpan(activity, R.style.text_style0), 0,
					5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			msp.setSpan(
					new TextAppearanceSpan(activity, R.style.text_style1), 5,
					mLen0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			modifyUserLayout.setVisibility(View.VISIBLE);
			sweetPromptView.setText(msp, BufferType.SPANNABLE);
			modifyInfoButton.setText(getString(R.string.modifyInfo));
			// A new listener is attached on every call with isRight true, and it replaces the
			// previous one.
			modifyInfoButton
					.setOnClickListener(new BuyHouseModifyInfoClickListener(
							this, activity));
		} else {
			modifyUserLayout.setVisibility(View.GONE);

			SpannableString msp = new SpannableString(
					getString(R.string.sweetPromptFinacing));
			int mLen0 = getString(R.string.sweetPromptFinacing).length();
			msp.setSpan(
					new TextAppearanceSpan(activity, R.style.text_style0), 0,
					5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			msp.setSpan(
					new TextAppearanceSpan(activity, R.style.text_style1), 5,
					mLen0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			sweetPromptView.setText(msp, BufferType.SPANNABLE);
		}
	}

}
