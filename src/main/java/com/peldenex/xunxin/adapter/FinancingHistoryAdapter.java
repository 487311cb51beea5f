/*
 * Binds AccountInfo records to rows of a financing history list. Each row shows code as its title,
 * timezone, the amount formatted from name, and owner and region as given. It uses ResourceMapper
 * to turn modifiedAt and houseNumber into localized repay-type and state names. Four further
 * fields are shown only when present, with street falling back to the unknown string. The click
 * listener bound to each row writes its position to the log through FinancingHistoryClickListener.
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
import com.peldenex.xunxin.model.AccountInfo;

import java.util.List;

public class FinancingHistoryAdapter extends BaseAdapter {

	private List<AccountInfo> items;
	private LayoutInflater inflater;
	private Activity activity;
	private boolean expanded = false;
	private int count = 0;
	
	public FinancingHistoryAdapter(Activity activity, List<AccountInfo> items) {
		this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.items=items;
	}
	
	@Override
	public int getCount() {
		// Null and empty lists both report zero rows.
		if(items ==null || items.size() ==0){
			return 0;
		}
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
        // Only a new row runs the eleven findViewById lookups; recycled rows take the holder back
        // from the tag.
        if (convertView == null) {
        	convertView = inflater.inflate(R.layout.new_expandable_finacing_history_list_item, null);
        	holder = new ViewHolder();
        	holder.name = (TextView) convertView.findViewById(R.id.finacing_item_detail_name);
        	holder.date = (TextView) convertView.findViewById(R.id.finacing_item_detail_date_value);
        	holder.amount = (TextView) convertView.findViewById(R.id.finacing_item_detail_amount_value);
        	holder.rate = (TextView) convertView.findViewById(R.id.finacing_item_detail_rate_value);
        	holder.instructions = (TextView) convertView.findViewById(R.id.finacing_item_detail_instructions_value);
        	holder.repay = (TextView) convertView.findViewById(R.id.finacing_item_detail_repay_value);
        	holder.state = (TextView) convertView.findViewById(R.id.finacing_item_detail_state_value);
        	
        	holder.back = (TextView) convertView.findViewById(R.id.finacing_item_detail_back_value);
        	holder.full = (TextView) convertView.findViewById(R.id.finacing_item_detail_full_value);
        	holder.replay = (TextView) convertView.findViewById(R.id.finacing_item_detail_replay_value);
        	holder.comment = (TextView) convertView.findViewById(R.id.finacing_item_detail_comment_value);
        	
        	convertView.setTag(holder);
        } else {
        	holder = (ViewHolder) convertView.getTag();
        }
        
        // A listener is created on each bind so it carries the position the row shows now.
        convertView.setOnClickListener(new FinancingHistoryClickListener(this, position));
		holder.name.setText(items.get(position).code);
		holder.date.setText(items.get(position).timezone);
		// The name field holds the amount text, which NumberFormatter turns into display form.
		holder.amount.setText(NumberFormatter.formatNumber(items.get(position).name));
		holder.rate.setText(items.get(position).owner);
		holder.instructions.setText(items.get(position).region);
		// Both codes are mapped to strings with the activity as context, so the labels come from
		// the app's resources.
		holder.repay.setText(ResourceMapper.repayTypeName(activity, items.get(position).modifiedAt));
		holder.state.setText(ResourceMapper.investmentName(activity, items.get(position).houseNumber));
		
		// Optional fields arrive as the text "null" when absent, so any value containing "null" is
		// skipped. A skipped field is cleared, so a recycled row does not keep the text of an
		// earlier record.
		if(items.get(position).currency != null && !items.get(position).currency.contains("null")){
			// currency fills the view held as full, and country below fills back; the holder names
			// do not follow the model field names.
			holder.full.setText(items.get(position).currency);
		}else{
			holder.full.setText("");
		}
		
		if(items.get(position).country != null && !items.get(position).country.contains("null")){
			holder.back.setText(items.get(position).country);
		}else{
			holder.back.setText("");
		}
		
		if(items.get(position).postalCode != null 
				&& !items.get(position).postalCode.contains("null")){
			holder.replay.setText(items.get(position).postalCode);
		}else{
			holder.replay.setText("");
		}
		
		// street alone also treats the empty string as absent, and shows R.string.unknown instead
		// of blank text, so this view always has content.
		if(items.get(position).street != null && !items.get(position).street.contains("null")
				&& !items.get(position).street.equals("")){
			holder.comment.setText(items.get(position).street);
		}else{
			holder.comment.setText(activity.getString(R.string.unknown));
		}
		
       
        return convertView;
	}
	
	/**
	 * Holds the eleven child views of a row; back, full, replay and comment show the optional
	 * fields.
	 */
	private static class ViewHolder{
		TextView name; //标题
		TextView date;
		TextView amount;
		TextView rate;
		TextView instructions;
		TextView repay;
		TextView state;
		
		TextView back;
		TextView full;
		TextView replay;
		TextView comment;
	}
}
