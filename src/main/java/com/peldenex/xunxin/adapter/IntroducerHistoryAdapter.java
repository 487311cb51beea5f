/*
 * Binds ShortInfo records to rows of an introducer history list. The email field holds a type
 * code: it picks the sign of the amount built from name plus the yuan unit, and ResourceMapper
 * turns it into the row's type label. address fills the date view, and phone followed by the yuan
 * unit fills the last value view.
 */
package com.peldenex.xunxin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.model.ShortInfo;

import java.util.List;

public class IntroducerHistoryAdapter extends BaseAdapter {

	private List<ShortInfo> items;
	private LayoutInflater inflater;
	private Activity activity;
	
	public IntroducerHistoryAdapter(Activity activity, List<ShortInfo> items) {
		this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.items=items;
	}
	
	@Override
	public int getCount() {
		// A null list gives zero rows.
		if(items == null || items.size() == 0){
			return 0;
		}else{
			return items.size();
		}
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
        if (convertView == null) {
        	convertView = inflater.inflate(R.layout.new_introducer_history_item, null);
        	holder = new ViewHolder();
        	holder.amount = (TextView) convertView.findViewById(R.id.introducer_item_detail_amount_value);
        	holder.money = (TextView) convertView.findViewById(R.id.introducer_item_detail_money_value);
        	holder.date = (TextView) convertView.findViewById(R.id.introducer_item_detail_date_value);
        	holder.getMoney = (TextView) convertView.findViewById(R.id.introducer_item_detail_get_money_value);
        	convertView.setTag(holder);
        } else {
        	holder = (ViewHolder) convertView.getTag();
        }
		
        // The signed amount is written only when a type code is present.
        if(items.get(position).email!=null){
        	// Codes "1", "3", "4" and "6" get a minus sign and any other code a plus sign; for
        	// example code "3" with name "50" shows "-50" followed by the yuan string, while code
        	// "2" shows "+50".
        	if(items.get(position).email.equals("1") || items.get(position).email.equals("3")
		    		|| items.get(position).email.equals("4") || items.get(position).email.equals("6")){
		    	holder.amount.setText("-"+ items.get(position).name+activity.getString(R.string.yuan));
		    }else{
		    	holder.amount.setText("+"+ items.get(position).name+activity.getString(R.string.yuan));
		    }
        }
		
		// The same type code also picks the label shown in the money view.
		holder.money.setText(ResourceMapper.rechargeTypeName(activity, items.get(position).email));
		holder.date.setText(items.get(position).address);
		holder.getMoney.setText(items.get(position).phone+activity.getString(R.string.yuan));
       
        return convertView;
	}
	
	/**
	 * Holds the four value views of a row so recycled rows skip the lookups.
	 */
	private static class ViewHolder {
		TextView amount;
		TextView money;
		TextView date;
		TextView getMoney;
	}
}
