/*
 * Shows the details of one blacklist entry. The ExtendedRecord comes from the "serializable"
 * extra: its format, hint and unit fields each have AppConfig.imageBaseUrl prefixed and are loaded
 * through ImageGallery. Six of its text fields are copied into labelled TextViews.
 */
package com.peldenex.xunxin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.imagegallery.ImageGallery;
import com.peldenex.xunxin.model.ExtendedRecord;

/**
 * 黑名单信息
 * 
 */
public class NewBlackListDetailsActivity extends NewAnalyticsActivity {

	int position = 0;
	/** 详情记录 */
	private ImageGallery detailHelper;

	private ExtendedRecord blackListItem = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String name = intent.getStringExtra("titleName");
		initView(R.layout.new_blacklist_details,name);
		showComplaints();

		Intent tempIntent = getIntent();
		blackListItem = (ExtendedRecord) tempIntent.getSerializableExtra("serializable");

		detailHelper = new ImageGallery();

		// Each URL is the image base followed by the record field. String concatenation turns a
		// null field into the text "null".
		detailHelper.setUrls(
				AppConfig.imageBaseUrl + blackListItem.format,
				AppConfig.imageBaseUrl + blackListItem.hint,
				AppConfig.imageBaseUrl + blackListItem.unit);
		// The gallery is set up only after initView has set this screen's layout. Images load and
		// the blacklist part is shown after its views are initialised.
		detailHelper.initViews(this);

		detailHelper.loadImages();
		detailHelper.setBlacklistVisible(true);

		TextView blacklist1 = (TextView) findViewById(R.id.blacklist1);
		TextView blacklist2 = (TextView) findViewById(R.id.blacklist2);
		TextView blacklist3 = (TextView) findViewById(R.id.blacklist3);
		TextView blacklist4 = (TextView) findViewById(R.id.blacklist4);
		TextView blacklist5 = (TextView) findViewById(R.id.blacklist5);
		TextView blacklistInfo = (TextView) findViewById(R.id.blacklistInfo);

		// Field names do not match the labels. order, child, parent, name and value fill
		// blacklist1 to blacklist5 in that order, and group fills blacklistInfo.
		if (blackListItem != null) {
			blacklist1.setText(blackListItem.order);
			blacklist2.setText(blackListItem.child);
			blacklist3.setText(blackListItem.parent);
			blacklist4.setText(blackListItem.name);
			blacklist5.setText(blackListItem.value);
			blacklistInfo.setText(blackListItem.group);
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
	public void onResume() {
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

}
