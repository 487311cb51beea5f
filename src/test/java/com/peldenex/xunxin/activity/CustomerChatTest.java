package com.peldenex.xunxin.activity;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.helpdeskdemo.utils.SmileUtils;
import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.XunXinMainActivity;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.servicefloating.ServiceFloating;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Customer chat: opening it from home, sending, emoji, quick questions, replies, the unread
 * marker, the notification and the floating button.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerChatTest {

    @Test
    public void chatFromHomeShortcutSendsAndReceivesAndMarksUnread() throws Exception {
        HostSupport.server();
        ActivityController<XunXinMainActivity> mainController = Robolectric.buildActivity(XunXinMainActivity.class).setup();
        XunXinMainActivity main = mainController.get();
        // Four seconds of looper time let the main screen's delayed startup run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The chat login must finish before any conversation can be used.
        HostSupport.waitFor("the chat login", () -> EMChatManager.getInstance().getCurrentUser() != null);
        // The service account that the main screen stored. Replies below are delivered from it.
        String service = main.getSharedPreferences("customernumber", Context.MODE_PRIVATE).getString("customerkey", null);

        // home shortcut opens the chat (for a signed-in user)
        AppConfig.isOnline = true;
        // isOnline is forced on only for the click and reset in finally, so a failing click can't
        // leave later tests logged in.
        try {
            main.findViewById(R.id.viewPagerItem5).performClick();
        } finally {
            AppConfig.isOnline = false;
        }
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NewXunXinChatIMActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<NewXunXinChatIMActivity> chatController = Robolectric.buildActivity(NewXunXinChatIMActivity.class, open).setup();
        NewXunXinChatIMActivity chat = chatController.get();
        ListView list = (ListView) chat.findViewById(R.id.chat_list);
        EditText input = (EditText) chat.findViewById(R.id.chat_message_input);
        int before = list.getAdapter().getCount(); // the chat service keeps the conversation across screens

        // typed text
        input.setText("Hello");
        // The send button must be visible once there is text in the input.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_send).getVisibility());
        chat.findViewById(R.id.chat_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sending empties the input.
        assertEquals("", input.getText().toString());
        String row = HostSupport.screenText(list.getAdapter().getView(before, null, list));
        assertTrue(row, row.contains("Hello") && row.contains(chat.getString(R.string.chatAcked)));

        // a tapped emoji lands in the input
        chat.findViewById(R.id.chat_emoji_normal).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_emoji_container).getVisibility());
        GridView grid = (GridView) chat.findViewById(R.id.chat_expression_grid);
        // Grid items are names of SmileUtils fields, and each field's value is the text that a tap
        // inserts.
        String name = (String) grid.getAdapter().getItem(0);
        grid.performItemClick(null, 0, 0);
        assertEquals(SmileUtils.class.getField(name).get(null), input.getText().toString());

        // a quick question fills the input and is sent
        chat.findViewById(R.id.chat_quick_fahuo).performClick();
        assertEquals(chat.getString(R.string.text_fahuo), input.getText().toString());
        chat.findViewById(R.id.chat_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Two messages sent so far ("Hello" and the quick question), so there are two new rows.
        assertEquals(before + 2, list.getAdapter().getCount());

        // a reply while the chat is open is shown and read
        EMChatManager.getInstance().deliverIncomingMessage(service, "We ship tomorrow");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 3, list.getAdapter().getCount());
        assertTrue(HostSupport.screenText(list.getAdapter().getView(before + 2, null, list)).contains("We ship tomorrow"));
        // A reply that arrives while the chat is open counts as read.
        assertEquals(0, EMChatManager.getInstance().getConversation(service).getUnreadMsgCount());
        // The chat is destroyed so that the next reply arrives with it closed.
        chatController.pause().stop().destroy();

        // a reply with the chat closed raises the tab bar marker; reading the chat clears it
        EMChatManager.getInstance().deliverIncomingMessage(service, "Anything else?");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_tv_unread_message).getVisibility());
        // Pausing and resuming the main screen around the opened and closed chat makes it refresh
        // the marker on resume.
        mainController.pause();
        Robolectric.buildActivity(NewXunXinChatIMActivity.class, open).setup().pause().stop().destroy();
        mainController.resume();
        assertEquals(View.GONE, main.findViewById(R.id.tab_tv_unread_message).getVisibility());

        // with the main screen gone, a reply shows a notification with the app's ticker
        mainController.pause().stop().destroy();
        // The main screen is destroyed first, so this reply can only surface as a notification.
        EMChatManager.getInstance().deliverIncomingMessage(service, "Bye[微笑]");
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The emoji code in the reply appears in the ticker as the attach_smile text.
        assertEquals("星达客服: Bye[" + app.getString(R.string.attach_smile) + "]", shown.tickerText.toString());
    }

    @Test
    public void floatingButtonSwitchedOnInSettingsOpensTheChat() {
        HostSupport.server();
        XunXinMainActivity main = Robolectric.buildActivity(XunXinMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The fifth tab holds the switch for the floating button.
        main.findViewById(R.id.tab_linear_layout_e).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.imOpen).performClick();
        Intent floating;
        // Skips services started earlier until the floating one appears. If it never appears, the
        // list runs out and the loop fails on null.
        do {
            floating = shadowOf(main).getNextStartedService();
        } while (!floating.getComponent().getClassName().equals(ServiceFloating.class.getName()));
        ServiceFloating service = Robolectric.buildService(ServiceFloating.class, floating).create().get();
        WindowManager windows = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        // The floating button is the last view added to the window manager.
        views.get(views.size() - 1).performClick();
        Intent open = shadowOf(service).getNextStartedActivity();
        assertEquals(NewXunXinChatIMActivity.class.getName(), open.getComponent().getClassName());
        NewXunXinChatIMActivity chat = Robolectric.buildActivity(NewXunXinChatIMActivity.class, open).setup().get();
        assertEquals(chat.getString(R.string.onlineIM), ((TextView) chat.findViewById(R.id.chat_title)).getText().toString());
    }
}
