package com.peldenex.xunxin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.RecordHistory;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Agent (introducer) income: the total, code and times of the record for a date (extra "date",
 * the current year when absent, as sent to my_agent), and one row per month below; a row opens
 * NewAgentHistoryActivity for its date.
 */
public class NewAgentActivity extends NewAnalyticsActivity {

	TextView amountText;
	TextView codeText;
	TextView createTimeText;
	TextView updateTimeText;
	ListView listView;
	RecordHistory recordHistory;
	RecordAdapter recordAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(R.layout.new_agent, getIntent().getStringExtra("titleName"));
		amountText = (TextView) findViewById(R.id.agent_amount);
		codeText = (TextView) findViewById(R.id.agent_code);
		createTimeText = (TextView) findViewById(R.id.agent_create_time);
		updateTimeText = (TextView) findViewById(R.id.agent_update_time);
		listView = (ListView) findViewById(R.id.listview);
		// Hidden until showRecords, so rows cannot be tapped before a record has arrived.
		listView.setVisibility(View.GONE);
		// A month row opens the history for that row's date.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Needs recordHistory set, and the position must be inside its items.
				String month = recordHistory.items.get(position).month;
				// The month string serves as both title and date, so the history screen asks for
				// that month only.
				startActivity(new Intent(NewAgentActivity.this, NewAgentHistoryActivity.class)
						.putExtra("titleName", month).putExtra("date", month));
			}
		});

		String date = getIntent().getStringExtra("date");
		if (date == null) {
			// "yyyy" gives only the four-digit year in the default locale, so without the extra a
			// whole year is asked for.
			date = new SimpleDateFormat("yyyy").format(new Date());
		}
		new GuardedApiClient(this).fetchData(AppConfig.apiV1BaseUrl + AppConfig.myAgentApi, date,
				new AgentDataCallback(this));
	}

	@Override
	public void onResume() {
		// The gesture check runs before super.onResume, so it comes ahead of the page tracking.
		isGestureVerify(true);
		super.onResume();
	}

	void showRecords() {
		listView.setVisibility(View.VISIBLE);
	}

	/** One row per month of the record: month, month total and month income. */
	class RecordAdapter extends NewAgentHistoryActivity.HistoryAdapter {
		RecordAdapter(Context context, RecordHistory record) {
			super(context);
			// Data is set at construction, so rows show as soon as the adapter is attached.
			setData(record);
		}
	}
}
