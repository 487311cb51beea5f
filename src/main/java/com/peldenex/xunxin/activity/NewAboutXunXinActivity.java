package com.peldenex.xunxin.activity;

import android.os.Bundle;

import com.peldenex.xunxin.R;

/**
 * About page (settings tab); its company-info row shows the company text in a dialog.
 */
public class NewAboutXunXinActivity extends NewAnalyticsActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(R.layout.new_about, getIntent().getStringExtra("titleName"));
		// This row id must exist in new_about, or findViewById returns null and this line throws.
		findViewById(R.id.about_company_info).setOnClickListener(new CompanyInfoClickListener(this));
	}
}
