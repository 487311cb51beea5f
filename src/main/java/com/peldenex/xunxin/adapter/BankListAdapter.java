package com.peldenex.xunxin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.model.Notice;

import java.util.List;

/**
 * The bank list (rows like SetupAdapter's: bank name and icon); a row opens the bank's products.
 */
public class BankListAdapter extends BaseAdapter {

	Activity activity;
	List<Notice> items;
	private LayoutInflater inflater;

	public BankListAdapter(Activity activity, List<Notice> items) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so getView and getItem are not called for it.
		return (items != null && items.size() != 0) ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored. Every call inflates a new row, so background, text, icon and
		// listener are always set on a fresh view.
		View view = inflater.inflate(R.layout.setup_item, null);
		view.setBackgroundResource(R.drawable.frame_middle_bg);

		TextView name = (TextView) view.findViewById(R.id.text);
		name.setText(items.get(position).title);

		ImageView icon = (ImageView) view.findViewById(R.id.bankIcon);
		// level is turned into a String key for the icon lookup.
		icon.setImageResource(ResourceMapper.bankIconId(items.get(position).level + ""));

		view.setOnClickListener(new BankItemClickListener(this, position));

		return view;
	}
}
