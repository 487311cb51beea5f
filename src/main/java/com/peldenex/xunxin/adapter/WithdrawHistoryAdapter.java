package com.peldenex.xunxin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.model.EmploymentInfo;

import java.util.List;

/**
 * Shows withdrawal rows (amount, date, state, comment). A pending withdrawal (state "1") offers a
 * cancel button, which hands the row position and the withdrawal id to the callback.
 */
public class WithdrawHistoryAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private List<EmploymentInfo> withdraws;
    final Callbacks.ValueCallback callback;

    public WithdrawHistoryAdapter(Activity activity, List<EmploymentInfo> withdraws, Callbacks.ValueCallback callback) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.withdraws = withdraws;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return (withdraws != null && withdraws.size() != 0) ? withdraws.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return withdraws.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is made only with a fresh row. Recycled rows bring it back through their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.new_withdraw_history_item, null);
            WithdrawViewHolder holder = new WithdrawViewHolder();
            holder.amountView = (TextView) convertView.findViewById(R.id.withdraw_item_amount_value);
            holder.dateView = (TextView) convertView.findViewById(R.id.withdraw_item_date_value);
            holder.stateView = (TextView) convertView.findViewById(R.id.withdraw_item_state_value);
            holder.commentView = (TextView) convertView.findViewById(R.id.withdraw_item_comment_value);
            holder.cancelButton = (Button) convertView.findViewById(R.id.withdraw_item_cancel);
            convertView.setTag(holder);
        }

        WithdrawViewHolder holder = (WithdrawViewHolder) convertView.getTag();
        EmploymentInfo item = withdraws.get(position);
        // The amount is read from employerName and shown with the yuan suffix.
        holder.amountView.setText(item.employerName + activity.getString(R.string.yuan));
        holder.dateView.setText(item.createdTime);
        // ResourceMapper turns the state into its display text. "1" is the only state offering a
        // cancel button.
        holder.stateView.setText(ResourceMapper.withDrawName(activity, item.state));
        holder.commentView.setText(item.comment);
        // Both branches set visibility and listener because rows are recycled. A row reused from a
        // pending withdrawal would otherwise keep a cancel button carrying another withdrawal's
        // id.
        if ("1".equals(item.state)) {
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setOnClickListener(new CancelWithdrawClickListener(this, position, item.id));
        } else {
            holder.cancelButton.setVisibility(View.GONE);
            holder.cancelButton.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Views of one row, kept in its tag so findViewById runs only once per inflated row.
     */
    private static class WithdrawViewHolder {
        TextView amountView;
        TextView dateView;
        TextView stateView;
        TextView commentView;
        Button cancelButton;
    }
}
