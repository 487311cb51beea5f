/*
 * Forwards a main-list row click, with the item index (already shifted past the header) and the
 * clicked view, to the adapter's listener if one is set.
 */
package com.peldenex.xunxin.adapter;

import android.view.View;

class MainItemClickListener implements View.OnClickListener {
    private final int position;
    final MainPageAdapter adapter;

    MainItemClickListener(MainPageAdapter mainPageAdapter, int pos) {
        this.adapter = mainPageAdapter;
        this.position = pos;
    }

    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onResult(this.position, v);
        }
    }
}
