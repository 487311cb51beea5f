/*
 * Shows a titled screen with a warning text and a list of exactly seven credit-level descriptions,
 * read from string resources in a fixed order. The strings go into CreditLevelIntroAdapter on a
 * JazzyListView. ListHeightUtils is then called on that list after the adapter is attached.
 */
package com.peldenex.xunxin.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.twotoasters.jazzylistview.JazzyListView;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.adapter.CreditLevelIntroAdapter;
import com.peldenex.xunxin.adapter.ListHeightUtils;
import com.peldenex.xunxin.common.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class NewCreditLevelIntroduceActivity extends NewBaseTitleScrollActivity {

	private JazzyListView listView;

	private List<String> levelInfoList = null;
	private CreditLevelIntroAdapter levelAdapter = null;

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String titleName = getIntent().getStringExtra("titleName");
		// The warning string is passed alongside the number 5, the same five-character split the
		// other screens use for their two text styles.
		inflateBodyWithSweetText(R.layout.new_credit_level_introduce,
				titleName, getString(R.string.creditLevelWarn2), 5);

		listView = (JazzyListView) findViewById(R.id.listview);

		// The order of these adds is the order of the rows on screen.
		levelInfoList = new ArrayList<String>();
		{
			levelInfoList.add(getString(R.string.creditLevelInfo1));
			levelInfoList.add(getString(R.string.creditLevelInfo2));
			levelInfoList.add(getString(R.string.creditLevelInfo3));
			levelInfoList.add(getString(R.string.creditLevelInfo4));
			levelInfoList.add(getString(R.string.creditLevelInfo5));
			levelInfoList.add(getString(R.string.creditLevelInfo6));
			levelInfoList.add(getString(R.string.creditLevelInfo7));
		}

		levelAdapter = new CreditLevelIntroAdapter(this, levelInfoList);
		listView.setAdapter(levelAdapter);

		// Called after setAdapter so the helper works on the list with its rows in place.
		ListHeightUtils.setListViewHeightBasedOnChildren(listView);

		listView.b(AppConfig.maxCount);

	}

}
