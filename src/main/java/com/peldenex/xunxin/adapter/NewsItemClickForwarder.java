package com.peldenex.xunxin.adapter;

import android.view.View;

/**
 * Hands the tapped news row's position to the adapter's callback, as both code and value.
 */
class NewsItemClickForwarder implements View.OnClickListener {
    private final int position;
    final NewsListAdapter adapter;

    NewsItemClickForwarder(NewsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        if (adapter.callback != null) {
            // The same position goes in as both code and boxed value. A null callback makes the
            // tap do nothing.
            adapter.callback.onResult(position, Integer.valueOf(position));
        }
    }
}
