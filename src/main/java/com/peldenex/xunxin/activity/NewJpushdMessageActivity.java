/*
 * Lists stored push messages in a swipeable list and adds new ones as they arrive. onCreate clears
 * the shown notifications, registers with EventBus and loads all messages from MessageDbHelper
 * into JPushMessageAdapter. onEventMainThread then puts each incoming JPushMessage at the top.
 * Registration in onCreate is paired with unregistering in onDestroy.
 */
package com.peldenex.xunxin.activity;

import android.os.Bundle;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.adapter.JPushMessageAdapter;
import com.peldenex.xunxin.cache.MessageDbHelper;
import com.peldenex.xunxin.jpushd.JPushMessage;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NewJpushdMessageActivity extends NewAnalyticsActivity {

    private SwipeListView mListView;
    JPushMessageAdapter jpushdMsgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JPushInterface.clearAllNotifications(this);
        initView(R.layout.new_jpushd_layout, this.getString(R.string.xunxin11));
        // 注册EventBus
        EventBus.getDefault().register(this);

        mListView = (SwipeListView)findViewById(R.id.swipeMenulistView);

        List<JPushMessage> messages = new MessageDbHelper(this).getAllMessages();
        if(messages == null || messages.size()==0){
            // When nothing is stored, JpushMessageEmptyRunnable is posted 500 ms later on a
            // Handler bound to the main thread's looper, since it is created in onCreate.
            Handler handler = new Handler();
            handler.postDelayed(new JpushMessageEmptyRunnable(this), 500);
        }
        jpushdMsgAdapter = new JPushMessageAdapter(this, messages, new JpushMessageNoopCallback(this));
        mListView.setAdapter(jpushdMsgAdapter);
        showDelete();
        setDeleteOnClick(new JpushMessageDeleteClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for posted events; any event that is not a
     * JPushMessage is ignored. Notifications are cleared again after the message is added at the
     * top.
     */
    public void onEventMainThread(Object event) {
        if (event instanceof JPushMessage) {
            JPushMessage message = (JPushMessage)event;
            if (message != null) {
                jpushdMsgAdapter.addItemAtTop(message);
                jpushdMsgAdapter.notifyDataSetChanged();
            }

            JPushInterface.clearAllNotifications(this);
        }
    }
}
