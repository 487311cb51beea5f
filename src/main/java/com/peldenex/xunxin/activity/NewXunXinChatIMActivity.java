package com.peldenex.xunxin.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.helpdeskdemo.adapter.ExpressionAdapter;
import com.easemob.helpdeskdemo.utils.SmileUtils;
import com.peldenex.xunxin.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Online customer-service chat: the conversation with the service account (extra "userId", else
 * the "customerkey" saved in "customernumber", "support_user" by default). Text, emoji and the
 * quick questions are sent through the chat SDK; the list shows each message with its delivered
 * and read (ack) state, which the ack and delivery receivers update.
 */
public class NewXunXinChatIMActivity extends NewImMessageBaseActivity {

	BaseAdapter messageAdapter;
	EditText messageInput;
	// The quick questions fill the same input as typing does.
	EditText quickText;
	View inputBar;
	Button sendButton;
	Button moreButton;
	ImageView emojiButton;
	ImageView keyboardButton;
	GridView expressionGrid;
	// The panel below the input bar; it holds the emoji container and the tools container.
	View expressionPanel;
	View emojiPanel;
	// The emoji container inside the panel.
	View moreMenuPanel;
	View emojiLayout;
	// The tools (quick question) container inside the panel.
	View recordPanel;
	View toolsLayout;
	View toolsPanel;
	View textInputLayout;
	// The voice-mode bar; this screen has no voice input, so it stays hidden.
	View voiceInputLayout;

	String toChatUsername;
	EMConversation conversation;
	private ListView listView;
	private AckReceiver ackReceiver;
	private DeliveredReceiver deliveredReceiver;
	private ChatMessageReceiver messageReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_chat_im);

		toChatUsername = getIntent().getStringExtra("userId");
		if (toChatUsername == null) {
			SharedPreferences preferences = getSharedPreferences("customernumber", Context.MODE_PRIVATE);
			// "support_user" applies only when no key was ever saved under "customerkey".
			toChatUsername = preferences.getString("customerkey", "support_user");
		}
		// The conversation is fixed for this screen's life; the adapter reads its messages live,
		// without a copy.
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);

		TextView title = (TextView) findViewById(R.id.chat_title);
		if (getIntent().getStringExtra("titleName") != null) {
			title.setText(getIntent().getStringExtra("titleName"));
		}

		listView = (ListView) findViewById(R.id.chat_list);
		inputBar = findViewById(R.id.chat_input_bar);
		textInputLayout = findViewById(R.id.chat_text_layout);
		voiceInputLayout = findViewById(R.id.chat_voice_layout);
		messageInput = (EditText) findViewById(R.id.chat_message_input);
		quickText = messageInput;
		emojiButton = (ImageView) findViewById(R.id.chat_emoji_normal);
		keyboardButton = (ImageView) findViewById(R.id.chat_emoji_checked);
		sendButton = (Button) findViewById(R.id.chat_send);
		moreButton = (Button) findViewById(R.id.chat_more);
		expressionPanel = findViewById(R.id.chat_more_panel);
		// These are aliases, not separate views: emojiPanel is expressionPanel, and the tools
		// names all share one container.
		emojiPanel = expressionPanel;
		moreMenuPanel = findViewById(R.id.chat_emoji_container);
		emojiLayout = moreMenuPanel;
		recordPanel = findViewById(R.id.chat_tools_container);
		toolsLayout = recordPanel;
		toolsPanel = recordPanel;
		expressionGrid = (GridView) findViewById(R.id.chat_expression_grid);

		// Start state: text input only, panel closed, emoji button shown and send button hidden.
		voiceInputLayout.setVisibility(View.GONE);
		expressionPanel.setVisibility(View.GONE);
		// INVISIBLE keeps the keyboard button's space, so swapping it with the emoji button does
		// not shift the bar.
		keyboardButton.setVisibility(View.INVISIBLE);
		sendButton.setVisibility(View.GONE);

		messageAdapter = new MessageAdapter();
		listView.setAdapter(messageAdapter);
		listView.setOnTouchListener(new HideInputTouchListener(this));

		List<String> expressions = new ArrayList<String>();
		// Each public static String field of SmileUtils becomes one grid entry under its field
		// name. getFields gives no fixed order, so the grid order may vary.
		for (Field field : SmileUtils.class.getFields()) {
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
				expressions.add(field.getName());
			}
		}
		// Added after the loop, so the delete key is always the last cell.
		expressions.add("delete_expression");
		ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 0, expressions);
		expressionGrid.setAdapter(expressionAdapter);
		expressionGrid.setOnItemClickListener(new ExpressionItemClickListener(this, expressionAdapter));

		messageInput.setOnClickListener(new InputBarActivateClickListener(this));
		messageInput.setOnFocusChangeListener(new InputBarFocusListener(this));
		messageInput.addTextChangedListener(new SearchTextWatcher(this));

		ChatButtonClickListener buttonListener = new ChatButtonClickListener(this);
		sendButton.setOnClickListener(buttonListener);
		moreButton.setOnClickListener(buttonListener);
		emojiButton.setOnClickListener(buttonListener);
		keyboardButton.setOnClickListener(buttonListener);
		findViewById(R.id.chat_quick_fahuo).setOnClickListener(new FahuoClickListener(this));
		findViewById(R.id.chat_quick_color).setOnClickListener(new ColorTextClickListener(this));
		findViewById(R.id.chat_quick_kuaidi).setOnClickListener(new KuaidiTextClickListener(this));
		findViewById(R.id.chat_quick_weight).setOnClickListener(new WeightTextClickListener(this));

		// Above the app-wide NotificationHelper (priority 4), so this screen handles them first.
		messageReceiver = new ChatMessageReceiver(this);
		IntentFilter messageFilter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
		messageFilter.setPriority(5);
		registerChatReceiver(messageReceiver, messageFilter);
		ackReceiver = new AckReceiver(this);
		IntentFilter ackFilter = new IntentFilter(EMChatManager.getInstance().getAckMessageBroadcastAction());
		ackFilter.setPriority(5);
		registerChatReceiver(ackReceiver, ackFilter);
		deliveredReceiver = new DeliveredReceiver(this);
		IntentFilter deliveryFilter = new IntentFilter(EMChatManager.getInstance().getDeliveryAckMessageBroadcastAction());
		deliveryFilter.setPriority(5);
		registerChatReceiver(deliveredReceiver, deliveryFilter);
	}

	/** The chat broadcasts are the app's own, so the receivers are not exported (flag needed from API 33). */
	private void registerChatReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		// Older releases use the two-argument form, since RECEIVER_NOT_EXPORTED exists only from
		// API 33.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return, so messages that arrived while paused stop counting as unread.
		markRead();
	}

	@Override
	protected void onDestroy() {
		// Must pair with the three registrations in onCreate; unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		unregisterReceiver(messageReceiver);
		unregisterReceiver(ackReceiver);
		unregisterReceiver(deliveredReceiver);
		super.onDestroy();
	}

	/** The conversation is read: its unread count is cleared and the list refreshed. */
	void markRead() {
		// Only the SDK's unread count is cleared; no read receipt is sent from here.
		conversation.resetUnreadMsgCount();
		messageAdapter.notifyDataSetChanged();
	}

	/** Sends the typed text to the service account and clears the input. */
	void sendText() {
		String content = messageInput.getText().toString();
		// Only empty text is skipped; whitespace alone is still sent.
		if (content.length() == 0) {
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(content));
		// Addressed to toChatUsername, the same account whose conversation is shown.
		message.setReceipt(toChatUsername);
		EMChatManager.getInstance().sendMessage(message, new SendMessageCallback(this));
		// The input is cleared as soon as the message is handed over, whatever SendMessageCallback
		// later reports.
		messageInput.setText("");
		messageAdapter.notifyDataSetChanged();
	}

	/** Opens the panel below the input bar with the emoji grid (emoji) or the tools (otherwise). */
	void showPanel(boolean emoji) {
		// The keyboard goes first, so the panel does not open underneath it.
		hideSoftKeyboard();
		expressionPanel.setVisibility(View.VISIBLE);
		// The emoji and tools containers never show together. Exactly one of the emoji and
		// keyboard buttons stays visible.
		moreMenuPanel.setVisibility(emoji ? View.VISIBLE : View.GONE);
		recordPanel.setVisibility(emoji ? View.GONE : View.VISIBLE);
		emojiButton.setVisibility(emoji ? View.INVISIBLE : View.VISIBLE);
		keyboardButton.setVisibility(emoji ? View.VISIBLE : View.INVISIBLE);
	}

	void hideSoftKeyboard() {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// With no focused view there is no window token, and nothing to hide.
		if (getCurrentFocus() != null) {
			manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/** The conversation's messages: sender, text with its emoji, and the state of a sent one. */
	class MessageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return conversation.getMsgCount();
		}

		@Override
		public Object getItem(int position) {
			return conversation.getAllMessages().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Inflated without a parent; recycled rows have every field rewritten below.
				convertView = LayoutInflater.from(NewXunXinChatIMActivity.this).inflate(R.layout.new_chat_message_item, null);
			}
			EMMessage message = conversation.getAllMessages().get(position);
			((TextView) convertView.findViewById(R.id.chat_item_from)).setText(message.getFrom());
			((TextView) convertView.findViewById(R.id.chat_item_text)).setText(SmileUtils.getSmiledText(
					NewXunXinChatIMActivity.this, ((TextMessageBody) message.getBody()).getMessage()));
			TextView state = (TextView) convertView.findViewById(R.id.chat_item_state);
			// Acked wins over delivered. Received messages and sent ones not yet delivered show no
			// state.
			if (message.direct == EMMessage.Direct.SEND && message.isAcked) {
				state.setText(R.string.chatAcked);
			} else if (message.direct == EMMessage.Direct.SEND && message.isDelivered) {
				state.setText(R.string.chatDelivered);
			} else {
				// Cleared explicitly because the row view may be a recycled one that still holds
				// an old state.
				state.setText("");
			}
			return convertView;
		}
	}
}
