/*
 * Binds UserProfile records to rows of an investment history list. Each row sets the name with a
 * credit icon chosen from hobby, two amounts formatted from nickname and school, gender as given,
 * level followed by the day unit, and a repay-type name mapped from score. The state view gets
 * only an icon chosen from company. Five further fields go through the null-text check at the end
 * of getView before they are shown.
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
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.common.ViewStyler;
import com.peldenex.xunxin.model.UserProfile;

import java.util.List;

public class InvestmentHistoryAdapter extends BaseAdapter {

	private List<UserProfile> items;
	private LayoutInflater inflater;
	private Activity activity;
	
	public InvestmentHistoryAdapter(Activity a, List<UserProfile> items) {
		activity = a;
		inflater = LayoutInflater.from(a);
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// Null and empty lists report zero rows.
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
        // Only a new row looks up its thirteen child views; recycled rows reuse the holder from
        // the tag.
        if (convertView == null) {
        	convertView = inflater.inflate(R.layout.new_expandable_investment_history_list_item, null);
        	holder = new ViewHolder();
        	holder.name = (TextView) convertView.findViewById(R.id.investment_item_detail_name);
        	holder.value0 = (TextView) convertView.findViewById(R.id.investment_item_detail_0_value);
        	holder.value1 = (TextView) convertView.findViewById(R.id.investment_item_detail_1_value);
        	holder.value2 = (TextView) convertView.findViewById(R.id.investment_item_detail_2_value);
        	holder.value3 = (TextView) convertView.findViewById(R.id.investment_item_detail_3_value);
        	holder.value4 = (TextView) convertView.findViewById(R.id.investment_item_detail_4_value);
        	
        	holder.state = (TextView) convertView.findViewById(R.id.investment_state);
        	
        	// The holder has no value5 field; the numbered views run 0 to 4, then 6 to 9.
        	holder.value8 = (TextView) convertView.findViewById(R.id.investment_item_detail_8_value);
        	holder.value7 = (TextView) convertView.findViewById(R.id.investment_item_detail_7_value);
        	holder.value9 = (TextView) convertView.findViewById(R.id.investment_item_detail_9_value);
        	holder.value6 = (TextView) convertView.findViewById(R.id.investment_item_detail_6_value);
        	
        	holder.profits = (TextView) convertView.findViewById(R.id.investment_item_detail_profits_value);
        	holder.backDate = (TextView) convertView.findViewById(R.id.investment_item_detail_back_date_value);
        	
        	convertView.setTag(holder);
        } else {
        	holder = (ViewHolder) convertView.getTag();
        }
        
        holder.name.setText(items.get(position).name);
        // ResourceMapper turns hobby into an icon resource id that ViewStyler applies to the name
        // view.
        ViewStyler.setLeftDrawable(activity, holder.name, ResourceMapper.creditIconId(items.get(position).hobby));
        holder.value0.setText(NumberFormatter.formatNumber(items.get(position).nickname));
        holder.value1.setText(NumberFormatter.formatNumber(items.get(position).school));
        holder.value2.setText(items.get(position).gender);
        // The day unit is appended directly, so level "30" becomes "30" followed by the
        // R.string.day text.
        holder.value3.setText(items.get(position).level + activity.getString(R.string.day));
        holder.value4.setText(ResourceMapper.repayTypeName(activity, items.get(position).score));
        
        // The state view receives only an icon mapped from company; its text is not set here.
        ViewStyler.setBottomDrawable(activity, holder.state, ResourceMapper.investmentStateIconId(items.get(position).company));
        holder.value7.setText(items.get(position).position);
        
        // Values containing "null" are taken as absent and shown empty.
        if(items.get(position).birthday != null && !items.get(position).birthday.contains("null"))
        	holder.value8.setText(items.get(position).birthday);
        else
        	holder.value8.setText("");
    
        if(items.get(position).avatar != null && !items.get(position).avatar.contains("null"))
        	holder.value9.setText(items.get(position).avatar);
        else
        	holder.value9.setText("");
        
        if(items.get(position).signature != null && !items.get(position).signature.contains("null"))
        	holder.value6.setText(items.get(position).signature);
        else
        	holder.value6.setText("");
        
        // email is the only optional field passed through NumberFormatter, and only after the
        // check, so the formatter never receives null or text containing "null".
        if(items.get(position).email != null && !items.get(position).email.contains("null"))
        	holder.profits.setText(NumberFormatter.formatNumber(items.get(position).email));
        else
        	holder.profits.setText("");
        
        if(items.get(position).phone != null&& !items.get(position).phone.contains("null"))
        	holder.backDate.setText(items.get(position).phone);
        else
        	holder.backDate.setText("");
        
        return convertView;
	}
	
	/**
	 * Fields are named after the numbered layout IDs they hold.
	 */
	private static class ViewHolder{
		TextView name;
		TextView value0;
		TextView value1;
		TextView value2;
		TextView value3;
		TextView value4;
		TextView state;
		TextView value8;
		TextView value7;
		TextView value9;
		TextView value6;
		TextView profits;
		TextView backDate;
	}
}
