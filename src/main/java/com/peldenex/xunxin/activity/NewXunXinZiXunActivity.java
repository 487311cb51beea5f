/*
 * News list screen. On creation it stores XunXinMainActivity.MaxNewsId with 1 in ReadRecordStore
 * and posts AppConfig.AppEvent.ReadNewsMessage on the default EventBus. It then fills the
 * JazzyListView from the shared static xunXinNewss list through NewsListAdapter, with
 * NewsItemClickListener handling item clicks.
 */
package com.peldenex.xunxin.activity;

import android.os.Bundle;

import com.twotoasters.jazzylistview.JazzyListView;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.XunXinMainActivity;
import com.peldenex.xunxin.adapter.NewsListAdapter;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.cache.ReadRecordStore;

import de.greenrobot.event.EventBus;

/**
 * 资讯列表
 * 
 */
public class NewXunXinZiXunActivity extends NewAnalyticsActivity {

    /**
     * Returns a bare instance from the constructor. Activities started by the system are created
     * by the framework, not through this method.
     */
    public static NewXunXinZiXunActivity newInstance() {
        NewXunXinZiXunActivity newFragment = new NewXunXinZiXunActivity();
        return newFragment;
    }

    private JazzyListView newsListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.new_xunxin_news, getIntent().getStringExtra(
                "titleName"));
        // The record and the event are written on every creation, before the list is shown.
        new ReadRecordStore(this).saveRecord(XunXinMainActivity.MaxNewsId, 1);
        EventBus.getDefault().post(AppConfig.AppEvent.ReadNewsMessage);

        newsListView = (JazzyListView) findViewById(R.id.listview);
        newsListView.b(AppConfig.maxCount);
        NewsListAdapter newsAdapter = new NewsListAdapter(this,
                XunXinMainActivity.xunXinNewss, new NewsItemClickListener(this));
        newsListView.setAdapter(newsAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
