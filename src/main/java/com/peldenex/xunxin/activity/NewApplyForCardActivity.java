/*
 * Shows the credit card application screen: a titled form, a styled prompt text and an optional
 * edit-info row. onCreate builds the views and the ApplyForm with its submit callback. On each
 * resume it checks the login flag, the network and the cached balance state. Only when that state
 * is in progress does it ask the server for card info, which ApplyCardInfoCallback receives.
 * Otherwise the prompt offers the edit-info button and the free-money part of the form stays
 * hidden.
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
import android.widget.TextView.BufferType;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.forms.ApplyForm;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.network.NetworkUtil;

/** 信用卡申请 */
public class NewApplyForCardActivity extends NewAnalytiscScrollActivity {
	/** 申请表单 */
	ApplyForm loadingDialog;
	int pendingCardState = 0;
	private TextView sweetPromptView;
	private TextView modifyInfoButton;
	private LinearLayout modifyUserLayout;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// The "titleName" extra becomes the title bar text; if it is missing, the title is empty.
		String best_value = intent.getStringExtra("titleName");
		inflateBodyWithTitle(R.layout.new_buy_layout, best_value);
		sweetPromptView=(TextView) findViewById(R.id.sweet);
		modifyInfoButton=(TextView) findViewById(R.id.onePageFinaclingDetailButton);
        modifyUserLayout=(LinearLayout) findViewById(R.id.modifyUserLayout);
		
		loadingDialog = new ApplyForm(this, 4);	
		loadingDialog.setCallback(new ApplyCardSubmitCallback(this));
		loadingDialog.setFreeMoneyVisible(true);
		loadingDialog.setFreeMoneySubVisible(false);
		// Starts with the plain prompt and no edit row; onResume picks the final prompt once
		// online state is known.
		showSweetPrompt(this, false);
		if(getIntent().getExtras()!=null){
			 AppLog.logError("onCreate:"+getIntent().getExtras().getInt("int"));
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
		// Stores 100 under "int" in the saved state bundle; the log lines in onCreate and onResume
		// read "int" from the intent extras, not from this bundle.
		outState.putInt("int", 100);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onResume() {
		setGestureVerifyRequired(true);
		super.onResume();
		if(getIntent().getExtras()!=null){
			 AppLog.logError("onResume:"+getIntent().getExtras().getInt("int"));
	    	}
	  if(AppConfig.isOnline&& NetworkUtil.checkNetworkConnected(this,true)){ //如果在网
	    
		// The prompt is clickable only when the balance state is not in progress, so the edit row
		// and the server request never appear together.
		showSweetPrompt(this, ResourceMapper.isStateInProgress(AppConfig.balance)?false:true);
		  if (ResourceMapper.isStateInProgress(AppConfig.balance)) {
		       requestCardApplication();        //request Server
		} else {
               loadingDialog.setFreeMoneyVisible(false);
		}
	   }else{  //如果离线
		   showSweetPrompt(this,false);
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

	/** 申请信用卡 */
	final void requestCardApplication() {
		// Only onResume calls this, and only when the state is in progress, so on that path the
		// free-money part is made visible again before the request goes out.
		loadingDialog.setFreeMoneyVisible(ResourceMapper.isStateInProgress(AppConfig.balance));
		String url = AppConfig.apiV1BaseUrl + "get_i_wanna_get_card";
		GuardedApiClient apiClient = new GuardedApiClient(this);
		// The reply goes to ApplyCardInfoCallback, which holds this activity.
		apiClient.fetchSecurityInfo(url, new ApplyCardInfoCallback(this));

	}
	/**
	 * With true, the edit-info row is shown and its button gets a click listener; with false, the
	 * row is hidden. In both cases the first 5 characters take text_style0 and the rest take
	 * text_style1, e.g. a 12-character string is split 0..5 and 5..12. The string must be at least
	 * 5 characters long, or setSpan throws.
	 */
	public void showSweetPrompt(Activity activity,boolean clickListener){
	      if(clickListener){ //甜
	    	    SpannableString  spannableString=new SpannableString(getString(R.string.userInfoStateDescribe0));
				int endIndex=getString(R.string.userInfoStateDescribe0).length();
				spannableString.setSpan(new TextAppearanceSpan(activity,R.style.text_style0), 0, 5,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(new TextAppearanceSpan(activity,R.style.text_style1), 5, endIndex,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				modifyUserLayout.setVisibility(View.VISIBLE);
				 sweetPromptView.setText(spannableString, BufferType.SPANNABLE);  //甜字
				 modifyInfoButton.setText(getString(R.string.modifyInfo));  //修改资料按钮
				 modifyInfoButton.setOnClickListener(new UserInfoEditClickListener(this, activity));
	      }else{  //不甜
	    	  modifyUserLayout.setVisibility(View.GONE);
	    	  SpannableString  spannableString=new SpannableString(getString(R.string.sweetPromptFinacing));
			  int endIndex=getString(R.string.sweetPromptFinacing).length();
	    	   spannableString.setSpan(new TextAppearanceSpan(activity,R.style.text_style0), 0, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			   spannableString.setSpan(new TextAppearanceSpan(activity,R.style.text_style1), 5, endIndex,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			   sweetPromptView.setText(spannableString, BufferType.SPANNABLE);  //甜字
	      }
	}
}
