package com.peldenex.xunxin.activity;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.peldenex.xunxin.util.AppLog;

/**
 * Base for (non-scroll) title screens that reports each page to MobclickAgent under its simple class
 * name.
 */
public class NewAnalyticsActivity extends NewBaseTitleActivity{
	 /**
	  * Starts as "" so onPageStart and onPageEnd always get a non-null name, even when parsing
	  * fails.
	  */
	 private String className ="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// This relies on the default toString(). An override without "@" makes substring
			// throw, which is caught below.
			String classNames =toString();
			// Object.toString() gives "package.ClassName@hash"; this keeps the part between the
			// last dot and "@", e.g. "a.b.NewApplyForCardActivity@1f2e" gives
			// "NewApplyForCardActivity". On failure className stays "".
			className =classNames.substring(classNames.lastIndexOf(".")+1, classNames.indexOf("@"));
		} catch (Exception e) {
			AppLog.logError(e.getMessage());
		}
	}
	@Override
	protected void onResume() {
		super.onResume();	
		AppLog.logError(className);
		// onPageStart here must pair with onPageEnd in onPause under the same className, so
		// className must not change between them.
		MobclickAgent.onPageStart(className);
     	MobclickAgent.onResume(this);  
     	AppLog.logError("=====>>>>>"+className);
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Must pair with onPageStart in onResume under the same name, or the page time is not
		// closed.
		MobclickAgent.onPageEnd(className);
		// MobclickAgent.onPause balances onResume above; both are needed for session time.
		MobclickAgent.onPause(this);
     	
	}
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	}
	@Override
	protected void onRestart() {
		
		super.onRestart();
	}
	@Override
	protected void onStart() {
		
		super.onStart();
	}
	@Override
	protected void onStop() {
		
		super.onStop();
	}
	
	
}
