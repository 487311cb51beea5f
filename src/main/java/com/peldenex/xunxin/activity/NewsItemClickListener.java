/*
 * Opens a news item in NewXunXinWebActivity and passes its detail URL, title and intro as the url,
 * titleName and sharedContents extras.
 */
package com.peldenex.xunxin.activity;

import android.content.Intent;

import com.peldenex.xunxin.XunXinMainActivity;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class NewsItemClickListener implements Callbacks.ValueCallback {
    final NewXunXinZiXunActivity activity;

    NewsItemClickListener(NewXunXinZiXunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int position, Object value) {
        // The list index comes from value, not position; it must be an Integer within
        // XunXinMainActivity.xunXinNewss, or the cast or get throws.
        int pos = (Integer) value;
        Intent intent = new Intent(this.activity, NewXunXinWebActivity.class);
        intent.putExtra(
                "url", AppConfig.newsDetailBaseUrl + XunXinMainActivity.xunXinNewss.get(pos).newsId);
        intent.putExtra("titleName", XunXinMainActivity.xunXinNewss.get(pos).title);
        intent.putExtra("sharedContents", XunXinMainActivity.xunXinNewss.get(pos).intro);
        this.activity.startActivity(intent);
    }
}
