/*
 * Shows a list of ShortInfo entries as recharge history rows, reusing row views through a holder
 * kept in each row's tag. Each row shows a signed amount with the yuan suffix, a type name looked
 * up from the entry's email value, the address value as the date, and the phone value with the
 * yuan suffix.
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

public class RechargeHistoryAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Held as given; a null or empty list gives zero rows.
     */
    private List<ShortInfo> recharges;

    public RechargeHistoryAdapter(Activity activity, List<ShortInfo> recharges) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.recharges = recharges;
    }
    
    
    @Override
    public int getCount() {
        int count = 0;
        if (recharges != null && recharges.size() != 0) {
            count = recharges.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // No item objects or ids are exposed; the adapter only renders rows.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A holder is created only for newly inflated rows; recycled rows bring theirs in the
            // tag.
            convertView = inflater.inflate(R.layout.new_recharge_history_item, null);
            RechargeViewHolder holder = new RechargeViewHolder();
            holder.amountView = (TextView) convertView.findViewById(R.id.recharge_item_detail_amount_value);
            holder.typeView = (TextView) convertView.findViewById(R.id.recharge_item_detail_type_value);
            holder.dateView = (TextView) convertView.findViewById(R.id.recharge_item_detail_date_value);
            holder.onlineMoneyView = (TextView) convertView.findViewById(R.id.recharge_item_detail_online_money_value);
            convertView.setTag(holder);
        }

        RechargeViewHolder holder = (RechargeViewHolder) convertView.getTag();
        // With a null type the amount is shown without a sign.
        if (recharges.get(position).email != null) {
            // types 1, 3, 4 and 6 are shown as outgoing amounts
            if (recharges.get(position).email.equals("1") || recharges.get(position).email.equals("3")
                    || recharges.get(position).email.equals("4") || recharges.get(position).email.equals("6")) {
                // For example, email "3" and name "200" show "-200" followed by the yuan string,
                // while any other non-null value such as "2" shows "+200".
                holder.amountView.setText("-" + recharges.get(position).name + activity.getString(R.string.yuan));
            } else {
                holder.amountView.setText("+" + recharges.get(position).name + activity.getString(R.string.yuan));
            }
        } else {
            holder.amountView.setText(recharges.get(position).name + activity.getString(R.string.yuan));
        }
        // ResourceMapper receives the raw email value, including null.
        holder.typeView.setText(ResourceMapper.rechargeTypeName(activity, recharges.get(position).email));
        holder.dateView.setText(recharges.get(position).address);
        holder.onlineMoneyView.setText(recharges.get(position).phone + activity.getString(R.string.yuan));
        
        return convertView;
    }
    
    
    /**
     * Caches the four text views of a row so rebinding a recycled row skips the findViewById
     * lookups.
     */
    private static class RechargeViewHolder {
        TextView amountView;
        TextView typeView;
        TextView dateView;
        TextView onlineMoneyView;
    }
    

}
