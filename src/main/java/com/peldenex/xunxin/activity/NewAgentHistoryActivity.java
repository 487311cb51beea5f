package com.peldenex.xunxin.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.RecordHistory;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Agent income history: like NewAgentActivity, for the date in extra "date" (the current year when
 * absent); the list adapter is set once and given each record that arrives.
 */
public class NewAgentHistoryActivity extends NewAnalyticsActivity {

	TextView amountText;
	TextView codeText;
	TextView createTimeText;
	TextView updateTimeText;
	HistoryAdapter historyAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(R.layout.new_agent, getIntent().getStringExtra("titleName"));
		amountText = (TextView) findViewById(R.id.agent_amount);
		codeText = (TextView) findViewById(R.id.agent_code);
		createTimeText = (TextView) findViewById(R.id.agent_create_time);
		updateTimeText = (TextView) findViewById(R.id.agent_update_time);
		ListView listView = (ListView) findViewById(R.id.listview);
		// Attached once with no data; getCount answers 0 until setData, so an empty list draws
		// without error.
		historyAdapter = new HistoryAdapter(this);
		listView.setAdapter(historyAdapter);

		String date = getIntent().getStringExtra("date");
		if (date == null) {
			// As in NewAgentActivity: without the extra, the whole current year is asked for.
			date = new SimpleDateFormat("yyyy").format(new Date());
		}
		new GuardedApiClient(this).fetchData(AppConfig.apiV1BaseUrl + AppConfig.myAgentApi, date,
				new AgentHistoryDataCallback(this));
	}

	@Override
	public void onResume() {
		isGestureVerify(true);
		// The gesture check comes before the page tracking in NewAnalyticsActivity.onResume.
		super.onResume();
	}

	/** The month rows (month, month total, month income) of the record set last; NewAgentActivity's rows too. */
	static class HistoryAdapter extends BaseAdapter {
		private final LayoutInflater inflater;
		private RecordHistory record;

		HistoryAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		void setData(RecordHistory record) {
			// This does not call notifyDataSetChanged; the caller must, or the list keeps showing
			// the old rows.
			this.record = record;
		}

		@Override
		public int getCount() {
			// A null record or null items gives 0 rows, so getItem and getView are never asked
			// before data exist.
			return (record != null && record.items != null) ? record.items.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// Valid only for 0 <= position < getCount(); with no record this throws.
			return record.items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Recycled rows have all three fields rewritten below, so no old text survives.
				convertView = inflater.inflate(R.layout.new_agent_record_item, null);
			}
			((TextView) convertView.findViewById(R.id.agent_item_month_value)).setText(record.items.get(position).month);
			((TextView) convertView.findViewById(R.id.agent_item_total_value)).setText(record.items.get(position).total);
			((TextView) convertView.findViewById(R.id.agent_item_income_value)).setText(record.items.get(position).code);
			return convertView;
		}
	}
}
