/*
 * Binds AccountInfo records to the investment list on the main page, and lets the owner replace or
 * extend that list and register a ValueCallback for row taps. Each row shows code, owner,
 * createdAt and the amount formatted from name, with a credit icon from memo beside the title. A
 * state icon sits under the state view, and the row background is chosen from houseNumber.
 * MainPageItemClickListener reads itemClickListener at tap time, so a callback set after rows are
 * bound still receives clicks.
 */
package com.peldenex.xunxin.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ValueCallback;
import com.peldenex.xunxin.common.NumberFormatter;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.model.AccountInfo;

import java.util.List;

public class MainPageInvestmentAdapter extends BaseAdapter {

	private List<AccountInfo> items;
	private LayoutInflater inflater;
	private Activity activity;
	/**
	 * Package-visible so MainPageItemClickListener can read it; while it is null, taps do nothing.
	 */
	ValueCallback itemClickListener;
	
	public MainPageInvestmentAdapter(Activity a, List<AccountInfo>items){
		activity = a;
		inflater = LayoutInflater.from(a);
		this.items = items;
	}
	
	/**
	 * Only swaps the list reference; the list view shows the change after notifyDataSetChanged,
	 * which this method does not call.
	 */
	public void setItems(List<AccountInfo> items){
		this.items = items;
	}
	
	public void addItems(List<AccountInfo> items){
		// Appends only when both lists exist and the new one is non-empty; with a null current
		// list the new items are dropped, not adopted.
		if(this.items != null && items != null && items.size() > 0)
			this.items.addAll(items);
	}
	
	public interface ItemCallback{
		public void call(Object value);
	}
	
	@Override
	public int getCount() {
		if (items == null || items.size() == 0)
			return 0;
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
		if(convertView==null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.new_main_page_list_view_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.investment_name);
			holder.rate = (TextView) convertView.findViewById(R.id.investment_rate);
			holder.time = (TextView) convertView.findViewById(R.id.investment_time);
			holder.money = (TextView) convertView.findViewById(R.id.investment_money);
			holder.state = (TextView) convertView.findViewById(R.id.investment_state);
			holder.item = (LinearLayout) convertView.findViewById(R.id.investment_item);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.name.setText(items.get(position).code);
		holder.rate.setText(items.get(position).owner);
		holder.time.setText(items.get(position).createdAt);
		holder.money.setText(NumberFormatter.formatNumber(items.get(position).name));
		
		// The rate is sale over total times 100: description "2500" against name "10000" gives
		// 25.0. A zero total does not throw, because Double division gives Infinity or NaN, which
		// is passed on as the rate.
		try {
			Double total = Double.parseDouble(items.get(position).name);
			Double sale = Double.parseDouble(items.get(position).description);
			float currentRate = 100.0f * (float) (sale / total);
			int iconId = ResourceMapper.biddingProgressIconId(items.get(position).houseNumber, currentRate);
			Drawable dwLogo = activity.getResources().getDrawable(iconId);
			// Compound drawables need bounds before setCompoundDrawables; here they take the
			// drawable's minimum size.
			dwLogo.setBounds(0, 0, dwLogo.getMinimumWidth(), dwLogo.getMinimumHeight());
			holder.state.setCompoundDrawables(null, null, null, dwLogo);
		} catch (Exception e) {
			int iconId = ResourceMapper.investmentStateIconId(items.get(position).houseNumber);
			Drawable dwLogo = activity.getResources().getDrawable(iconId);
			dwLogo.setBounds(0, 0, dwLogo.getMinimumWidth(), dwLogo.getMinimumHeight());
			holder.state.setCompoundDrawables(null, null, null, dwLogo);
		}
		
		
		
		int creditIcon = ResourceMapper.creditIconId(items.get(position).memo);
		Drawable dwLogo = activity.getResources().getDrawable(creditIcon);
		dwLogo.setBounds(0, 0, dwLogo.getMinimumWidth(), dwLogo.getMinimumHeight());
		holder.name.setCompoundDrawables(dwLogo, null, null, null);
		
		// Background and click listener are set on every bind, because a recycled container may
		// have shown a record with another state.
		holder.item.setBackgroundResource(ResourceMapper.listItemBackgroundId(items.get(position).houseNumber));
		holder.item.setOnClickListener(new MainPageItemClickListener(this, position));
		return convertView;
	}

	/**
	 * The stored callback is looked up by each row listener when a tap happens, not when the row
	 * is bound.
	 */
	public void setOnItemClickListener(ValueCallback itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	
	/**
	 * Holds the five text views and the item container that receives the background and the click
	 * listener.
	 */
	private static class ViewHolder {
		TextView name;
		TextView rate;
		TextView time;
		TextView money;
		TextView state;
		LinearLayout item;
	}
}
