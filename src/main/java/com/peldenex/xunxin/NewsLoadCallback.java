package com.peldenex.xunxin;

import com.peldenex.xunxin.cache.ReadRecordStore;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.NewsItem;
import com.peldenex.xunxin.util.AppLog;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Keeps the prefetched news for the news screen, remembers the newest news id so the next prefetch
 * asks only for newer news, and posts whether unread news exist.
 */
class NewsLoadCallback implements Callbacks.ResultCallback {

    final XunXinMainActivity activity;

    NewsLoadCallback(final XunXinMainActivity instance) {
        activity = instance;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(int code, String msg) {
        AppLog.logError("news load error:" + code + " " + msg);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onData(Object object) {
        // Unchecked cast: the caller must hand over a mutable List<NewsItem>, because addAll
        // writes into it.
        List<NewsItem> news = (List<NewsItem>) object;
        // Newer news go in front of the list already held, which stays newest first; an empty
        // answer (nothing newer) keeps the held list as it is.
        if (XunXinMainActivity.xunXinNewss != null) {
            news.addAll(XunXinMainActivity.xunXinNewss);
        }
        // The merged list replaces the static one, so it outlives this activity instance.
        XunXinMainActivity.xunXinNewss = news;
        for (NewsItem item : news) {
            try {
                // Ids compare as numbers, so "10" beats "9". A null or non-numeric MaxNewsId makes
                // every item fail here and be logged instead.
                if (Long.parseLong(item.newsId) > Long.parseLong(XunXinMainActivity.MaxNewsId)) {
                    XunXinMainActivity.MaxNewsId = item.newsId;
                }
            } catch (NumberFormatException e) {
                AppLog.logError("news id:" + item.newsId);
            }
        }
        // hasUnread() answers true when the stored record is marked read; the news screen stores
        // MaxNewsId with isRead=1 when it is opened.
        ReadRecordStore store = new ReadRecordStore(activity);
        // An empty list always counts as read.
        if (XunXinMainActivity.xunXinNewss.isEmpty()
                || (XunXinMainActivity.MaxNewsId.equals(store.getLatestNewId()) && store.hasUnread())) {
            EventBus.getDefault().post(AppConfig.AppEvent.ReadNewsMessage);
        } else {
            EventBus.getDefault().post(AppConfig.AppEvent.UnReadNewsMessage);
        }
    }
}
