package com.peldenex.xunxin.tabfm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewApplyForCardActivity;
import com.peldenex.xunxin.activity.NewBanksListActivity;
import com.peldenex.xunxin.activity.NewBlackListActivity;
import com.peldenex.xunxin.activity.NewBuyCarActivity;
import com.peldenex.xunxin.activity.NewBuyHouseActivity;
import com.peldenex.xunxin.activity.NewJpushdMessageActivity;
import com.peldenex.xunxin.activity.NewXunXinChatIMActivity;
import com.peldenex.xunxin.activity.NewXunXinZiXunActivity;
import com.peldenex.xunxin.adapter.MainPageAdapter;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.cache.MessageDbHelper;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.jpushd.JPushMessage;
import com.peldenex.xunxin.model.AccountInfo;
import com.peldenex.xunxin.model.NavigationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: a header with the slider, the shortcut grid and its badges, then the first page of
 * biddings.
 */
public class MainPageFragment extends BaseLayoutFragment {
    ListView listView;
    MainPageAdapter adapter;
    /**
     * Shared by reference with the adapter. The item listener reads it by tapped position, so it
     * must always match what the list shows.
     */
    List<AccountInfo> items = new ArrayList<AccountInfo>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFragmentName("TabFmMainPage");
        setGestureEnabled(true);
        super.onCreate(savedInstanceState);
        loadLayoutWithTitle(R.layout.new_main_page, getString(R.string.app_name));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        listView = (ListView) contentView.findViewById(R.id.main_page_listview);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new MainPageAdapter(getActivity(), items, getFragmentManager(), buildShortcuts());
        adapter.setListener(new MainPageItemOpenListener(this));
        listView.setAdapter(adapter);
        // Requests page 1 of biddings: apiV2BaseUrl followed by "biddings/1".
        new GuardedApiClient(getActivity()).fetchByDate(AppConfig.apiV2BaseUrl + "biddings" + "/" + 1,
                new MainPageBiddingCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Re-read from the database on every resume, since push messages may be marked read on
            // other screens. The slider runs only between onResume and onPause.
            adapter.setHasUnreadJpush(hasUnreadPush());
            adapter.startSlider();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.stopSlider();
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        // Events can arrive between onCreate's registration and onActivityCreated, before the
        // adapter exists. Those events are dropped.
        if (adapter == null) {
            return;
        }
        // The AppEvent constants are compared by identity, so only those exact instances match.
        // Any JPushMessage instance also raises the push badge.
        if (event == AppConfig.AppEvent.ImUnreadMessage) {
            adapter.setHasUnreadMessages(true);
        } else if (event == AppConfig.AppEvent.ImReadedMessage) {
            adapter.setHasUnreadMessages(false);
        } else if (event == AppConfig.AppEvent.UnReadNewsMessage) {
            adapter.setHasUnreadNews(true);
        } else if (event == AppConfig.AppEvent.ReadNewsMessage) {
            adapter.setHasUnreadNews(false);
        } else if (event instanceof JPushMessage || event == AppConfig.AppEvent.NoReadNotifyMessage) {
            adapter.setHasUnreadJpush(true);
        } else if (event == AppConfig.AppEvent.ReadNotifyMessage) {
            adapter.setHasUnreadJpush(false);
        }
    }

    private boolean hasUnreadPush() {
        for (JPushMessage message : new MessageDbHelper(getActivity()).getAllMessages()) {
            // A readState of 0 marks an unread message, and one such message is enough for the
            // badge. Every message is loaded on each call.
            if (message.readState == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Eight shortcuts; the chat must stay at index 4, whose tap also clears the message badge.
     */
    private List<NavigationItem> buildShortcuts() {
        List<NavigationItem> items = new ArrayList<NavigationItem>();
        items.add(shortcut(R.drawable.buy_house, NewBuyHouseActivity.class, R.string.textInfo53));
        items.add(shortcut(R.drawable.buy_car, NewBuyCarActivity.class, R.string.textInfo54));
        items.add(shortcut(R.drawable.apply_for_card, NewApplyForCardActivity.class, R.string.textInfo55));
        items.add(shortcut(R.drawable.bank_loan, NewBanksListActivity.class, R.string.textInfo56));
        // Index 4: inserting or removing a shortcut above this one breaks the rule above. This
        // shortcut shares the blacklist icon with the next.
        items.add(shortcut(R.drawable.blacklist, NewXunXinChatIMActivity.class, R.string.onlineIM));
        items.add(shortcut(R.drawable.blacklist, NewBlackListActivity.class, R.string.textInfo84));
        items.add(shortcut(R.drawable.myxunxin, NewXunXinZiXunActivity.class, R.string.xunxin8));
        items.add(shortcut(R.drawable.myxunxin, NewJpushdMessageActivity.class, R.string.jpushMessage));
        return items;
    }

    private NavigationItem shortcut(int iconResId, Class<?> targetClass, int titleId) {
        NavigationItem item = new NavigationItem();
        // The icon resource id is stored in rank; here rank carries the icon, not an order.
        item.rank = iconResId;
        item.targetClass = targetClass;
        item.label = getString(titleId);
        return item;
    }
}
