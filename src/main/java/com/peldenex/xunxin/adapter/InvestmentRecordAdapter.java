/*
 * Lists investment records one UserProfile per row: a 1-based index, the name passed through
 * StringMasker, nickname formatted as an amount, and city in the date view. Rows are recycled
 * through a holder kept as the view tag.
 */
package com.peldenex.xunxin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.NumberFormatter;
import com.peldenex.xunxin.common.StringMasker;
import com.peldenex.xunxin.model.UserProfile;

import java.util.List;

public class InvestmentRecordAdapter extends BaseAdapter {

	private List<UserProfile> items;
	private LayoutInflater inflater;
	private Activity activity;
	
	public InvestmentRecordAdapter(Activity a, List<UserProfile> items) {
		activity = a;
		inflater = LayoutInflater.from(a);
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// A null or empty list gives no rows.
		if(items == null || items.size() ==0 ) return 0;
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
		ViewHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.new_investment_loan_record_item, null);
			holder = new ViewHolder();
			holder.index = (TextView) convertView.findViewById(R.id.investment_record_index);
			holder.name = (TextView) convertView.findViewById(R.id.investment_record_name);
			holder.money = (TextView) convertView.findViewById(R.id.investment_record_money);
			holder.date = (TextView) convertView.findViewById(R.id.investment_record_date);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Positions start at 0, so adding 1 makes the first row show "1"; concatenating "" turns
		// the int into text, so setText does not take it as a string resource id.
		holder.index.setText((position + 1) + "");
		// The stored name is never shown directly; it always passes through
		// StringMasker.maskString first.
		holder.name.setText(StringMasker.maskString(items.get(position).name));
		holder.money.setText(NumberFormatter.formatNumber(items.get(position).nickname));
		holder.date.setText(items.get(position).city);
		
		return convertView;
	}
	
	private static class ViewHolder{
		TextView index;
		TextView name;
		TextView money;
		TextView date;
	}

}
