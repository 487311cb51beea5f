/*
 * Shows ProductInfo entries as rows with the product name and a bank icon mapped from its type. A
 * tap opens the product detail screen through SetupItemClickListener2, which reads the
 * package-visible activity and items fields.
 */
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
import com.peldenex.xunxin.model.ProductInfo;

import java.util.List;

public class SetupAdapter extends BaseAdapter {
	
	Activity activity;
	List<ProductInfo> items;
	private int count = 0;
	private LayoutInflater inflater;
	
	public SetupAdapter(Activity activity, List<ProductInfo> items){
    	this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.items = items;
    }


	@Override
	public int getCount() {
		// The count field is refreshed on every call and holds the last size returned; null or
		// empty lists give zero.
		if(items!=null && items.size()!=0){
			count =  items.size();
		}else{
			count = 0;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new row and ignores convertView, so every bind pays for an
		// inflation.
		View view  = inflater.inflate(R.layout.setup_item, null);
		view.setBackgroundResource(R.drawable.frame_middle_bg);

		TextView  name = (TextView) view.findViewById(R.id.text);
		name.setText(items.get(position).name);

		ImageView icon = (ImageView) view.findViewById(R.id.bankIcon);
		// Concatenating "" turns type into the string key that ResourceMapper.bankIconId expects.
		icon.setImageResource(ResourceMapper.bankIconId(items.get(position).type + ""));
		
		view.setOnClickListener(new SetupItemClickListener2(this, position));

		return view;
	}
}
