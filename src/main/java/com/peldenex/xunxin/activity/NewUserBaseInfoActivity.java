/*
 * Personal information screen built on UserInfoPage, which starts at step 0 with
 * UserBaseInfoCallback attached. setupStepView reads the page's current step to configure the
 * title bar. Each resume while online reapplies that step and reloads the user info through
 * UserStateCallback; offline, the submit area is hidden.
 */
package com.peldenex.xunxin.activity;

import android.os.Bundle;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.forms.UserInfoPage;
import com.peldenex.xunxin.network.NetworkUtil;

/**
 * 个人基本资料
 * 
 */
public class NewUserBaseInfoActivity extends NewBaseTitleScrollActivity {
    UserInfoPage infoView;

    int state = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateBodyWithSweetText(R.layout.new_user_info_activity_layout,
				getIntent().getStringExtra("titleName"),
				getString(R.string.sweetPromptUserInfo), 5);
		infoView = new UserInfoPage(this);
		infoView.setCallback(new UserBaseInfoCallback(NewUserBaseInfoActivity.this));
			infoView.setStep(0);

		setupStepView();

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
		setGestureVerifyRequired(true);
		super.onResume();

		if (AppConfig.isOnline
				&& NetworkUtil.checkNetworkConnected(this, true)) {
			infoView.setSubmitLayoutHidden(false);
			// Reapplies the page's stored step so it is shown again after returning to this
			// screen.
			infoView.setStep(infoView.getStepIndex());
			infoView.loadUserInfo(new UserStateCallback(this));
		} else {
			infoView.setSubmitLayoutHidden(true);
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
	 * Step 0 gets a back button and a next action. Step 1 gets a back-to-previous title, centre
	 * and extra actions and a submit button. Any other step leaves the title bar unchanged.
	 */
	final void setupStepView() {
		if (infoView != null) {
			int step = infoView.getStepIndex();
			if (step == 0) {
				setLeftBackButton();
				setRightClickListener(new ChooseYesClickListener(this));
                showRightNextButton();
			} else if (step == 1) {
				setCenterClickListener(new ChooseNoClickListener(this));
				setLeftBeforeTitle();
				setExtraClickListener(new ForwardClickListener(this));
                showRightSubmitButton();
			}
		}
	}
}
