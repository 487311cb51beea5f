/*
 * Backs a list of pushed messages held in a shared List, drawing each row from a recycled view
 * holder. Each row gets delete and read-state listeners that call back into removeItem and
 * toggleReadState. Those two methods change the in-memory entry and the message database row with
 * the same id, then call notifyDataSetChanged so the rows redraw. addItemAtTop and clearItems
 * change only the list and do not notify, so the caller has to refresh the list view after them.
 */
package com.peldenex.xunxin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.cache.MessageDbHelper;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.jpushd.JPushMessage;
import com.peldenex.xunxin.util.AppLog;

import java.util.List;

public class JPushMessageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Activity activity;
    
    /**
     * Shared with the caller and read directly by ReadStateClickListener; row positions index
     * straight into it, and a null list yields zero rows.
     */
    List<JPushMessage> messages;
    private Callbacks.ValueCallback listener = null;

    public JPushMessageAdapter(Activity activity, List<JPushMessage> messages, Callbacks.ValueCallback listener) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.messages = messages;
        this.listener = listener;
    }

    
    public void addItemAtTop(JPushMessage newItem) {
        if (newItem != null && this.messages != null) {
            messages.add(0, newItem);
        }
    }
    
    public void removeItem(int position) {
        if (this.messages != null) {
            // The database row is deleted first because its id is read from the list entry at this
            // position, which the next step removes.
            MessageDbHelper mdb = new MessageDbHelper(activity);
            mdb.deleteMessage(messages.get(position).id);
            messages.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Writes the new state to both the list entry and the database row for the same id, redraws,
     * and returns the state it wrote.
     */
    public int toggleReadState(int position) {
        int toggledState = 0;
        // Only a readState of exactly 1 takes this branch and becomes 0; 0 or any other value goes
        // to the else branch and becomes 1.
        if (messages.get(position).readState == 1) {
            messages.get(position).readState = 0;
            MessageDbHelper mdb = new MessageDbHelper(activity);
            mdb.updateReadState(messages.get(position).id, 0);
            notifyDataSetChanged();
            toggledState = 0;
        } else {
            AppLog.logError("unread click:" + position);
            messages.get(position).readState = 1;
            MessageDbHelper mdb = new MessageDbHelper(activity);
            mdb.updateReadState(messages.get(position).id, 1);
            notifyDataSetChanged();
            toggledState = 1;
        }
        return toggledState;
    }

    public void clearItems() {
        if (messages != null) {
            messages.clear();
        }
    }

    @Override
    public int getCount() {
        return (this.messages != null && this.messages.size() != 0) ? this.messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No item objects or ids are exposed; row actions go through the listeners set in getView,
        // which carry the position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Caches a row's child views in the row's tag so a recycled row skips the findViewById
     * lookups.
     */
    static class JPushViewHolder {
        TextView titleView;
        TextView dateView;
        TextView contentView;
        ImageView readStateIcon;
        Button readStateButton;
        ImageView deleteButton;

        private JPushViewHolder() {
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.new_jpushd_msg_item, null);
            JPushViewHolder holder = new JPushViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.jpshd_title);
            holder.dateView = (TextView) convertView.findViewById(R.id.jpshd_date);
            holder.contentView = (TextView) convertView.findViewById(R.id.jpshd_contents);
            holder.readStateIcon = (ImageView) convertView.findViewById(R.id.jpshd_read_state);
            holder.readStateButton = (Button) convertView.findViewById(R.id.read_state);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.delete);
            convertView.setTag(holder);
        }

        JPushViewHolder holder = (JPushViewHolder) convertView.getTag();
        holder.titleView.setText(messages.get(position).title);
        holder.dateView.setText(messages.get(position).date);
        holder.contentView.setText(messages.get(position).content);
        // Reset on every bind because the row may be recycled; the readState check below sets the
        // final visibility.
        holder.readStateIcon.setVisibility(View.GONE);
        // Fresh listeners are attached on each bind so a recycled row acts on the position it now
        // shows, not the one it showed before.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        holder.readStateButton.setOnClickListener(new ReadStateClickListener(this, position, holder));
        

        
        // A readState of 0 shows the icon and the read string on the button; any other value hides
        // the icon and shows the unread string.
        if (messages.get(position).readState == 0) {
            holder.readStateButton.setText(R.string.read);
            holder.readStateIcon.setVisibility(View.VISIBLE);
        } else {
            holder.readStateButton.setText(R.string.unread);
            holder.readStateIcon.setVisibility(View.GONE);
        }
        return convertView;
    }
}
