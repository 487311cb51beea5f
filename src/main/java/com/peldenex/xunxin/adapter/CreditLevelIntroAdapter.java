/*
 * Shows a list of strings, one per row, each in the single TextView of the credit level
 * introduction layout.
 */
package com.peldenex.xunxin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldenex.xunxin.R;

import java.util.List;

public class CreditLevelIntroAdapter extends BaseAdapter {

	private List<String> items;
	private LayoutInflater inflater;
	
	public CreditLevelIntroAdapter(Activity activity, List<String> items) {
		inflater = LayoutInflater.from(activity);
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// A null list yields zero rows instead of an exception.
		if(items ==null || items.size() == 0) return 0;
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every call inflates a fresh row and ignores convertView, so no holder is needed; the
		// cost is a new inflation for each row bound.
		convertView  = inflater.inflate(R.layout.new_credit_level_introduct_item,  null);
		TextView textView = (TextView) convertView.findViewById(R.id.credit_introductId);
		textView.setText(items.get(position));
		return convertView;
	}

}
