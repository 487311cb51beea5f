package com.peldenex.xunxin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.NewsItem;

import java.util.List;

/**
 * The news list: title, date and summary per row. A tapped row hands its position (as an Integer
 * value) to the callback.
 */
public class NewsListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<NewsItem> news;
    final Callbacks.ValueCallback callback;

    public NewsListAdapter(Activity activity, List<NewsItem> news, Callbacks.ValueCallback callback) {
        this.inflater = LayoutInflater.from(activity);
        this.news = news;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return (news != null && news.size() != 0) ? news.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return news.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so all three texts and the listener are set on every call. A kept
        // listener would report the position of an older row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.new_news_item, null);
        }
        ((TextView) convertView.findViewById(R.id.news_item_title)).setText(news.get(position).title);
        ((TextView) convertView.findViewById(R.id.news_item_date)).setText(news.get(position).createdTime);
        ((TextView) convertView.findViewById(R.id.news_item_summary)).setText(news.get(position).intro);
        convertView.setOnClickListener(new NewsItemClickForwarder(this, position));
        return convertView;
    }
}
