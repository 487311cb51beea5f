/*
 * Per-row handler for the read-state button: it sets the row's icon from the message's state
 * before the toggle, then has the adapter flip readState, which redraws the list.
 */
package com.peldenex.xunxin.adapter;

import android.view.View;

class ReadStateClickListener implements View.OnClickListener {
    private final JPushMessageAdapter.JPushViewHolder holder;
    private final int position;
    final JPushMessageAdapter adapter;

    ReadStateClickListener(JPushMessageAdapter jPushMessageAdapter, int pos, JPushMessageAdapter.JPushViewHolder holder) {
        this.adapter = jPushMessageAdapter;
        this.position = pos;
        this.holder = holder;
    }

    public void onClick(View v) {
        if (this.adapter.messages.get(this.position).readState == 0) {
            this.holder.readStateIcon.setVisibility(View.VISIBLE);
        } else {
            this.holder.readStateIcon.setVisibility(View.GONE);
        }
        this.adapter.toggleReadState(this.position);
    }
}
