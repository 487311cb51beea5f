/*
 * Per-row click handler that asks the message adapter to delete the row at the position captured
 * when the row was bound.
 */
package com.peldenex.xunxin.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    private final int position;
    final JPushMessageAdapter adapter;

    DeleteClickListener(JPushMessageAdapter jPushMessageAdapter, int pos) {
        this.adapter = jPushMessageAdapter;
        this.position = pos;
    }

    public void onClick(View v) {
        this.adapter.removeItem(this.position);
    }
}
